/*
 * Shows a list of string tabs and marks the chosen one by text colour: green for the selected
 * position and grey for the rest. A tap records its position, redraws all rows so only that tab
 * stays green, and reports the position to the listener. Before any tap, the tab at position 0 is
 * the green one.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;

import java.util.List;

public class TabStringAdapter extends SimpleBaseAdapter<String> {

    private int pos = 0;
    private Context context;
    private AdapterClickListener adapterClickListener;

    public TabStringAdapter(Context context, List<String> list) {
        super(list, context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.tab_item_layout, null);
            holder.tvTab = view.findViewById(R.id.text_tab);
            // The divider view is looked up once per new row and hidden on every bind.
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String s = mList.get(position);
        holder.tvTab.setText(s);
        holder.line.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                // Called after the redraw is requested. The listener must be set via
                // setAdapterClickListener before the first tap.
                adapterClickListener.onClick(position);
            }
        });
        if (pos == position) {
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.grey));
        }
        return view;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(int pos);
    }

    class ViewHolder {
        TextView tvTab;
        View line;
    }
}
