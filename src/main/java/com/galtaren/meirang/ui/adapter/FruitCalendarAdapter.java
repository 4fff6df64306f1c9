/*
 * Lists fruit calendar entries, one row per entry, each showing a month label and a grid filled
 * from that entry's fruits. Rows are recycled through the CardViewHolder kept in the view's tag,
 * so only the first use of a view inflates the layout and looks up its views.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.FruitCalendar;
import com.galtaren.meirang.widget.ShowAllGridView;

import java.util.List;

public class FruitCalendarAdapter extends SimpleBaseAdapter<FruitCalendar> {


    public FruitCalendarAdapter(List<FruitCalendar> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder viewHolder;
        // A recycled convertView already carries the holder that was set in its tag when it was
        // first inflated. Reusing it skips both inflation and the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fruit, null);
            viewHolder = new CardViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) convertView.getTag();
        }
        viewHolder.tv_month.setText(getMonth(mList.get(position).getMonth()));
        // A fresh child adapter is built on every call, because a recycled grid may still hold the
        // adapter of a different month.
        FruitCalendarChildAdapter childAdapter = new FruitCalendarChildAdapter(mList.get(position).getFruits(), context);
        viewHolder.gridView.setAdapter(childAdapter);
        return convertView;
    }

    /**
     * Maps 1 to 12 to Chinese month names, for example 3 gives 三月. Any other value, such as 0 or
     * 13, passes every branch and returns the empty string.
     */
    public String getMonth(int month) {
        String strMonth = "";
        if (month == 1) {
            strMonth = "一月";
        } else if (month == 2) {
            strMonth = "二月";
        } else if (month == 3) {
            strMonth = "三月";
        } else if (month == 4) {
            strMonth = "四月";
        } else if (month == 5) {
            strMonth = "五月";
        } else if (month == 6) {
            strMonth = "六月";
        } else if (month == 7) {
            strMonth = "七月";
        } else if (month == 8) {
            strMonth = "八月";
        } else if (month == 9) {
            strMonth = "九月";
        } else if (month == 10) {
            strMonth = "十月";
        } else if (month == 11) {
            strMonth = "十一月";
        } else if (month == 12) {
            strMonth = "十二月";
        }
        return strMonth;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the given row view when the holder is
     * constructed.
     */
    static class CardViewHolder {
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.gridView)
        ShowAllGridView gridView;

        public CardViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
