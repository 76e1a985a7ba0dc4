/*
 * Read-only holder for the activity message list: a top-level list of entries, each with a send
 * time as text, a title, a subtitle, a large image address and a status code. It has only getters
 * and no constructor, so its fields are set only by reflective parsing, such as Gson in JSONUtils.
 */
package com.ixvaria.charging.ui.msgcenter.bean;

import java.util.List;

/**
 * 活动消息列表
 */
public class ActiMsgBean {
    /**
     * Stays null unless parsing fills it, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sendTime;
        private String title;
        private String subTitle;
        private String imageLarge;
        private int status; //1 进行中

        public String getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImageLarge() {
            return imageLarge;
        }

        public int getStatus() {
            return status;
        }
    }
}
