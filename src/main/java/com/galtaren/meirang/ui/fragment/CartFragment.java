/*
 * Shows the shopping cart and keeps its totals current. Every server reply comes back through
 * dataBack with a tag: 1 for the cart list, 2 after a quantity change and 4 after a delete. Each
 * of the three branches rebuilds the adapter from list, posts the total quantity as a
 * CountEventBus and calls showMoney. Quantity, delete and refresh requests arrive as EventBus
 * events, so the fragment registers in initView and unregisters in onDestroyView. A tag 1 reply
 * must load list before showMoney, the select-all box or the settle button can work on it.
 */
package com.galtaren.meirang.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.event.CartEventBus;
import com.galtaren.meirang.event.CartRefreshEventBus;
import com.galtaren.meirang.event.CountEventBus;
import com.galtaren.meirang.event.DeleteEventBus;
import com.galtaren.meirang.event.OrderEventBus;
import com.galtaren.meirang.ui.adapter.CartAdapter;
import com.galtaren.meirang.ui.order.SureOrderActivity;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseFragment {
    @BindView(R.id.lv_shop)
    ShowAllListView lvShop;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_cart_settle)
    TextView tvCartSettle;
    @BindView(R.id.pl_sr)
    PullToRefreshScrollView plSr;

    /**
     * Replaced by a new adapter on every tag 1, 2 or 4 reply, and null until the first reply.
     */
    CartAdapter adapter;

    /**
     * Cart rows from the last tag 1 reply. Check flags are changed on these objects in place, and
     * deleted rows are removed from this list.
     */
    List<OrderBean> list;

    /**
     * Product id of the row whose delete request is outstanding. It is set when a DeleteEventBus
     * arrives and read when the tag 4 reply comes back.
     */
    int productId = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        plSr.setOnRefreshListener(this);
        httpCent.shopList(this, 1);
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the first list reply, or with an empty cart, toggling the box changes no
                // rows.
                if (list == null || list.size() == 0) {
                    return;
                }
                for (OrderBean bean : list) {
                    bean.setCheck(isChecked);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    showMoney();
                }
            }
        });

    }

    @Override
    public void dataBack(Object object, int tag) {
        super.dataBack(object, tag);
        // Total quantity over all rows, posted as a CountEventBus; rows with quantities 2 and 3
        // post 5.
        int count = 0;
        switch (tag) {
            case 1:
                //获得购物车列表
                list = JSONObject.parseArray((String) object, OrderBean.class);
                for (OrderBean bean : list) {
                    count = count + bean.getNum();
                }
                EventBus.getDefault().post(new CountEventBus(count));
                adapter = new CartAdapter(list, getActivity());
                lvShop.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                showMoney();
                break;
            // The reply itself is not read here. The rows, their quantities and the count all come
            // from the list already held.
            case 2:
                //增减数量
                for (OrderBean bean : list) {
                    count = count + bean.getNum();
                }
                EventBus.getDefault().post(new CountEventBus(count));
                adapter = new CartAdapter(list, getActivity());
                lvShop.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                showMoney();
                break;
            // Drops rows matching the productId stored when the delete was requested.
            case 4:
                //删除某个商品
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getProductId() == productId) {
                        list.remove(i);
                    }
                }
                for (OrderBean bean : list) {
                    count = count + bean.getNum();
                }
                EventBus.getDefault().post(new CountEventBus(count));
                adapter = new CartAdapter(list, getActivity());
                lvShop.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                showMoney();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        httpCent.shopList(this, 1);
        // The refresh indicator is closed as soon as the request is sent, not when the reply
        // arrives.
        MyUtils.closeScrRefresh(plSr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEventBus eventBus) {
        showMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEventBus eventBus) {
        // Each event changes the quantity by one, removing when isAdd is false and adding
        // otherwise; both replies use tag 2.
        if (!eventBus.isAdd()) {
            httpCent.delShopping(eventBus.getBean().getProductId(), 1, this, 2);
        } else {
            httpCent.addShopping(eventBus.getBean().getProductId(), 1, this, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteEventBus eventBus) {
        productId = eventBus.getOrderBean().getProductId();
        // A delete request sends the row's whole quantity, so the row leaves the cart at once.
        httpCent.delShopping(eventBus.getOrderBean().getProductId(), eventBus.getOrderBean().getNum(), this, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartRefreshEventBus eventBus) {
        httpCent.shopList(this, 1);
    }

    /**
     * 选中后的费用计算
     */
    public void showMoney() {
        // Only rows that are checked and have a nonzero quantity count. The total is price times
        // quantity summed, so 12.5 × 2 plus 8 × 1 gives 33. Postage is the highest freight among
        // those rows, not the sum, so freights 5, 10 and 0 give 10.
        List<String> saleList = new ArrayList<>();
        //邮费
        double saleMoney = 0;
        double allMoney = 0;
        //选中数量
        int checkNumber = 0;
        //选中的产品总数量
        int numAll = 0;
        for (OrderBean bean : list) {
            if (bean.getNum() != 0 && bean.isCheck()) {
                checkNumber = checkNumber + 1;
                numAll = numAll + bean.getNum();
                allMoney = allMoney + bean.getProduct().getpPrice() * bean.getNum();
                saleList.add(bean.getProduct().getFreight() + "");
            }
        }

        Drawable drawable;
        // The select-all icon is drawn apart from the box's checked state, so changing it does not
        // fire the listener. It shows checked only when every row was counted. An empty list gives
        // 0 == 0 and so the checked icon.
        if (checkNumber == list.size()) {
            drawable = getResources().getDrawable(R.drawable.cb_cart_check);
        } else {
            drawable = getResources().getDrawable(R.drawable.cb_cart_uncheck);
        }
        // setCompoundDrawables uses the drawable's bounds, so they must be set first or the icon
        // has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cbAllCheck.setCompoundDrawables(drawable, null, null, null);


        // The label shows the summed quantity, not the number of rows.
        tvCartSettle.setText("去结算(" + numAll + ")");
        if (saleList.size() != 0) {
            // 取最高的邮费，按数值比较
            saleMoney = Double.valueOf(saleList.get(0));
            for (String freight : saleList) {
                saleMoney = Math.max(saleMoney, Double.valueOf(freight));
            }
        } else {
            saleMoney = 0.00;
        }
        tvSaleMoney.setText("邮费：" + MyUtils.getMoney(getActivity(), saleMoney));
        tvAllMoney.setText("合计:" + MyUtils.getMoney(getActivity(), allMoney));
    }

    @OnClick(R.id.tv_cart_settle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_settle:
                // Uses the same filter as showMoney, so the order matches the totals on screen.
                // With nothing selected the user gets a toast and stays here.
                List<OrderBean> checkList=new ArrayList<>();
                for (OrderBean bean : list) {
                    if (bean.getNum() != 0 && bean.isCheck()) {
                        checkList.add(bean);
                    }
                }
                if(checkList.size()==0){
                    MyUtils.mToast(getActivity(),"请选择商品");
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast works because checkList is built as an ArrayList, and it needs
                // OrderBean rows to be Parcelable.
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) checkList);
                bundle.putBoolean("cart",true);
                openActivity(SureOrderActivity.class, bundle);
                break;
        }
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        // Code 10004 reloads the cart. No thread mode is given, so this runs on the thread that
        // posted the event.
        switch (eventBusUtils.getWhat()) {
            case 10004:
                httpCent.shopList(this, 1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
