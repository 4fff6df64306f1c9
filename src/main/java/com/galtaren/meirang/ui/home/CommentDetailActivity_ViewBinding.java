/*
 * Butter Knife binding for CommentDetailActivity. It finds the comment list, the input box and the
 * send button by id in source and assigns them to the activity's fields. Clicks on the send button
 * are debounced and routed to onViewClicked. unbind clears those fields and the click listener,
 * and it can run only once.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  private View ivCommitView;

  @UiThread
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_de_comment, "field 'lvComment'", PullToRefreshListView.class);
    target.edtEvalute = Utils.findRequiredViewAsType(source, R.id.edt_evalute, "field 'edtEvalute'", EditText.class);
    // The send view is looked up as a plain View first, so the same reference can be cast into the
    // field and also kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.iv_commit, "field 'ivCommit' and method 'onViewClicked'");
    target.ivCommit = Utils.castView(view, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
    ivCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of dereferencing
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvComment = null;
    target.edtEvalute = null;
    target.ivCommit = null;

    ivCommitView.setOnClickListener(null);
    ivCommitView = null;

    this.target = null;
  }
}
