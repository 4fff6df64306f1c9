/*
 * Wires EnterpriseOrderActivity to its layout by looking up eleven views and assigning them to the
 * activity's fields. ll_time, tv_coupon, btn_pay and ll_address all route clicks to the one
 * onViewClicked method, which tells them apart by view id. Each clicked view is also kept in its
 * own field so unbind can remove its listener. unbind then nulls every activity field and its own
 * target, and may run only once.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MyItemTextView;
import com.galtaren.meirang.widget.ShowAllListView;

public class EnterpriseOrderActivity_ViewBinding<T extends EnterpriseOrderActivity> implements Unbinder {
  protected T target;

  private View view2131296551;

  private View view2131296325;

  private View view2131296540;

  private View view2131296794;

  @UiThread
  public EnterpriseOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view or one of another type raises an exception that quotes the
    // field name.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressAdr = Utils.findRequiredViewAsType(source, R.id.tv_address_adr, "field 'tvAddressAdr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click binding, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout before assigning it.
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131296551 = view;
    // Every listener here calls the same onViewClicked, and the switch there picks the branch by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", MyItemTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", MyItemTextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    // ll_address has only a click handler and no activity field, so only the listener field below
    // holds it.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296540 = view;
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
    // Throws on a second call, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddressName = null;
    target.tvAddressAdr = null;
    target.tvTime = null;
    target.llTime = null;
    target.lvGoods = null;
    target.tvSendMoney = null;
    target.tvCoupon = null;
    target.tvAllMoney = null;
    target.btnPay = null;
    target.tvType = null;
    target.tvHandle = null;

    // Listeners are removed before the view fields are cleared, because only these fields still
    // reach the views.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;

    this.target = null;
  }
}
