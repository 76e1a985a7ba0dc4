/*
 * Read-only holder for the private message conversation list: each entry carries a sender, an
 * avatar address, the message text and a numeric send time, unlike the text send times of the
 * other message beans.
 */
package com.ixvaria.charging.ui.msgcenter.bean;

import java.util.List;

/**
 * 私信会话列表
 */
public class PrivateMsgListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatarUrl;
        private String fromUser;
        private long sendTime; //时间戳
        private String content;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFromUser() {
            return fromUser;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getContent() {
            return content;
        }
    }
}
