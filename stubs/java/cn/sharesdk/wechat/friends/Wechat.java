// Stand-in for ShareSDK's WeChat platform (sign-in is not rebuilt here). No WeChat client is
// installed unless a test says so through setClientInstalled.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private static volatile boolean clientInstalled;

    /** For tests: pretend the WeChat client is (or is not) on the device. */
    public static void setClientInstalled(boolean installed) {
        clientInstalled = installed;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return clientInstalled;
    }
}
