/*
 * Carries the name, phone and address attached to an order and can be passed between screens as a
 * Parcelable. It shares its simple name with com.galtaren.meirang.bean.address.AddressBean, which
 * also has id and status, so the import decides which class a file gets.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The delivery address stored with an order.
 */
public class AddressBean implements Parcelable {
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

    public AddressBean() {
    }

    /**
     * Reads name, phone and address in the order writeToParcel writes them; a change on one side
     * must be matched on the other.
     */
    protected AddressBean(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
