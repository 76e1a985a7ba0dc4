package com.ixvaria.charging.ui.feedback.bean;

import java.io.Serializable;

/**
 * 反馈问题类型列表. 内部类名为 List, 所以字段写成 java.util.List
 */
public class QuestionTpyeBean {
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }

    public static class List implements Serializable {
        private String cd;
        private String cdNm;

        public String getCd() {
            return cd;
        }

        public String getCdNm() {
            return cdNm;
        }
    }
}
