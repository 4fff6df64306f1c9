/*
 * Renders ProductListBean items one row each, using the adapter_goods_item2 layout and reusing
 * each row's viewHolder through the view tag. The bean carries its own name, count, type and
 * price. Type 1 prices are followed by (预购款) in black at 80 percent size. Other types show only
 * the formatted amount.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

public class GoodsItemAdapter2 extends SimpleBaseAdapter<ProductListBean> {
    public GoodsItemAdapter2(List<ProductListBean> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_goods_item2, null);
            holder = new viewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        ProductListBean o = mList.get(position);
        holder.tvProductName.setText(o.getName());
        holder.tvProductNum.setText("x" + o.getNum());
        // Only type 1 gets the styled suffix. Every other type goes to the plain branch, which
        // also drops any spans a recycled view still holds.
        if (o.getType() == 1) {
            String price = MyUtils.getMoney(context, o.getPPrice()) + "(预购款)";
            SpannableString span = new SpannableString(price);
            // The suffix (预购款) is five characters long, hence length minus 5. An amount of 7
            // characters makes a 12-character string, so the spans run from index 7 to 12.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), price.length() - 5, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), price.length() - 5, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvProductPrice.setText(span);
        } else {
            holder.tvProductPrice.setText(MyUtils.getMoney(context, o.getPPrice()));
        }
        return convertView;
    }

    static class viewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        public viewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
