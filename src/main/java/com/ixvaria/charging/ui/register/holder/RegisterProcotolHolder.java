/*
 * Shows an agreement web page inside the layout's LinearLayout. refreshHolderView builds a WebView
 * in code, adds it to that container and loads the agreement page from the base URL. It also
 * registers a destroy callback that detaches and destroys the WebView.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.utils.Constants;

public class RegisterProcotolHolder extends BaseTitleHolder {

    public RegisterProcotolHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    public WebView mWbRechargeExpense;
    @Bind(R.id.ll_recharge_expense)
    LinearLayout mLlRechargeExpense;

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_register_procotol);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The WebView is created with the activity instead of being declared in the layout, so it
        // has to be added here and removed by hand.
        mWbRechargeExpense = new WebView(mActivity);
        mLlRechargeExpense.addView(mWbRechargeExpense);
        mWbRechargeExpense.loadUrl(Constants.URLS.BASEURL+"/agreement.html");
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                // The WebView is detached from its parent before destroy(), because a WebView
                // should be out of the view hierarchy when it is destroyed. The reference is
                // nulled afterwards.
                mLlRechargeExpense.removeView(mWbRechargeExpense);
                mWbRechargeExpense.removeAllViews();
                mWbRechargeExpense.destroy();
                mWbRechargeExpense = null;
            }
        });
    }
}
