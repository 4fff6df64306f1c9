/*
 * Links the ten view fields of a GourmetViewHolder to views in one post row: avatar, user name,
 * evaluation text, commit icon, publish time, image grid, content text, comment list, comment tap
 * area and video player. The constructor looks each view up by id and checks it against the
 * field's type. unbind resets all ten fields, plus target, to null.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllGridView;
import com.galtaren.meirang.widget.ShowAllListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class GourmetMasterAdapter$GourmetViewHolder_ViewBinding<T extends GourmetMasterAdapter.GourmetViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GourmetMasterAdapter$GourmetViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type. A layout missing any of these ten views therefore fails here, rather than
    // later with a null field.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.edtEvalute = Utils.findRequiredViewAsType(source, R.id.edt_evalute, "field 'edtEvalute'", TextView.class);
    target.ivCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.gvPublish = Utils.findRequiredViewAsType(source, R.id.gv_publish, "field 'gvPublish'", ShowAllGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ShowAllListView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    // The view under item_video must be a JCVideoPlayerStandard or a subclass of it.
    target.itemVideo = Utils.findRequiredViewAsType(source, R.id.item_video, "field 'itemVideo'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so this check stops a second call from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserName = null;
    target.edtEvalute = null;
    target.ivCommit = null;
    target.tvPublishTime = null;
    target.gvPublish = null;
    target.tvContent = null;
    target.lvComment = null;
    target.rlCommit = null;
    target.itemVideo = null;

    this.target = null;
  }
}
