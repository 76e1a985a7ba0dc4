/*
 * Read-only holder filled by Gson for one feedback record; every field, including the times and
 * the reply state, is a string, so the reply state is compared as the text "2".
 */
package com.ixvaria.charging.ui.feedback.bean;

/**
 * 我的反馈: 反馈内容/时间, 回复状态("2" 已回复)/内容/时间
 */
public class MyFeedbackBean {
    private String appealTime;
    private String appealContent;
    private String replyState;
    private String replyContent;
    private String replyTime;

    public String getAppealTime() {
        return appealTime;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public String getReplyState() {
        return replyState;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
