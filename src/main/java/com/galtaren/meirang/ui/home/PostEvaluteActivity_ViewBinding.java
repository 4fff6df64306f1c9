/*
 * Fills PostEvaluteActivity's edtPostEvalute field from the source view when constructed and nulls
 * it on unbind, after which this binder no longer references the activity.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds the comment box.
 */
public class PostEvaluteActivity_ViewBinding<T extends PostEvaluteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PostEvaluteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edtPostEvalute = Utils.findRequiredViewAsType(source, R.id.edt_post_evalute, "field 'edtPostEvalute'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it at the end, so a second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPostEvalute = null;

    this.target = null;
  }
}
