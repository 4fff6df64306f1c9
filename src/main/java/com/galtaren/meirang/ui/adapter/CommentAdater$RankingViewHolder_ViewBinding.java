/*
 * Fills and clears the two view fields of a comment row holder. The constructor finds the comment
 * text and the reply layout by id and checks each one's type. unbind nulls both and drops the
 * holder, after which another unbind throws.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class CommentAdater$RankingViewHolder_ViewBinding<T extends CommentAdater.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdater$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llReplyUid = Utils.findRequiredViewAsType(source, R.id.ll_replyUid, "field 'llReplyUid'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvComment = null;
    target.llReplyUid = null;

    this.target = null;
  }
}
