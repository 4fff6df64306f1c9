/*
 * Assigns the tv_des TextView to VipDescriptActivity.tvDes when constructed and nulls it on
 * unbind, so the activity holds the view only while bound.
 */
package com.galtaren.meirang.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds VipDescriptActivity's description text.
 */
public class VipDescriptActivity_ViewBinding<T extends VipDescriptActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipDescriptActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared before target, so nothing bound stays on the activity after unbind.
    target.tvDes = null;

    this.target = null;
  }
}
