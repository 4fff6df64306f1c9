/*
 * Butter Knife binding that sets H5Activity's web field from the inflated view and clears it on
 * unbind.
 */
package com.galtaren.meirang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds the article's WebView.
 */
public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if R.id.h5 is missing from the layout or is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.h5, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;

    this.target = null;
  }
}
