/*
 * Binds RemarkActivity.tvDes to the tv_des TextView while the activity is bound and drops the
 * reference on unbind.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds RemarkActivity's note text.
 */
public class RemarkActivity_ViewBinding<T extends RemarkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RemarkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared before target is nulled, so the activity keeps no view reference from
    // this binder once unbound.
    target.tvDes = null;

    this.target = null;
  }
}
