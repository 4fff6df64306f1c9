/*
 * Gives MoreEvaluteActivity its plMore PullToRefreshListView from the pl_more view when
 * constructed and takes it away on unbind.
 */
package com.galtaren.meirang.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds MoreEvaluteActivity's review list.
 */
public class MoreEvaluteActivity_ViewBinding<T extends MoreEvaluteActivity> implements Unbinder {
  protected T target;

  /**
   * Called on the UI thread once the layout exists; a missing pl_more or a view of another type
   * throws IllegalStateException here.
   */
  @UiThread
  public MoreEvaluteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.plMore = Utils.findRequiredViewAsType(source, R.id.pl_more, "field 'plMore'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plMore = null;

    this.target = null;
  }
}
