/*
 * ButterKnife binding for OrderDetailActivity: the constructor looks up fifteen views in the
 * source view by id, casts each to its declared type and writes it into the activity's fields. It
 * also gives the copy and invoice-selection views debounced click listeners that forward to
 * target.onViewClicked(View). Those two clickable views are kept in private fields so unbind can
 * detach their listeners later. unbind clears every field the constructor set, then the target,
 * and a second call throws.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MyItemTextView;
import com.galtaren.meirang.widget.ShowAllListView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Holds the tv_copy view so unbind can remove the click listener attached to it below.
     */
    private View view2131296793;

    /**
     * Holds the tv_order_select_invoice view for the same reason.
     */
    private View view2131296840;

    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class, so a layout lacking any of these views fails here rather than
        // later with a null field; the quoted string only names the field in that error.
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressAdr = Utils.findRequiredViewAsType(source, R.id.tv_address_adr, "field 'tvAddressAdr'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ImageView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
        target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", MyItemTextView.class);
        target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        // Views that also take a click are first found as a plain View and then cast, so the same
        // instance can be stored for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", MyItemTextView.class);
        view2131296793 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the tapped view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
        target.tvOrderUpTime = Utils.findRequiredViewAsType(source, R.id.tv_order_up_time, "field 'tvOrderUpTime'", TextView.class);
        target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
        target.tvOrderSucessTime = Utils.findRequiredViewAsType(source, R.id.tv_order_sucess_time, "field 'tvOrderSucessTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_select_invoice, "field 'tvOrderSelectInvoice' and method 'onViewClicked'");
        target.tvOrderSelectInvoice = Utils.castView(view, R.id.tv_order_select_invoice, "field 'tvOrderSelectInvoice'", TextView.class);
        view2131296840 = view;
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
        // Guards against a second unbind, the only time target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAddressName = null;
        target.tvAddressAdr = null;
        target.llAddress = null;
        target.ivOrderHead = null;
        target.tvSendTime = null;
        target.tvOrderStatus = null;
        target.lvGoods = null;
        target.tvSendMoney = null;
        target.tvHandle = null;
        target.tvCopy = null;
        target.payStyle = null;
        target.tvOrderUpTime = null;
        target.tvOrderSendTime = null;
        target.tvOrderSucessTime = null;
        target.tvOrderSelectInvoice = null;

        // Detaching the listeners drops their hold on target, since each anonymous listener
        // captures it.
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;

        this.target = null;
    }
}
