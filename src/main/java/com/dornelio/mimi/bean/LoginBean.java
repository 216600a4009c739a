package com.dornelio.mimi.bean;

/**
 * 登录结果：用户令牌
 */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
