/*
 * Looks up the gv_video view in the given source, stores it in the activity's gvVideo field, and
 * clears that field again on unbind.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds the video grid.
 */
public class PickVideoActivity_ViewBinding<T extends PickVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PickVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the layout has no gv_video or it is
    // not a GridView, so a layout mismatch fails here rather than later.
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gvVideo'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvVideo = null;

    this.target = null;
  }
}
