// Stand-in for the app's backend: the account endpoints (SMS code, registration, phone and QQ/WeChat
// login, password reset and change), working on the stored users.
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Collections;

/**
 * A user row: id, phone, password, nickname, headImg, sex, birth, parentId (the inviting user's
 * id), qq and wx (third-party account tokens). Logins answer the Auth the app caches:
 * {"user":{id, phone, nickname, headImg, sex, birth, parentId}}.
 */
public class AccountRoutes {
    static final String USERS = "users";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(ApiServer server) {
        final Store store = server.store();

        // Sends (stores) a six-digit code for the phone; the app keeps the answer as the code.
        server.api("send/sms", req -> {
            String phone = req.require("phone");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.putSmsCode(phone, code);
            return code;
        });

        // Whether an account (a phone, or a QQ/WeChat token) is registered: true or false.
        server.api("is/logined", req -> {
            String account = req.require("account");
            return !store.where(USERS, u -> account.equals(u.getString("phone"))
                    || account.equals(u.getString("qq")) || account.equals(u.getString("wx"))).isEmpty();
        });

        server.api("user/register", req -> {
            String phone = req.require("phone");
            String password = req.require("password");
            checkSmsCode(store, req, phone);
            if (store.findBy(USERS, "phone", phone) != null) {
                throw new ApiException("该手机号已注册");
            }
            int parentId = parentId(store, req.param("parentId"));
            JSONObject user = newUser(phone, parentId);
            user.put("password", password);
            return auth(store.insert(USERS, user));
        });

        server.api("login/phone", req -> {
            JSONObject user = registered(store, req.require("phone"));
            if (!req.require("password").equals(user.getString("password"))) {
                throw new ApiException("密码错误");
            }
            return auth(user);
        });

        // type 1 = QQ, 2 = WeChat; an unknown token gets a new user bound to it.
        server.api("login/qq/wx", req -> {
            String account = req.require("account");
            int type = req.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiException("不支持的登录方式");
            }
            String field = type == 1 ? "qq" : "wx";
            synchronized (store) {
                JSONObject user = store.findBy(USERS, field, account);
                if (user == null) {
                    user = newUser("", 0);
                    user.put("nickname", type == 1 ? "QQ用户" : "微信用户");
                    user.put(field, account);
                    store.insert(USERS, user);
                }
                return auth(user);
            }
        });

        server.api("find/password", req -> {
            String phone = req.require("phone");
            String newPass = req.require("newPass");
            JSONObject user = registered(store, phone);
            checkSmsCode(store, req, phone);
            store.update(user, Collections.singletonMap("password", newPass));
            return null;
        });

        server.api("pasword/update", req -> {
            JSONObject user = registered(store, req.require("phone"));
            String newPass = req.require("newPass");
            if (!req.require("password").equals(user.getString("password"))) {
                throw new ApiException("原密码错误");
            }
            store.update(user, Collections.singletonMap("password", newPass));
            return null;
        });
    }

    private static JSONObject registered(Store store, String phone) throws ApiException {
        JSONObject user = store.findBy(USERS, "phone", phone);
        if (user == null) {
            throw new ApiException("该手机号未注册");
        }
        return user;
    }

    /** A code, when the request carries one, must be the last one sent to the phone. */
    private static void checkSmsCode(Store store, Request req, String phone) throws ApiException {
        String code = req.param("code");
        if (code != null && !code.equals(store.smsCode(phone))) {
            throw new ApiException("验证码错误");
        }
    }

    /** The invitation code is the inviting user's id; none gives 0. */
    private static int parentId(Store store, String code) throws ApiException {
        if (code == null || code.isEmpty()) {
            return 0;
        }
        JSONObject parent = store.findBy(USERS, "id", code.trim());
        if (parent == null) {
            throw new ApiException("邀请码无效");
        }
        return parent.getIntValue("id");
    }

    private static JSONObject newUser(String phone, int parentId) {
        JSONObject user = new JSONObject(true);
        user.put("phone", phone);
        user.put("nickname", phone);
        user.put("headImg", "");
        user.put("sex", 1);
        user.put("birth", "");
        user.put("parentId", parentId);
        return user;
    }

    /** The Auth the app caches: the user without password and third-party tokens. */
    public static JSONObject auth(JSONObject user) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(user);
        shown.remove("password");
        shown.remove("qq");
        shown.remove("wx");
        JSONObject auth = new JSONObject(true);
        auth.put("user", shown);
        return auth;
    }
}
