/*
 * Binds PayActivity's five views by id into its fields and routes debounced clicks on btn_sure_pay
 * to target.onViewClicked(); unbind clears those fields, detaches the click listener and then the
 * target, and throws if called a second time.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps btn_sure_pay so unbind can remove its listener.
     */
    private View view2131296329;

    @UiThread
    public PayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes these lookups throw, so the layout must
        // contain all five views.
        target.tvActionMoney = Utils.findRequiredViewAsType(source, R.id.tv_action_money, "field 'tvActionMoney'", TextView.class);
        target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", RadioButton.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_pay, "field 'btnSurePay' and method 'onViewClicked'");
        target.btnSurePay = Utils.castView(view, R.id.btn_sure_pay, "field 'btnSurePay'", TextView.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvActionMoney = null;
        target.cbWx = null;
        target.cbAlipay = null;
        target.btnSurePay = null;
        target.rgPay = null;

        view2131296329.setOnClickListener(null);
        view2131296329 = null;

        this.target = null;
    }
}
