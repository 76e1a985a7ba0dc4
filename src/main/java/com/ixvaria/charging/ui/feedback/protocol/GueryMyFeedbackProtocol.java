/*
 * Names the endpoint path that MyFeedbackHolder queries for the user's feedback list.
 */
package com.ixvaria.charging.ui.feedback.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

public class GueryMyFeedbackProtocol extends BaseNewProtocol{
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/queryMyFeeback";
    }
}
