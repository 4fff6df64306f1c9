/*
 * Wraps the signed-in user in a single field with a plain getter and setter.
 */
package com.galtaren.meirang.bean.auth;

/**
 * 登录信息，登录接口返回并缓存在本地
 */
public class Auth {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
