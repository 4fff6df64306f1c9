/*
 * Connects WithdrawalsActivity to its layout. The constructor looks up each bound field by id in
 * source and attaches click listeners to all_money and confirm that forward to onViewClicked, and
 * unbind undoes this. The two clicked views are kept so unbind can clear their listeners, and
 * target is nulled last, so a second unbind throws.
 */
package com.galtaren.meirang.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MoneyEditText;

public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  protected T target;

  private View view2131296298;

  private View view2131296352;

  @UiThread
  public WithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, and the error names
    // the field.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", MoneyEditText.class);
    target.ktMoney = Utils.findRequiredViewAsType(source, R.id.kt_money, "field 'ktMoney'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
    target.linTx = Utils.findRequiredViewAsType(source, R.id.lin_tx, "field 'linTx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_money, "method 'onViewClicked'");
    view2131296298 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131296352 = view;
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
    // target is cleared at the end of unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.money = null;
    target.ktMoney = null;
    target.rbAlipay = null;
    target.rbWx = null;
    target.rgStyle = null;
    target.linTx = null;

    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}
