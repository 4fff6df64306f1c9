/*
 * Binds ChangePasswordActivity's three password fields and hooks the login button to the
 * no-argument onViewClicked through a debouncing listener. That listener drops rapid repeat taps,
 * so one press sends one request. unbind clears the fields and the button's listener, and throws
 * if it is called after the bindings are already cleared.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View viewLogin;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", EditText.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", EditText.class);
    // The button has no field in the activity, so viewLogin keeps it only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    viewLogin = view;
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

    target.tvOld = null;
    target.tvNew = null;
    target.tvConfirm = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
