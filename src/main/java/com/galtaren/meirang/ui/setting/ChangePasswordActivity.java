/*
 * Changes the logged-in user's password. initData reads the user from AuthManager, and the button
 * checks the three fields in order, stopping at the first failure with a toast. A form that passes
 * is sent to the server, and dataBack closes the screen when the reply for request 1 comes back.
 */
package com.galtaren.meirang.ui.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.auth.UserBean;
import com.galtaren.meirang.utils.MyUtils;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_old)
    EditText tvOld;
    @BindView(R.id.tv_new)
    EditText tvNew;
    @BindView(R.id.tv_confirm)
    EditText tvConfirm;
    private UserBean user;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("修改密码");
    }

    @Override
    public void initData() {
        user= AuthManager.geteAuth(this).getUser();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        MyUtils.hideSoftInput(this);
        /**
         * 检测Edittext控件的内容
         */
        if (TextUtils.isEmpty(getStr(tvOld))) {
            mToast("请输入原密码");
            return;
        }
        // Example: "12345" fails here with the length message, while "123456" passes on to the
        // match check.
        if (TextUtils.isEmpty(getStr(tvNew)) || getStr(tvNew).length() < 6) {
            mToast("密码长度至少为6位");
            return;
        }
        if (!getStr(tvNew).equals(getStr(tvConfirm))) {
            mToast("两次输入密码不一致");
            return;
        }
        // The confirm text equals the new text at this point, so sending it sends the new
        // password; user must already be set by initData.
        httpCent.updatePassword(user.getPhone(), getStr(tvOld), getStr(tvConfirm),this,1);
    }

    @Override
    public void dataBack(Object o, int num) {
        if (num==1){
            mToast("修改成功");
            finish();
        }
        super.dataBack(o, num);
    }
}
