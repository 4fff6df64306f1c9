/*
 * Plain profile holder with a getter and setter for each field. Nothing here validates or converts
 * a value, so the birth text and the headImg path reach callers exactly as they were set.
 */
package com.galtaren.meirang.bean;

/**
 * 个人信息 (user/info)。sex 为 0 表示女；headImg 为相对路径；money 为账户余额。
 */
public class PersonalBean {
    private int id;
    private String phone;
    private String nickname;
    private int sex;
    private String birth;
    private String headImg;
    /**
     * Kept as a double, so an amount such as 0.1 is stored as the nearest binary fraction; format
     * it before display.
     */
    private double money;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
