/*
 * Shows a list of text lines, one per row. Each row layout is itself a TextView, which is why the
 * recycled view is cast straight to TextView.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;

import java.util.List;

/**
 * 加盟方式：每行一段文字
 */
public class AddJoinAdapter extends SimpleBaseAdapter<String> {

    public AddJoinAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no view to recycle.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_add_join, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
