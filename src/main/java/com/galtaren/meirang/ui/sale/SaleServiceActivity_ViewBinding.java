/*
 * Puts the lv_collect PullToRefreshListView into SaleServiceActivity's lvCollect field when
 * constructed and clears it on unbind.
 */
package com.galtaren.meirang.ui.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds SaleServiceActivity's one view; it has no click handlers, so unbind() only clears the field.
 */
public class SaleServiceActivity_ViewBinding<T extends SaleServiceActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to reject a second call and
   * then nulls it, so this binder stops referencing the activity.
   */
  protected T target;

  @UiThread
  public SaleServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCollect = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCollect = null;

    this.target = null;
  }
}
