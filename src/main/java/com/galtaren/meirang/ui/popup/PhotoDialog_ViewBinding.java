/*
 * Butter Knife binding for PhotoDialog: for each of the three text views it finds the view, casts
 * it, stores it both in the dialog field and in a field of its own, and attaches a click listener
 * that forwards the clicked view to onViewClicked. unbind reverses this by clearing the dialog
 * fields, removing each click listener and dropping the stored views; those stored views are what
 * let the listeners be removed after the dialog fields are already null.
 */
package com.galtaren.meirang.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class PhotoDialog_ViewBinding<T extends PhotoDialog> implements Unbinder {
  protected T target;

  private View view2131296849;

  private View view2131296915;

  private View view2131296775;

  @UiThread
  public PhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every binding that
    // needs it.
    view = Utils.findRequiredView(source, R.id.tv_photo_upload, "field 'tvPhotoUpload' and method 'onViewClicked'");
    target.tvPhotoUpload = Utils.castView(view, R.id.tv_photo_upload, "field 'tvPhotoUpload'", TextView.class);
    view2131296849 = view;
    // Butter Knife's debouncing listener suppresses a repeat click that arrives straight after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_upload, "field 'tvVideoUpload' and method 'onViewClicked'");
    target.tvVideoUpload = Utils.castView(view, R.id.tv_video_upload, "field 'tvVideoUpload'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhotoUpload = null;
    target.tvVideoUpload = null;
    target.tvCancle = null;

    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
