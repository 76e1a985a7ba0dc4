/*
 * Gson fills this envelope from the reply's fields by name. data is kept as a string, so any
 * structured payload needs a second parse into its own bean.
 */
package com.ixvaria.charging.bean;

/**
 * 服务器返回的统一外层: success 标识成败, data 为业务数据(JSON 文本或令牌), 失败时 exceptionDesc 为提示文字.
 */
public class ResultBean {
    private boolean success;
    /**
     * Stored alongside exceptionDesc; nothing here interprets it.
     */
    private String exceptionCode;
    private String exceptionDesc;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
