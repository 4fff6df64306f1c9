/*
 * Plain holder of a join application's name, phone and address, with getters and setters and no
 * validation of any field.
 */
package com.galtaren.meirang.bean;

/**
 * 加盟申请。address 为 "省,市"。
 */
public class JoinBean {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
