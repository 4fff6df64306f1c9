/*
 * Fills PublishPostActivity's view fields and sends clicks on the publish button to onViewClicked,
 * then undoes both in unbind. The constructor looks up each view by id in source and fails when
 * one is missing or has the wrong type. The publish button is also kept in btnPublishView so
 * unbind can detach its listener.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllGridView;

public class PublishPostActivity_ViewBinding<T extends PublishPostActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener set on it.
   */
  private View btnPublishView;

  @UiThread
  public PublishPostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtPostCotent = Utils.findRequiredViewAsType(source, R.id.edt_post_cotent, "field 'edtPostCotent'", EditText.class);
    target.gvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", TextView.class);
    btnPublishView = view;
    // DebouncingOnClickListener merges rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPostCotent = null;
    target.gvPhotos = null;
    target.btnPublish = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.flLayout = null;

    // Removing the listener drops the anonymous class's reference to target.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;

    this.target = null;
  }
}
