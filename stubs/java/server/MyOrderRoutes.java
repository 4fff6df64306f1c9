// Stand-in for the app's backend: the user's orders after commit (lists by status, delete, confirm
// receipt, the e-invoice page), reviews, after-sale requests, browsing history and favourites, and
// kuaidi100's waybill lookups answered from stored waybills.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.api.BaseApi;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.IntPredicate;

/**
 * Orders are the "orders" rows that order/commit stores (CheckoutRoutes; status as in type.OrderStatus: 0 unpaid,
 * 1 paid, 6 shipped, 2 to review, 3 completed). Paid and shipped are set by the payment and
 * shipping side, not by the app; the app moves an order from 6 to 2 (confirm receipt) and from 2
 * to 3 (review). A "waybills" row (seed-myorder.json): num (the order's logisticsNo), comCode,
 * traces [{time, context}]. After-sale requests are "after_sales" rows; reviews, footprints and
 * favourites are StoreRoutes' tables.
 */
public class MyOrderRoutes {
    static final String ORDERS = CheckoutRoutes.ORDERS;

    public static void register(ApiServer server) {
        final Store store = server.store();

        server.api("order/ongoing", req -> orders(store, req, s -> s == 0 || s == 1 || s == 6));
        server.api("order/to_be_evaluated", req -> orders(store, req, s -> s == 2));
        server.api("order/has_been_completed", req -> orders(store, req, s -> s == 3));

        // Only an unpaid order can be deleted.
        server.api("order/del", req -> {
            JSONObject order = order(store, req);
            if (order.getIntValue("status") != 0) {
                throw new ApiException("该订单不能删除");
            }
            store.remove(ORDERS, order.getIntValue("id"));
            return null;
        });

        server.api("order/confirm", req -> {
            JSONObject order = order(store, req);
            move(store, order, 6, 2, "deliveryTime", now());
            return null;
        });

        // A review of every line of an order waiting for one; the order is then completed.
        server.api("evt/add", req -> {
            JSONObject order = order(store, req);
            int star = req.intParam("starNum", 5);
            String explain = req.require("explain");
            move(store, order, 2, 3, "evaluateTime", now());
            for (Object line : lines(order)) {
                JSONObject evaluation = new JSONObject(true);
                evaluation.put("productId", ((JSONObject) line).getIntValue("id"));
                evaluation.put("orderId", order.getIntValue("id"));
                evaluation.put("uid", order.getIntValue("uid"));
                evaluation.put("starNum", Math.max(1, Math.min(5, star)));
                evaluation.put("explain", explain);
                evaluation.put("imgs", req.param("imgs") == null ? "" : req.param("imgs"));
                evaluation.put("fabulous", 0);
                evaluation.put("createTime", now());
                store.insert(StoreRoutes.EVALUATIONS, evaluation);
            }
            return null;
        });

        // An after-sale request for a paid order: its reasons (flags), text and photos.
        server.api("after/sale/apply", req -> {
            JSONObject order = order(store, req);
            String flags = req.param("flags") == null ? "" : req.param("flags");
            String explain = req.param("explain") == null ? "" : req.param("explain");
            if (order.getIntValue("status") == 0) {
                throw new ApiException("订单未付款");
            }
            if (flags.isEmpty() && explain.isEmpty()) {
                throw new ApiException("请填写原因");
            }
            JSONObject apply = new JSONObject(true);
            apply.put("uid", order.getIntValue("uid"));
            apply.put("orderId", order.getIntValue("id"));
            apply.put("flags", flags);
            apply.put("explain", explain);
            apply.put("imgs", req.param("imgs") == null ? "" : req.param("imgs"));
            apply.put("createTime", now());
            store.insert("after_sales", apply);
            return null;
        });

        // Newest first; each record shows its order's number, type, status and lines.
        server.api("after/sale/list", req -> {
            int uid = WalletRoutes.uid(req);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject apply : store.where("after_sales", r -> r.getIntValue("uid") == uid)) {
                JSONObject order = store.find(ORDERS, apply.getIntValue("orderId"));
                JSONObject record = new JSONObject(true);
                record.put("id", apply.getIntValue("id"));
                record.put("orderNo", order == null ? "" : order.getString("orderNo"));
                record.put("type", order == null ? 0 : order.getIntValue("type"));
                record.put("status", order == null ? 0 : order.getIntValue("status"));
                record.put("createTime", apply.getString("createTime"));
                record.put("productList", order == null ? new JSONArray() : lines(order));
                records.add(record);
            }
            Collections.reverse(records);
            return WalletRoutes.page(records, req.intParam("page", 1), req.intParam("size", 10));
        });

        // The products the user viewed, the latest first.
        server.api("foot/print", req -> products(store, req, StoreRoutes.FOOT));
        server.api("collection/list", req -> products(store, req, StoreRoutes.COLLECTIONS));

        // The e-invoice page of an order (a web page, no envelope).
        URI base = URI.create(BaseApi.base_url);
        String host = base.getHost() + (base.getPort() > 0 && base.getPort() != 80 ? ":" + base.getPort() : "");
        server.route(host, base.getPath() + "order/invoice", req -> {
            JSONObject order = store.find(ORDERS, req.intParam("orderId", 0));
            String body = order == null ? "<h3>订单不存在</h3>"
                    : "<h3>电子发票</h3><p>订单编号：" + order.getString("orderNo") + "</p><p>金额：" + order.getString("price")
                    + "</p><p>" + (order.getIntValue("status") == 0 ? "订单未付款，暂无发票" : "开票日期：" + now()) + "</p>";
            return new ApiServer.Reply(200, "text/html;charset=utf-8",
                    ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });

        // kuaidi100: the carriers of a waybill number, then its trace (order=desc: newest first).
        server.route("www.kuaidi100.com", "/autonumber/auto", req -> {
            JSONArray carriers = new JSONArray();
            JSONObject waybill = store.findBy("waybills", "num", String.valueOf(req.param("num")));
            if (waybill != null) {
                JSONObject carrier = new JSONObject(true);
                carrier.put("comCode", waybill.getString("comCode"));
                carriers.add(carrier);
            }
            return ApiServer.Reply.json(carriers.toJSONString());
        });
        server.route("api.kuaidi100.com", "/api", req -> {
            JSONObject waybill = store.findBy("waybills", "num", String.valueOf(req.param("nu")));
            JSONObject answer = new JSONObject(true);
            if (waybill == null || !waybill.getString("comCode").equals(req.param("com"))) {
                answer.put("message", "没有此运单的信息");
                answer.put("status", "0");
                answer.put("data", new JSONArray());
            } else {
                List<JSONObject> traces = waybill.getJSONArray("traces").toJavaList(JSONObject.class);
                traces.sort((a, b) -> a.getString("time").compareTo(b.getString("time")));
                if (!"asc".equals(req.param("order"))) {
                    Collections.reverse(traces);
                }
                answer.put("message", "ok");
                answer.put("status", "1");
                answer.put("com", waybill.getString("comCode"));
                answer.put("nu", waybill.getString("num"));
                answer.put("data", traces);
            }
            return ApiServer.Reply.json(answer.toJSONString());
        });
    }

    /** A page of the user's orders whose status passes {@code status}, newest first. */
    private static Object orders(Store store, Request req, IntPredicate status) throws ApiException {
        int uid = WalletRoutes.uid(req);
        List<JSONObject> found = store.where(ORDERS, r -> r.getIntValue("uid") == uid && status.test(r.getIntValue("status")));
        Collections.reverse(found);
        return WalletRoutes.page(found, req.intParam("page", 1), req.intParam("size", 10));
    }

    /** A page of the products of the user's rows in {@code table} (uid, productId), the latest first. */
    private static Object products(Store store, Request req, String table) throws ApiException {
        int uid = WalletRoutes.uid(req);
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject row : store.where(table, r -> r.getIntValue("uid") == uid)) {
            JSONObject product = store.find(CheckoutRoutes.PRODUCTS, row.getIntValue("productId"));
            if (product != null) {
                products.add(product);
            }
        }
        Collections.reverse(products);
        return WalletRoutes.page(products, req.intParam("page", 1), req.intParam("size", 10));
    }

    private static JSONArray lines(JSONObject order) {
        JSONArray lines = order.getJSONArray("productList");
        return lines == null ? new JSONArray() : lines;
    }

    private static JSONObject order(Store store, Request req) throws ApiException {
        JSONObject order = store.find(ORDERS, req.intParam("orderId", 0));
        if (order == null) {
            throw new ApiException("订单不存在");
        }
        return order;
    }

    /** Moves an order from status {@code from} to {@code to}, noting when; refused in any other status. */
    private static void move(Store store, JSONObject order, int from, int to, String timeKey, String time) throws ApiException {
        synchronized (store) {
            if (order.getIntValue("status") != from) {
                throw new ApiException("订单状态已改变");
            }
            JSONObject values = new JSONObject();
            values.put("status", to);
            values.put(timeKey, time);
            store.update(order, values);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
