/*
 * Read-only result holder. With no setters in this class, unset fields read as false, null or 0.
 */
package com.privavel.qxehome.app.bean;

/**
 * 通用请求结果：flag 成功与否，message 提示信息（新增入住人时为新ID），
 * userId 登录用户ID，orderId 新订单ID
 */
public class Result {

    private boolean flag;
    private String message;
    private int userId;
    private int orderId;

    public boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public int getOrderId() {
        return orderId;
    }
}
