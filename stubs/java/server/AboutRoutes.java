// Stand-in for the app's backend: the "about us" settings (service phone, WeChat account, current
// app versions with the Android version code and compulsory-update flag, agreement).
package server;

import com.alibaba.fastjson.JSONObject;

/**
 * One row of the "about" table (seed-about.json) holds the settings, under the upper-case keys UsBean
 * reads.
 */
public class AboutRoutes {
    static final String ABOUT = "about";

    public static void register(ApiServer server) {
        final Store store = server.store();

        server.api("about/us", req -> {
            JSONObject about = new JSONObject(true);
            about.putAll(store.find(ABOUT, 1));
            about.remove("id");
            return about;
        });
    }
}
