/*
 * Feeds a photo grid from a list of image locations and adds one trailing "add" cell while fewer
 * than max photos are held. getCount adds that cell, and getView spots it by position equal to the
 * list size and wires only that cell to the OnClickAddListener. addAllData appends photos and
 * refreshes the grid.
 */
package com.galtaren.meirang.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.utils.ImageTools;

import java.util.List;

/**
 * 已上传的照片，不满 max 张时最后一格为“添加”
 */
public class AddPhotosAdapter extends SimpleBaseAdapter<String> {

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }

    private final int max;
    private final OnClickAddListener listener;

    public AddPhotosAdapter(Activity activity, int max, OnClickAddListener listener) {
        super(activity);
        this.max = max;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // For example, max 9 with 3 photos gives 4 cells, the last one being add, while 9 photos
        // give exactly 9 cells and no add cell.
        return mList.size() < max ? mList.size() + 1 : mList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_image, parent, false);
        }
        ImageView ivImage = convertView.findViewById(R.id.iv_image);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Photos fill positions 0 to size-1, so only the trailing add cell has a position equal to
        // the size.
        boolean add = position == mList.size();
        tvName.setVisibility(add ? View.VISIBLE : View.GONE);
        tvName.setText("添加");
        if (add) {
            // Clearing the drawable stops a recycled view from showing an old photo in the add
            // cell.
            ivImage.setImageDrawable(null);
        } else {
            ImageTools.displayImage(mList.get(position), ivImage);
        }
        // Photo cells get a null listener, so a recycled add cell stops responding once it shows a
        // photo.
        convertView.setOnClickListener(add ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdd(position);
            }
        } : null);
        return convertView;
    }

    public List<String> getDataList() {
        return mList;
    }

    public int getPhotoCount() {
        return mList.size();
    }

    /**
     * New photos go after the current ones; the refresh also recomputes whether the add cell is
     * still needed.
     */
    public void addAllData(List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
