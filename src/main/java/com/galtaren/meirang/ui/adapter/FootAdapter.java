package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;

/**
 * Footprint list: the products the user has viewed, in the rows of the search results (a row
 * opens the product page). Its holder is the one SearchAdater binds.
 */
public class FootAdapter extends SearchAdater {
    public FootAdapter(Context context) {
        super(context);
    }

    static class RankingViewHolder {
        @BindView(R.id.iv_log)
        ImageView ivLog;
        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.tv_type)
        TextView tvType;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
