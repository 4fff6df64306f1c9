/*
 * Lists Message items in rows built from adapter_message, reusing each row's MessageViewHolder
 * through the view tag. Only the content and the creation time are written per row. The icon and
 * type views are bound, but getView never changes them.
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
import com.galtaren.meirang.bean.store.Message;
import com.galtaren.meirang.utils.MyTimeUtils;

public class MessageAdapter extends SimpleBaseAdapter<Message> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_message, null);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        Message message = mList.get(position);
        holder.tvMessageContent.setText(message.getContent());
        // The long returned by getTime() is what MyTimeUtils formats. A message whose
        // getCreateTime() is null throws here.
        holder.tvMessageTime.setText(MyTimeUtils.getYYMMDDHHMML(message.getCreateTime().getTime()));
        return convertView;
    }

    static class MessageViewHolder {
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        public MessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
