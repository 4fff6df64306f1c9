/*
 * Lists comments with the author's avatar, nickname, time and text, reusing a tagged holder for
 * each row. Tapping a row posts that row's CommBean itself on the default EventBus. Any handling
 * of that tap is left to subscribers of the CommBean type.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.home.CommBean;
import com.galtaren.meirang.utils.ImageTools;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailAdater extends SimpleBaseAdapter<CommBean> {

    public CommentDetailAdater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder rankingViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_comment_detail, null);
            rankingViewHolder = new RankingViewHolder(convertView);
            convertView.setTag(rankingViewHolder);
        } else {
            rankingViewHolder = (RankingViewHolder) convertView.getTag();
        }
        final CommBean bean = mList.get(position);
        // Every comment shown here must carry a user, because the name and the avatar both read
        // from it without a null check.
        rankingViewHolder.tvName.setText(bean.getUser().getNickname());
        ImageTools.displayCircleImage(bean.getUser().getHeadImg(), rankingViewHolder.ivHead);

        rankingViewHolder.tvTime.setText(bean.getCreateTime());
        rankingViewHolder.tvComment.setText(bean.getText());

        // The listener is set on the whole row and replaced on each bind, so a recycled row posts
        // the comment it now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(bean);
            }
        });
        return convertView;
    }

    static
    class RankingViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_replyUid)
        LinearLayout llReplyUid;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
