/*
 * Wires the order confirmation screen's views to a SureOrderActivity. The constructor finds each
 * view by id in the given source view, casts it and stores it on the activity. It also attaches
 * click listeners to four views: the time row, the coupon item, the pay button and the address
 * row. All four call the single target.onViewClicked method with the clicked view, which can tell
 * them apart by id. unbind may run only once; it clears the activity's view fields and then
 * detaches those listeners.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MyItemTextView;
import com.galtaren.meirang.widget.ShowAllListView;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are held here, apart from the target, so unbind can still detach
     * their listeners after it drops its target reference.
     */
    private View llTimeView;

    private View tvCouponView;

    private View btnPayView;

    private View llAddressView;

    @UiThread
    public SureOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener; each description string
        // names the field or method in the error raised when that id is missing from source.
        View view;
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressAdr = Utils.findRequiredViewAsType(source, R.id.tv_address_adr, "field 'tvAddressAdr'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        // The listener filters out rapid repeat clicks before calling doClick. It captures the
        // final constructor parameter rather than the target field, so it keeps calling the
        // activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
        target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", MyItemTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", MyItemTextView.class);
        tvCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        // The address row gets a listener but no field on the activity, so llAddressView is the
        // only reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of clearing fields and
        // listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddressName = null;
        target.tvAddressAdr = null;
        target.tvTime = null;
        target.llTime = null;
        target.lvGoods = null;
        target.tvSendMoney = null;
        target.tvCoupon = null;
        target.tvAllMoney = null;
        target.btnPay = null;
        target.tvType = null;
        target.tvHandle = null;

        // Each listener holds the activity directly, so removing it is what stops clicks from
        // reaching onViewClicked after unbinding.
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
    }
}
