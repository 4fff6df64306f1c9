/*
 * Shows a row of string tabs, one of which, tracked by position, is marked selected. A tap stores
 * the tapped position and redraws the whole list so the previous tab loses its selected state. It
 * then passes the tab's text to the registered listener.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;

import java.util.List;

//时间轴适配器
public class TabHourAdapter extends SimpleBaseAdapter<String> {

    /**
     * Position of the selected tab. It starts at 0, so the first tab is selected before any tap.
     */
    private int pos = 0;
    private Context context;
    private AdapterClickListener adapterClickListener;

    public TabHourAdapter(Context context, List<String> list) {
        super(list, context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.tab_hours_item_layout, null);
            holder.tvTab = view.findViewById(R.id.text_tab);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final String content = mList.get(position);
        holder.tvTab.setText(content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                // The listener must be set with setAdapterClickListener before the first tap.
                adapterClickListener.onClick(content);
            }
        });
        // The selected state is set on every bind, so recycled rows drop a stale highlight.
        if (pos == position) {
            holder.tvTab.setSelected(true);
        } else {
            holder.tvTab.setSelected(false);
        }
        return view;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(String hour);
    }

    class ViewHolder {
        TextView tvTab;
        View line;
    }
}
