/*
 * Represents one shopping-cart row with its product embedded, and moves between screens and events
 * as a Parcelable; the cart events carry it for quantity changes and deletion.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cart row: id is the cart row id (joined into shoppingCarIds), num the quantity. check is the
 * row's selection on screen only.
 */
public class OrderBean implements Parcelable {

    private int id;
    private int productId;
    private int num;
    private ProductBean product;
    /**
     * Not sent as part of the row's identity, but it is still parceled, so a row's selection
     * survives being passed in an Intent.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.productId);
        dest.writeInt(this.num);
        // The nested product goes in with writeParcelable, which also handles a null product; the
        // constructor must read it back at this same position.
        dest.writeParcelable(this.product, flags);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        this.id = in.readInt();
        this.productId = in.readInt();
        this.num = in.readInt();
        // ProductBean's class loader lets the Parcel find that class's CREATOR.
        this.product = in.readParcelable(ProductBean.class.getClassLoader());
        // The boolean was stored as byte 1 or 0, so any non-zero byte reads back as true.
        this.check = in.readByte() != 0;
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
