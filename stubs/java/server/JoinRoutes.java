// Stand-in for the app's backend: applying to join as a partner (provinces and cities, the ways of
// joining, one application per user), working on the stored rows.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * A province row: id, provinceName; a city row: id, provinceId, cityName; an application row: uid,
 * name, phone, provinceId, cityId, address ("province,city").
 */
public class JoinRoutes {
    static final String APPLICATIONS = "join_applications";

    public static void register(ApiServer server) {
        final Store store = server.store();

        server.api("provice", req -> store.all("provinces"));

        server.api("city", req -> {
            int provinceId = req.intParam("provinceId", 0);
            return store.where("cities", c -> c.getIntValue("provinceId") == provinceId);
        });

        // The ways of joining, as one text.
        server.api("join/method", req -> store.all("join_methods").stream()
                .map(m -> m.getString("text")).collect(Collectors.joining("\n")));

        // The user's application, or null.
        server.api("apply/join/info", req -> application(store, req));

        server.api("query/join", req -> application(store, req) != null);

        server.api("join/apply/commit", req -> {
            int uid = ProfileRoutes.user(store, req).getIntValue("id");
            String name = req.require("name");
            String phone = req.require("phone");
            JSONObject province = store.find("provinces", req.intParam("provinceId", 0));
            JSONObject city = store.find("cities", req.intParam("cityId", 0));
            if (province == null || city == null || city.getIntValue("provinceId") != province.getIntValue("id")) {
                throw new ApiException("请选择正确的省市");
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("name", name);
            row.put("phone", phone);
            row.put("provinceId", province.getIntValue("id"));
            row.put("cityId", city.getIntValue("id"));
            row.put("address", province.getString("provinceName") + "," + city.getString("cityName"));
            synchronized (store) {
                if (store.findBy(APPLICATIONS, "uid", uid) != null) {
                    throw new ApiException("您已提交过申请");
                }
                store.insert(APPLICATIONS, row);
            }
            return null;
        });
    }

    private static JSONObject application(Store store, Request req) throws ApiException {
        return store.findBy(APPLICATIONS, "uid", ProfileRoutes.user(store, req).getIntValue("id"));
    }
}
