/*
 * Fills and clears the six view fields of a StoreAdapter row holder. The constructor resolves each
 * required child view by id and class and stores it in the holder. unbind nulls those fields and
 * then the holder reference, so the binding can be unbound only once.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class StoreAdapter$StoreViewHolder_ViewBinding<T extends StoreAdapter.StoreViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public StoreAdapter$StoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the row has no such id or the view's class differs. The quoted text names the
    // field in the error.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvProductDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tvProductDes'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSingle = Utils.findRequiredViewAsType(source, R.id.tv_product_single, "field 'tvProductSingle'", TextView.class);
    target.tvNowBuy = Utils.findRequiredViewAsType(source, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsPic = null;
    target.tvProductDes = null;
    target.tvProductName = null;
    target.tvProductSingle = null;
    target.tvNowBuy = null;
    target.tvSingle = null;

    this.target = null;
  }
}
