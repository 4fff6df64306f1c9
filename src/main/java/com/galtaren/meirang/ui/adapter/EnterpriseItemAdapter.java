/*
 * Shows a list of EnterpriseBean items with no input: each row has an image, a name, a formatted
 * unit price and a quantity. Views are cached in an ItemViewHolder kept as the row's tag. Unlike
 * EnterpriseAdapter, which uses the same bean type, it sets no click listeners.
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
import com.galtaren.meirang.bean.EnterpriseBean;
import com.galtaren.meirang.utils.ImageUtils;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

/**
 * 确认订单（企业购）里选中的礼品卡：名称、单价和张数
 */
public class EnterpriseItemAdapter extends SimpleBaseAdapter<EnterpriseBean> {

    public EnterpriseItemAdapter(List<EnterpriseBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Rows are inflated only when nothing is recycled; the holder is made once and found again
        // through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_enterprise_item, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        EnterpriseBean bean = mList.get(position);
        ImageUtils.displayImage(bean.getImage(), holder.ivCard);
        holder.tvName.setText(bean.getName());
        // The same MyUtils.getMoney call as in EnterpriseAdapter, so prices look alike in both
        // lists.
        holder.tvPrice.setText(MyUtils.getMoney(context, bean.getPPrice()));
        // The quantity gets an "x" prefix, so a count of 3 shows "x3".
        holder.tvCount.setText("x" + bean.getCount());
        return convertView;
    }

    static class ItemViewHolder {
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
