/*
 * Finds an ItemViewHolder's image, name, price and count views in a row view and stops with an
 * exception when any id is missing. unbind nulls the four fields and the target, and throws if it
 * is repeated.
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

public class EnterpriseItemAdapter$ItemViewHolder_ViewBinding<T extends EnterpriseItemAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseItemAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or of the
    // wrong class.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCard = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;

    this.target = null;
  }
}
