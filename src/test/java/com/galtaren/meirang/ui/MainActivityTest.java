/*
 * Runs MainActivity under Robolectric and checks its five tab fragments, the cart badge, leaving
 * with two Back presses, the "me" tab's profile and entries, and recreation. assertShown checks
 * each tag in TAGS, expecting only the chosen tab's fragment not to be hidden and the tab layout
 * to be on that tab. Every click is followed by idling the main looper, so posted fragment
 * transactions and activity starts have run before the asserts. all gathers fragments recursively,
 * so the recreation test can check that none of the old ones is still registered with EventBus.
 */
package com.galtaren.meirang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.event.OnRefreshsEventBus;
import com.galtaren.meirang.ui.account.MyAccountActivity;
import com.galtaren.meirang.ui.address.AddressActivity;
import com.galtaren.meirang.ui.collection.MyCollectionActivity;
import com.galtaren.meirang.ui.join.AddJoinActivity;
import com.galtaren.meirang.ui.personal.MyFootActivity;
import com.galtaren.meirang.ui.personal.OrderActivity;
import com.galtaren.meirang.ui.sale.CustomerServiceActivity;
import com.galtaren.meirang.ui.sale.SaleServiceActivity;
import com.galtaren.meirang.ui.setting.EnterpriseActivity;
import com.galtaren.meirang.ui.setting.PersonalInfoActivity;
import com.galtaren.meirang.ui.setting.QRCodeActivity;
import com.galtaren.meirang.ui.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import java.util.List;
import java.util.ArrayList;
import android.view.ViewGroup;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs, the cart badge, leaving with Back, and the "my" tab's entries. */
public class MainActivityTest extends AppTestCase {

    /**
     * Index i is tab i; assertShown and the tab clicks both depend on this order.
     */
    private static final String[] TAGS = {"main_page", "store_page", "pre_page", "cart_page", "me_page"};

    /**
     * For tab 3, cart_page must be shown and the other four hidden; each fragment must exist, and
     * a failure names its tag.
     */
    private static void assertShown(MainActivity main, int tab) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            assertEquals(TAGS[i], i != tab, fragment.isHidden());
        }
        assertEquals(tab, main.tabLayout.getCurrentTab());
    }

    @Test
    public void tabsSwitchBadgeFollowsCartAndBackTwiceLeaves() {
        MainActivity main = mainOnTab(0);
        assertShown(main, 0);
        // Visits every other tab and ends back on 0, so each switch away from and back to the
        // first tab is covered.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            main.tabLayout.getChildAt(tab).performClick();
            // Lets the click's fragment transaction commit before the visibility checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(main, tab);
        }
        // The cart tab's answer posts the number of pieces in the user's cart.
        int pieces = server.store().where("shopping_car", c -> c.getIntValue("uid") == 1).stream().mapToInt(c -> c.getIntValue("num")).sum();
        // Two cart rows with num 2 and 3 would make the expected badge text "5".
        TextView badge = main.tabLayout.getMsgView(3);
        // The badge turns visible only once the cart answer has arrived, hence the wait.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(pieces), badge.getText().toString());
        // The event with 0 moves the screen to the cart tab (3) and hides the badge, as the next
        // lines check.
        EventBus.getDefault().post(new OnRefreshsEventBus(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 3);
        assertEquals(View.GONE, badge.getVisibility());

        // One key event is sent twice. The first press is consumed and only shows the toast, and
        // the second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void myTabShowsTheProfileAndOpensEachEntry() {
        MainActivity main = mainOnTab(4);
        // The fragment's view exists because mainOnTab(4) has opened the "me" tab.
        View my = main.getSupportFragmentManager().findFragmentByTag("me_page").getView();
        TextView name = my.findViewById(R.id.tv_user_name);
        // The name is filled in only when the profile answer arrives, so the test waits until it
        // is not empty.
        await(() -> name.getText().length() > 0);
        assertEquals(server.store().find("users", 1).getString("nickname"), name.getText().toString());
        // A sex value of 0 expects "女", and any other value expects "男".
        assertEquals(server.store().find("users", 1).getIntValue("sex") == 0 ? "女" : "男",
                ((TextView) my.findViewById(R.id.tv_user_info)).getText().toString());
        // The head image is put in hand to the image loader, which shows its placeholder at once.
        assertNotNull(((ImageView) my.findViewById(R.id.iv_user_head)).getDrawable());

        // Each row holds a view id and the activity it must start. An optional third value is the
        // expected extra under key ""; rows without one expect null.
        Object[][] entries = {
                {R.id.iv_code, QRCodeActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.iv_user_head, PersonalInfoActivity.class}, {R.id.tv_account, MyAccountActivity.class},
                {R.id.tv_footprint, MyFootActivity.class}, {R.id.tv_collection, MyCollectionActivity.class},
                {R.id.tv_underway, OrderActivity.class, 0}, {R.id.tv_evalute, OrderActivity.class, 1},
                {R.id.tv_complete, OrderActivity.class, 2}, {R.id.tv_enterprise, EnterpriseActivity.class},
                {R.id.tv_address, AddressActivity.class, false}, {R.id.tv_service, CustomerServiceActivity.class},
                {R.id.tv_sale_service, SaleServiceActivity.class}, {R.id.tv_join, AddJoinActivity.class}};
        for (Object[] entry : entries) {
            my.findViewById((Integer) entry[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            Bundle extras = started.getExtras();
            // For example, tv_evalute expects 1 under "" and tv_address expects false.
            assertEquals(entry.length > 2 ? entry[2] : null, extras.get(""));
        }
    }

    /** The fragments of {@code fragments} and of their own fragment managers. */
    private static List<Fragment> all(List<Fragment> fragments) {
        // Depth first: a fragment is listed before its children, and only fragments with a host
        // have their child managers searched.
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : fragments) {
            found.add(f);
            if (f.getHost() != null) {
                found.addAll(all(f.getChildFragmentManager().getFragments()));
            }
        }
        return found;
    }

    @Test
    public void recreatedMainShowsOneSetOfTabsAndTheClosedOneHearsNoEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        // The old fragments are gathered before recreate, while the old activity's manager still
        // holds them.
        List<Fragment> oldFragments = all(old.getSupportFragmentManager().getFragments());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        // Exactly five children in fl_wrap shows that restored fragments were not added again next
        // to new ones.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.fl_wrap)).getChildCount());
        assertShown(main, 0);
        // The destroyed activity and each of its fragments must have left EventBus, or they would
        // still receive posted events.
        assertFalse(EventBus.getDefault().isRegistered(old));
        for (Fragment f : oldFragments) {
            assertFalse(f.getClass().getSimpleName(), EventBus.getDefault().isRegistered(f));
        }
        // Ends the new activity's lifecycle too, so it is also destroyed.
        controller.pause().stop().destroy();
    }
}
