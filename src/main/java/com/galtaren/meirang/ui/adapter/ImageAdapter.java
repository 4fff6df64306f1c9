/*
 * Shows a post's image URLs as thumbnails. Tapping one opens BigImagePagerActivity with the whole
 * URL list and the tapped position, so the pager starts at that image.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.ui.home.BigImagePagerActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子的图片九宫格，点击看大图
 */
public class ImageAdapter extends SimpleBaseAdapter<String> {

    public ImageAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_image, parent, false);
        }
        ImageTools.displayImage(mList.get(position), (ImageView) convertView.findViewById(R.id.iv_image));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // new ArrayList builds a separate list from mList at tap time, as
                // putStringArrayList takes an ArrayList.
                bundle.putStringArrayList(BigImagePagerActivity.INTENT_IMGURLS, new ArrayList<>(mList));
                // position is final so the listener can capture it. For example, tapping the third
                // thumbnail passes 2, and the pager opens on the third URL.
                bundle.putInt(BigImagePagerActivity.INTENT_POSITION, position);
                MyUtils.openActivity(context, BigImagePagerActivity.class, bundle);
            }
        });
        return convertView;
    }
}
