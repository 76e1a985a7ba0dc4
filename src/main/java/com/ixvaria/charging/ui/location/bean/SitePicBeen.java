/*
 * Holds a count, a next flag and image rows, all Serializable; the nested List class shadows
 * java.util.List, so the field uses the qualified name.
 */
package com.ixvaria.charging.ui.location.bean;

import java.io.Serializable;

/**
 * 充电站图片集合
 */
public class SitePicBeen implements Serializable{

    public int totalNum;
    public boolean next;
    public java.util.List<List> list;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing fields prevents instances serialized earlier from being read.
     */
    public static class List implements Serializable{

        public String msgId;
        public String rowState;
        public int id;
        public int exclusiveKey;
        public int unionId; //不是主键, 只是关联用数据, 更新用
        public int orderId;
        public String uuid;
        public String time;
        public boolean tryFlag; //判断切换电桩
        public int storeType; // 0 广告
        public String imageSmall;
        public String imageLarge;
        public String deleteFlag;
        public String insertDatetime;
        public String insertUserName;
        public String updateDatetime;
        public String updateUserName;
    }
}
