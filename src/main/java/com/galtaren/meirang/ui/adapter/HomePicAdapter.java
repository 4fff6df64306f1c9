/*
 * Lists culture articles, each row an image and a title. Tapping a row opens H5Activity with that
 * row's CultureBean, passed through MyUtils.openActivity. The data, the inflater and the context
 * all come from SimpleBaseAdapter.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.home.CultureBean;
import com.galtaren.meirang.ui.H5Activity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

/**
 * 企业文化列表：图片和标题，点击打开文章
 */
public class HomePicAdapter extends SimpleBaseAdapter<CultureBean> {

    public HomePicAdapter(List<CultureBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_home_pic, parent, false);
        }
        // Final so the click listener below captures this row's bean. A recycled row gets a fresh
        // listener on each bind, so a tap opens the article the row currently shows.
        final CultureBean bean = mList.get(position);
        ImageTools.displayImage(bean.getImg(), (ImageView) convertView.findViewById(R.id.iv_pic));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.openActivity(context, H5Activity.class, bean);
            }
        });
        return convertView;
    }
}
