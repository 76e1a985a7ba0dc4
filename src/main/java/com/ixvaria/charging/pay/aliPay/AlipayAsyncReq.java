/*
 * Runs one Alipay payment off the main thread and reports the outcome to a listener. The
 * constructor stores the context, order string and listener, then starts a single AsyncTask. The
 * task's background step calls the Alipay SDK's payV2 and wraps the returned map. Its post-execute
 * step runs on the main thread and sorts the result status into success, pending or failure.
 */
package com.ixvaria.charging.pay.aliPay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixvaria.charging.pay.bean.AlipayResult;
import com.ixvaria.charging.utils.StringUtils;

import java.util.Map;

public class AlipayAsyncReq {
    private Context mContext;
    private String mOrderString;
    private OnAlipayAsycnListener mOnAlipayAsycnListener;

    /**
     * Created with the object and started by the constructor; an AsyncTask can run only once, so
     * each payment needs a new AlipayAsyncReq.
     */
    private AsyncTask<Void, Void, AlipayResult> asyncTask = new AsyncTask<Void, Void, AlipayResult>() {

        @Override
        protected AlipayResult doInBackground(Void... params) {
            // The context passed to the constructor must be an Activity, because it is cast here
            // for PayTask.
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(mOrderString, true);
            return new AlipayResult(result);
        }

        @Override
        protected void onPostExecute(AlipayResult result) {
            // Status "9000" goes to the success callback. "8000" only shows a toast, using the
            // result memo or a fixed fallback text when the memo is empty, and calls neither
            // callback. Every other status goes to OnAlipayDefeated.
            if (result.getResultStatus().equals("9000"))
                mOnAlipayAsycnListener.OnAlipaySuccess(result);

            else if (result.getResultStatus().equals("8000"))  //8000：订单正在处理中
            {
                Toast.makeText(mContext, !StringUtils.isEmpty(result.getMemo()) ? result.getMemo() : "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else
                mOnAlipayAsycnListener.OnAlipayDefeated();
        }
    };

    public AlipayAsyncReq(Context mContext, String appid, String mOrderString, OnAlipayAsycnListener listener) {
        // Fields are assigned before execute() so that the background step sees the order string
        // and the listener.
        this.mContext = mContext;
        this.mOrderString = mOrderString;
        this.mOnAlipayAsycnListener = listener;
        asyncTask.execute();
    }

    public interface OnAlipayAsycnListener {
        void OnAlipaySuccess(AlipayResult pAlipayInfoBean);

        void OnAlipayDefeated();
    }
}
