/*
 * Lists products as rows showing name, description, picture, formatted price and weight text, and
 * gives each row two actions. Tapping the buy button wraps the product in a one-item order list
 * with quantity 1 and opens SureOrderActivity with it in a Bundle. Tapping elsewhere on the row
 * opens the product detail screen. getView rebinds every field and both listeners on each call, so
 * recycled rows never keep a previous product.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.order.SureOrderActivity;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends SimpleBaseAdapter<ProductBean> {
    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_store, null);
            mHolder = new StoreViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (StoreViewHolder) convertView.getTag();
        }
        // Declared final so both click listeners can capture the product for this position.
        final ProductBean bean = mList.get(position);
        mHolder.tvProductName.setText(bean.getName());
        mHolder.tvProductDes.setText(bean.getExplain());
        // The image path is appended to the base image URL. If loading fails, the ic_image_loading
        // picture is shown instead.
        Glide.with(context)
                .load(BaseApi.IMAGE_URL + bean.getLogImg())
                .error(R.mipmap.ic_image_loading)
                .into(mHolder.ivGoodsPic);
        mHolder.tvProductSingle.setText(MyUtils.getMoney(context, bean.getpPrice()));
        mHolder.tvSingle.setText(bean.getWeightExplain());
        mHolder.tvNowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list is built on each tap, holding one OrderBean for this product with
                // count 1.
                List<OrderBean> list = new ArrayList<>();
                OrderBean orderBean = new OrderBean();
                orderBean.setProduct(bean);
                orderBean.setNum(1);
                list.add(orderBean);
                Bundle bundle = new Bundle();
                // The cast holds because list is an ArrayList. The Bundle stores it as a
                // Parcelable list, so OrderBean must implement Parcelable for it to be passed
                // along.
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                MyUtils.openActivity(context, SureOrderActivity.class, bundle);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.openActivity(context, OrderDetailActivity.class, bean);
            }
        });
        return convertView;
    }

    static class StoreViewHolder {
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_product_des)
        TextView tvProductDes;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_single)
        TextView tvProductSingle;
        @BindView(R.id.tv_now_buy)
        TextView tvNowBuy;
        @BindView(R.id.tv_single)
        TextView tvSingle;

        public StoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
