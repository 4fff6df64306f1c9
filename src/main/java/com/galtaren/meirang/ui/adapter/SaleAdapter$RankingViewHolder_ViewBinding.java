/*
 * Fills the six view fields of SaleAdapter.RankingViewHolder from a row inflated from adapter_sale
 * and clears them on unbind. It binds order views: number, image, price, status, time and the row
 * layout. Each lookup in the constructor fails if its id is missing or of the wrong class. unbind
 * nulls every field and the target, so calling it a second time throws IllegalStateException.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class SaleAdapter$RankingViewHolder_ViewBinding<T extends SaleAdapter.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaleAdapter$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ImageView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  /**
   * Overriding subclasses must call this so these six fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNo = null;
    target.ivOrderHead = null;
    target.tvOrderPrice = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.llOrder = null;

    this.target = null;
  }
}
