/*
 * Wires ShareFriendActivity to its layout: it looks up the QR image and invite code views by id
 * and sends clicks on the share button to onViewClicked. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.galtaren.meirang.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class ShareFriendActivity_ViewBinding<T extends ShareFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The share button has no field; it is kept only so unbind can detach its listener.
   */
  private View view2131296874;

  @UiThread
  public ShareFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing from the layout or has another view type.
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQr = null;
    target.inviteCode = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    this.target = null;
  }
}
