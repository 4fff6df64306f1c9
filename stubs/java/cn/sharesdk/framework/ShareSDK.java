// Stand-in for ShareSDK's ShareSDK entry point (sign-in and sharing are not rebuilt here): initSDK
// and getPlatform, the members the app calls. Platforms are local objects; nothing reaches a network.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
        synchronized (PLATFORMS) {
            PLATFORMS.clear();
        }
    }

    /** The platform of that name (Wechat.NAME or QQ.NAME), the same object on every call; null for others. */
    public static Platform getPlatform(String name) {
        synchronized (PLATFORMS) {
            Platform platform = PLATFORMS.get(name);
            if (platform == null) {
                if (Wechat.NAME.equals(name)) {
                    platform = new Wechat();
                } else if (QQ.NAME.equals(name)) {
                    platform = new QQ();
                } else {
                    return null;
                }
                PLATFORMS.put(name, platform);
            }
            return platform;
        }
    }
}
