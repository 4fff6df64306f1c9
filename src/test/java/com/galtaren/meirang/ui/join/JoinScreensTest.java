/*
 * Covers the QR code screen's invite figures and adding an inviter, the share screen's chooser,
 * and the join application reached from the My tab. Input goes through AppTestCase helpers such as
 * type, click and assertToast, and results are read back from the stub server's users and
 * join_applications rows. pick() drives the province and city pickers through the views tagged
 * items and ok in the latest dialog. The form reports missing fields in a fixed order, and
 * choosing another province clears the chosen city.
 */
package com.galtaren.meirang.ui.join;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.ui.MainActivity;
import com.galtaren.meirang.ui.setting.QRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal QR code, sharing the invitation QR code, and applying to join. */
public class JoinScreensTest extends AppTestCase {

    /** Waits for a picker, picks the entry at {@code index} and confirms. */
    private static void pick(int index) {
        // Waits until the latest dialog is showing and already holds the list tagged items.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("items") != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView items = root.findViewWithTag("items");
        // performItemClick selects the entry by position, and the view tagged ok then confirms it.
        items.performItemClick(null, index, index);
        root.findViewWithTag("ok").performClick();
    }

    @Test
    public void qrCodeInviterAndSharing() {
        QRCodeActivity qr = Robolectric.setupActivity(QRCodeActivity.class);
        // The invite count, code, level lines and total come from the stub server's data for user
        // 1.
        await(() -> text(qr, R.id.tv_invite_count).equals("已邀请 1 人") && text(qr, R.id.tv_invite_code).equals("我的邀请码：1"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        assertEquals("一级 1 人，奖励￥20.00\n二级 0 人，奖励￥0.00\n三级 0 人，奖励￥0.00", text(qr, R.id.tv_level));
        assertEquals("累计奖励 ￥20", text(qr, R.id.tv_get_amount));
        click(qr, R.id.tv_add_parent);
        assertToast("请输入邀请码");
        // Code 2 is refused with the toast for a user this account invited, so that user cannot
        // become the inviter.
        type(qr, R.id.et_parent, "2");
        click(qr, R.id.tv_add_parent);
        assertToast("不能添加自己邀请的用户");
        JSONObject inviter = new JSONObject();
        inviter.put("nickname", "老李");
        inviter.put("parentId", 0);
        // A new user with parentId 0 is accepted as inviter, and its id is stored as user 1's
        // parentId.
        int id = server.store().insert("users", inviter).getIntValue("id");
        type(qr, R.id.et_parent, String.valueOf(id));
        click(qr, R.id.tv_add_parent);
        assertToast("已添加邀请人：老李");
        assertEquals(id, server.store().find("users", 1).getIntValue("parentId"));

        // the share screen draws the invitation QR code and shares the link
        ShareFriendActivity share = Robolectric.setupActivity(ShareFriendActivity.class);
        await(() -> ((ImageView) share.findViewById(R.id.iv_qr)).getDrawable() != null);
        click(share, R.id.tv_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the register link carrying uid=1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(BaseApi.base_url + "register/view?uid=1"));
    }

    @Test
    public void applyToJoinFromTheMyTabThenShare() {
        // a user with no application is taken from 分享好友 to the form
        MainActivity main = mainOnTab(4);
        View share = main.getSupportFragmentManager().findFragmentByTag("me_page").getView().findViewById(R.id.tv_join);
        click(share);
        AddJoinActivity join = Robolectric.buildActivity(AddJoinActivity.class, next(main, AddJoinActivity.class)).setup().get();
        ListView methods = join.findViewById(R.id.listView);
        // A user with no application sees one method entry, the fill-in step.
        await(() -> methods.getCount() == 1);
        assertTrue(((String) methods.getAdapter().getItem(0)).startsWith("1. 填写申请"));
        click(join, R.id.tv_join);
        assertToast("请输入姓名");
        type(join, R.id.tv_name, "张三");
        // A seven-digit phone fails the format check; after that, the missing province and then
        // the missing city are reported in that order.
        type(join, R.id.tv_phone, "1380000");
        click(join, R.id.tv_join);
        assertToast("请输入正确的手机号");
        type(join, R.id.tv_phone, "13800000009");
        click(join, R.id.tv_join);
        assertToast("请选择省份");
        click(join, R.id.rl_city);
        // Entry 0 of the province picker is the first province, and entry 1 of its city list is
        // the second city.
        pick(0);
        assertEquals("广东省", text(join, R.id.tv_city));
        click(join, R.id.tv_join);
        assertToast("请选择市区");
        click(join, R.id.rl_area);
        pick(1);
        assertEquals("深圳市", text(join, R.id.tv_area));
        // another province drops the city picked for the first one
        click(join, R.id.rl_city);
        pick(1);
        assertEquals("浙江省", text(join, R.id.tv_city));
        assertEquals("", text(join, R.id.tv_area));
        click(join, R.id.tv_join);
        assertToast("请选择市区");
        click(join, R.id.rl_city);
        // The first province is picked again with its second city, so the stored address joins the
        // two names with a comma and cityId is 2.
        pick(0);
        click(join, R.id.rl_area);
        pick(1);
        click(join, R.id.tv_join);
        await(join::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit, the form opens the share screen next.
        next(join, ShareFriendActivity.class);
        JSONObject stored = server.store().findBy("join_applications", "uid", 1);
        assertEquals("广东省,深圳市", stored.getString("address"));
        assertEquals(2, stored.getIntValue("cityId"));
        // the submit has the join info asked again; once it answers, 分享好友 opens the share screen
        await(() -> {
            // Earlier taps can still open the form while the join info reloads, so each poll taps
            // again until the started screen is the share screen.
            click(share);
            return ShareFriendActivity.class.getName().equals(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        });

        // a submitted application shows filled in and locked
        AddJoinActivity again = Robolectric.setupActivity(AddJoinActivity.class);
        await(() -> text(again, R.id.tv_name).equals("张三"));
        assertEquals("13800000009", text(again, R.id.tv_phone));
        assertEquals("深圳市", text(again, R.id.tv_area));
        // The name field and the province row are disabled and the submit button is gone, so the
        // application cannot be edited.
        assertFalse(again.findViewById(R.id.tv_name).isEnabled());
        assertFalse(again.findViewById(R.id.rl_city).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.tv_join).getVisibility());
    }
}
