/*
 * Shows the user agreement page. refreshHolderView builds a WebView, adds it to the bound
 * container and loads agreement.html under the base URL. It also registers an activity destroy
 * callback that removes the WebView's child views, destroys it and drops the reference.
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

public class UserAgreementHolder extends BaseTitleHolder {
    @Bind(R.id.ll_user_agreement)
    LinearLayout mLlUserAgreement;
    public WebView mWbUserAgreement;

    public UserAgreementHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_user_agreement);
    }

    @Override
    public void refreshHolderView(Object object) {
        // Each call adds another WebView to the container while the field keeps only the latest,
        // and that latest one is what the destroy callback cleans up.
        mWbUserAgreement = new WebView(mActivity);
        mLlUserAgreement.addView(mWbUserAgreement);
        mWbUserAgreement.loadUrl(Constants.URLS.BASEURL+"/agreement.html");
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                mWbUserAgreement.removeAllViews();
                mWbUserAgreement.destroy();
                mWbUserAgreement = null;
            }
        });

    }
}
