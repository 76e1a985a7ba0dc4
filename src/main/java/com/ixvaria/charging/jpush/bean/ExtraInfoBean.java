/*
 * Serializable carrier of two strings, a code and its contents, each exposed by a plain getter and
 * setter; being Serializable lets it be put into Intent extras.
 */
package com.ixvaria.charging.jpush.bean;

import java.io.Serializable;

public class ExtraInfoBean implements Serializable {
    private String code;
    private String contents;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
