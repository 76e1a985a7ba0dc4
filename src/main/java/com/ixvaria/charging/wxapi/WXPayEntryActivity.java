/*
 * Turns WeChat SDK callbacks into one PayResultEcent posted on EventBus, then closes the activity.
 * The intent is handed to handleIntent in onCreate or onNewIntent, and the SDK calls back onResp.
 */
package com.ixvaria.charging.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvaria.charging.R;
import com.ixvaria.charging.event.PayResultEcent;
import com.ixvaria.charging.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this delivery, not the
		// launch intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	//支付回调
	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e("errCode:"+resp.errCode);
		LogUtils.e("errStr:"+resp.errStr);
		
		// 5: pay response; errCode 0: success
		if(resp.getType()==5&&resp.errCode==0){
			EventBus.getDefault().post(new PayResultEcent());
		}else{
			PayResultEcent msg=new PayResultEcent();
			// Every non-success response, such as a cancel or another type, is posted as -1, so
			// the SDK's own code appears only in the log.
			msg.errCode=-1;
			EventBus.getDefault().post(msg);
		}
		// Finishing right after posting leaves no activity behind.
		finish();
	}
}
