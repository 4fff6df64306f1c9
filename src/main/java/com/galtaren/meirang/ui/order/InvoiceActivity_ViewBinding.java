/*
 * Binds the invoice form's radio buttons, inputs, company rows and submit button into fields of an
 * InvoiceActivity or subclass. The submit button gets a debounced listener that calls the
 * activity's onViewClicked. unbind() nulls every bound field, removes that listener and clears the
 * target, after which any further unbind throws.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so the click listener can be removed in unbind after the activity's button
   * field is nulled.
   */
  private View btnSubmitInvoiceView;

  @UiThread
  public InvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rbPersional = Utils.findRequiredViewAsType(source, R.id.rb_persional, "field 'rbPersional'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.edtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.edt_invoice_phone, "field 'edtInvoicePhone'", EditText.class);
    target.edtCompayPhone = Utils.findRequiredViewAsType(source, R.id.edt_compay_phone, "field 'edtCompayPhone'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // binding; a missing id throws here.
    View view = Utils.findRequiredView(source, R.id.btn_submit_invoice, "field 'btnSubmitInvoice' and method 'onViewClicked'");
    target.btnSubmitInvoice = Utils.castView(view, R.id.btn_submit_invoice, "field 'btnSubmitInvoice'", Button.class);
    btnSubmitInvoiceView = view;
    // Debouncing keeps a quick double tap from sending two invoice applications.
    btnSubmitInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbPersional = null;
    target.rbCompany = null;
    target.rgType = null;
    target.edtInvoicePhone = null;
    target.edtCompayPhone = null;
    target.llCompany = null;
    target.btnSubmitInvoice = null;
    target.edtNo = null;
    target.llNo = null;

    // Removing the listener breaks the reference from the button back to the activity.
    btnSubmitInvoiceView.setOnClickListener(null);
    btnSubmitInvoiceView = null;

    this.target = null;
  }
}
