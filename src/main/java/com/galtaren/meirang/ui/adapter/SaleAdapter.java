/*
 * Renders order rows for display only: order number, first product image, total price, item count
 * with status text and creation time, with no buttons or click handlers. getView reuses the holder
 * kept in each recycled row's tag. It recomputes every value from the bean's product lines in the
 * same way OrderAdapter does for its order list.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.type.OrderStatus;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.utils.MyUtils;

public class SaleAdapter extends SimpleBaseAdapter<OrderListBean> {
    public SaleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder holder;
        // A new row is inflated and bound once; later calls reuse the holder, so the image must be
        // cleared below when an order has no lines, or the previous order's picture would remain.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_sale, null);
            holder = new RankingViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankingViewHolder) convertView.getTag();
        }
        OrderListBean orderListBean=mList.get(position);
        holder.tvOrderNo.setText("订单："+orderListBean.getOrderNo());
        // The image is set only when there is at least one product line, and cleared otherwise. A
        // missing or empty list gives price 0 and size 0.
        if (orderListBean.getProductList()!=null&&orderListBean.getProductList().size()>0){
            ImageTools.displayImage(orderListBean.getProductList().get(0).getLogImg(), holder.ivOrderHead);
        } else {
            holder.ivOrderHead.setImageDrawable(null);
        }
        double price = 0.00;
        int size = 0;
        // Example: lines priced 3.0 x 4 and 2.0 x 1 give price 14.0 and size 5.
        if (orderListBean.getProductList() != null) {
            for (ProductListBean product : orderListBean.getProductList()) {
                price += product.getPPrice() * product.getNum();
                size += product.getNum();
            }
        }
        // Type 1 orders get the "(预售款)" suffix; the green span from index 3 starts right after
        // "总计:" and runs to the end, covering the amount and the suffix.
        String pri = "总计:" + MyUtils.getMoney(context, price) + (orderListBean.getType() == 1 ? "(预售款)" : "");
        SpannableString spannableString = new SpannableString(pri);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)), 3, pri.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderPrice.setText(spannableString);
        holder.tvOrderStatus.setText("共" + size + "件商品 | " + OrderStatus.getStatus(orderListBean.getType(), orderListBean.getStatus()));
        // getCreateTime must be set. The span's end comes from the first line break in the getDDMM
        // text.
        String time = MyTimeUtils.getDDMM(orderListBean.getCreateTime().getTime());
        SpannableString sp = new SpannableString(time);
        sp.setSpan(new RelativeSizeSpan(1.5f), 0, time.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //放大第一行的字体
        holder.tvOrderTime.setText(sp);
        return convertView;
    }

    /**
     * Holds this row's six views; its name matches RankingAdapter's holder, but the two are
     * separate nested types.
     */
    static class RankingViewHolder {
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;
        @BindView(R.id.iv_order_head)
        ImageView ivOrderHead;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
