/*
 * Butter Knife binding that puts MessageActivity's pull-to-refresh list into plMessage and clears
 * it again on unbind.
 */
package com.galtaren.meirang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds MessageActivity's message list.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Requires R.id.pl_message to be a PullToRefreshListView; otherwise binding fails with an
    // exception naming plMessage.
    target.plMessage = Utils.findRequiredViewAsType(source, R.id.pl_message, "field 'plMessage'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plMessage = null;

    // After this, a second unbind throws.
    this.target = null;
  }
}
