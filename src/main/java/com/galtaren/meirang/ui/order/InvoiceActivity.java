/*
 * Collects invoice details and submits them through httpCent.invoiceApply with request code 1: a
 * contact phone, a personal or company type, a company name and a number. A radio group shows or
 * hides the company rows and sets the type, and the submit handler validates the input before
 * sending. dataBack parses the reply for request 1 into an InvoiceBean, posts it on the default
 * EventBus and closes the screen.
 */
package com.galtaren.meirang.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity {


    @BindView(R.id.rb_persional)
    RadioButton rbPersional;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.edt_invoice_phone)
    EditText edtInvoicePhone;
    @BindView(R.id.edt_compay_phone)
    EditText edtCompayPhone;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.btn_submit_invoice)
    Button btnSubmitInvoice;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.edt_no)
    EditText edtNo;
    /**
     * Invoice type sent to the server: 1 for personal, 2 for company. It starts at 1, so the
     * personal rules apply until the group reports a change.
     */
    private int type = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("填写发票", "备注",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RemarkActivity.class);
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_persional, including rb_company, counts as company
                // and shows the company-name and number rows.
                switch (checkedId) {
                    case R.id.rb_persional:
                        llCompany.setVisibility(View.GONE);
                        llNo.setVisibility(View.GONE);
                        type=1;
                        break;
                    default:
                        llCompany.setVisibility(View.VISIBLE);
                        llNo.setVisibility(View.VISIBLE);
                        type=2;
                        break;
                }
            }
        });
        // Prefills the contact phone from the signed-in user's profile only when that phone is
        // non-empty.
        if (!TextUtils.isEmpty(AuthManager.geteAuth(this).getUser().getPhone()))
            edtInvoicePhone.setText(AuthManager.geteAuth(this).getUser().getPhone());

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_submit_invoice)
    public void onViewClicked() {
        if (TextUtils.isEmpty(getStr(edtInvoicePhone))) {
            mToast("请输入联系电话");
            return;
        }
        // The company name is required only for type 2; edtNo is never validated, so the number
        // may be sent empty.
        if (type==2&&TextUtils.isEmpty(getStr(edtCompayPhone))) {
            mToast("请输入公司名称");
            return;
        }
        // The trailing 1 is the request code that dataBack matches. The company fields are sent
        // even for type 1.
        httpCent.invoiceApply(getStr(edtInvoicePhone),type,getStr(edtCompayPhone), getStr(edtNo),this, 1);
    }

    @Override
    public void dataBack(Object data, int request) {
        super.dataBack(data, request);
        if (request==1){
            // The response for this request is handled as JSON text and mapped onto InvoiceBean.
            InvoiceBean invoiceBean = JSONObject.parseObject((String) data,InvoiceBean.class);
            EventBus.getDefault().post(invoiceBean);
            finish();
        }
    }
}
