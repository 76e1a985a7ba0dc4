/*
 * Read-only holder for the system message list, each entry holding a send time as text, a title
 * and content; with no setters, only reflective parsing fills its fields.
 */
package com.ixvaria.charging.ui.msgcenter.bean;

import java.util.List;

/**
 * 系统消息列表
 */
public class SysMsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sendTime;
        private String title;
        private String content;

        public String getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
