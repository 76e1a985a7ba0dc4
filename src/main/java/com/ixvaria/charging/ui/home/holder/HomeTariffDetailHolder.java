/*
 * Shows the page at the base URL plus "/protocol.html" inside a WebView built in code and added to
 * the bound container. The constructor registers an activity-destroy callback that detaches and
 * tears down that WebView, while refreshHolderView is what creates it, so cleanup only finds a
 * WebView once a refresh has run. Both close views finish the activity with no exit animation.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.utils.Constants;

public class HomeTariffDetailHolder extends BaseHolder {
    @Bind(R.id.layout_tariff_detail)
    public LinearLayout mHomeTariffDetailLinerLayout;

    public WebView mTariffDetailWebView;

    public HomeTariffDetailHolder(BaseActivity activity) {
        super(activity);
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                // Any failure here, such as a null WebView when no refresh ever ran, is only
                // printed, so the destroy callback still returns normally.
                try {
                    mHomeTariffDetailLinerLayout.removeView(mTariffDetailWebView);
                    mTariffDetailWebView.stopLoading();
                    mTariffDetailWebView.getSettings().setJavaScriptEnabled(false);
                    mTariffDetailWebView.clearHistory();
                    mTariffDetailWebView.clearView();
                    mTariffDetailWebView.removeAllViews();
                    mTariffDetailWebView.destroy();
                    mTariffDetailWebView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public View initHolderViewAndFindViews() {

        return initContentView(R.layout.activity_home_tariff_detail);
    }


    @OnClick({R.id.bt_close, R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_close:
            case R.id.v_close:
                //点击关闭
                mActivity.finish();
                // Passing 0 for both animations closes the page without any transition.
                mActivity.overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void refreshHolderView(Object bean) {
        mTariffDetailWebView = new WebView(mActivity);
        mHomeTariffDetailLinerLayout.addView(mTariffDetailWebView);
        mTariffDetailWebView.loadUrl(Constants.URLS.BASEURL + "/protocol.html");

    }
}
