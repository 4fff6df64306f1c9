/*
 * Binds a MessageAdapter.MessageViewHolder to the icon, type, time and content views of one
 * message row, and clears them on unbind. Each of the four lookups throws if its id is missing or
 * has the wrong type, with the quoted field name in the message. After unbind the target is null,
 * so a second call throws IllegalStateException instead of clearing twice.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMessage = null;
    target.tvMessageType = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;

    this.target = null;
  }
}
