/*
 * Shows one month's fruits of the fruit calendar, each cell with the fruit's image, loaded by
 * ImageTools from its img value, and its name. Rows come from mList and are inflated through
 * mInflater, both held by SimpleBaseAdapter.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.FruitCalendar;
import com.galtaren.meirang.utils.ImageTools;

import java.util.List;

/**
 * 水果日历中一个月的水果：图片和名称
 */
public class FruitCalendarChildAdapter extends SimpleBaseAdapter<FruitCalendar.FruitsBean> {

    public FruitCalendarChildAdapter(List<FruitCalendar.FruitsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the item layout's own size params
            // apply. A recycled cell has both its image and its name set again on every bind.
            convertView = mInflater.inflate(R.layout.item_fruit_child, parent, false);
        }
        FruitCalendar.FruitsBean fruit = mList.get(position);
        ImageTools.displayImage(fruit.getImg(), (ImageView) convertView.findViewById(R.id.iv_fruit));
        ((TextView) convertView.findViewById(R.id.tv_fruit)).setText(fruit.getName());
        return convertView;
    }
}
