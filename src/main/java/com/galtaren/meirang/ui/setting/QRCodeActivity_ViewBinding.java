/*
 * Binds the six views QRCodeActivity fills: the QR image, invite code, invite count, level
 * breakdown, total amount and inviter input. Taps on tv_add_parent go to the activity's
 * no-argument onViewClicked. unbind nulls those six fields and removes the tap listener.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from tv_add_parent, which the activity does not
   * hold as a field.
   */
  private View viewTvAddParent;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
    target.etParent = Utils.findRequiredViewAsType(source, R.id.et_parent, "field 'etParent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_parent, "method 'onViewClicked'");
    viewTvAddParent = view;
    // The listener ignores the clicked view, since onViewClicked takes no arguments; debouncing
    // drops a repeat tap that arrives before its posted re-enable runs.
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
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQr = null;
    target.tvInviteCode = null;
    target.tvInviteCount = null;
    target.tvLevel = null;
    target.tvGetAmount = null;
    target.etParent = null;

    viewTvAddParent.setOnClickListener(null);
    viewTvAddParent = null;

    this.target = null;
  }
}
