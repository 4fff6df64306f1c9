// Stand-in for the app's backend: the store (products, pre-orders, banners, reviews and their likes,
// favourites, the cart, system messages, fruit cards with their calendars and card orders) and the
// share page, working on the stored rows.
package server;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.api.BaseApi;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Tables (seed-store.json): products, banners, evaluations (productId, uid, starNum, explain, imgs,
 * fabulous = the like count, createTime text) with one "fabulous" row per like (evaluationId, uid),
 * collections (uid, productId), foot (uid, productId, time: a viewed product, newest last),
 * shopping_car (uid, productId, num), messages (uid, 0 = every user; content; createTime ms), cards
 * (type 1 month, 2 quarter, 3 year) and fruit_calendar (cardId, month, fruits [{name, img}]).
 */
public class StoreRoutes {
    static final String PRODUCTS = CheckoutRoutes.PRODUCTS;
    static final String CART = CheckoutRoutes.CART;
    static final String EVALUATIONS = "evaluations";
    static final String COLLECTIONS = "collections";
    static final String FOOT = "foot";

    public static void register(ApiServer server) {
        final Store store = server.store();

        // Regular products whose name holds the given text (all when none is given).
        server.api("product/list", req -> {
            String name = req.param("name") == null ? "" : req.param("name").trim();
            return WalletRoutes.page(store.where(PRODUCTS, p -> p.getIntValue("type") == 0
                    && p.getString("name").contains(name)), req.intParam("page", 1), req.intParam("size", 10));
        });
        server.api("pre/product/list", req -> WalletRoutes.page(store.where(PRODUCTS, p -> p.getIntValue("type") == 1),
                req.intParam("page", 1), req.intParam("size", 10)));
        server.api("mall/banner", req -> store.all("banners"));

        // The product; the view goes into the user's footprints (one row a product, the latest last).
        server.api("product/id", req -> {
            JSONObject product = product(store, req);
            int uid = WalletRoutes.uid(req);
            synchronized (store) {
                for (JSONObject seen : store.where(FOOT, f -> f.getIntValue("uid") == uid
                        && f.getIntValue("productId") == product.getIntValue("id"))) {
                    store.remove(FOOT, seen.getIntValue("id"));
                }
                store.insert(FOOT, row("uid", uid, "productId", product.getIntValue("id"), "time", System.currentTimeMillis()));
            }
            return product;
        });

        // A product's reviews, newest first, with the reviewer's nickname and head image.
        server.api("product/evt/list", req -> {
            int productId = req.intParam("productId", 0);
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject evt : store.where(EVALUATIONS, e -> e.getIntValue("productId") == productId)) {
                JSONObject user = store.find(AccountRoutes.USERS, evt.getIntValue("uid"));
                JSONObject item = new JSONObject(true);
                item.putAll(evt);
                item.put("nickname", user == null ? "" : user.getString("nickname"));
                item.put("headImg", user == null ? "" : user.getString("headImg"));
                shown.add(0, item);
            }
            return WalletRoutes.page(shown, req.intParam("page", 1), req.intParam("size", 10));
        });

        // One like per user and review.
        server.api("evt/fabulous/add", req -> {
            int uid = WalletRoutes.uid(req);
            int evtId = req.intParam("evaluationId", 0);
            synchronized (store) {
                JSONObject evt = store.find(EVALUATIONS, evtId);
                if (evt == null) {
                    throw new ApiException("评价不存在");
                }
                if (!store.where("fabulous", f -> f.getIntValue("uid") == uid && f.getIntValue("evaluationId") == evtId).isEmpty()) {
                    throw new ApiException("已经点过赞了");
                }
                store.insert("fabulous", row("uid", uid, "evaluationId", evtId));
                store.update(evt, Collections.singletonMap("fabulous", evt.getIntValue("fabulous") + 1));
            }
            return null;
        });

        server.api("collection/add", req -> {
            int uid = WalletRoutes.uid(req);
            int productId = product(store, req).getIntValue("id");
            synchronized (store) {
                if (!collected(store, uid, productId).isEmpty()) {
                    throw new ApiException("已收藏");
                }
                store.insert(COLLECTIONS, row("uid", uid, "productId", productId));
            }
            return null;
        });
        server.api("collection/cancel", req -> {
            int uid = WalletRoutes.uid(req);
            int productId = req.intParam("productId", 0);
            synchronized (store) {
                for (JSONObject row : collected(store, uid, productId)) {
                    store.remove(COLLECTIONS, row.getIntValue("id"));
                }
            }
            return null;
        });

        // The user's cart lines with their products: [{id, productId, num, product}].
        server.api("shopping/car/product/list", req -> {
            int uid = WalletRoutes.uid(req);
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject row : store.where(CART, c -> c.getIntValue("uid") == uid)) {
                JSONObject line = new JSONObject(true);
                line.putAll(row);
                line.put("product", store.find(PRODUCTS, row.getIntValue("productId")));
                lines.add(line);
            }
            return lines;
        });
        // Adds num pieces to the product's line (a new line when there is none).
        server.api("shopping/car/product/add", req -> {
            int uid = WalletRoutes.uid(req);
            int productId = product(store, req).getIntValue("id");
            int num = num(req);
            synchronized (store) {
                JSONObject line = cartLine(store, uid, productId);
                if (line == null) {
                    store.insert(CART, row("uid", uid, "productId", productId, "num", num));
                } else {
                    store.update(line, Collections.singletonMap("num", line.getIntValue("num") + num));
                }
            }
            return null;
        });
        // Takes num pieces off the product's line; a line left with none goes.
        server.api("shopping/car/product/del", req -> {
            int uid = WalletRoutes.uid(req);
            int num = num(req);
            synchronized (store) {
                JSONObject line = cartLine(store, uid, req.intParam("productId", 0));
                if (line == null) {
                    throw new ApiException("购物车中没有该商品");
                }
                if (line.getIntValue("num") <= num) {
                    store.remove(CART, line.getIntValue("id"));
                } else {
                    store.update(line, Collections.singletonMap("num", line.getIntValue("num") - num));
                }
            }
            return null;
        });

        // The user's and everyone's messages, newest first; createTime as {time}.
        server.api("sys/msg", req -> {
            int uid = WalletRoutes.uid(req);
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject msg : store.where("messages", m -> m.getIntValue("uid") == 0 || m.getIntValue("uid") == uid)) {
                JSONObject item = new JSONObject(true);
                item.put("id", msg.getIntValue("id"));
                item.put("content", msg.getString("content"));
                item.put("createTime", row("time", msg.getLongValue("createTime")));
                shown.add(0, item);
            }
            return WalletRoutes.page(shown, req.intParam("page", 1), req.intParam("size", 10));
        });

        server.api("card/month", req -> cards(store, 1));
        server.api("card/quarter", req -> cards(store, 2));
        server.api("card/year", req -> cards(store, 3));

        // The card's fruits month by month.
        server.api("fruit/calendar", req -> {
            int cardId = req.intParam("cardId", 0);
            List<JSONObject> months = store.where("fruit_calendar", c -> c.getIntValue("cardId") == cardId);
            months.sort((a, b) -> a.getIntValue("month") - b.getIntValue("month"));
            return months;
        });

        // Buying a card: an order waiting for payment (see CheckoutRoutes), answered as {id, price}.
        server.api("card/order/sigin", req -> {
            int uid = WalletRoutes.uid(req);
            JSONObject card = store.find("cards", req.intParam("cardId", 0));
            if (card == null || card.getIntValue("type") != req.intParam("type", 0)) {
                throw new ApiException("鲜果卡不存在");
            }
            BigDecimal price = card.getBigDecimal("price");
            JSONObject line = row("id", 0, "name", card.getString("name"), "logImg", "", "pPrice", price, "num", 1, "type", 0);
            JSONObject order = row("uid", uid, "type", 0, "status", 0, "price", price, "freight", 0, "invoice", 0,
                    "createTime", row("time", System.currentTimeMillis()), "sendTime", "", "preProductionTime", "",
                    "deliveryTime", "", "logisticsNo", "", "addressId", 0, "address", row("name", "", "phone", "", "address", ""),
                    "productList", Collections.singletonList(line), "cardId", card.getIntValue("id"));
            synchronized (store) {
                store.insert(CheckoutRoutes.ORDERS, order);
                order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", order.getIntValue("id")));
            }
            return row("id", order.getIntValue("id"), "price", price);
        });

        // The page a shared link opens: an invitation to register with the sharer as inviter.
        URI base = URI.create(BaseApi.base_url);
        server.route(base.getHost() + (base.getPort() > 0 ? ":" + base.getPort() : ""),
                (base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath()) + "register/view", req -> {
                    JSONObject user = store.find(AccountRoutes.USERS, req.intParam("uid", 0));
                    String html = "<html><head><meta charset=\"utf-8\"><title>注册美让</title></head><body><p>"
                            + (user == null ? "" : user.getString("nickname") + " 邀请你注册美让，邀请码：" + user.getIntValue("id"))
                            + "</p></body></html>";
                    return new ApiServer.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                });
    }

    private static JSONObject product(Store store, Request req) throws ApiException {
        JSONObject product = store.find(PRODUCTS, req.intParam("productId", 0));
        if (product == null) {
            throw new ApiException("商品不存在");
        }
        return product;
    }

    private static int num(Request req) throws ApiException {
        int num = req.intParam("num", 1);
        if (num <= 0) {
            throw new ApiException("数量有误");
        }
        return num;
    }

    private static List<JSONObject> collected(Store store, int uid, int productId) {
        return store.where(COLLECTIONS, c -> c.getIntValue("uid") == uid && c.getIntValue("productId") == productId);
    }

    private static JSONObject cartLine(Store store, int uid, int productId) {
        List<JSONObject> lines = store.where(CART, c -> c.getIntValue("uid") == uid && c.getIntValue("productId") == productId);
        return lines.isEmpty() ? null : lines.get(0);
    }

    private static List<JSONObject> cards(Store store, int type) {
        return store.where("cards", c -> c.getIntValue("type") == type);
    }

    /** A row of the given keys and values, in that order. */
    private static JSONObject row(Object... keysAndValues) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }
}
