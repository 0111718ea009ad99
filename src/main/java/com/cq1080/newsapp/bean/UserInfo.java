/*
 * Holds the user profile returned by the server: nickname, avatar, school, phone, sex, birthday
 * and region. All are kept as strings, and this class does no parsing.
 */
package com.cq1080.newsapp.bean;

/**
 * 用户资料; sex "男"/"女", birthday like "1990-5-3".
 */
public class UserInfo {

    private String nickname;
    private String avatar;
    private String school;
    private String phone;
    private String sex;
    private String birthday;
    private String region;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSchool() {
        return school;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRegion() {
        return region;
    }
}
