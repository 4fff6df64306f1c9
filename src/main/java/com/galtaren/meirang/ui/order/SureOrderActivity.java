/*
 * Order confirmation screen for the OrderBean list passed in the intent, in either cart mode with
 * several items or single-product mode. It shows the goods and totals, fetches the address list to
 * pick a default, and lets the user change address, delivery time and invoice through EventBus
 * events and popup callbacks that write addressId, sendTime and invoice. Pressing pay submits
 * either the joined cart ids or a JSON CommitParams; the reply arrives in dataBack under the
 * matching tag, is parsed into a CommitResult and passed to PayActivity, and this screen finishes.
 */
package com.galtaren.meirang.ui.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.InvoiceBean;
import com.galtaren.meirang.bean.address.AddressBean;
import com.galtaren.meirang.bean.order.CommitParams;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.adapter.GoodsItemAdapter;
import com.galtaren.meirang.ui.address.AddressActivity;
import com.galtaren.meirang.ui.popup.InvoiceDialog;
import com.galtaren.meirang.ui.popup.TimePopupWindow;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.MyItemTextView;
import com.galtaren.meirang.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SureOrderActivity extends BaseActivity implements TimePopupWindow.PopupWindowClickListener, InvoiceDialog.DialogClickListener {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_adr)
    TextView tvAddressAdr;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_send_money)
    MyItemTextView tvSendMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_coupon)
    MyItemTextView tvCoupon;

    /**
     * 0 means no address chosen yet; btn_pay refuses to submit while it stays 0.
     */
    private int addressId = 0;
    /**
     * Chosen invoice id, left at 0 if none is chosen; only the single-product commit sends it.
     */
    private int invoice = 0;

    OrderBean bean;
    List<OrderBean> orderBeans;
    @Override
    protected int getLayout() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        onSimpleActionBar();
        setSimpleActionBar("确认订单");
        // Default delivery time is now plus one day, replaced later by the time popup.
        sendTime = MyTimeUtils.getYYMMDDHHMML(MyTimeUtils.getNowTimeMillis() + MyTimeUtils.getOneDayTimeMills());
        tvTime.setText(sendTime);
    }

    @Override
    public void initData() {
        // cart must be read before showContent and commitOrder, which both branch on it.
        cart = getIntent().getBooleanExtra("cart",false);
        orderBeans = getIntent().getParcelableArrayListExtra("");

        // The last argument, 1, is the tag dataBack sees as status for the address reply.
        httpCent.addressList(1, 15, SureOrderActivity.this, 1);

        GoodsItemAdapter adapter = new GoodsItemAdapter(orderBeans,this);
        lvGoods.setAdapter(adapter);

        showContent();
    }
    boolean cart = false;
    /**
     * orderBeans must be non-empty: cart mode takes Collections.max of the freights, which throws
     * on an empty list, and single mode reads index 0.
     */
    private void showContent(){
        if (cart){
            double sendMoney;
            double product = 0;
            // the highest freight among the cart items is charged once
            List<Double> list = new ArrayList<>();
            for (OrderBean orderBean : orderBeans) {
                list.add((double) orderBean.getProduct().getFreight());
                // Example: items of 2 × 3.5 and 1 × 10 with freights 5 and 8 give product 17,
                // sendMoney 8 and a total of 25.
                product += orderBean.getNum()*orderBean.getProduct().getpPrice();
            }
            sendMoney = Collections.max(list);
            tvSendMoney.setMsg(MyUtils.getMoney(this, sendMoney));
            handle("应付" + MyUtils.getMoney(this, product + sendMoney));
            tvAllMoney.setText(MyUtils.getMoney(this, product + sendMoney));

        }else {
            bean = orderBeans.get(0);
            ProductBean products = bean.getProduct();

            // Type 0 adds the product's freight to the total; type 1 hides the freight row and
            // leaves freight out; any other type sets none of tvType, tvHandle or tvAllMoney.
            if (products.getType() == 0){
                tvType.setText("百林果优品");
                tvSendMoney.setMsg(MyUtils.getMoney(this, products.getFreight()));
                handle("应付" + MyUtils.getMoney(this, bean.getNum()*products.getpPrice() + products.getFreight()));
                tvAllMoney.setText(MyUtils.getMoney(this, bean.getNum()*products.getpPrice() + products.getFreight()));
            }else if (products.getType() == 1){
                tvType.setText("百林果预购");
                handle("应付" + MyUtils.getMoney(this, bean.getNum()*products.getpPrice()));
                tvSendMoney.setVisibility(View.GONE);
                tvAllMoney.setText(MyUtils.getMoney(this, bean.getNum()*products.getpPrice()));
            }
        }
    }
    /**
     * Every caller passes the two-character 应付 prefix followed by an amount, so both spans start
     * at index 2 and cover only the amount; with a five-character amount they run from 2 up to 7,
     * end excluded.
     */
    private void handle(String money){
        SpannableString string = new SpannableString(money);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.green));
        string.setSpan(relativeSizeSpan,2,money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(colorSpan,2,money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHandle.setText(string);
    }

    @Override
    public void dataBack(Object data, int status) {
        super.dataBack(data, status);
        switch (status) {
            case 1:
                // The loop has no break, so when several addresses have status "1" the last one
                // wins; with none, addressId stays 0.
                List<AddressBean> list = JSONObject.parseArray((String) data, AddressBean.class);
                for (AddressBean addressBean : list) {
                    if (addressBean.getStatus().equals("1")) {
                        addressId = addressBean.getId();
                        tvAddressName.setText("收货人: " + addressBean.getName() + "  " + addressBean.getPhone());
                        tvAddressAdr.setVisibility(View.VISIBLE);
                        tvAddressAdr.setText("收货地址:" + addressBean.getAddress());
                    }
                }

                break;
            case 2:
            // Tag 2 is the cart commit and 3 the single-product commit; both replies parse to a
            // CommitResult.
            case 3:
                String s = (String) data;
                MyUtils.log(this,s);
                CommitResult result = JSONObject.parseObject(s, CommitResult.class);
                openActivity(PayActivity.class,result);
                // Finishing removes this screen, so going back from PayActivity does not land here
                // again.
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_address, R.id.btn_pay,R.id.ll_time,R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("", true);
                openActivity(AddressActivity.class, bundle);
                break;
            case R.id.btn_pay:
                // Without an address no order is sent; the toast asks for one.
                if (addressId == 0) {
                    mToast("请选择地址");
                    return;
                }
                commitOrder();
                break;
            case R.id.ll_time:
                TimePopupWindow popupWindow = new TimePopupWindow(this);
                popupWindow.showAtLocation(tvHandle, Gravity.BOTTOM,0,0);
                // Once the listener is set, onClick(String) stores whatever time the popup
                // reports.
                popupWindow.setAdapterClickListene(this);
                break;
            case R.id.tv_coupon:
                openActivity(InvoiceActivity.class);
                break;
        }
    }
    private String sendTime;

    private void commitOrder() {
       if (cart){
           StringBuffer buffer = new StringBuffer();
           for (OrderBean orderBean : orderBeans) {
               // Each id is followed by a comma and deleteCharAt drops the last one: ids 4 and 9
               // give "4,9," and then "4,9".
               buffer.append(orderBean.getId()+",");
           }
           httpCent.commitShopOrder(addressId,buffer.deleteCharAt(buffer.length()-1).toString(), sendTime,this,2);
        } else {
            CommitParams params = new CommitParams();
            params.setSendTime(sendTime);
            params.setAddressId(addressId);
            params.setInvoice(invoice);
            // uid comes from the user object AuthManager returns for this context.
            params.setUid(AuthManager.geteAuth(this).getUser().getId()+"");
            OrderBean orderBean = orderBeans.get(0);
            // The single-product order goes out as a one-entry product list with num and productId
            // as strings.
            List<CommitParams.ProductBean> list = new ArrayList<>();
            CommitParams.ProductBean productBean = new CommitParams.ProductBean();
            productBean.setNum(orderBean.getNum() + "");
            productBean.setProductId(orderBean.getProduct().getId() + "");
            list.add(productBean);
            params.setProduct(list);
            MyUtils.log(this,JSONObject.toJSONString(params));
            httpCent.commitOrder(JSONObject.toJSONString(params), SureOrderActivity.this, 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressBean addressBean) {
        addressId = addressBean.getId();
        tvAddressName.setText("收货人: " + addressBean.getName() + "  " + addressBean.getPhone());
        tvAddressAdr.setVisibility(View.VISIBLE);
        tvAddressAdr.setText("收货地址:" + addressBean.getAddress());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceBean invoiceBean) {
        invoice = invoiceBean.getId();
        // Type 1 shows the personal label; every other type shows the company label.
        tvCoupon.setMsg(invoiceBean.getType() == 1 ? "个人发票" : "公司发票");
    }

    @Override
    public void onClick(String time) {
        sendTime = time;
        tvTime.setText(sendTime);
    }

    @Override
    public void invoice(int id) {
        invoice = id;
        // Unlike onEvent(InvoiceBean), the label here is chosen by comparing the id itself with 1.
        tvCoupon.setMsg(invoice == 1 ? "个人发票" : "公司发票");
    }
}
