/*
 * Connects CodeActivity's edtCode and btnThreeLogin fields to views found by id in source and
 * sends clicks on btn_three_login to the no-argument onViewClicked. unbind clears the fields and
 * the listener and may run only once.
 */
package com.galtaren.meirang.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button view so unbind can remove its click listener.
   */
  private View view2131296330;

  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_three_login, "field 'btnThreeLogin' and method 'onViewClicked'");
    target.btnThreeLogin = Utils.castView(view, R.id.btn_three_login, "field 'btnThreeLogin'", TextView.class);
    view2131296330 = view;
    // The debouncing listener lets one click through and ignores others until it re-enables itself
    // on the main thread.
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
    // A repeat call throws because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtCode = null;
    target.btnThreeLogin = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;

    this.target = null;
  }
}
