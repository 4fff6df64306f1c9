/*
 * Shows each EnterpriseBean with its image, name, formatted price, remaining stock and the
 * quantity chosen so far. The adapter never changes a quantity itself. The minus and plus buttons
 * only report their row position to the myClickListener, so a change to a bean's count must be
 * made by the listener's owner and shows only after the list is refreshed.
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
 * 爱心礼品卡列表：每行的减、加按钮按位置交给 myClickListener
 */
public class EnterpriseAdapter extends SimpleBaseAdapter<EnterpriseBean> {

    /**
     * Set through setMyClickListener and called without a null check, so it has to be set before a
     * minus or plus button is tapped.
     */
    private myClickListener clickListener;

    public EnterpriseAdapter(List<EnterpriseBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EnterpriseViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_enterprise, null);
            holder = new EnterpriseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EnterpriseViewHolder) convertView.getTag();
        }
        EnterpriseBean bean = mList.get(position);
        // Image, name and price are rebound on every call, so a recycled row never keeps another
        // bean's values.
        ImageUtils.displayImage(bean.getImage(), holder.ivCard);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(MyUtils.getMoney(context, bean.getPPrice()));
        // Remaining stock comes from getSold; a value of 12 shows as "12" between the fixed prefix
        // and suffix.
        holder.tvSold.setText("剩余 " + bean.getSold() + " 张");
        // The count is turned into text first, because setText with an int would treat the value
        // as a string resource id.
        holder.tvCount.setText(String.valueOf(bean.getCount()));
        // Listeners are rebuilt on each bind, so a recycled row reports the position it now shows.
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.reduce(position);
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.add(position);
            }
        });
        return convertView;
    }

    static class EnterpriseViewHolder {
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        EnterpriseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setMyClickListener(myClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Row callbacks: reduce for the minus button and add for the plus button, each with the row
     * position.
     */
    public interface myClickListener {
        void reduce(int position);

        void add(int position);
    }
}
