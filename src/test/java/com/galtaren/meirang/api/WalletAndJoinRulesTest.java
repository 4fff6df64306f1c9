package com.galtaren.meirang.api;

import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.api.myinterface.DataCallBack;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server's refusals that the withdrawal, gift-card and join screens rely on. */
public class WalletAndJoinRulesTest extends AppTestCase {

    /** Sends one request through HttpCent and answers its data, or null after a refusal. */
    private static Object call(BiConsumer<HttpCent, DataCallBack> request) {
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        request.accept(HttpCent.getInstance(RuntimeEnvironment.getApplication()), new DataCallBack() {
            public void dataBack(Object data, int requestCode) {
                answer[0] = data;
            }

            public void errorBack(String msg, int requestCode) {
            }

            public void finishBack() {
                done[0] = true;
            }

            public void solve(String msg) {
            }
        });
        await(() -> done[0]);
        return answer[0];
    }

    private static void assertRefused(String message, BiConsumer<HttpCent, DataCallBack> request) {
        assertEquals(null, call(request));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalsNeedTheBoundAccountAndTheBalance() {
        assertRefused("余额不足", (h, cb) -> h.getApply("a@example.com", "111.51", 0, cb, 1));
        assertRefused("请先绑定提现账户", (h, cb) -> h.getApply("x@example.com", "1", 0, cb, 1));
        assertRefused("请先绑定提现账户", (h, cb) -> h.getApply("a@example.com", "1", 1, cb, 1));
        assertTrue(server.store().all("withdrawals").isEmpty());
        call((h, cb) -> h.getApply("a@example.com", "111.50", 0, cb, 1));
        assertRefused("余额不足", (h, cb) -> h.getApply("a@example.com", "0.01", 0, cb, 1));
    }

    @Test
    public void giftCardsAreCappedByWhatIsLeft() {
        String order = "{\"addressId\":1,\"invoice\":0,\"sendTime\":\"2026-12-20 10:00:00\",\"uid\":\"1\","
                + "\"product\":[{\"num\":\"4\",\"productId\":\"1001\"}]}";
        assertRefused("礼品卡数量不足", (h, cb) -> h.commitOrder(order, cb, 1));
    }

    @Test
    public void oneJoinApplicationWithACityOfItsProvince() {
        assertRefused("请选择正确的省市", (h, cb) -> h.joinCommit("张三", "13800000009", 1, 3, "广东省,杭州市", cb, 1));
        call((h, cb) -> h.joinCommit("张三", "13800000009", 2, 3, "浙江省,杭州市", cb, 1));
        assertNotNull(server.store().findBy("join_applications", "uid", 1));
        assertRefused("您已提交过申请", (h, cb) -> h.joinCommit("张三", "13800000009", 2, 3, "浙江省,杭州市", cb, 1));
    }
}
