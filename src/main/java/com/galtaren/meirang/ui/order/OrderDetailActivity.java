/*
 * Renders one order's detail page from an OrderListBean taken from the intent. initData calls
 * three helpers in turn. address fills the recipient name, phone and address. getTime fills the
 * schedule line, status and timestamps. getProduct fills the product list and a computed total.
 * Tapping the invoice row opens H5Activitys with the order. Tapping the order-number row copies
 * the number to the clipboard.
 */
package com.galtaren.meirang.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.AddressBean;
import com.galtaren.meirang.bean.order.CreateTimeBean;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.type.OrderStatus;
import com.galtaren.meirang.ui.H5Activitys;
import com.galtaren.meirang.ui.adapter.GoodsItemAdapter2;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.MyItemTextView;
import com.galtaren.meirang.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_adr)
    TextView tvAddressAdr;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_head)
    ImageView ivOrderHead;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.tv_send_money)
    MyItemTextView tvSendMoney;
    @BindView(R.id.tv_copy)
    MyItemTextView tvCopy;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.tv_order_up_time)
    TextView tvOrderUpTime;
    @BindView(R.id.tv_order_select_invoice)
    TextView tvOrderSelectInvoice;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.tv_order_sucess_time)
    TextView tvOrderSucessTime;
    OrderListBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail2;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("订单详情");
    }

    @Override
    public void initData() {
        bean = getIntent().getParcelableExtra("");
        address();
        getTime();
        getProduct();


    }

    private void address() {
        // The local bean hides the order field; only the address part is used here.
        AddressBean bean = this.bean.getAddress();
        tvAddressName.setText("收货人：" + bean.getName() + " " + bean.getPhone());
        tvAddressAdr.setText("收货地址：" + bean.getAddress());

    }

    private void getTime() {
        // Type 1 shows sendTime as a production date in green; any other type shows
        // preProductionTime as a delivery date in black.
        tvSendTime.setText(bean.getType() == 1 ? "预计" + bean.getSendTime() + "出产" : "预计" + bean.getPreProductionTime() + "送达");
        tvSendTime.setTextColor(ContextCompat.getColor(this, bean.getType() == 1 ? R.color.green : R.color.black));
        // The status label depends on both the order type and its status code.
        tvOrderStatus.setText(OrderStatus.getStatus(bean.getType(), bean.getStatus()));
        tvCopy.setTitle("订单编号:" + bean.getOrderNo());
        payStyle.setText("支付方式:在线支付");
        CreateTimeBean createTimeBean = bean.getCreateTime();
        // The creation time is formatted by MyTimeUtils from the timestamp held in CreateTimeBean.
        tvOrderUpTime.setText("下单时间:" + MyTimeUtils.getYYMMDDHHMML(createTimeBean.getTime()));
        tvOrderSendTime.setText("发货时间:" + bean.getSendTime());
        tvOrderSucessTime.setText("成交时间:" + bean.getDeliveryTime());
    }

    private void getProduct() {
        double money = 0;
        // A null product list is treated as empty, so the total stays 0 and the adapter gets an
        // empty list.
        List<ProductListBean> data = bean.getProductList() == null ? new ArrayList<ProductListBean>() : bean.getProductList();
        for (ProductListBean bean : data) {
            // The total is computed here rather than read from the order, as price times quantity.
            // For example, two units at 12.5 plus one at 30 give 55.0. The loop variable hides the
            // order field only inside the loop.
            money += bean.getPPrice() * bean.getNum();
        }
        // The header image is the first product's logo, or cleared when there are no products.
        if (bean.getProductList() == null || bean.getProductList().size() == 0)
            ivOrderHead.setImageDrawable(null);
        else ImageTools.displayImage(bean.getProductList().get(0).getLogImg(), ivOrderHead,R.mipmap.ic_image_loading);
        GoodsItemAdapter2 adapter = new GoodsItemAdapter2(data,this);
        lvGoods.setAdapter(adapter);
        // The summed total is formatted as money by MyUtils.
        tvHandle.setText("实付" + MyUtils.getMoney(this, money));
    }


    @OnClick({R.id.tv_order_select_invoice, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_select_invoice:
                // Passes the whole order to the invoice page.
                openActivity(H5Activitys.class, bean);
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                String orderNo = tvCopy.getTitle();
                // Copies everything after the first colon of the title set in getTime, for example
                // "订单编号:A123" gives "A123". The label's colon comes first, so a colon inside the
                // number is kept.
                cm.setText(orderNo.substring(orderNo.indexOf(":") + 1, orderNo.length()));
                mToast("已复制");
                break;
        }
    }
}
