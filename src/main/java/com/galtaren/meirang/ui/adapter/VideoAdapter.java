/*
 * Grid of local videos. Each cell shows a centre-cropped image that Glide loads from the file
 * path, with the file name beneath. A tap posts a VideoEventBus carrying that VideoInfo on the
 * default EventBus and closes the screen.
 */
package com.galtaren.meirang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.VideoInfo;
import com.galtaren.meirang.event.VideoEventBus;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 本机视频，点击选中并回到发帖
 */
public class VideoAdapter extends SimpleBaseAdapter<VideoInfo> {

    public VideoAdapter(List<VideoInfo> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the adapter_image layout. setVisibility runs on every bind, so the name view
            // shows on recycled cells too.
            convertView = mInflater.inflate(R.layout.adapter_image, parent, false);
        }
        final VideoInfo info = mList.get(position);
        Glide.with(context).load(new File(info.getPath())).centerCrop().into((ImageView) convertView.findViewById(R.id.iv_image));
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(info.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers get the chosen video from this event, not from a result Intent.
                // context must be an Activity, because it is cast so the screen can be finished
                // right after posting.
                EventBus.getDefault().post(new VideoEventBus(info));
                ((Activity) context).finish();
            }
        });
        return convertView;
    }
}
