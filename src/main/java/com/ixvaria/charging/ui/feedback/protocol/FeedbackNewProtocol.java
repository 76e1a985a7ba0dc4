/*
 * Builds the request for the feedback endpoint: the message, contact number, the staDis and pileNo
 * values passed in by the caller, the question type, and the app version. The constructor passes
 * true to BaseNewProtocol; getParams only assembles the map, and sending it is left to the caller.
 */
package com.ixvaria.charging.ui.feedback.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

public class FeedbackNewProtocol extends BaseNewProtocol {
    public FeedbackNewProtocol() {
        super(true);
    }

    public HashMap<String, String> getParams(String content, String phoneNum, String staDis, String pileNo, String questionType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("phoneNum", phoneNum);
        hashMap.put("staDis", staDis);
        hashMap.put("pileNo", pileNo);
        hashMap.put("questionType", questionType);
        // The version string comes from the Bugly crash-report SDK and is not passed in by the
        // caller.
        hashMap.put("appVersion", CrashReport.getAppVer());
        return hashMap;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/feedback";
    }

}
