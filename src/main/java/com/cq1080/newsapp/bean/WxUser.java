package com.cq1080.newsapp.bean;

/**
 * 登录结果: authorization is the token.
 */
public class WxUser {

    /**
     * The only field of the login result; it has no setter.
     */
    private String authorization;

    public String getAuthorization() {
        return authorization;
    }
}
