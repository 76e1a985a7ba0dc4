/*
 * Names the endpoint path for fetching the list of question types.
 */
package com.ixvaria.charging.ui.feedback.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

public class GetQuestionTypeProtocol extends BaseNewProtocol{

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/code/getQuestionType";
    }
}
