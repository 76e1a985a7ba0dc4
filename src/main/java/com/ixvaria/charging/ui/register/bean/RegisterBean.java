/*
 * Result of the register call: a success flag, plus a text describing the failure when there is
 * one.
 */
package com.ixvaria.charging.ui.register.bean;

/**
 * 注册(上传)接口的返回
 */
public class RegisterBean {
    private boolean success;
    private String exceptionDesc;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }
}
