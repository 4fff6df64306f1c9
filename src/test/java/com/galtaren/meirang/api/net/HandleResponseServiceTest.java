/*
 * Drives HandleResponseService against the test server's phone login and records which
 * DataCallBack methods the answer reaches. A Calls object gathers data and error messages in lists
 * and sets a flag on finishBack. logIn sends the request by GET or POST with a given order number
 * and waits for that flag. The tests then check that a success answer goes to dataBack. A failing
 * POST with order 1 only toasts its MSG, while with order 10000 it goes to errorBack. A failing
 * GET goes to errorBack and also toasts, even when the answer carries no data.
 */
package com.galtaren.meirang.api.net;

import com.alibaba.fastjson.JSON;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.api.myinterface.DataCallBack;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The answer's CODE decides between dataBack, errorBack and a toast of its MSG. */
public class HandleResponseServiceTest extends AppTestCase {

    /**
     * Keeps every callback in order of arrival, so a test can count how often each fired; solve
     * records nothing.
     */
    static class Calls implements DataCallBack {
        final List<Object> data = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        boolean finished;

        @Override
        public void dataBack(Object d, int requestCode) {
            data.add(d);
        }

        @Override
        public void errorBack(String msg, int requestCode) {
            errors.add(msg);
        }

        @Override
        public void finishBack() {
            finished = true;
        }

        @Override
        public void solve(String msg) {
        }
    }

    /**
     * A fresh service and a fresh Calls per request keep each request's results apart, and the
     * order is passed on as the request code.
     */
    private Calls logIn(boolean get, String password, int order) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("login/phone"));
        params.addParameter("phone", "13800000001");
        params.addParameter("password", password);
        final Calls calls = new Calls();
        HandleResponseService service = HandleResponseService.init(RuntimeEnvironment.getApplication());
        if (get) {
            service.get(params, calls, order);
        } else {
            service.post(params, calls, order);
        }
        // Waiting on finishBack rather than on data lets the error cases return as well; the lists
        // are read only after it.
        await(() -> calls.finished);
        return calls;
    }

    @Test
    public void successHandsTheDataOn() {
        Calls calls = logIn(false, "123456", 1);
        // The data arrives as a raw JSON string, which is parsed to reach user.id; user 1 is
        // expected.
        assertEquals(1, JSON.parseObject((String) calls.data.get(0)).getJSONObject("user").getIntValue("id"));
        assertTrue(calls.errors.isEmpty());
        calls = logIn(true, "123456", 1);
        assertEquals(1, calls.data.size());
    }

    @Test
    public void postErrorOnlyShowsTheMessage() {
        // With order 1 a failed POST calls neither dataBack nor errorBack, and only the toast
        // carries the MSG.
        Calls calls = logIn(false, "wrong", 1);
        assertTrue(calls.data.isEmpty());
        assertTrue(calls.errors.isEmpty());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postErrorOfOrder10000GoesToErrorBack() {
        // Same wrong password as the test above, but order 10000 sends the POST error's MSG on to
        // errorBack.
        Calls calls = logIn(false, "wrong", 10000);
        assertEquals("密码错误", calls.errors.get(0));
        assertTrue(calls.data.isEmpty());
    }

    @Test
    public void getErrorGoesToErrorBackAndShowsTheMessage() {
        // Clears toasts from earlier requests, so the latest toast can only come from this one.
        ShadowToast.reset();
        Calls calls = logIn(true, "wrong", 1);
        assertEquals(1, calls.errors.size());
        assertTrue(calls.data.isEmpty());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getErrorWithoutDataStillGoesToErrorBack() {
        // The route answers CODE 1 with a MSG but no data field; errorBack then receives null, so
        // the list holds a single null entry.
        server.route("errors.example", "/refused", req -> ApiServer.Reply.json("{\"CODE\":1,\"MSG\":\"已下架\"}"));
        ShadowToast.reset();
        Calls calls = new Calls();
        HandleResponseService.init(RuntimeEnvironment.getApplication()).get(new RequestParams("http://errors.example/refused"), calls, 1);
        await(() -> calls.finished);
        assertEquals(Collections.singletonList(null), calls.errors);
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
    }
}
