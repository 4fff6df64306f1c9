/*
 * Ties EditAddressActivity's annotated fields to the views in source and sends clicks on tv_local
 * to target.onClick, and unbind undoes all of this. Each lookup uses ButterKnife's required-view
 * helpers, which throw with the given field description when a view is missing or has the wrong
 * type. unbind works only once, because it clears target at the end and a second call throws.
 */
package com.galtaren.meirang.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_local view so unbind can still remove its listener after the target's field has
   * been set to null.
   */
  private View view2131296815;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    // tv_local is looked up once as a plain View because it backs both the field and the click
    // binding; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onClick'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view2131296815 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap starts the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", EditText.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvLocal = null;
    target.tvStreet = null;
    target.editOpinion = null;
    target.switchButton = null;

    // Clearing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity alive.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;

    this.target = null;
  }
}
