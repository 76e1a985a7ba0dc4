/*
 * Copies the three known keys out of the raw payment result map; absent keys and a null map leave
 * the matching fields null.
 */
package com.ixvaria.charging.pay.bean;

import java.util.Map;

/**
 * PayTask.payV2 的结果: resultStatus 9000 成功, 8000 处理中, 其余失败; memo 为说明
 */
public class AlipayResult {
    /**
     * Kept as text, so compare it against strings such as "9000", not against numbers.
     */
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
