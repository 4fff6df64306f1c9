package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

/**
 * Footprint list: the products the user has viewed. A row opens the product page.
 */
public class FootAdapter extends SimpleBaseAdapter<ProductBean> {
    public FootAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_foot, null);
            mHolder = new RankingViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (RankingViewHolder) convertView.getTag();
        }
        final ProductBean bean = mList.get(position);
        ImageTools.displayCircleImage(bean.getLogImg(), mHolder.ivLog);
        mHolder.tvFoot.setText(bean.getName());
        mHolder.tvType.setText(bean.getWeightExplain() + " | 已售" + bean.getSold() + "份");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.openActivity(context, OrderDetailActivity.class, bean);
            }
        });
        return convertView;
    }

    static class RankingViewHolder {
        @BindView(R.id.iv_log)
        ImageView ivLog;
        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.tv_type)
        TextView tvType;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
