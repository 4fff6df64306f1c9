/*
 * Describes one order in the order lists: its number, type, status, total price, creation time,
 * shipping and timing texts, delivery address and product lines. It is Parcelable, so a whole
 * order with its nested time, address and lines can be handed to another screen or carried by
 * events such as order deletion and receipt confirmation. writeToParcel and the Parcel constructor
 * walk the twelve fields in one fixed order.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An order as order/ongoing, order/to_be_evaluated and order/has_been_completed list it; status
 * codes as in type.OrderStatus.
 */
public class OrderListBean implements Parcelable {
    private int id;
    private String orderNo;
    /**
     * type and status are plain ints; this class does not check their range.
     */
    private int type;
    private int status;
    private double price;
    /**
     * A nested CreateTimeBean rather than a bare long; it may be null, and the Parcel code passes
     * a null through unchanged.
     */
    private CreateTimeBean createTime;
    /**
     * These four strings are kept as plain text; a null value survives the round trip through
     * writeString and readString.
     */
    private String logisticsNo;
    private String sendTime;
    private String preProductionTime;
    private String deliveryTime;
    private AddressBean address;
    /**
     * Lines of the order, in the order they were received; may be null.
     */
    private List<ProductListBean> productList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getPreProductionTime() {
        return preProductionTime;
    }

    public void setPreProductionTime(String preProductionTime) {
        this.preProductionTime = preProductionTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public OrderListBean() {
    }

    /**
     * Must mirror writeToParcel field for field. For example, swapping type and status on one side
     * only would give each order the other field's code.
     */
    protected OrderListBean(Parcel in) {
        this.id = in.readInt();
        this.orderNo = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.price = in.readDouble();
        // Nested beans are read with their own class loaders so the Parcel can locate each
        // CREATOR.
        this.createTime = in.readParcelable(CreateTimeBean.class.getClassLoader());
        this.logisticsNo = in.readString();
        this.sendTime = in.readString();
        this.preProductionTime = in.readString();
        this.deliveryTime = in.readString();
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList: a null list written there comes back as
        // null, and an empty one as an empty ArrayList.
        this.productList = in.createTypedArrayList(ProductListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.orderNo);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeDouble(this.price);
        dest.writeParcelable(this.createTime, flags);
        dest.writeString(this.logisticsNo);
        dest.writeString(this.sendTime);
        dest.writeString(this.preProductionTime);
        dest.writeString(this.deliveryTime);
        dest.writeParcelable(this.address, flags);
        // Writes each line with ProductListBean.writeToParcel, including its check flag.
        dest.writeTypedList(this.productList);
    }

    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
}
