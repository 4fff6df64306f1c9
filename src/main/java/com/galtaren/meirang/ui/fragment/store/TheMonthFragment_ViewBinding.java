/*
 * Assigns the PullToRefreshListView found under plv_goods to TheMonthFragment's plvGoods. unbind
 * sets it back to null and drops the target, so the binding holds no view.
 */
package com.galtaren.meirang.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds TheMonthFragment's product list.
 */
public class TheMonthFragment_ViewBinding<T extends TheMonthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TheMonthFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.plvGoods = Utils.findRequiredViewAsType(source, R.id.plv_goods, "field 'plvGoods'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvGoods = null;

    this.target = null;
  }
}
