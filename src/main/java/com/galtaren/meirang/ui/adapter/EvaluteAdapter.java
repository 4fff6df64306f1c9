/*
 * Renders review records: a round avatar, a nickname, a star rating, the time, the text, an image
 * strip and a like count, with views cached in an EvaluteViewHolder on the row's tag. Each bind
 * clears the image strip and rebuilds it from the split image string, one fixed-size square per
 * image. A like tap only posts an event here, so the shown count changes only after the record is
 * updated and the list refreshed.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.store.ProductEvaluteResponse;
import com.galtaren.meirang.event.ZanEventBus;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品评价：评价人、星级、时间、内容、图片和点赞数。点赞通过 ZanEventBus 交给页面发送。
 */
public class EvaluteAdapter extends SimpleBaseAdapter<ProductEvaluteResponse.RecordsBean> {

    /**
     * Wraps an existing list of records.
     */
    public EvaluteAdapter(List<ProductEvaluteResponse.RecordsBean> list, Context context) {
        super(list, context);
    }

    /**
     * Starts empty, leaving the list to the base class.
     */
    public EvaluteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EvaluteViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_evalute, null);
            holder = new EvaluteViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EvaluteViewHolder) convertView.getTag();
        }
        final ProductEvaluteResponse.RecordsBean bean = mList.get(position);
        // The avatar goes through displayCircleImage, while the review images below use plain
        // displayImage.
        ImageTools.displayCircleImage(bean.getHeadImg(), holder.ivHead);
        holder.tvName.setText(bean.getNickname());
        // The record's star count sets the RatingBar directly.
        holder.rbStar.setRating(bean.getStarNum());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvContent.setText(bean.getExplain());
        holder.tvZan.setText(String.valueOf(bean.getFabulous()));
        // A recycled row still holds the previous record's images; clearing first keeps them from
        // piling up.
        holder.llImgs.removeAllViews();
        // One ImageView is added per entry that MyUtils.getListStringSplitValue returns, so a
        // record with three images gets three squares.
        for (String img : MyUtils.getListStringSplitValue(bean.getImgs())) {
            ImageView imageView = new ImageView(context);
            // MyUtils.dip2px converts 70 for the square size and 5 for the right gap between
            // images.
            int size = MyUtils.dip2px(context, 70);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = MyUtils.dip2px(context, 5);
            holder.llImgs.addView(imageView, lp);
            ImageTools.displayImage(img, imageView);
        }
        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured record id and row position go in the event; nothing is sent to the
                // server here.
                EventBus.getDefault().post(new ZanEventBus(bean.getId(), position));
            }
        });
        return convertView;
    }

    static class EvaluteViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_imgs)
        LinearLayout llImgs;
        @BindView(R.id.tv_zan)
        TextView tvZan;

        public EvaluteViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
