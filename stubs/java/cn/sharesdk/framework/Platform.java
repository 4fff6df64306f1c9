// Stand-in for ShareSDK's Platform (sign-in is not rebuilt here): the members the app calls.
// showUser answers at once on the listener: onComplete(ACTION_USER_INFOR) with a token in getDb(),
// or onError when the platform's client is not installed (see isClientValid).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    /** Whether the platform's own app is on the device; the stand-in has nothing to check. */
    public boolean isClientValid() {
        return true;
    }

    /** No platform client to sign in through here, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Authorizes and fetches the user; account null means the signed-in user. */
    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        if (!isClientValid()) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        if (db.getToken() == null) {
            db.setToken(getName() + "-" + UUID.randomUUID());
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("token", db.getToken());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }
}
