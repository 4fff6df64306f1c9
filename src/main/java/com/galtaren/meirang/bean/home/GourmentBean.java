/*
 * Carries one post with its author and latest comments and can move between screens as a
 * Parcelable. writeToParcel writes the scalar fields, then the author through writeParcelable and
 * the comments through writeTypedList. The Parcel constructor reads them back in the same order,
 * using the nested UserBean's class loader and CommBean.CREATOR. The nested UserBean is the author
 * shape that CommBean and RankBean reuse, and it parcels its own id, nickname and headImg the same
 * way.
 */
package com.galtaren.meirang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A post of the food-lovers' feed (forum/list): imgs is a comma list of picture paths, or one
 * ".mp4" path with its thumbnail in av; createTime is shown as it comes; comment holds the latest
 * comments.
 */
public class GourmentBean implements Parcelable {

    private int id;
    private String text;
    /**
     * imgs and av are stored as raw strings; nothing here splits the list or checks for the .mp4
     * case.
     */
    private String imgs;
    private String av;
    private String createTime;
    private UserBean user;
    /**
     * May be null, and then it is still null after a parcel round trip: writeTypedList marks a
     * null list and createTypedArrayList returns null for that mark.
     */
    private List<CommBean> comment;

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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getAv() {
        return av;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<CommBean> getComment() {
        return comment;
    }

    public void setComment(List<CommBean> comment) {
        this.comment = comment;
    }

    /**
     * The author of a post, comment or ranking entry.
     */
    public static class UserBean implements Parcelable {
        /**
         * These three fields are written in writeToParcel and read in the Parcel constructor
         * below, in the order id, nickname, headImg.
         */
        private int id;
        private String nickname;
        private String headImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.nickname);
            dest.writeString(this.headImg);
        }

        public UserBean() {
        }

        protected UserBean(Parcel in) {
            this.id = in.readInt();
            this.nickname = in.readString();
            this.headImg = in.readString();
        }

        /**
         * GourmentBean, CommBean and RankBean reach this CREATOR through readParcelable when they
         * rebuild their author.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, text, imgs, av, createTime, user, comment. The Parcel constructor
        // must read in exactly this order, and a field added on only one side misreads every value
        // after it.
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.imgs);
        dest.writeString(this.av);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.user, flags);
        // writeTypedList writes the size and then each comment through its own writeToParcel
        // without class names, which is why reading needs CommBean.CREATOR.
        dest.writeTypedList(this.comment);
    }

    public GourmentBean() {
    }

    protected GourmentBean(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.imgs = in.readString();
        this.av = in.readString();
        this.createTime = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.comment = in.createTypedArrayList(CommBean.CREATOR);
    }

    /**
     * The framework calls this CREATOR to rebuild posts, or arrays of them, from a Parcel.
     */
    public static final Creator<GourmentBean> CREATOR = new Creator<GourmentBean>() {
        @Override
        public GourmentBean createFromParcel(Parcel source) {
            return new GourmentBean(source);
        }

        @Override
        public GourmentBean[] newArray(int size) {
            return new GourmentBean[size];
        }
    };
}
