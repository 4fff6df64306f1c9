/*
 * Renders each after-sale record of a list as one row showing the order number, the first
 * product's picture, a coloured total, the item count with status text, and the creation time.
 * getView reuses a recycled row and its tagged holder where it can, then overwrites every
 * displayed field from the record at that position, so no value from a previous record survives.
 * Totals are summed from the record's product list, and the status text comes from OrderStatus
 * using the record's type and status.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.store.SaleAfterBean;
import com.galtaren.meirang.type.OrderStatus;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

public class SaleAfterAdapter extends SimpleBaseAdapter<SaleAfterBean.RecordsBean> {

    public SaleAfterAdapter(List<SaleAfterBean.RecordsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder mHolder;
        // A new row is inflated and its holder stored as the tag only on first use. Recycled rows
        // carry the holder from that earlier call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_sale, null);
            mHolder = new RankingViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (RankingViewHolder) convertView.getTag();
        }
        SaleAfterBean.RecordsBean record = mList.get(position);
        mHolder.tvOrderNo.setText("订单：" + record.getOrderNo());
        List<SaleAfterBean.RecordsBean.ProductListBean> productList = record.getProductList();
        int num = 0;
        // A missing or empty product list clears the picture of a recycled row.
        if (productList != null && record.getProductList().size() > 0) {
            ImageTools.displayImage(record.getProductList().get(0).getLogImg(), mHolder.ivOrderHead);
        } else {
            mHolder.ivOrderHead.setImageDrawable(null);
        }
        // Sums unit price times count, and the counts themselves. For example, products (2.5, 2)
        // and (10, 1) give price 15.0 and num 3. A null list leaves both at zero.
        double price = 0.00;
        if (productList != null) {
            for (SaleAfterBean.RecordsBean.ProductListBean bean : record.getProductList()) {
                price += bean.getPPrice() * bean.getNum();
                num += bean.getNum();
            }
        }
        // When type is 1, a suffix is appended after the formatted amount.
        String money = "总计:" + MyUtils.getMoney(context, price)+(record.getType()==1?"(预售款)":"");
        SpannableString spannableString = new SpannableString(money);
        // Colouring starts at index 3, just past the three-character label, and runs to the end,
        // so the amount and any suffix are shown in green.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)), 3, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        mHolder.tvOrderPrice.setText(spannableString);
        mHolder.tvOrderStatus.setText("共" + num + "件商品" + " | " + OrderStatus.getStatus(record.getType(),record.getStatus()));
        mHolder.tvOrderTime.setText(record.getCreateTime());
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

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
