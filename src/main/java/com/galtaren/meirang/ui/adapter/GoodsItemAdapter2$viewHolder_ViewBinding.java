/*
 * Attaches a GoodsItemAdapter2.viewHolder to the name, quantity and price views found by id in one
 * row of the second goods layout. Every lookup is required, so a layout lacking one of the ids
 * fails during construction. unbind sets the three fields and the target to null, and throws
 * IllegalStateException if called again.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class GoodsItemAdapter2$viewHolder_ViewBinding<T extends GoodsItemAdapter2.viewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsItemAdapter2$viewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;

    this.target = null;
  }
}
