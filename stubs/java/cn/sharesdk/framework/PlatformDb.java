// Stand-in for ShareSDK's PlatformDb (sign-in is not rebuilt here): holds the token that a
// platform's authorization gave; getToken is the member the app calls.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token;

    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }
}
