/*
 * Shows the shopping cart as a list of rows, one per OrderBean, and turns taps on a row into
 * changes to that bean and into EventBus posts. getView reuses a tagged CartViewHolder for each
 * row, fills it from the bean's product and attaches new listeners on every bind. Tick, minus and
 * plus taps go to one onListener, which edits the bean in place, posts events and redraws the
 * list. Delete taps post a DeleteEventBus, and taps on the picture or the row open the product's
 * detail screen.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.event.CartEventBus;
import com.galtaren.meirang.event.DeleteEventBus;
import com.galtaren.meirang.event.OrderEventBus;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends SimpleBaseAdapter<OrderBean> {

    public CartAdapter(List<OrderBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CartViewHolder rankingViewHolder;
        // A new row is inflated and its holder stored as the view tag. A recycled row gives back
        // that same holder, so the tag is the only link between a row view and its widgets.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.adapter_cart, null);
            rankingViewHolder = new CartViewHolder(convertView);
            convertView.setTag(rankingViewHolder);
        } else {
            rankingViewHolder = (CartViewHolder) convertView.getTag();
        }

        final OrderBean bean = mList.get(position);

        ImageTools.displayImage(bean.getProduct().getLogImg(), rankingViewHolder.ivShopPic);

        rankingViewHolder.tvShopName.setText(bean.getProduct().getName());
        rankingViewHolder.tvShopExplain.setText(bean.getProduct().getExplain());
        rankingViewHolder.tvShopSingle.setText(bean.getProduct().getWeightExplain());
        rankingViewHolder.tvShopOprice.setText(MyUtils.getMoney(context, bean.getProduct().getoPrice()));
        // The strike-through flag is ORed into the paint's existing flags. Every row wants it, so
        // a recycled row never needs it cleared.
        rankingViewHolder.tvShopOprice.getPaint().setFlags(rankingViewHolder.tvShopOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String price = "优惠价" + MyUtils.getMoney(context, bean.getProduct().getpPrice());
        SpannableString prices = new SpannableString(price);

        // The label prefix is three characters long, so a span starting at index 3 enlarges only
        // the money part, by 1.5 times. If getMoney returns six characters, the text has nine and
        // indices 3 to 8 are scaled.
        prices.setSpan(new RelativeSizeSpan(1.5f), 3, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rankingViewHolder.tvShopPprice.setText(prices);

        // Adding an empty string turns the count into text. Passing the int alone to setText would
        // be read as a string resource id.
        rankingViewHolder.tvShopCount.setText(bean.getNum() + "");

        // Listeners are replaced on every call because a recycled row would otherwise keep
        // handlers tied to the bean it showed before. Each of the three buttons gets its own
        // onListener, which dispatches on the clicked view's id.
        rankingViewHolder.ivSelcet.setOnClickListener(new onListener(bean, position));
        rankingViewHolder.ivReduce.setOnClickListener(new onListener(bean, position));
        rankingViewHolder.ivAdd.setOnClickListener(new onListener(bean, position));

        // Set from the bean's flag on every bind, so a recycled row never keeps another item's
        // tick state.
        rankingViewHolder.ivSelcet.setImageResource(bean.isCheck() ? R.drawable.cb_cart_check : R.drawable.cb_cart_uncheck);

        rankingViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to subscribers of DeleteEventBus; the adapter's list is not
                // changed here.
                EventBus.getDefault().post(new DeleteEventBus(bean));
            }
        });
        // The picture and the row area both open the detail screen, passing the product.
        rankingViewHolder.ivShopPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.openActivity(context, OrderDetailActivity.class, bean.getProduct());
            }
        });
        rankingViewHolder.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.openActivity(context, OrderDetailActivity.class, bean.getProduct());
            }
        });

        return convertView;
    }

    static
    class CartViewHolder {
        @BindView(R.id.iv_selcet)
        ImageView ivSelcet;
        @BindView(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_explain)
        TextView tvShopExplain;
        @BindView(R.id.tv_shop_single)
        TextView tvShopSingle;
        @BindView(R.id.tv_shop_oprice)
        TextView tvShopOprice;
        @BindView(R.id.tv_shop_pprice)
        TextView tvShopPprice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_shop_count)
        TextView tvShopCount;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;

        public CartViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Handles the tick, minus and plus buttons, acting on the bean captured when the row was
     * bound.
     */
    private class onListener implements View.OnClickListener {

        private OrderBean bean;
        int position;

        public onListener(OrderBean bean, int position) {
            this.position = position;
            this.bean = bean;
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_selcet:
                    // The flag is flipped before the whole list is posted, so subscribers can
                    // recompute from every item's check state. notifyDataSetChanged then redraws,
                    // and the tick image follows the new flag.
                    bean.setCheck(!bean.isCheck());

                    EventBus.getDefault().post(new OrderEventBus(mList));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_reduce:
                    // Minus never takes the count below one. At 1 it asks for deletion and leaves
                    // the count unchanged. At 3 the count becomes 2, followed by an OrderEventBus
                    // with the list and a CartEventBus with false.
                    if (bean.getNum() <= 1) {
                        EventBus.getDefault().post(new DeleteEventBus(bean));
                    } else {
                        bean.setNum(bean.getNum() - 1);

                        EventBus.getDefault().post(new OrderEventBus(mList));
                        EventBus.getDefault().post(new CartEventBus(bean, false));

                        notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_add:
                    // Plus has no upper bound. It raises the count by one, then posts the list
                    // event and a CartEventBus with true.
                    bean.setNum(bean.getNum() + 1);

                    EventBus.getDefault().post(new OrderEventBus(mList));
                    EventBus.getDefault().post(new CartEventBus(bean, true));
                    notifyDataSetChanged();
                    break;

            }
        }
    }

}
