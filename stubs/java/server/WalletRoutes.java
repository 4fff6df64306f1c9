// Stand-in for the app's backend: the user's money (balance, money log, recharge, withdrawal accounts
// and withdrawals) and the gift cards on sale, working on the stored rows.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The money log is the ledger: a user's balance is the sum of the amounts of their rows (income
 * positive, spending negative). Withdrawal accounts are one "pay_accounts" row per user (zfb, wx).
 * A gift card row: id, name, image, pPrice, freight, sold (the cards still on sale).
 */
public class WalletRoutes {
    static final String MONEY_LOG = "money_log";
    static final String PAY_ACCOUNTS = "pay_accounts";

    public static void register(ApiServer server) {
        final Store store = server.store();

        server.api("money/log", req -> {
            int uid = uid(req);
            List<JSONObject> rows = store.where(MONEY_LOG, r -> r.getIntValue("uid") == uid);
            Collections.reverse(rows);
            return page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });

        // Recharge amounts offered to the user.
        server.api("recharge/conf", req -> store.all("recharge_conf").stream()
                .map(r -> r.getBigDecimal("amount")).toArray());

        // A recharge order waiting for payment, signed for the payment SDK as CheckoutRoutes signs
        // orders: type 0 the Alipay order string, 1 the fields of WeChat's PayReq.
        server.api("recharge/order/sigin", req -> {
            int uid = uid(req);
            BigDecimal amount = amount(req);
            int type = req.intParam("type", 0);
            JSONObject order = new JSONObject(true);
            order.put("uid", uid);
            order.put("amount", amount);
            order.put("type", type);
            order.put("status", 0);
            store.insert("recharge_orders", order);
            String no = "R" + order.getIntValue("id");
            Map<String, String> fields = new TreeMap<>();
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            if (type == 1) {
                fields.put("appid", CheckoutRoutes.WX_APP_ID);
                fields.put("partnerid", CheckoutRoutes.WX_MCH_ID);
                fields.put("prepayid", "wx" + no);
                fields.put("package", "Sign=WXPay");
                fields.put("noncestr", no + now);
                fields.put("timestamp", now);
                JSONObject answer = new JSONObject(true);
                answer.putAll(fields);
                answer.put("sign", CheckoutRoutes.sign(CheckoutRoutes.join(fields)));
                return answer;
            }
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", no);
            biz.put("total_amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            biz.put("subject", "充值");
            fields.put("app_id", CheckoutRoutes.ALIPAY_APP_ID);
            fields.put("biz_content", biz.toJSONString());
            fields.put("method", "alipay.trade.app.pay");
            fields.put("sign_type", "MD5");
            fields.put("timestamp", now);
            String content = CheckoutRoutes.join(fields);
            return content + "&sign=" + CheckoutRoutes.sign(content);
        });

        server.api("user/wx/zfb", req -> {
            JSONObject accounts = new JSONObject(true);
            JSONObject row = store.findBy(PAY_ACCOUNTS, "uid", uid(req));
            accounts.put("zfb", row == null ? "" : row.getString("zfb"));
            accounts.put("wx", row == null ? "" : row.getString("wx"));
            return accounts;
        });
        server.api("zfb/bind", req -> bind(store, req, "zfb"));
        server.api("wx/bind", req -> bind(store, req, "wx"));

        // type 0 = Alipay, 1 = WeChat; the account must be the one bound for that type.
        server.api("withdrawals/apply", req -> {
            int uid = uid(req);
            String account = req.require("account");
            int type = req.intParam("type", 0);
            BigDecimal amount = amount(req);
            JSONObject bound = store.findBy(PAY_ACCOUNTS, "uid", uid);
            if (bound == null || !account.equals(bound.getString(type == 0 ? "zfb" : "wx"))) {
                throw new ApiException("请先绑定提现账户");
            }
            synchronized (store) {
                if (amount.compareTo(balance(store, uid)) > 0) {
                    throw new ApiException("余额不足");
                }
                JSONObject apply = new JSONObject(true);
                apply.put("uid", uid);
                apply.put("account", account);
                apply.put("type", type);
                apply.put("amount", amount);
                apply.put("status", 0);
                store.insert("withdrawals", apply);
                log(store, uid, amount.negate(), (type == 0 ? "提现到支付宝 " : "提现到微信 ") + account);
            }
            return null;
        });

        server.api("shopping/card/list", req -> page(store.all("shopping_cards"),
                req.intParam("page", 1), req.intParam("size", 15)));
    }

    private static Object bind(Store store, Request req, String field) throws ApiException {
        int uid = uid(req);
        String account = req.require("account");
        synchronized (store) {
            JSONObject row = store.findBy(PAY_ACCOUNTS, "uid", uid);
            if (row == null) {
                row = new JSONObject(true);
                row.put("uid", uid);
                row.put("zfb", "");
                row.put("wx", "");
                store.insert(PAY_ACCOUNTS, row);
            }
            store.update(row, Collections.singletonMap(field, account));
        }
        return null;
    }

    /**
     * A gift card as an order line's product (order/commit takes gift cards by their ids), or null
     * when there is no such card; more cards than are on sale are refused.
     */
    static JSONObject giftCard(Store store, int id, int num) throws ApiException {
        JSONObject card = store.find("shopping_cards", id);
        if (card == null) {
            return null;
        }
        if (num > card.getIntValue("sold")) {
            throw new ApiException("礼品卡数量不足");
        }
        JSONObject product = new JSONObject(true);
        product.put("name", card.getString("name"));
        product.put("logImg", card.getString("image"));
        product.put("pPrice", card.getBigDecimal("pPrice"));
        product.put("freight", card.getBigDecimal("freight"));
        product.put("type", 0);
        return product;
    }

    /** The sum of the user's money log. */
    static BigDecimal balance(Store store, int uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject row : store.where(MONEY_LOG, r -> r.getIntValue("uid") == uid)) {
            sum = sum.add(row.getBigDecimal("amount"));
        }
        return sum;
    }

    static void log(Store store, int uid, BigDecimal amount, String remark) {
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put("amount", amount);
        row.put("remark", remark);
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.insert(MONEY_LOG, row);
    }

    /** A stored user's id from the uid parameter. */
    static int uid(Request req) throws ApiException {
        int uid = req.intParam("uid", 0);
        if (uid == 0) {
            throw new ApiException("请先登录");
        }
        return uid;
    }

    private static BigDecimal amount(Request req) throws ApiException {
        try {
            BigDecimal amount = new BigDecimal(req.require("amount").trim());
            if (amount.signum() <= 0) {
                throw new ApiException("金额不正确");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new ApiException("金额不正确");
        }
    }

    /** One page of rows: records, total, size, current and pages. */
    static JSONObject page(List<JSONObject> rows, int page, int size) {
        size = Math.max(size, 1);
        int from = Math.min(Math.max(page - 1, 0) * size, rows.size());
        JSONObject result = new JSONObject(true);
        result.put("records", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        result.put("total", rows.size());
        result.put("size", size);
        result.put("current", page);
        result.put("pages", (rows.size() + size - 1) / size);
        return result;
    }
}
