/*
 * Models one page of charging notices: a flag named next, a total count and a list of MyList
 * entries, each describing a charging event at a station pile. MyComplexAdapter shows each MyList
 * through its getters, two of which turn stored numbers into display text.
 */
package com.ixvaria.charging.ui.msgcenter.bean;

import com.ixvaria.charging.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class ChargeMsgBean implements Serializable {

    private boolean next;
    private int totalNum;
    /**
     * Stays null until set, and getList returns this same list object, not a copy.
     */
    private List<MyList> list;

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setList(List<MyList> list) {
        this.list = list;
    }

    public boolean getNext() {
        return next;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<MyList> getList() {
        return list;
    }

    /**
     * MyList is an inner class, so Java serialization of an entry also writes its enclosing
     * ChargeMsgBean, which is why that class must implement Serializable as well.
     */
    public class MyList implements Serializable{

        private String detail;
        private long sendTime;
        private String startTime;
        private String pileNo;
        private int progress;
        private String staName;

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setStaName(String staName) {
            this.staName = staName;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * The value is stored as a long but returned as formatted text, formatted again on every
         * call, so the raw number cannot be read back through this getter.
         */
        public String getSendTime() {
            return TimeUtils.formatTimeFromTimetamp(sendTime);
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPileNo() {
            return pileNo;
        }

        // Known progress codes map to display text; others are shown as the raw number.
        public String getProgress() {
            // For example, progress 3 and 108 each return their own label, while 5 falls through
            // to the last branch and returns "5".
            if (progress == 103) {
                return "充电完成";
            } else if (progress == 3) {
                return "开始充电";
            } else  if (progress == 108) {
                return "停止充电";
            } else {
                return "" + progress;
            }
        }

        public String getStaName() {
            return staName;
        }
    }
}
