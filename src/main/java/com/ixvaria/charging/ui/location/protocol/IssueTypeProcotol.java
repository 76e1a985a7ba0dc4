/*
 * Names the endpoint for fetching question types and adds no parameter builder of its own.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

/**
 *@描述 帮助中心-问题反馈-问题类型
 */
public class IssueTypeProcotol extends BaseProtocol {

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/code/getQuestionType";
    }
}
