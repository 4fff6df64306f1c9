/*
 * Binds MyAccountActivity's balance text and money log list to their views and sends taps on the
 * recharge and withdraw views to onViewClicked. The two clickable views are kept in fields so
 * unbind can remove their listeners before the target is dropped. Binding throws as soon as a
 * required id is missing from the layout, and unbind may run only once.
 */
package com.galtaren.meirang.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set below.
   */
  private View viewTvRecharge;

  private View viewTvWithdraw;

  @UiThread
  public MyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.plAmount = Utils.findRequiredViewAsType(source, R.id.pl_amount, "field 'plAmount'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.plAmount = null;

    // Listeners are removed before the fields are nulled, since the anonymous listeners hold the
    // activity through target.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;

    this.target = null;
  }
}
