/*
 * Static note screen: initView sets the action bar title and fills tv_des with a fixed two-point
 * note on invoice limits, and initData loads nothing.
 */
package com.galtaren.meirang.ui.order;

import android.widget.TextView;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;

public class RemarkActivity extends BaseActivity{
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected int getLayout() {
        return R.layout.activity_descript_vip;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("备注");
        tvDes.setText("1.超过3个月的交易将无法开票。\n2.开票总金额低于10元无法开具发票");
    }

    @Override
    public void initData() {

    }
}
