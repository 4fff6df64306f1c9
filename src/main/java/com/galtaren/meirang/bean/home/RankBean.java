/*
 * Carries one ranking entry and can be passed between screens as a Parcelable. It writes uid, num
 * and then the author, and reads them back in that order.
 */
package com.galtaren.meirang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ranking entry (forum/rank): the user uid and the count num the ranking is ordered by.
 */
public class RankBean implements Parcelable {

    private int uid;
    private int num;
    /**
     * The author uses GourmentBean's nested UserBean. uid is stored separately, and nothing here
     * checks that it matches the user's id.
     */
    private GourmentBean.UserBean user;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
        dest.writeInt(this.uid);
        dest.writeInt(this.num);
        dest.writeParcelable(this.user, flags);
    }

    public RankBean() {
    }

    protected RankBean(Parcel in) {
        this.uid = in.readInt();
        this.num = in.readInt();
        // The class loader lets readParcelable find the author's class, and a null author written
        // by writeParcelable reads back as null.
        this.user = in.readParcelable(GourmentBean.UserBean.class.getClassLoader());
    }

    public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel source) {
            return new RankBean(source);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };
}
