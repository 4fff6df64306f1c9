/*
 * Shows the about page. initData fills the fixed version text and asks for the about-us data, and
 * dataBack parses the reply into bean and shows its service phone on tvComment. The click handler
 * reads that same bean, so dialing works only after the reply has arrived and parsed; before that,
 * tapping the phone row does nothing.
 */
package com.galtaren.meirang.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.UsBean;
import com.galtaren.meirang.ui.user.AgreementActivity;
import com.galtaren.meirang.widget.MyItemTextView;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.tv_version)
    MyItemTextView tvVersion;
    @BindView(R.id.tv_comment)
    MyItemTextView tvComment;
    /**
     * Null until dataBack parses a reply, and shared with onViewClicked for dialing.
     */
    UsBean bean;


    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("关于我们");
    }

    @Override
    public void initData() {
        versionName.setText("示例商城v1.0.0");
        tvVersion.setMsg("v1.0.0");
        httpCent.getAboutUs(this, 1);
    }

    @Override
    public void dataBack(Object o, int num) {
        super.dataBack(o, num);
        if (num == 1) {
            // The reply arrives as a JSON string, and fastjson maps it onto UsBean.
            bean = JSONObject.parseObject((String) o, UsBean.class);
            if (bean != null) {
                tvComment.setMsg(bean.getSERVER_PHONE());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.tv_version, R.id.tv_xie, R.id.tv_comment})
    public void onViewClicked(View view) {
        // tv_version is bound to this handler but falls through to default, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_xie:
                openActivity(AgreementActivity.class);
                break;
            case R.id.tv_comment:
                if (bean != null)
                    callDial(bean.getSERVER_PHONE());
                break;
            default:
                break;
        }
    }
}
