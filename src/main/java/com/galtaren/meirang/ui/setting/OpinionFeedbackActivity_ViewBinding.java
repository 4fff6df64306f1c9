/*
 * Binds OpinionFeedbackActivity's opinion EditText and idCount TextView, and makes the
 * id_btn_feedback view call the activity's no-argument onViewClicked through a debounced listener.
 * unbind clears both fields and removes that listener, which is why the button view is kept in
 * viewIdBtnFeedback.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class OpinionFeedbackActivity_ViewBinding<T extends OpinionFeedbackActivity> implements Unbinder {
  protected T target;

  private View viewIdBtnFeedback;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.idCount = Utils.findRequiredViewAsType(source, R.id.id_count, "field 'idCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_feedback, "method 'onViewClicked'");
    viewIdBtnFeedback = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the view
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOpinion = null;
    target.idCount = null;

    viewIdBtnFeedback.setOnClickListener(null);
    viewIdBtnFeedback = null;

    this.target = null;
  }
}
