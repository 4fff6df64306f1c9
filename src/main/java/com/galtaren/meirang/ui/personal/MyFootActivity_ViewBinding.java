/*
 * Connects MyFootActivity's plFoot list to the pl_foot PullToRefreshListView, so the activity
 * holds that view only between construction and unbind.
 */
package com.galtaren.meirang.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds MyFootActivity's one view; it has no click handlers, so unbind() only clears the field.
 */
public class MyFootActivity_ViewBinding<T extends MyFootActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFootActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'plFoot' when the view is missing or of the wrong
    // type, which points at the mismatched layout.
    target.plFoot = Utils.findRequiredViewAsType(source, R.id.pl_foot, "field 'plFoot'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plFoot = null;

    this.target = null;
  }
}
