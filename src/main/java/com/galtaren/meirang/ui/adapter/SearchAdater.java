/*
 * Shows a list of products, each as a row with a round picture, a name, and weight text with the
 * sold count, and opens the product detail screen when a row is tapped. Rows are built from the
 * adapter_foot layout and use FootAdapter's holder type, whose ivLog, tvFoot and tvType fields are
 * filled here for each position.
 */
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

public class SearchAdater extends SimpleBaseAdapter<ProductBean> {
    public SearchAdater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FootAdapter.RankingViewHolder mHolder;
        // The holder is created and tagged only for a fresh row. A recycled row gets it back from
        // its tag, so the layout and holder type here must stay matched.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_foot, null);
            mHolder = new FootAdapter.RankingViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (FootAdapter.RankingViewHolder) convertView.getTag();
        }
        ProductBean bean = mList.get(position);
        ImageTools.displayCircleImage(bean.getLogImg(), mHolder.ivLog);
        mHolder.tvFoot.setText(bean.getName());
        mHolder.tvType.setText(bean.getWeightExplain() + " | 已售" + bean.getSold() + "份");
        // The listener is replaced on every bind, so a recycled row opens the product now at this
        // position, captured as bean.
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
