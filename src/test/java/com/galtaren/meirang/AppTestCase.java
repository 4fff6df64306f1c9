package com.galtaren.meirang;

import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.bean.auth.Auth;
import com.galtaren.meirang.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server replacement per test class, reached through the JVM's
 * http proxy, and seed user 1 logged in before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ApiServer server;
    private static final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // a fresh default EventBus, so that screens left open by earlier tests hear no events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        login(1);
    }

    @After
    public void closeMains() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
        mains.clear();
    }

    /** Starts the main screen as the app does and clicks its tab {@code tab}; it is closed after the test. */
    protected static MainActivity mainOnTab(int tab) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        // drops the system's permission request that it opens on start, so tests see only the screens they open
        shadowOf(controller.get()).clearNextStartedActivities();
        ((ViewGroup) controller.get().findViewById(R.id.tab_layout)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Caches the Auth the server gives user {@code id}, as a login does. */
    protected static void login(int id) {
        Auth auth = JSON.parseObject(AccountRoutes.auth(server.store().find("users", id)).toJSONString(), Auth.class);
        AuthManager.cacheAuth(RuntimeEnvironment.getApplication(), auth);
        HttpCent.getInstance(RuntimeEnvironment.getApplication());
        HttpCent.getUser();
    }

    /** Runs the main looper until {@code done} holds, so that the server's answers reach the screens. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
