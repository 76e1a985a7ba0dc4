/*
 * Gson can parse the reply array straight into this class because the class itself is an ArrayList
 * of issue types.
 */
package com.ixvaria.charging.ui.feedback.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 反馈问题类型列表: 接口返回的 JSON 数组本身(IssueTypeHolder 读同一个回答). 内部类名为 List, 所以写成 java.util.List
 */
public class QuestionTpyeBean extends ArrayList<QuestionTpyeBean.List> {

    /**
     * Returns this same list, not a copy, so changes made through it change the bean.
     */
    public java.util.List<List> getList() {
        return this;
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
