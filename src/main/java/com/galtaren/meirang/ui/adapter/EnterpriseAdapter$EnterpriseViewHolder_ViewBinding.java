/*
 * Looks up the seven views of one enterprise row (image, name, price, remaining count, minus,
 * quantity and plus) and stores them in an EnterpriseViewHolder. Each lookup checks the view's
 * class, so a missing or mistyped view stops the binding. unbind nulls all seven and then the
 * target, and throws if it is called again.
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

public class EnterpriseAdapter$EnterpriseViewHolder_ViewBinding<T extends EnterpriseAdapter.EnterpriseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseAdapter$EnterpriseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and puts
    // the quoted field name in the message.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by nulling target, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCard = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSold = null;
    target.tvReduce = null;
    target.tvCount = null;
    target.tvAdd = null;

    this.target = null;
  }
}
