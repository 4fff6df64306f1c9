/*
 * Sets up a simple action bar with a fixed title and fills the description text view from a string
 * extra of the launching intent; initData does nothing.
 */
package com.galtaren.meirang.ui.store;

import android.widget.TextView;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;

public class VipDescriptActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected int getLayout() {
        return R.layout.activity_descript_vip;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("会员卡说明");
        tvDes.setText(getIntent().getStringExtra(""));
    }

    @Override
    public void initData() {
    }

}
