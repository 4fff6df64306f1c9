/*
 * Lets the user withdraw an amount to one of two payout accounts held in a ZFBBean, picked with
 * the rbAlipay and rbWx radio buttons. initView wires the listeners and reads the available
 * balance from the "money" intent extra. initData asks for the accounts with request code 1, and
 * dataBack fills the buttons and picks a default. The checked-change listener keeps type and
 * account matched to the chosen button, and onViewClicked checks the amount before sending the
 * apply request with code 2. An EventBus event with what 10003 reloads the accounts after one is
 * bound or changed in ChoosePayActivity.
 */
package com.galtaren.meirang.ui.account;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.ZFBBean;
import com.galtaren.meirang.ui.setting.ChoosePayActivity;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.widget.BindPopup;
import com.galtaren.meirang.widget.ConfirmDialog;
import com.galtaren.meirang.widget.MoneyEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawalsActivity extends BaseActivity implements BindPopup.myClickListener{


    @BindView(R.id.money)
    MoneyEditText money;
    @BindView(R.id.kt_money)
    TextView ktMoney;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.lin_tx)
    LinearLayout linTx;

    /**
     * Balance passed in by the caller as a string; the all_money button copies it into the field,
     * and confirm parses it as a double.
     */
    private String myMoney;
    /**
     * Starts empty so the listeners can read it before the code-1 response arrives; each response
     * replaces it as a whole.
     */
    private ZFBBean zfbBean = new ZFBBean();
    private BindPopup bindPopup;
    /**
     * Account used for the withdrawal; when it is empty, confirm opens a bind dialog instead of
     * sending.
     */
    private String account = "";
    /**
     * Payout channel sent with the apply request: 0 pairs rbAlipay with the zfb account, 1 pairs
     * rbWx with the wx account.
     */
    private int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("提现");

        // Paired with the unregister in onDestroy; it lets Event receive the 10003 notification.
        EventBus.getDefault().register(this);

        myMoney = getIntent().getStringExtra("money");

        bindPopup = new BindPopup(this);
        bindPopup.setMyClickListener(this);

        // Each change of button recomputes type and account from the current zfbBean and offers to
        // bind when that account is empty; e.g. checking rbWx while getWx() is empty sets type 1,
        // leaves account empty and shows wxDialog.
        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_alipay) {
                    type = 0;
                    account = zfbBean.getZfb();
                    if (TextUtils.isEmpty(zfbBean.getZfb())) {
                        alipayDialog();
                    }
                } else {
                    type = 1;
                    account = zfbBean.getWx();
                    if (TextUtils.isEmpty(zfbBean.getWx())) {
                        wxDialog();
                    }
                }
            }
        });

        // Long press offers to change an account that is already bound; returning true marks the
        // press as handled even when no dialog appears.
        rbAlipay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(zfbBean.getZfb())){
                    ConfirmDialog.showDialog(WithdrawalsActivity.this, "温馨提示", "您确定更改支付宝账户吗？",
                            "暂不", "去更改", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            // Passes the current account as the address extra, so the next screen
                            // starts from it.
                            openActivity(ChoosePayActivity.class, "支付宝", zfbBean.getZfb());
                        }
                    });
                }
                return true;
            }
        });

        rbWx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(zfbBean.getWx())){
                    ConfirmDialog.showDialog(WithdrawalsActivity.this, "温馨提示", "您确定更改微信账户吗？",
                            "暂不", "去更改", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            openActivity(ChoosePayActivity.class, "微信", zfbBean.getWx());
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * The right button opens ChoosePayActivity with an empty address to bind a new wx account.
     */
    private void wxDialog() {
        ConfirmDialog.showDialog(WithdrawalsActivity.this, "温馨提示", "您还没有绑定微信账户哦",
                "暂不", "立即绑定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                openActivity(ChoosePayActivity.class, "微信", "");
            }
        });
    }

    private void alipayDialog() {
        ConfirmDialog.showDialog(WithdrawalsActivity.this, "温馨提示", "您还没有绑定支付宝账户哦",
                "暂不", "立即绑定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                openActivity(ChoosePayActivity.class, "支付宝", "");
            }
        });
    }

    @Override
    public void initData() {
        // Request code 1 sends the response to the first case of dataBack, and Event repeats this
        // call to refresh.
        httpCent.getUserZFB(this, 1);
    }

    @Override
    public void dataBack(Object o, int what) {
        switch (what) {
            case 1:
                zfbBean = MyGsonUtils.getBeanByJson((String) o, ZFBBean.class);
                // With neither account bound, the left button closes this screen and the right one
                // starts binding on the 支付宝 channel; the trailing Gravity.CENTER and false go to
                // the longer showDialog overload.
                if (TextUtils.isEmpty(zfbBean.getWx()) && TextUtils.isEmpty(zfbBean.getZfb())) {
                    ConfirmDialog.showDialog(this, "温馨提示", "您还没有绑定提现账户哦",
                            "暂不", "立即绑定", new ConfirmDialog.OnLeftListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    finish();
                                }
                            }, new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    openActivity(ChoosePayActivity.class, "支付宝", "");
                                }
                            }, Gravity.CENTER, false);
                } else {
                    if (!TextUtils.isEmpty(zfbBean.getZfb())) {
                        // setChecked fires the checked-change listener, which also sets type and
                        // account; zfb is preferred when both accounts exist.
                        rbAlipay.setChecked(true);
                    } else if (TextUtils.isEmpty(zfbBean.getZfb()) && !TextUtils.isEmpty(zfbBean.getWx())) {
                        rbWx.setChecked(true);
                    }
                }
                // These run after the default is picked, so when both exist account ends as the
                // zfb one; e.g. wx "a" and zfb "b" leave account "b".
                if (!TextUtils.isEmpty(zfbBean.getWx())) {
                    rbWx.setText("微信\n" + zfbBean.getWx());
                    account = zfbBean.getWx();
                }
                if (!TextUtils.isEmpty(zfbBean.getZfb())) {
                    rbAlipay.setText("支付宝\n" + zfbBean.getZfb());
                    account = zfbBean.getZfb();
                }
                break;
            case 2:
                mToast("提现成功");
                // Notifies other subscribers with what 10002 before this screen closes.
                EventBus.getDefault().post(new EventBusUtils<>("" , 10002));
                finish();
                break;
        }
        // Forwarded for both request codes after the local handling.
        super.dataBack(o, what);
    }

    @OnClick({R.id.all_money, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_money:
                money.setText(myMoney);
                break;
            case R.id.confirm:
                // An empty amount stops here, and an amount above the balance, e.g. 50 against
                // "30", stops at the next check; both strings must parse as numbers.
                if (isNull(getStr(money))) {
                    mToast("请入提现金额");
                    break;
                }else if (Double.valueOf(getStr(money)) > Double.valueOf(myMoney)) {
                    mToast("请入正确金额");
                    break;
                }
                // With no account for the current type, shows that type's bind dialog instead of
                // sending.
                if (TextUtils.isEmpty(account)){
                    if (type == 0) {
                        alipayDialog();
                    }else {
                        wxDialog();
                    }
                } else {
                    // Request code 2 makes dataBack show success, post 10002 and finish.
                    httpCent.getApply(account,
                            getStr(money), type, this, 2);
                }
                break;
        }
    }

    /**
     * wx, zfb and edit come from BindPopup.myClickListener and use the two-argument openActivity,
     * not the three-argument overload below.
     */
    @Override
    public void wx() {
        openActivity(ChoosePayActivity.class, "微信");
    }

    @Override
    public void zfb() {
        openActivity(ChoosePayActivity.class, "支付宝");
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        if (eventBusUtils.getWhat() == 10003) {
            // Waits 100 ms, then repeats the code-1 account request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    httpCent.getUserZFB(WithdrawalsActivity.this, 1);
                }
            }, 100);
        }
    }

    /**
     * Opens clazz with the channel under "data" and the account under "amount"; an empty address
     * is used when binding a new account.
     */
    protected void openActivity(Class<?> clazz, String channel, String address) {
        startActivity(new Intent(this, clazz)
                .putExtra("data", channel)
                .putExtra("amount", address));
    }

    @Override
    public void edit() {
        openActivity(ChoosePayActivity.class, "支付宝");
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
