/*
 * Lists products by name, each with an icon whose image reflects the item's check flag. A tap on
 * the icon does not change the item here. Instead it posts a ZanEventBus event with the item's id
 * and row position on the default EventBus, so the icon only changes when the row is bound again
 * from the item's flag.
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
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.event.ZanEventBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZanItemAdapter extends SimpleBaseAdapter<ProductListBean> {
    public ZanItemAdapter(List<ProductListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ZanViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_zan, null);
            mHolder = new ZanViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ZanViewHolder) convertView.getTag();
        }
        final ProductListBean bean = mList.get(position);
        mHolder.tvName.setText(bean.getName());
        // Set from the flag on every bind, so a recycled row never shows a previous item's state.
        mHolder.ivZan.setImageResource(bean.isCheck() ? R.drawable.icon_zan : R.drawable.icon_un_zan);
        mHolder.ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured per bind, so the posted index is this row's place in
                // the list at that time.
                EventBus.getDefault().post(new ZanEventBus(bean.getId(),position));
            }
        });
        return convertView;
    }

    static class ZanViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_zan)
        ImageView ivZan;

        public ZanViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
