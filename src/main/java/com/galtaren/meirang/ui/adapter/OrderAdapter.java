/*
 * Renders one order row per OrderListBean: order number, first product image, total price, item
 * count with status text, creation time and up to two status buttons. getView recycles rows
 * through the holder stored as the view tag and recomputes totals from the product lines. It then
 * lets setLable choose which buttons show and store each button's meaning as its tag. Click
 * handlers read those tags at tap time to decide what to open, so the texts set in setLable and
 * the strings compared in the handlers must stay in step. Deletion and receipt confirmation are
 * not done here; they are posted on EventBus for a subscriber to carry out.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.event.DeletesEventBus;
import com.galtaren.meirang.event.SureGoodsEventBus;
import com.galtaren.meirang.type.OrderStatus;
import com.galtaren.meirang.ui.order.ApplyAfterSaleActivity;
import com.galtaren.meirang.ui.order.EvaluteActivity;
import com.galtaren.meirang.ui.order.LogisticsActivity;
import com.galtaren.meirang.ui.order.OrderDetailActivity;
import com.galtaren.meirang.ui.order.PayActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends SimpleBaseAdapter<OrderListBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // First use inflates a row and binds a holder to it; a recycled row reuses the holder kept
        // in its tag, so every field below must be set again for the new bean.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_order, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        final OrderListBean bean = mList.get(position);
        holder.tvOrderNo.setText("订单：" + bean.getOrderNo());
        double price = 0.00;
        int size = 0;
        // Total and count come from the lines, not from a stored total: lines of 10.0 x 2 and 5.5
        // x 1 give price 25.5 and size 3. A null list leaves both at zero.
        if (bean.getProductList() != null) {
            for (ProductListBean product : bean.getProductList()) {
                price += product.getPPrice() * product.getNum();
                size += product.getNum();
            }
        }
        // The first product line gives the picture; an order without lines shows none.
        if (bean.getProductList() != null && bean.getProductList().size() > 0) {
            ImageTools.displayImage(bean.getProductList().get(0).getLogImg(), holder.ivOrderHead);
        } else {
            holder.ivOrderHead.setImageDrawable(null);
        }
        String pri = "总计:" + MyUtils.getMoney(context, price) + (bean.getType() == 1 ? "(预售款)" : "");
        SpannableString spannableString = new SpannableString(pri);
        // Index 3 skips the three-character label "总计:", so the amount and any "(预售款)" suffix for
        // type 1 turn green while the label keeps its default colour.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)), 3, pri.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderPrice.setText(spannableString);
        holder.tvOrderStatus.setText("共" + size + "件商品 | " + OrderStatus.getStatus(bean.getType(), bean.getStatus()));
        String time = MyTimeUtils.getDDMM(bean.getCreateTime().getTime());
        SpannableString sp = new SpannableString(time);
        // The end index is the first line break, so the time text from MyTimeUtils.getDDMM needs
        // one; the second line keeps its normal size.
        sp.setSpan(new RelativeSizeSpan(1.5f), 0, time.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //放大第一行的字体
        holder.tvOrderTime.setText(sp);
        // Sets the tags that the two status handlers below read, so the buttons act on this bean's
        // status even when the row was recycled.
        setLable(holder.tvStatus1, holder.tvStatus2, bean);
        // Final copy so the anonymous listeners can read the holder.
        final OrderViewHolder viewHolder = holder;
        // Only unpaid orders (ORDER_COMMIT) can be swiped to reveal the delete button; swiping is
        // switched off for every other status.
        holder.swipeMenuLayout.setSwipeEnable(bean.getStatus() == OrderStatus.ORDER_COMMIT);
        // The adapter only announces the request; whatever removal follows is up to the subscriber
        // of DeletesEventBus.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击 删除按钮
                EventBus.getDefault().post(new DeletesEventBus(bean));
            }
        });
        holder.tvStatus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTag is compared by equals against the resource strings that setLable stored
                // as tags; a button whose tag matches none of these does nothing when tapped.
                if (viewHolder.tvStatus1.getTag().equals(getStr(R.string.now_pay))) {//立即付款
                    // Payment gets a fresh CommitResult holding only the order id and its stored
                    // price, not the total computed above.
                    CommitResult commitResult = new CommitResult();
                    commitResult.setId(bean.getId());//订单id
                    commitResult.setPrice(bean.getPrice());//订单总价
                    MyUtils.openActivity(context, PayActivity.class, commitResult);
                } else if (viewHolder.tvStatus1.getTag().equals(getStr(R.string.see_logistics))) {//查看物流
                    // An empty or null logistics number shows a toast instead of opening
                    // LogisticsActivity.
                    if (TextUtils.isEmpty(bean.getLogisticsNo())) {
                        MyUtils.mToast(context, "当前订单没有物流信息");
                    } else {
                        MyUtils.openActivity(context, LogisticsActivity.class, bean);
                    }
                } else if (viewHolder.tvStatus1.getTag().equals(getStr(R.string.wait_evalute))) {//等待评价
                    MyUtils.openActivity(context, EvaluteActivity.class, bean);
                }
            }
        });
        // Second button: after-sale opens a screen directly, while receipt confirmation is only
        // posted as an event, like deletion.
        holder.tvStatus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.tvStatus2.getTag().equals(getStr(R.string.apply_sell))) {//申请售后
                    MyUtils.openActivity(context, ApplyAfterSaleActivity.class, bean);
                } else if (viewHolder.tvStatus2.getTag().equals(getStr(R.string.sure_goods))) {//确认收货
                    EventBus.getDefault().post(new SureGoodsEventBus(bean));
                }
            }
        });
        holder.ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.openActivity(context, OrderDetailActivity.class, bean);
            }
        });
        holder.ivOrderHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The head image opens the store package's OrderDetailActivity, not the order one
                // used by ll_order. It passes a ProductBean that carries only the first product's
                // id, so an order without lines opens nothing.
                if (bean.getProductList() == null || bean.getProductList().size() == 0) {
                    return;
                }
                ProductBean productBean = new ProductBean();
                productBean.setId(bean.getProductList().get(0).getId());
                MyUtils.openActivity(context, com.galtaren.meirang.ui.store.OrderDetailActivity.class, productBean);
            }
        });
        return convertView;
    }

    /**
     * Maps status to buttons: 0 pay; 1 logistics plus after-sale; 2 evaluate; 3 no buttons; 6
     * logistics plus confirm receipt. Any other status shows no buttons either.
     */
    private void setLable(TextView tvStatus1, TextView tvStatus2, OrderListBean bean) {
        // Each branch sets the visibility of both buttons, so a recycled row never shows a button
        // left over from a previous status; texts and tags are always set together.
        if (bean.getStatus() == OrderStatus.ORDER_COMMIT) {//立即付款
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus1.setText(getStr(R.string.now_pay));
            tvStatus1.setTag(getStr(R.string.now_pay));
        } else if (bean.getStatus() == OrderStatus.ORDER_PAY) {//申请售后,查看物流
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus1.setText(getStr(R.string.see_logistics));
            tvStatus1.setTag(getStr(R.string.see_logistics));
            tvStatus2.setText(getStr(R.string.apply_sell));
            tvStatus2.setTag(getStr(R.string.apply_sell));
        } else if (bean.getStatus() == OrderStatus.ORDER_EVALUTE) {//等待评价
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus1.setText(getStr(R.string.wait_evalute));
            tvStatus1.setTag(getStr(R.string.wait_evalute));
        } else if (bean.getStatus() == OrderStatus.ORDER_COMPLETE) {//不显示按钮
            tvStatus1.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
        } else if (bean.getStatus() == OrderStatus.ORDER_CONFIRM) {//查看物流,确认收货
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus1.setText(getStr(R.string.see_logistics));
            tvStatus1.setTag(getStr(R.string.see_logistics));
            tvStatus2.setText(getStr(R.string.sure_goods));
            tvStatus2.setTag(getStr(R.string.sure_goods));
        } else {//其它状态不显示按钮
            tvStatus1.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a string resource through the adapter's context; used both for button labels and for
     * the tags compared on click.
     */
    private String getStr(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the ids below. Every id is required,
     * so the layout inflated in getView must contain each one.
     */
    static class OrderViewHolder {
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;
        @BindView(R.id.iv_order_head)
        ImageView ivOrderHead;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.tv_status_1)
        TextView tvStatus1;
        @BindView(R.id.tv_status_2)
        TextView tvStatus2;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;

        public OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
