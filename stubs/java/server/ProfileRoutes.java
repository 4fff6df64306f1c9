// Stand-in for the app's backend: the user's profile (info and its update), feedback, the user
// agreement page, and invitations (the personal QR code with its figures, the invitation code, the
// inviting user), working on the stored rows.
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
 * A user's invitation code is their id; users with parentId = id are their first level, those
 * users' invitees the second, and so on. Invitation rewards are money log rows with their "level".
 */
public class ProfileRoutes {

    public static void register(ApiServer server) {
        final Store store = server.store();

        // The user (no password or third-party tokens) with the balance of the money log.
        server.api("user/info", req -> {
            JSONObject user = user(store, req);
            JSONObject info = AccountRoutes.auth(user).getJSONObject("user");
            info.put("money", WalletRoutes.balance(store, user.getIntValue("id")));
            return info;
        });

        server.api("user/info/update", req -> {
            JSONObject user = user(store, req);
            String nickname = req.require("nickname");
            int sex = req.intParam("sex", user.getIntValue("sex"));
            if (sex != 0 && sex != 1) {
                throw new ApiException("性别不正确");
            }
            JSONObject values = new JSONObject();
            values.put("nickname", nickname);
            values.put("sex", sex);
            for (String key : new String[]{"headImg", "birth"}) {
                if (req.param(key) != null) {
                    values.put(key, req.param(key));
                }
            }
            store.update(user, values);
            return null;
        });

        server.api("feedback/commit", req -> {
            JSONObject row = new JSONObject(true);
            row.put("uid", user(store, req).getIntValue("id"));
            row.put("content", req.require("content"));
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.insert("feedbacks", row);
            return null;
        });

        // The agreement page the app's WebView loads, from the stored settings.
        URI base = URI.create(BaseApi.base_url);
        server.route(base.getHost() + (base.getPort() > 0 ? ":" + base.getPort() : ""),
                (base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath()) + "user_agreement", req -> {
                    JSONObject about = store.find(AboutRoutes.ABOUT, 1);
                    String html = "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><p>"
                            + (about == null ? "" : about.getString("AGREEMENT")) + "</p></body></html>";
                    return new ApiServer.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                });

        server.api("qr/code/value", req -> {
            int uid = user(store, req).getIntValue("id");
            JSONObject qr = new JSONObject(true);
            List<Integer> level = Collections.singletonList(uid);
            int total = 0;
            BigDecimal all = BigDecimal.ZERO;
            String[] names = {"ONE", "TWO", "THREE"};
            for (int i = 0; i < names.length; i++) {
                level = invitees(store, level);
                total += level.size();
                final int n = i + 1;
                BigDecimal amount = BigDecimal.ZERO;
                for (JSONObject row : store.where(WalletRoutes.MONEY_LOG,
                        r -> r.getIntValue("uid") == uid && r.getIntValue("level") == n)) {
                    amount = amount.add(row.getBigDecimal("amount"));
                }
                all = all.add(amount);
                qr.put("INVITE_COUNT_" + names[i] + "_LEVEL", level.size());
                qr.put("AMOUNT_" + names[i] + "_LEVEL", amount);
            }
            qr.put("INVITE_COUNT", String.valueOf(total));
            qr.put("GET_AMOUNT", all.toPlainString());
            qr.put("QR_CODE_VALUE", BaseApi.getOuterAbsoluteUrl("register/view?uid=" + uid));
            return qr;
        });

        server.api("invite/code", req -> String.valueOf(user(store, req).getIntValue("id")));

        // Sets the inviting user once; the answer is that user's nickname.
        server.api("add/parent", req -> {
            JSONObject user = user(store, req);
            String code = req.require("parentId").trim();
            JSONObject parent = store.findBy(AccountRoutes.USERS, "id", code);
            if (parent == null || parent == user) {
                throw new ApiException("邀请码无效");
            }
            synchronized (store) {
                if (user.getIntValue("parentId") != 0) {
                    throw new ApiException("已有上级");
                }
                List<Integer> level = Collections.singletonList(user.getIntValue("id"));
                while (!level.isEmpty()) {
                    level = invitees(store, level);
                    if (level.contains(parent.getIntValue("id"))) {
                        throw new ApiException("不能添加自己邀请的用户");
                    }
                }
                store.update(user, Collections.singletonMap("parentId", parent.getIntValue("id")));
            }
            return parent.getString("nickname");
        });
    }

    static JSONObject user(Store store, Request req) throws ApiException {
        JSONObject user = store.find(AccountRoutes.USERS, WalletRoutes.uid(req));
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        return user;
    }

    private static List<Integer> invitees(Store store, List<Integer> parents) {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject u : store.where(AccountRoutes.USERS, u -> parents.contains(u.getIntValue("parentId")))) {
            ids.add(u.getIntValue("id"));
        }
        return ids;
    }
}
