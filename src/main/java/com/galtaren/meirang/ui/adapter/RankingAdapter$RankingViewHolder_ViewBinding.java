/*
 * Fills the four view fields of RankingAdapter.RankingViewHolder for a row inflated from
 * adapter_ranking, and clears them later. The constructor runs from ButterKnife.bind in the holder
 * and fails if any id is missing or of the wrong class. unbind nulls the fields and the target, so
 * a second unbind throws IllegalStateException.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class RankingAdapter$RankingViewHolder_ViewBinding<T extends RankingAdapter.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankingAdapter$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivRangkingHead = Utils.findRequiredViewAsType(source, R.id.iv_rangking_head, "field 'ivRangkingHead'", ImageView.class);
    target.tvRangkingName = Utils.findRequiredViewAsType(source, R.id.tv_rangking_name, "field 'tvRangkingName'", TextView.class);
    target.tvRangkingScore = Utils.findRequiredViewAsType(source, R.id.tv_rangking_score, "field 'tvRangkingScore'", TextView.class);
  }

  /**
   * Overrides must call this so these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRanking = null;
    target.ivRangkingHead = null;
    target.tvRangkingName = null;
    target.tvRangkingScore = null;

    this.target = null;
  }
}
