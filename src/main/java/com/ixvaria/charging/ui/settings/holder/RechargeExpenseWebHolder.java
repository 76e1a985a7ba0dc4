/*
 * Shows a web page on a settings screen. refreshHolderView builds a WebView in code, adds it to
 * the bound container and loads protocol.html under the base URL from Constants. It also registers
 * an activity destroy callback that tears the WebView down.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.utils.Constants;

public class RechargeExpenseWebHolder extends BaseTitleHolder {
    @Bind(R.id.ll_recharge_expense)
    LinearLayout mLlRechargeExpense;
    public WebView mWbRechargeExpense;

    public RechargeExpenseWebHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_recharge_expense);
    }

    @Override
    public void refreshHolderView(Object object) {
        // A new WebView is built on each call, so calling refreshHolderView twice adds a second
        // view to the container.
        mWbRechargeExpense = new WebView(mActivity);
        mLlRechargeExpense.addView(mWbRechargeExpense);
        mWbRechargeExpense.loadUrl(Constants.URLS.BASEURL+"/protocol.html");
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                // Child views are removed before destroy. The field is nulled afterwards so the
                // destroyed WebView is not reused.
                mWbRechargeExpense.removeAllViews();
                mWbRechargeExpense.destroy();
                mWbRechargeExpense = null;
            }
        });
    }

}
