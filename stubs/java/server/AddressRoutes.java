// Stand-in for the app's backend: the delivery addresses (list, add, update, delete), working on
// the stored rows.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An address row: id, uid, name, phone, address ("region street detail"), status (1 = the user's
 * default address, 0 otherwise; a user has at most one default).
 */
public class AddressRoutes {
    static final String ADDRESSES = "addresses";

    public static void register(ApiServer server) {
        final Store store = server.store();

        // A bare array of the user's addresses, page by page.
        server.api("address/list", req -> {
            int uid = req.intParam("uid", 0);
            List<JSONObject> rows = store.where(ADDRESSES, a -> a.getIntValue("uid") == uid);
            int size = Math.max(1, req.intParam("size", 15));
            int from = Math.max(0, (req.intParam("page", 1) - 1) * size);
            return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        });

        server.api("address/add", req -> {
            JSONObject row = new JSONObject(true);
            row.put("uid", req.intParam("uid", 0));
            row.put("name", req.require("name"));
            row.put("phone", req.require("phone"));
            row.put("address", req.require("address"));
            row.put("status", 0);
            synchronized (store) {
                store.insert(ADDRESSES, row);
                setStatus(store, row, req.intParam("status", 0));
            }
            return null;
        });

        // Sets the status, and name, phone and address where the request carries them.
        server.api("address/update", req -> {
            JSONObject row = address(store, req);
            Map<String, Object> values = new HashMap<>();
            for (String key : new String[]{"name", "phone", "address"}) {
                if (req.param(key) != null) {
                    values.put(key, req.require(key));
                }
            }
            synchronized (store) {
                store.update(row, values);
                setStatus(store, row, req.intParam("status", row.getIntValue("status")));
            }
            return null;
        });

        server.api("address/del", req -> {
            store.remove(ADDRESSES, address(store, req).getIntValue("id"));
            return null;
        });
    }

    /** The address of the request's id, for the given user when the request names one. */
    static JSONObject address(Store store, Request req) throws ApiException {
        JSONObject row = store.find(ADDRESSES, req.intParam("id", 0));
        int uid = req.intParam("uid", 0);
        if (row == null || (uid != 0 && row.getIntValue("uid") != uid)) {
            throw new ApiException("收货地址不存在");
        }
        return row;
    }

    /** A new default address takes the mark from the user's other addresses. */
    private static void setStatus(Store store, JSONObject row, int status) {
        if (status == 1) {
            for (JSONObject other : store.where(ADDRESSES, a -> a.getIntValue("uid") == row.getIntValue("uid"))) {
                store.update(other, Collections.singletonMap("status", 0));
            }
        }
        store.update(row, Collections.singletonMap("status", status == 1 ? 1 : 0));
    }
}
