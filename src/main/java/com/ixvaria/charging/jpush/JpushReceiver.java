/*
 * Receives push broadcasts, logs every extra, and turns selected ones into navigation. Custom
 * messages "109"/"1091" and "3" are posted on the default EventBus as JumpEvent STOPCHARGING, with
 * an orderId taken from the extra JSON, and STARTCHARGING. When a notification is opened, its
 * extra is parsed into ExtraInfoBean. Codes 2001–2004 start RnMainActivity in a new task and then
 * post the matching JumpEvent; any other code or a null bean just opens RnMainActivity.
 * Registration, notification-received, rich-push and connection actions are only logged.
 */
package com.ixvaria.charging.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.base.ActivityCollector;
import com.ixvaria.charging.event.JumpEvent;
import com.ixvaria.charging.jpush.bean.ExtraInfoBean;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:接收JPush推送的广播
 */

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    /**
     * String forms of the JumpEvent codes, matched against the code of an opened notification's
     * extra; AUTHEN is also matched against custom message text.
     */
    private final String AUTHEN = "2001";
    private final String FEEDBACK = "2002";
    private final String MOVECAR = "2003";
    private final String ACTIMSG = "2004";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle builds the full extras dump for the log on every broadcast, before the
        // action is checked.
        LogUtils.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            //接受 自定义消息
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils.e("自定义消息:" + message);
            LogUtils.e("自定义消息 EXTRA:" + extra);

            // Both "109" and "1091" map to the same stop-charging event.
            if (message.equals("109") || message.equals("1091")) {
                JumpEvent event = new JumpEvent(JumpEvent.STOPCHARGING);
                // If the extra is not valid JSON or lacks orderId, the exception is printed and
                // the event is still posted, with a null orderId.
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    String orderId = jsonObject.getString("orderId");
                    event.orderId = orderId;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                EventBus.getDefault().post(event);
            } else if (message.equals("3")) {
                EventBus.getDefault().post(new JumpEvent(JumpEvent.STARTCHARGING));//开启充电
            } else if (message.equals(AUTHEN)) {
                LogUtils.e("在此处拦截 1");
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the notification id is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.e("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            //点击之后的逻辑
            LogUtils.e("[MyReceiver] 用户点击打开了通知");
            // When the extra key is absent, the placeholder text is passed to the parser instead,
            // so its input is never null.
            String jsonExtra = bundle.getString("cn.jpush.android.EXTRA", "NULL EXTRA.");
            ExtraInfoBean extraInfoBean = JSONUtils.getObjectByJson(jsonExtra, ExtraInfoBean.class);

            if (extraInfoBean != null && AUTHEN.equals(extraInfoBean.getCode())) {
                Intent registerIntent = new Intent(context, RnMainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity.
                registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(registerIntent);
                // Each branch pairs a string code with the int constant of the same value; here
                // "2001" posts JumpEvent.AUTHEN after the start request.
                EventBus.getDefault().post(new JumpEvent(JumpEvent.AUTHEN));
            } else if (extraInfoBean != null && FEEDBACK.equals(extraInfoBean.getCode())) {

                Intent registerIntent = new Intent(context, RnMainActivity.class);
                registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(registerIntent);
                EventBus.getDefault().post(new JumpEvent(JumpEvent.FEEDBACK));
            } else if (extraInfoBean != null && MOVECAR.equals(extraInfoBean.getCode())) {

                // The start and the post are wrapped so that any exception is printed instead of
                // escaping onReceive.
                try {

                    LogUtils.e("Kestrel Jpush test click");

                    Intent registerIntent = new Intent(context, RnMainActivity.class);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(registerIntent);
                    EventBus.getDefault().post(new JumpEvent(JumpEvent.MOVECAR));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (extraInfoBean != null && ACTIMSG.equals(extraInfoBean.getCode())) {

                try {
                    LogUtils.e("Kestrel Jpush test click");

                    Intent registerIntent = new Intent(context, RnMainActivity.class);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(registerIntent);
                    EventBus.getDefault().post(new JumpEvent(JumpEvent.ACTIMSG));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else {

                LogUtils.e("Kestrel testttttttttttttttt");
                 // Fallback for an unknown code or a null bean: RnMainActivity is started either
                 // way, through the application context when ActivityCollector reports it already
                 // exists.
                 if (ActivityCollector.isActivityExist(RnMainActivity.class)){
                     Intent registerIntent = new Intent(context, RnMainActivity.class);
                     registerIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                     registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     MyApplication.getContext().startActivity(registerIntent);
                 }else{
                     Intent registerIntent = new Intent(context, RnMainActivity.class);
                     registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(registerIntent);
                 }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection state defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.e("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each extra becomes a "\nkey:..., value:..." line; the two typed keys are read with
        // getInt or getBoolean to match how they are stored.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is skipped with an info log and adds nothing to the
                // output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i("This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    // Each field of the EXTRA JSON becomes its own line, and optString renders its
                    // value as text.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed EXTRA JSON only the error is logged; lines already appended
                    // stay, and the loop moves on to the next key.
                    LogUtils.e("Get message extra JSON error!");
                }
            } else {
                // Remaining keys are read as strings; Bundle.getString returns null for a value of
                // another type, which the concatenation prints as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
