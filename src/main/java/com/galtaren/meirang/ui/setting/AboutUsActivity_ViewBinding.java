/*
 * Wires AboutUsActivity's views and clicks. The constructor looks up each required view in source,
 * stores the ones the activity declares as fields, and gives the three clickable rows a debouncing
 * listener that forwards to onViewClicked. unbind undoes this by nulling the activity's fields and
 * the click listeners. It can run only once, because it clears target as its last step.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MyItemTextView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View viewTvVersion;

  private View viewTvComment;

  private View viewTvXie;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the string only names the member in that error.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", MyItemTextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_xie has no field in the activity, so its view is kept here only so its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.tv_xie, "method 'onViewClicked'");
    viewTvXie = view;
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
    // A second call finds target already null and fails rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.versionName = null;
    target.tvVersion = null;
    target.tvComment = null;

    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvXie.setOnClickListener(null);
    viewTvXie = null;

    this.target = null;
  }
}
