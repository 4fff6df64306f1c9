/*
 * Carries one comment with its author and can be passed between screens as a Parcelable.
 * writeToParcel writes id, text, createTime and then the author, and the Parcel constructor reads
 * them back in that same order.
 */
package com.galtaren.meirang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a post (forum/comment/list); createTime is shown as it comes.
 */
public class CommBean implements Parcelable {

    private int id;
    private String text;
    private String createTime;
    /**
     * Uses the author type nested in GourmentBean, which posts and ranking entries also use, so
     * all three share one author shape.
     */
    private GourmentBean.UserBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public GourmentBean.UserBean getUser() {
        return user;
    }

    public void setUser(GourmentBean.UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.createTime);
        // writeParcelable records the author's class name before its fields and accepts null, so a
        // comment without an author survives the round trip.
        dest.writeParcelable(this.user, flags);
    }

    public CommBean() {
    }

    protected CommBean(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.createTime = in.readString();
        // The class loader lets readParcelable find GourmentBean.UserBean when it rebuilds the
        // author.
        this.user = in.readParcelable(GourmentBean.UserBean.class.getClassLoader());
    }

    public static final Creator<CommBean> CREATOR = new Creator<CommBean>() {
        @Override
        public CommBean createFromParcel(Parcel source) {
            return new CommBean(source);
        }

        @Override
        public CommBean[] newArray(int size) {
            return new CommBean[size];
        }
    };
}
