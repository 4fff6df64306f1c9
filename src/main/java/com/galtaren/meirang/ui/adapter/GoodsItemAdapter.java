/*
 * Shows order entries, one row per OrderBean, reading the name, type and price through the bean's
 * product. Each row shows the name, the quantity as x followed by the count, and the price
 * formatted by MyUtils.getMoney. For products of type 1, the suffix (定金) is appended and drawn
 * black at 80 percent size. Rows reuse their holder through the view tag.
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
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

public class GoodsItemAdapter extends SimpleBaseAdapter<OrderBean> {
    public GoodsItemAdapter(List<OrderBean> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_goods_item, null);
            holder = new viewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        OrderBean o = mList.get(position);
        holder.tvProductName.setText(o.getProduct().getName());
        // A count of 3 shows as x3.
        holder.tvProductNum.setText("x" + o.getNum());
        if (o.getProduct().getType() == 1) {
            String price = MyUtils.getMoney(context, o.getProduct().getpPrice()) + "(定金)";
            SpannableString span = new SpannableString(price);
            // The suffix (定金) is four characters long, so both spans cover the last four. For
            // example, a 6-character amount gives a 10-character string, and the spans run from
            // index 6 to 10.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), price.length() - 4, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), price.length() - 4, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvProductPrice.setText(span);
        } else {
            // Calling setText with a plain string replaces any styled text left on a recycled row
            // by the type 1 branch.
            holder.tvProductPrice.setText(MyUtils.getMoney(context, o.getProduct().getpPrice()));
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
