/*
 * Holds the logged-in user's id and phone with plain getters and setters and no checks.
 */
package com.galtaren.meirang.bean.auth;

/**
 * 登录用户
 */
public class UserBean {
    private int id;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
