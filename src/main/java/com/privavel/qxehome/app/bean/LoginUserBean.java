/*
 * Plain holder that pairs a Result with a User. Both stay null until their setters are called.
 */
package com.privavel.qxehome.app.bean;

/**
 * 登录过程的结果：登录请求的 Result 与随后取得的 User
 */
public class LoginUserBean {

    private Result result;
    private User user;

    public void setResult(Result result) {
        this.result = result;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Result getResult() {
        return result;
    }

    public User getUser() {
        return user;
    }
}
