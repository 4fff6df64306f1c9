package com.galtaren.meirang.bean.address;

import java.io.Serializable;

/**
 * A delivery address. address is "region street detail" joined by single spaces; status "1" marks
 * the default address. Serializable only, so putExtra("address", bean) stays unambiguous.
 */
public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String address;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
