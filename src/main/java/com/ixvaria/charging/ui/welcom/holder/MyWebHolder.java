/*
 * Shows an ad's link page in a WebView built in code. refreshHolderView creates the WebView and
 * adds it to the bound ll_recharge_expense container. For a non-null AdInfoBean it also configures
 * the WebView and loads the bean's linkurl, while a null bean leaves it blank. The constructor
 * registers an activity onDestroy callback that detaches and destroys that same WebView, so both
 * methods share the mWbRechargeExpense field.
 */
package com.ixvaria.charging.ui.welcom.holder;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.utils.LogUtils;

public class MyWebHolder extends BaseTitleHolder {

    @Bind(R.id.ll_recharge_expense)
    LinearLayout mLlRechargeExpense;
    /**
     * Created by refreshHolderView, set to null after destruction in onDestroy.
     */
    public WebView mWbRechargeExpense;

    public MyWebHolder(BaseActivity mActivity) {
        super(mActivity);

        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                try {
                    // The WebView is taken out of its container before destroy(), and JavaScript
                    // is switched off so no script runs during teardown.
                    mLlRechargeExpense.removeView(mWbRechargeExpense);
                    mWbRechargeExpense.stopLoading();
                    mWbRechargeExpense.getSettings().setJavaScriptEnabled(false);

                    mWbRechargeExpense.clearHistory();
                    mWbRechargeExpense.clearView();
                    mWbRechargeExpense.removeAllViews();
                    mWbRechargeExpense.destroy();
                    mWbRechargeExpense = null;
                } catch (Exception e) {
                    // If refreshHolderView never ran the field is null, a call on it throws, and
                    // the exception is only printed.
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_my_web);
    }

    @Override
    public void refreshHolderView(Object bean) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Every call creates and adds another WebView; the field, and so the onDestroy cleanup,
        // points only at the newest one.
        mWbRechargeExpense = new WebView(mActivity);
        mWbRechargeExpense.setLayoutParams(layoutParams);
        mWbRechargeExpense.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mLlRechargeExpense.addView(mWbRechargeExpense);
        // With a null bean, as MyWebActivity passes when its extra is missing, no client or
        // settings are applied and nothing loads.
        if (bean != null) {
            AdInfoBean adInfoBean = (AdInfoBean) bean;
            LogUtils.e("Hikaru Load url : " + adInfoBean.linkurl);
            WebChromeClient wvcc = new WebChromeClient();
            mWbRechargeExpense.setWebChromeClient(wvcc);
            mWbRechargeExpense.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.e("Hikaru url jump : " + url);
                    // tel: links are dialed instead of loaded
                    if (url != null && url.startsWith("tel:")) {
                        mActivity.makeUserPhone(url.substring("tel:".length()));
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {}

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the request, so such pages never display.
                    handler.cancel();
                }
            });
            mWbRechargeExpense.getSettings().setDefaultTextEncodingName("UTF-8");
            // JavaScript is turned on here and off again in onDestroy.
            mWbRechargeExpense.getSettings().setJavaScriptEnabled(true);
            mWbRechargeExpense.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWbRechargeExpense.getSettings().setAllowContentAccess(true);
            mWbRechargeExpense.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWbRechargeExpense.getSettings().setUseWideViewPort(true);
            mWbRechargeExpense.getSettings().setSupportMultipleWindows(true);
            mWbRechargeExpense.getSettings().setDomStorageEnabled(true);
            // setMixedContentMode exists only from Android 5.0 (API 21), hence the version check.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mWbRechargeExpense.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            try {
                mWbRechargeExpense.loadUrl(adInfoBean.linkurl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
