/*
 * Routes each of four tapped rows by view id: three open another screen with openActivity, and
 * tv_logout ends the session and returns to login.
 */
package com.galtaren.meirang.ui.setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.ui.user.LoginActivity;
import com.galtaren.meirang.utils.AllActivitiesHolder;

/**
 * 设置：修改密码、意见反馈、关于我们、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("设置");
    }

    /**
     * Nothing to load; the screen shows only fixed rows.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_change_password, R.id.tv_feedback, R.id.tv_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_feedback:
                openActivity(OpinionFeedbackActivity.class);
                break;
            case R.id.tv_about:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_logout:
                // A failure in AuthManager.destroy is only printed, so logout still finishes the
                // open activities and opens LoginActivity.
                try {
                    AuthManager.destroy(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishes the activities tracked by AllActivitiesHolder before starting
                // LoginActivity; finish() then closes this screen too.
                AllActivitiesHolder.finishAllAct();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
