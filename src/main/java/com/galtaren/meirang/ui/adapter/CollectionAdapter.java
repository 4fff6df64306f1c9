/*
 * Lists collected products in swipeable rows. getView reuses the tagged holder and closes any menu
 * left open on a recycled row. It shows the product's first image, its name, and its weight text
 * with the sold count. The delete button hands the product id to the listener set through
 * setMyClickListener, and the row body opens the product's detail screen.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.ImageUtils;
import com.galtaren.meirang.utils.MyUtils;

public class CollectionAdapter extends SimpleBaseAdapter<ProductBean> {

    /**
     * Set through setMyClickListener and null until then. The delete button calls it directly, so
     * it must be set before a delete tap.
     */
    private myClickListener clickListener;

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RankingViewHolder rankingViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_collection, null);
            rankingViewHolder = new RankingViewHolder(convertView);
            convertView.setTag(rankingViewHolder);
        } else {
            rankingViewHolder = (RankingViewHolder) convertView.getTag();
        }
        // The inflated root itself is cast to SwipeMenuLayout, so the layout's top view must be
        // one. quickClose shuts a menu that a recycled row may have left swiped open.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) convertView;
        swipeMenuLayout.quickClose();

        // A null or empty image string loads nothing and clears the recycled row's picture.
        if (mList.get(position).getLogImg() != null && !mList.get(position).getLogImg().equals("")) {

            // The image string may hold several comma-separated entries, and only the first is
            // shown; for example, "a.jpg,b.jpg" shows a.jpg.
            if (mList.get(position).getLogImg().contains(",")) {
                ImageUtils.displayRoundedImage(mList.get(position).getLogImg().split(",")[0], rankingViewHolder.image);
            } else {
                ImageUtils.displayRoundedImage(mList.get(position).getLogImg(), rankingViewHolder.image);
            }
        } else {
            rankingViewHolder.image.setImageDrawable(null);
        }
        rankingViewHolder.name.setText(mList.get(position).getName());
        rankingViewHolder.type.setText(mList.get(position).getWeightExplain() + " | 已售 " + mList.get(position).getSold());

        // The handler reads mList by position when tapped, so it reports the id of whatever item
        // sits at that index at click time.
        rankingViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.delete(mList.get(position).getId());
            }
        });

        rankingViewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.openActivity(context, OrderDetailActivity.class, mList.get(position));
            }
        });

        return convertView;
    }

    static
    class RankingViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.btnDelete)
        TextView btnDelete;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipe;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setMyClickListener(myClickListener listener) {

        this.clickListener = listener;
    }

    public interface myClickListener {
        void delete(int id);
    }
}
