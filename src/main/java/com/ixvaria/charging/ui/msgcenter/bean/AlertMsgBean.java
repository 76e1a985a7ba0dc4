/*
 * Holds a message with two optional parts. The screen part carries large and small image URLs, a
 * forward URL and an id; the text part carries a title, content and an id. Each part stays null
 * until it is set.
 */
package com.ixvaria.charging.ui.msgcenter.bean;

import java.io.Serializable;

public class AlertMsgBean implements Serializable {

    private ScreenMsg screenMsg;
    private TextMsg textMsg;

    public void setScreenMsg(ScreenMsg screenMsg) {
        this.screenMsg = screenMsg;
    }

    public void setTextMsg(TextMsg textMsg) {
        this.textMsg = textMsg;
    }

    public ScreenMsg getScreenMsg() {
        return screenMsg;
    }

    public TextMsg getTextMsg() {
        return textMsg;
    }

    /**
     * ScreenMsg and TextMsg are inner, not static, classes, so creating one in code needs an
     * enclosing AlertMsgBean instance, as in bean.new ScreenMsg().
     */
    public class ScreenMsg {

        private String imageLarge;
        /**
         * The two parts keep separate int ids, and each defaults to 0 when never set.
         */
        private int id;
        private String forwardUrl;
        private String imageSmall;

        public void setImageLarge(String imageLarge) {
            this.imageLarge = imageLarge;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public void setImageSmall(String imageSmall) {
            this.imageSmall = imageSmall;
        }

        public String getImageLarge() {
            return imageLarge;
        }

        public int getId() {
            return id;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public String getImageSmall() {
            return imageSmall;
        }
    }

    public class TextMsg {

        private String content;
        private int id;
        private String title;

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

}
