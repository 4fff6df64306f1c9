/*
 * Fills and clears the five view fields of a comment detail row holder. The constructor finds the
 * avatar, name, time, comment text and reply layout by id, checking each type and throwing with
 * the field's name if one is missing. unbind nulls all five and then drops the holder, after which
 * another unbind throws.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class CommentDetailAdater$RankingViewHolder_ViewBinding<T extends CommentDetailAdater.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailAdater$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llReplyUid = Utils.findRequiredViewAsType(source, R.id.ll_replyUid, "field 'llReplyUid'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked first so that a repeated unbind gives a clear error instead of a
    // NullPointerException on the first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.llReplyUid = null;

    this.target = null;
  }
}
