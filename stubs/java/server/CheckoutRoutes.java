// Stand-in for the app's backend: committing orders (one product, or cart lines), invoices, and the
// signed orders handed to WeChat pay and Alipay, working on the stored rows.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An order row, as the order screens read it (OrderListBean): id, uid, orderNo, type (1 when every
 * line is a pre-order), status (type/OrderStatus, 0 = waiting for payment), price (the products plus
 * the freight as SureOrderActivity computes it), freight, invoice (an invoices id, 0 = none),
 * createTime {time}, sendTime, preProductionTime, deliveryTime, logisticsNo, addressId, address
 * {name, phone, address} and productList [{id (the product id), name, logImg, pPrice, num, type}].
 * Products are the "products" rows, cart lines the "shopping_car" rows (id, uid, productId, num).
 */
public class CheckoutRoutes {
    static final String ORDERS = "orders";
    static final String PRODUCTS = "products";
    static final String CART = "shopping_car";
    static final String INVOICES = "invoices";
    /** The pay accounts the signed orders name (settings of the real server). */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_MCH_ID = "YOUR_WECHAT_MCH_ID";
    static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    static final String SIGN_KEY = "YOUR_PAY_SIGN_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(ApiServer server) {
        final Store store = server.store();

        // JSON body: {addressId, invoice, product:[{num, productId}], sendTime, uid}. Freight is
        // charged once, the highest of the regular (type 0) products.
        server.api("order/commit", req -> {
            JSONObject body = req.json instanceof JSONObject ? (JSONObject) req.json : new JSONObject();
            JSONArray products = body.getJSONArray("product");
            List<JSONObject> lines = new ArrayList<>();
            for (int i = 0; products != null && i < products.size(); i++) {
                JSONObject p = products.getJSONObject(i);
                lines.add(line(store, p.getIntValue("productId"), p.getIntValue("num")));
            }
            return commit(store, body.getIntValue("uid"), body.getIntValue("addressId"), body.getIntValue("invoice"),
                    body.getString("sendTime"), lines, false);
        });

        // The chosen cart lines (shoppingCarIds "4,7") become one order and leave the cart. Freight
        // is charged once, the highest of all lines.
        server.api("order/shopping_car/commit", req -> {
            int uid = req.intParam("uid", 0);
            List<JSONObject> cartRows = new ArrayList<>();
            List<JSONObject> lines = new ArrayList<>();
            for (String id : req.require("shoppingCarIds").split(",")) {
                JSONObject row = store.find(CART, Integer.parseInt(id.trim()));
                if (row == null || row.getIntValue("uid") != uid) {
                    throw new ApiException("购物车商品不存在");
                }
                cartRows.add(row);
                lines.add(line(store, row.getIntValue("productId"), row.getIntValue("num")));
            }
            synchronized (store) {
                JSONObject result = commit(store, uid, req.intParam("addressId", 0), 0, req.param("sendTime"), lines, true);
                for (JSONObject row : cartRows) {
                    store.remove(CART, row.getIntValue("id"));
                }
                return result;
            }
        });

        // type 1 = personal, 2 = company (which needs the company name).
        server.api("invoice/apply", req -> {
            JSONObject row = new JSONObject(true);
            row.put("phone", req.require("phone"));
            int type = req.intParam("type", 1);
            row.put("type", type);
            if (type == 2) {
                row.put("companyName", req.require("companyName"));
                row.put("identifyNumber", req.param("identifyNumber") == null ? "" : req.param("identifyNumber"));
            }
            return store.insert(INVOICES, row);
        });

        // The WeChat pay request for an unpaid order: the fields of the SDK's PayReq, signed.
        server.api("wx/order/sigin", req -> {
            JSONObject order = unpaid(store, req);
            Map<String, String> fields = new TreeMap<>();
            fields.put("appid", WX_APP_ID);
            fields.put("partnerid", WX_MCH_ID);
            fields.put("prepayid", "wx" + order.getString("orderNo"));
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", Long.toHexString(RANDOM.nextLong()));
            fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JSONObject answer = new JSONObject(true);
            answer.putAll(fields);
            answer.put("sign", sign(join(fields)));
            return answer;
        });

        // The Alipay order string for an unpaid order, signed.
        server.api("alipay/order/sigin", req -> {
            JSONObject order = unpaid(store, req);
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", order.getString("orderNo"));
            biz.put("total_amount", order.getBigDecimal("price").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            biz.put("subject", "订单" + order.getString("orderNo"));
            Map<String, String> fields = new TreeMap<>();
            fields.put("app_id", ALIPAY_APP_ID);
            fields.put("biz_content", biz.toJSONString());
            fields.put("charset", "utf-8");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("sign_type", "MD5");
            fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            fields.put("version", "1.0");
            String content = join(fields);
            return content + "&sign=" + sign(content);
        });
    }

    /** An order line from a stored product. */
    private static JSONObject line(Store store, int productId, int num) throws ApiException {
        JSONObject product = store.find(PRODUCTS, productId);
        if (product == null) {
            product = WalletRoutes.giftCard(store, productId, num);
        }
        if (product == null) {
            throw new ApiException("商品不存在");
        }
        if (num <= 0) {
            throw new ApiException("购买数量有误");
        }
        JSONObject line = new JSONObject(true);
        line.put("id", productId);
        line.put("name", product.getString("name"));
        line.put("logImg", product.getString("logImg"));
        line.put("pPrice", product.getBigDecimal("pPrice"));
        line.put("num", num);
        line.put("type", product.getIntValue("type"));
        line.put("freight", product.getBigDecimal("freight") == null ? BigDecimal.ZERO : product.getBigDecimal("freight"));
        line.put("preProductionTimeStr", product.getString("preProductionTimeStr"));
        return line;
    }

    /** Stores the order with status 0 and answers the CommitResult {id, price}. */
    private static JSONObject commit(Store store, int uid, int addressId, int invoice, String sendTime,
                                     List<JSONObject> lines, boolean allFreight) throws ApiException {
        JSONObject address = store.find(AddressRoutes.ADDRESSES, addressId);
        if (address == null || address.getIntValue("uid") != uid) {
            throw new ApiException("请选择地址");
        }
        if (lines.isEmpty()) {
            throw new ApiException("请选择商品");
        }
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        boolean preOrder = true;
        String preProductionTime = "";
        for (JSONObject line : lines) {
            goods = goods.add(line.getBigDecimal("pPrice").multiply(BigDecimal.valueOf(line.getIntValue("num"))));
            boolean regular = line.getIntValue("type") != 1;
            if (allFreight || regular) {
                freight = freight.max(line.getBigDecimal("freight"));
            }
            preOrder &= !regular;
            if (!regular && line.getString("preProductionTimeStr") != null) {
                preProductionTime = line.getString("preProductionTimeStr");
            }
            line.remove("freight");
            line.remove("preProductionTimeStr");
        }
        JSONObject shipTo = new JSONObject(true);
        shipTo.put("name", address.getString("name"));
        shipTo.put("phone", address.getString("phone"));
        shipTo.put("address", address.getString("address"));
        JSONObject createTime = new JSONObject();
        createTime.put("time", System.currentTimeMillis());

        JSONObject order = new JSONObject(true);
        order.put("uid", uid);
        order.put("type", preOrder ? 1 : 0);
        order.put("status", 0);
        order.put("price", goods.add(freight));
        order.put("freight", freight);
        order.put("invoice", invoice);
        order.put("createTime", createTime);
        order.put("sendTime", sendTime == null ? "" : sendTime);
        order.put("preProductionTime", preProductionTime);
        order.put("deliveryTime", "");
        order.put("logisticsNo", "");
        order.put("addressId", addressId);
        order.put("address", shipTo);
        order.put("productList", lines);
        synchronized (store) {
            store.insert(ORDERS, order);
            order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", order.getIntValue("id")));
        }
        JSONObject result = new JSONObject(true);
        result.put("id", order.getIntValue("id"));
        result.put("price", order.getBigDecimal("price"));
        return result;
    }

    private static JSONObject unpaid(Store store, Request req) throws ApiException {
        JSONObject order = store.find(ORDERS, req.intParam("orderId", 0));
        if (order == null) {
            throw new ApiException("订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            throw new ApiException("订单已支付");
        }
        return order;
    }

    static String join(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** MD5 of the content and the server's key, upper-case hex. */
    static String sign(String content) throws ApiException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((content + "&key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new ApiException("签名失败");
        }
    }
}
