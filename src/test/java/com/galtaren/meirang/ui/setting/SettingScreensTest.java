/*
 * Walks the settings screens and the profile editor under Robolectric, checking both what they
 * show and what lands in server.store(). The first test depends on its order of steps: it changes
 * the password to abcdef before logging out, and the final login uses that new password. The
 * second test opens the main screen's "my" tab first, then edits the profile, uploads a head
 * picture through a picker result, and waits for that tab to show the saved values.
 */
package com.galtaren.meirang.ui.setting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.ui.MainActivity;
import com.galtaren.meirang.ui.user.AgreementActivity;
import com.galtaren.meirang.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (password, feedback, about us, logging out), the profile and the personal QR code. */
public class SettingScreensTest extends AppTestCase {

    @Test
    public void changePasswordFeedbackAboutUsAndLogOut() throws Exception {
        // This settings instance is kept for the whole test and reused at the end to log out.
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.tv_change_password);
        next(setting, ChangePasswordActivity.class);
        click(setting, R.id.tv_feedback);
        next(setting, OpinionFeedbackActivity.class);
        click(setting, R.id.tv_about);
        next(setting, AboutUsActivity.class);

        ChangePasswordActivity password = Robolectric.setupActivity(ChangePasswordActivity.class);
        // Checks run in this order: old password present, new one at least 6 characters,
        // confirmation matching, and only then the backend check of the old password.
        click(password, R.id.login);
        assertToast("请输入原密码");
        type(password, R.id.tv_old, "000000");
        type(password, R.id.tv_new, "abc");
        click(password, R.id.login);
        assertToast("密码长度至少为6位");
        type(password, R.id.tv_new, "abcdef");
        click(password, R.id.login);
        assertToast("两次输入密码不一致");
        type(password, R.id.tv_confirm, "abcdef");
        click(password, R.id.login);
        // 000000 passes the local checks but the backend rejects it; 123456 then succeeds.
        assertToast("原密码错误");
        type(password, R.id.tv_old, "123456");
        click(password, R.id.login);
        await(password::isFinishing);
        assertEquals("abcdef", server.store().find("users", 1).getString("password"));

        OpinionFeedbackActivity feedback = Robolectric.setupActivity(OpinionFeedbackActivity.class);
        click(feedback, R.id.id_btn_feedback);
        assertToast("请留下你宝贵的意见");
        type(feedback, R.id.edit_opinion, " 多上些水果 ");
        // The counter includes the leading and trailing spaces (7 characters), while the stored
        // content is trimmed.
        assertEquals("7/200字", text(feedback, R.id.id_count));
        click(feedback, R.id.id_btn_feedback);
        await(feedback::isFinishing);
        assertEquals("多上些水果", server.store().findBy("feedbacks", "uid", 1).getString("content"));

        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        // The phone number loads from the backend, so it is awaited before being clicked.
        await(() -> itemMsg(about, R.id.tv_comment).equals("400-800-1234"));
        click(about, R.id.tv_comment);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        click(about, R.id.tv_xie);
        next(about, AgreementActivity.class);
        AgreementActivity agreement = Robolectric.setupActivity(AgreementActivity.class);
        String url = shadowOf((WebView) agreement.findViewById(R.id.content)).getLastLoadedUrl();
        assertEquals(BaseApi.base_url + "user_agreement", url);
        // Fetches the agreement URL directly and reads the whole body through the \A delimiter, to
        // check the page the WebView loads.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("用户协议：使用本应用"));
        }

        // Logging out starts the login screen, finishes settings and clears the stored auth.
        click(setting, R.id.tv_logout);
        next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertNull(AuthManager.geteAuth(RuntimeEnvironment.getApplication()));
        // the new password logs in
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_pwd, "abcdef");
        click(login, R.id.btn_login);
        // Login moves on asynchronously, so the test waits for a started activity before checking
        // that it is MainActivity.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
    }

    @Test
    public void editTheProfile() throws Exception {
        // Takes the view of the fragment tagged me_page on tab 4, kept to check later that it
        // refreshes after the edit.
        View my = mainOnTab(4).getSupportFragmentManager().findFragmentByTag("me_page").getView();
        TextView name = my.findViewById(R.id.tv_user_name);
        TextView sex = my.findViewById(R.id.tv_user_info);
        await(() -> name.getText().toString().equals("果果"));

        PersonalInfoActivity info = Robolectric.setupActivity(PersonalInfoActivity.class);
        await(() -> text(info, R.id.et_nickname).equals("果果"));
        // The stored profile starts as a woman born 1992-05-01, which the screen shows on load.
        assertTrue(((android.widget.RadioButton) info.findViewById(R.id.rb_woman)).isChecked());
        assertEquals("1992-05-01", itemMsg(info, R.id.tv_birth));
        type(info, R.id.et_nickname, "");
        click(info, R.id.tv_save);
        assertToast("请输入昵称");
        type(info, R.id.et_nickname, "小果");
        click(info, R.id.rb_man);
        click(info, R.id.tv_birth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January and the field reads 2000-01-02.
        date.updateDate(2000, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000-01-02", itemMsg(info, R.id.tv_birth));
        click(info, R.id.ll_head);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // Writes three bytes to a temporary .png file and returns its path as the picker result.
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The latest dialog after the result is the one shown during the upload; saving waits
        // until it closes.
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());
        click(info, R.id.tv_save);
        await(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = server.store().find("users", 1);
        assertEquals("小果", user.getString("nickname"));
        assertEquals(1, user.getIntValue("sex"));
        assertEquals("2000-01-02", user.getString("birth"));
        assertTrue(user.getString("headImg").startsWith("upload/"));
        // the "my" tab reloads on the 10001 event
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        await(() -> name.getText().toString().equals("小果") && sex.getText().toString().equals("男"));
    }
}
