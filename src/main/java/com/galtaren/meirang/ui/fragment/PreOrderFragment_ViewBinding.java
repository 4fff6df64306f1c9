/*
 * Sets llMonth, llQuarter and llYear on PreOrderFragment from the source view by id. unbind sets
 * them back to null and forgets the target.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds PreOrderFragment's three card lists.
 */
public class PreOrderFragment_ViewBinding<T extends PreOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PreOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a LinearLayout, so the layout must contain
    // all three.
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.llQuarter = Utils.findRequiredViewAsType(source, R.id.ll_quarter, "field 'llQuarter'", LinearLayout.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMonth = null;
    target.llQuarter = null;
    target.llYear = null;

    this.target = null;
  }
}
