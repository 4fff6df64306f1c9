/*
 * Fills an AmountViewHolder's remark, time and amount fields from a row view, failing if any of
 * the three ids is missing, and nulls them and the target on unbind.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class AmountAdapter$AmountViewHolder_ViewBinding<T extends AmountAdapter.AmountViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AmountAdapter$AmountViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or is not a
    // TextView.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemark = null;
    target.tvTime = null;
    target.tvAmount = null;

    this.target = null;
  }
}
