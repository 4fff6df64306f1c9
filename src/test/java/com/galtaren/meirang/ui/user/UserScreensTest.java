/*
 * Walks the account screens under Robolectric against the fake server of AppTestCase: phone and
 * password login, QQ and WeChat token login, registration, password reset and the invitation code
 * screen. Each check types into fields and clicks, then reads the toast, the next started Intent,
 * or the users and SMS codes kept in server.store(). A successful login is confirmed the same way
 * every time: the screen finishes, MainActivity is the next activity, and AuthManager holds the
 * expected user id. Registration and reset end by logging in with the new credentials to show the
 * server kept them.
 */
package com.galtaren.meirang.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: log in, register, reset a password, and the invitation code screen. */
public class UserScreensTest extends AppTestCase {

    /** The screen the click opened, started from its Intent as Android would. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // The click must start an Intent for exactly this screen; the screen is then built from
        // that Intent and taken through its setup.
        click(from, id);
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** After a login the screen caches the user, opens MainActivity and closes. */
    private static void assertLoggedIn(LoginActivity login, int userId) {
        // Login finishes only after the server replies, so the wait comes before the started
        // activity and the stored id are read.
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, AuthManager.getId(RuntimeEnvironment.getApplication()));
    }

    private static void logIn(String phone, String password, int userId) {
        // A fresh LoginActivity is used on each call, so fields typed on earlier screens do not
        // carry over.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, password);
        click(login, R.id.btn_login);
        assertLoggedIn(login, userId);
    }

    @Test
    public void launcherOpensTheLoginWhichLogsIn() throws Exception {
        // Clearing the saved user first makes the id 0, so the id checked at the end can only come
        // from this login.
        AuthManager.destroy(RuntimeEnvironment.getApplication());
        assertEquals(0, AuthManager.getId(RuntimeEnvironment.getApplication()));
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch Intent must point at LoginActivity, which makes it the first screen
        // shown.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Validation runs in order: the phone format first, then a missing password, and only then
        // does the server reject the wrong password, leaving the screen open.
        click(login, R.id.btn_login);
        assertToast("请输入正确的手机号");
        type(login, R.id.edt_phone, "13800000001");
        click(login, R.id.btn_login);
        assertToast("请输入密码");
        type(login, R.id.edt_pwd, "654321");
        click(login, R.id.btn_login);
        assertToast("密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.edt_pwd, "123456");
        click(login, R.id.btn_login);
        // 13800000001 with password 123456 is user 1 on the server.
        assertLoggedIn(login, 1);
    }

    @Test
    public void qqAndWechatLogInThroughTheirToken() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // WeChat counts as not installed by default, so its button only shows a toast, while QQ
        // goes ahead.
        click(login, R.id.wx);
        assertToast("未安装微信，请先安装微信");
        click(login, R.id.qq);
        // The QQ token is read from ShareSDK's platform store after the click, then used to find
        // the user the server holds for it.
        String token = ShareSDK.getPlatform(QQ.NAME).getDb().getToken();
        await(login::isFinishing);
        JSONObject user = server.store().findBy("users", "qq", token);
        assertLoggedIn(login, user.getIntValue("id"));

        // The installed flag is reset in finally, so a failed assertion cannot leave WeChat marked
        // installed for later tests.
        Wechat.setClientInstalled(true);
        try {
            login = Robolectric.setupActivity(LoginActivity.class);
            click(login, R.id.wx);
            token = ShareSDK.getPlatform(Wechat.NAME).getDb().getToken();
            await(login::isFinishing);
            assertLoggedIn(login, server.store().findBy("users", "wx", token).getIntValue("id"));
        } finally {
            Wechat.setClientInstalled(false);
        }
    }

    @Test
    public void registerANewPhoneThenLogIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The agreement link and the register link both open their screens from the login screen.
        open(login, R.id.xie_yi, AgreementActivity.class);
        RegisterActivity reg = open(login, R.id.tv_register, RegisterActivity.class);
        // Sending a code checks the phone format first and then asks the server, which refuses
        // 13800000001 as already registered.
        click(reg, R.id.tv_getCode);
        assertToast("请输入正确的手机号");
        type(reg, R.id.edt_phone, "13800000001");
        click(reg, R.id.tv_getCode);
        assertToast("该手机号已注册");
        type(reg, R.id.edt_phone, "13900000009");
        click(reg, R.id.tv_getCode);
        // The button's countdown label shows that a code was sent for the new number.
        await(() -> ((TextView) reg.findViewById(R.id.tv_getCode)).getText().toString().endsWith("秒后重新获取"));
        type(reg, R.id.edt_code, "x");
        click(reg, R.id.btn_register);
        assertToast("验证码错误");
        // The code the server stored for the number is typed in; the password is then held to at
        // least 6 characters.
        type(reg, R.id.edt_code, server.store().smsCode("13900000009"));
        type(reg, R.id.edt_pwd, "abc");
        click(reg, R.id.btn_register);
        assertToast("密码长度至少为6位");
        type(reg, R.id.edt_pwd, "abcdef");
        // The invite code 2 becomes the new user's parentId.
        type(reg, R.id.edt_invite, "2");
        click(reg, R.id.btn_register);
        await(reg::isFinishing);
        JSONObject user = server.store().findBy("users", "phone", "13900000009");
        assertEquals(2, user.getIntValue("parentId"));
        // Logging in with the new phone and password must reach the newly created user's id.
        logIn("13900000009", "abcdef", user.getIntValue("id"));
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() {
        ForgetActivity forget = open(Robolectric.setupActivity(LoginActivity.class), R.id.tv_forget, ForgetActivity.class);
        // The reset screen has its own messages: an empty phone and the six-digit 138000 are
        // refused before any code is sent, while submitting with an empty phone gives the same
        // message the login screen uses.
        click(forget, R.id.tv_getCode);
        assertToast("手机号码不能为空！");
        type(forget, R.id.tv_phone, "138000");
        click(forget, R.id.tv_getCode);
        assertToast("请输入正确的电话号码");
        type(forget, R.id.tv_phone, "");
        click(forget, R.id.login);
        assertToast("请输入正确的手机号");
        type(forget, R.id.tv_phone, "13800000002");
        click(forget, R.id.tv_getCode);
        // Once the server holds a code for user 2's phone, submitting with the code field still
        // empty gives the wrong-code toast.
        await(() -> server.store().smsCode("13800000002") != null);
        click(forget, R.id.login);
        assertToast("验证码错误");
        type(forget, R.id.tv_code, server.store().smsCode("13800000002"));
        // Password rules are checked in order: at least 6 characters, then the confirmation must
        // match.
        type(forget, R.id.tv_password, "abc");
        click(forget, R.id.login);
        assertToast("密码长度至少为6位");
        type(forget, R.id.tv_password, "newpass");
        type(forget, R.id.tv_new_password, "newpas");
        click(forget, R.id.login);
        assertToast("两次输入密码不一致");
        type(forget, R.id.tv_new_password, "newpass");
        click(forget, R.id.login);
        // The success toast is read only after the screen finishes; user 2 then logs in with the
        // new password.
        await(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "newpass", 2);
    }

    @Test
    public void codeScreenRefusesAnEmptyCode() {
        // The screen is given a token extra, QQ-1 here; even with it, an empty invitation code is
        // refused.
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class).putExtra("token", "QQ-1")).setup().get();
        click(code, R.id.btn_three_login);
        assertToast("邀请码不能为空!");
    }
}
