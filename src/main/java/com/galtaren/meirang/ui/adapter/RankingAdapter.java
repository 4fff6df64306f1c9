/*
 * Lists ranking entries. Each row shows the user's nickname and round head image, or a placeholder
 * when the entry has no user, plus its like score. Tapping a row opens RankingListActivity with a
 * Bundle holding the adapter's type and the tapped RankBean. Callers set the type through setType.
 * The listener reads the field when tapped, not when the row was built, so a later setType changes
 * where every existing row leads, and an unset type arrives as 0.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.home.RankBean;
import com.galtaren.meirang.ui.home.RankingListActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

public class RankingAdapter extends SimpleBaseAdapter<RankBean> {
    private int type;//榜单类型，传给RankingListActivity
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RankingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder holder;
        // Rows are recycled through the holder kept in the view tag, so each text and image below
        // is reset for every bean.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_ranking, null);
            holder = new RankingViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankingViewHolder) convertView.getTag();
        }
        final RankBean rankBean = mList.get(position);
        // When an entry has no user, the name shows "暂无" and the head image is cleared.
        if (rankBean.getUser() != null) {
            holder.tvRangkingName.setText(rankBean.getUser().getNickname());
            ImageTools.displayCircleImage(rankBean.getUser().getHeadImg(), holder.ivRangkingHead);
        }else{
            holder.tvRangkingName.setText("暂无");
            holder.ivRangkingHead.setImageDrawable(null);
        }
        holder.tvRangkingScore.setText("点赞分数：" + rankBean.getNum());
        // A new listener replaces the old one on each bind, so a recycled row opens the entry it
        // now shows rather than the one it first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putParcelable("", rankBean);
                MyUtils.openActivity(context, RankingListActivity.class,bundle);
            }
        });
        return convertView;
    }

    static class RankingViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.iv_rangking_head)
        ImageView ivRangkingHead;
        @BindView(R.id.tv_rangking_name)
        TextView tvRangkingName;
        @BindView(R.id.tv_rangking_score)
        TextView tvRangkingScore;
        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
