/*
 * Confirms an enterprise purchase. It receives the chosen goods through the intent and shows their
 * total with the highest single freight added. The user then sets address, delivery time and
 * invoice, which are held in addressId, sendTime and invoice. The address-list reply (code 1),
 * EventBus events from the address and invoice screens, and the time popup fill those fields.
 * commitOrder turns them and the goods into CommitParams JSON, and its reply (code 3) opens
 * PayActivity with the parsed CommitResult and closes this screen.
 */
package com.galtaren.meirang.ui.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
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
import com.galtaren.meirang.bean.EnterpriseBean;
import com.galtaren.meirang.bean.InvoiceBean;
import com.galtaren.meirang.bean.address.AddressBean;
import com.galtaren.meirang.bean.order.CommitParams;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.ui.adapter.EnterpriseItemAdapter;
import com.galtaren.meirang.ui.address.AddressActivity;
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

/**
 * 确定订单（企业购）
 */

public class EnterpriseOrderActivity extends BaseActivity implements TimePopupWindow.PopupWindowClickListener {


    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_adr)
    TextView tvAddressAdr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_send_money)
    MyItemTextView tvSendMoney;
    @BindView(R.id.tv_coupon)
    MyItemTextView tvCoupon;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_handle)
    TextView tvHandle;


    /**
     * Goods received from the intent, read by showContent and commitOrder; it must hold at least
     * one item for Collections.max in showContent.
     */
    List<EnterpriseBean> orderBeans;

    private String sendTime; //配送时间

    /**
     * Zero means no address yet, and btn_pay refuses to submit while it stays 0.
     */
    private int addressId = 0; //配送地址

    /**
     * Id of the chosen invoice, set by the InvoiceBean event; it is 0 when none was picked.
     */
    private int invoice = 0; // 发票

    @Override
    protected int getLayout() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        onSimpleActionBar();
        setSimpleActionBar("确认订单");
    }


    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        //接受商品数据
        orderBeans = (List<EnterpriseBean>) getIntent().getSerializableExtra("list");
        // Requests the first page of 15 addresses; the reply comes back to dataBack with code 1 to
        // preselect one.
        httpCent.addressList(1, 15, this, 1);
        // Default delivery time is one day after now, formatted by MyTimeUtils; the time popup can
        // replace it.
        sendTime = MyTimeUtils.getYYMMDDHHMML(MyTimeUtils.getNowTimeMillis() + MyTimeUtils.getOneDayTimeMills());
        tvTime.setText(sendTime);
        EnterpriseItemAdapter adapter = new EnterpriseItemAdapter(orderBeans, this);
        lvGoods.setAdapter(adapter);
        showContent();
    }

    /**
     * UI数据整理
     */
    private void showContent() {
        tvType.setText("百林果优品");
        List<Double> freights = new ArrayList<>();
        double allMoney = 0;
        for (EnterpriseBean bean : orderBeans) {
            // Freight is turned into a string and parsed by Double.valueOf, so whatever getFreight
            // returns must print as a number.
            freights.add(Double.valueOf(bean.getFreight() + ""));
            allMoney += bean.getCount() * bean.getPPrice();
        }

        double maxNum = Collections.max(freights);
        tvSendMoney.setMsg(MyUtils.getMoney(this, maxNum));
        allMoney += maxNum;

        handle("应付" + MyUtils.getMoney(this, allMoney));
        tvAllMoney.setText(MyUtils.getMoney(this, allMoney));
    }

    /**
     * 设置字体大小和颜色
     */
    private void handle(String content) {
        SpannableString spannableString = new SpannableString(content);
        // Index 2 skips the two-character prefix 应付, so only the amount is enlarged 1.2 times and
        // coloured green.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHandle.setText(spannableString);
    }


    @Override
    public void dataBack(Object data, int qCode) {
        super.dataBack(data, qCode);
        switch (qCode) {
            case 1:
                String json = (String) data;
                List<AddressBean> addressBeanList = JSONObject.parseArray(json, AddressBean.class);
                for (AddressBean bean : addressBeanList) {
                    // Each address with status "1" overwrites the previous one, so if several
                    // match, the last is shown; if none match, addressId stays 0.
                    if (bean.getStatus().equals("1")) {
                        addressId = bean.getId();
                        tvAddressName.setText("收货人: " + bean.getName() + "  " + bean.getPhone());
                        tvAddressAdr.setVisibility(View.VISIBLE);
                        tvAddressAdr.setText("收货地址:" + bean.getAddress());
                    }
                }
                break;
            case 3: //提交订单
                String s = (String) data;
                Log.e("x_log", s);
                CommitResult commitResult = JSONObject.parseObject(s, CommitResult.class);
                // Hands the parsed result to PayActivity, then finishes this screen.
                openActivity(PayActivity.class, commitResult);
                finish();
                break;

        }
    }

    @OnClick({R.id.ll_address, R.id.ll_time, R.id.btn_pay, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Select mode, so that the tapped address comes back as the AddressBean event below.
                Bundle bundle = new Bundle();
                bundle.putBoolean("", true);
                openActivity(AddressActivity.class, bundle);
                break;
            case R.id.ll_time:
                TimePopupWindow popupWindow = new TimePopupWindow(this);
                popupWindow.showAtLocation(tvHandle, Gravity.BOTTOM, 0, 0);
                // A time picked in the popup arrives in onClick(String) below.
                popupWindow.setAdapterClickListene(this);
                break;
            case R.id.tv_coupon:
                openActivity(InvoiceActivity.class);
                break;
            case R.id.btn_pay:
                if (addressId == 0) {
                    mToast("请选择地址");
                    return;
                }
                commitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        CommitParams params = new CommitParams();
        // Both the default time and a popup time get ":00" appended before sending.
        params.setSendTime(sendTime + ":00");
        params.setAddressId(addressId);
        params.setInvoice(invoice);
        // Uid comes from the logged-in user held by AuthManager and is sent as a string.
        params.setUid(AuthManager.geteAuth(this).getUser().getId() + "");

        List<CommitParams.ProductBean> productBeanList = new ArrayList<>();
        for (int i = 0; i < orderBeans.size(); i++) {
            EnterpriseBean bean = orderBeans.get(i);
            CommitParams.ProductBean productBean = new CommitParams.ProductBean();
            // Each product line carries only count and id, both as strings; no price is sent.
            productBean.setNum(bean.getCount() + "");
            productBean.setProductId(bean.getId() + "");
            productBeanList.add(productBean);
        }
        params.setProduct(productBeanList);
        Log.e("commitParams", JSONObject.toJSONString(params));
        // The reply comes back to dataBack with code 3.
        httpCent.commitOrder(JSONObject.toJSONString(params), this, 3);
    }

    /**
     * 接受选择默认地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressBean addressBean) {
        // Replaces any address preselected from the list reply.
        addressId = addressBean.getId();
        tvAddressName.setText("收货人: " + addressBean.getName() + "  " + addressBean.getPhone());
        tvAddressAdr.setVisibility(View.VISIBLE);
        tvAddressAdr.setText("收货地址:" + addressBean.getAddress());
    }


    /**
     * 配送时间
     *
     * @param time 时间字符串
     */
    @Override
    public void onClick(String time) {
        // Stored and shown exactly as the popup returns it.
        sendTime = time;
        tvTime.setText(time);
    }


    /**
     * 接受发票信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceBean invoiceBean) {
        invoice = invoiceBean.getId();
        // Type 1 is labelled as a personal invoice, and any other type as a company invoice.
        tvCoupon.setMsg(invoiceBean.getType() == 1 ? "个人发票" : "公司发票");
    }

}
