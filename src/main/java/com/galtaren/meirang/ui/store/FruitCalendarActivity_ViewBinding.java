/*
 * Looks up iv_calendar in the source view as an ImageView, assigns it to
 * FruitCalendarActivity.ivCalendar, and on unbind clears that field and its own target reference.
 */
package com.galtaren.meirang.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds FruitCalendarActivity's calendar picture.
 */
public class FruitCalendarActivity_ViewBinding<T extends FruitCalendarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FruitCalendarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this rejects a repeated call with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCalendar = null;

    this.target = null;
  }
}
