/*
 * Turns money log entries into rows showing a remark, a creation time and a signed amount. Each
 * row's views are cached in an AmountViewHolder stored as the view tag, so recycled rows skip the
 * lookups.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.Amount;

import java.text.DecimalFormat;

/**
 * 资金明细：说明、时间和金额（收入带 +）
 */
public class AmountAdapter extends SimpleBaseAdapter<Amount> {

    public AmountAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AmountViewHolder holder;
        // A holder is created only with a new row and is found again through the tag when the view
        // is recycled.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_amount, null);
            holder = new AmountViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AmountViewHolder) convertView.getTag();
        }
        Amount amount = mList.get(position);
        holder.tvRemark.setText(amount.getRemark());
        holder.tvTime.setText(amount.getCreateTime());
        // Only positive amounts get a "+"; negatives already carry "-" from the format and zero
        // gets neither, so 20 becomes "+20.00", -5.5 becomes "-5.50" and 0 becomes "0.00".
        holder.tvAmount.setText((amount.getAmount() > 0 ? "+" : "") + new DecimalFormat("######0.00").format(amount.getAmount()));
        return convertView;
    }

    static class AmountViewHolder {
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        AmountViewHolder(View view) {
            // ButterKnife.bind fills the three @BindView fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
