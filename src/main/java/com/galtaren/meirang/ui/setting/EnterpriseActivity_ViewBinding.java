/*
 * Attaches EnterpriseActivity's list, the two footer texts and the confirm button, and routes
 * confirm taps through a debouncing listener to onViewClicked. unbind nulls those four fields and
 * the listener, then clears target, so a repeated unbind throws instead of acting on released
 * views.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;

public class EnterpriseActivity_ViewBinding<T extends EnterpriseActivity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  @UiThread
  public EnterpriseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.plOrder = Utils.findRequiredViewAsType(source, R.id.pl_order, "field 'plOrder'", PullToRefreshListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    // Confirm is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept in viewConfirm for unbind.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plOrder = null;
    target.tvTotalPrice = null;
    target.tvPostage = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
