/*
 * Shows a set of text labels that toggle on tap. The chosen ones are kept in selectedList, and
 * each bind paints a label from that list: the checked background with white text, or the plain
 * background with black text.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选的标签（如售后原因），点一下选中，再点取消。
 */
public class LabelAdapter extends SimpleBaseAdapter<String> {

    /**
     * Holds label strings, not positions, so two equal labels in mList are selected and deselected
     * together.
     */
    private List<String> selectedList = new ArrayList<>();

    public LabelAdapter(Context context, List<String> list) {
        super(list, context);
    }

    /**
     * 选中的标签，按点选的先后
     */
    public List<String> getSelectedList() {
        // Hands out the adapter's own list, so later taps change what a caller holds.
        return selectedList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_label, null);
        }
        final TextView tvLabel = (TextView) convertView;
        final String label = mList.get(position);
        tvLabel.setText(label);
        boolean checked = selectedList.contains(label);
        tvLabel.setBackgroundResource(checked ? R.drawable.bg_label_checked : R.drawable.bg_label);
        tvLabel.setTextColor(ContextCompat.getColor(context, checked ? R.color.white : R.color.black));
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the label was not selected, so one tap adds it and the
                // next removes it. notifyDataSetChanged then repaints every label from
                // selectedList.
                if (!selectedList.remove(label)) {
                    selectedList.add(label);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
