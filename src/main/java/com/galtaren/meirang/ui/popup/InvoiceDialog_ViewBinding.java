/*
 * Butter Knife binding for InvoiceDialog: the constructor finds the three radio views in the
 * inflated layout and stores them in the dialog's package-visible fields, failing if any id is
 * missing or has the wrong type. unbind clears those fields and the target, so a second unbind
 * throws.
 */
package com.galtaren.meirang.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class InvoiceDialog_ViewBinding<T extends InvoiceDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.cbPersional = Utils.findRequiredViewAsType(source, R.id.cb_persional, "field 'cbPersional'", RadioButton.class);
    target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPersional = null;
    target.cbCompany = null;
    target.rgPay = null;
  }
}
