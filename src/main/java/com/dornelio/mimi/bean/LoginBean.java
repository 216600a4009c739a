/*
 * Holds the token and user id from a login, both read-only.
 */
package com.dornelio.mimi.bean;

/**
 * 登录结果：用户令牌与用户id
 */
public class LoginBean {
    private String token;
    private String id;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }
}
