/*
 * Shows a feed of posts, each with author, time, text, a media area and a comment list. getView
 * reuses a GourmetViewHolder from the view tag and fills it from the GourmentBean at that
 * position. It then sets every click listener again, so each one opens PostEvaluteActivity or
 * CommentDetailActivity with the current bean. The media area is either the image grid or, for a
 * single .mp4 entry, the video player.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.home.GourmentBean;
import com.galtaren.meirang.ui.home.CommentDetailActivity;
import com.galtaren.meirang.ui.home.PostEvaluteActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.ShowAllGridView;
import com.galtaren.meirang.widget.ShowAllListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class GourmetMasterAdapter extends SimpleBaseAdapter<GourmentBean> {

    public GourmetMasterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GourmetViewHolder gourmetViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_gourmet_master, null);
            gourmetViewHolder = new GourmetViewHolder(convertView);
            convertView.setTag(gourmetViewHolder);
        } else {
            gourmetViewHolder = (GourmetViewHolder) convertView.getTag();
        }
        // The bean is final so the listeners below can capture it. Because the listeners are
        // replaced on each call, a recycled row always opens the post it currently shows.
        final GourmentBean gourmentBean = getItem(position);
        // A post without a user shows 暂无 and clears the avatar, so a recycled row never keeps the
        // previous author's picture.
        if (gourmentBean.getUser() != null) {
            gourmetViewHolder.tvUserName.setText(gourmentBean.getUser().getNickname());
            ImageTools.displayCircleImage(gourmentBean.getUser().getHeadImg(), gourmetViewHolder.ivUserHead);
        } else {
            gourmetViewHolder.tvUserName.setText("暂无");
            gourmetViewHolder.ivUserHead.setImageDrawable(null);
        }
        gourmetViewHolder.tvPublishTime.setText(gourmentBean.getCreateTime());
        // The same split list feeds both the grid adapter and the video check below.
        List<String> list = MyUtils.getListStringSplitValue(gourmentBean.getImgs());
        gourmetViewHolder.gvPublish.setAdapter(new ImageAdapter(list, context));
        gourmetViewHolder.tvContent.setText(gourmentBean.getText());
        // New grid and comment adapters are created on every bind, because the row may have shown
        // another post before.
        gourmetViewHolder.lvComment.setAdapter(new CommentAdater(gourmentBean.getComment(), context));

        gourmetViewHolder.rlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.openActivity(context, PostEvaluteActivity.class, gourmentBean);
            }
        });

        //点击整行进入详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.openActivity(context, CommentDetailActivity.class, gourmentBean);
            }
        });
        gourmetViewHolder.lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUtils.openActivity(context, CommentDetailActivity.class, gourmentBean);
            }
        });

        //显示视频
        if (list.size() == 1 && list.get(0).indexOf(".mp4") != -1) {
            gourmetViewHolder.itemVideo.setVisibility(View.VISIBLE);
            gourmetViewHolder.gvPublish.setVisibility(View.GONE);
            // The list entry is appended to BaseApi.IMAGE_URL. The thumbnail uses the bean's av
            // value on the same base.
            gourmetViewHolder.itemVideo.setUp(BaseApi.IMAGE_URL + list.get(0), 0, "");
            ImageTools.thumbImage(context, BaseApi.IMAGE_URL + gourmentBean.getAv(), gourmetViewHolder.itemVideo.thumbImageView);
        } else {
            gourmetViewHolder.itemVideo.setVisibility(View.GONE);
            gourmetViewHolder.gvPublish.setVisibility(View.VISIBLE);
        }
        //点击视频不跳转
        gourmetViewHolder.itemVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * 关闭全部视频
     */
    public void closeVideo() {
        JCVideoPlayer.releaseAllVideos();
    }

    static class GourmetViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.edt_evalute)
        TextView edtEvalute;
        @BindView(R.id.iv_commit)
        ImageView ivCommit;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.gv_publish)
        ShowAllGridView gvPublish;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.lv_comment)
        ShowAllListView lvComment;
        @BindView(R.id.rl_commit)
        RelativeLayout rlCommit;
        @BindView(R.id.item_video)
        JCVideoPlayerStandard itemVideo;

        public GourmetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
