/*
 * Title-bar holder that uses the certification layout as its content and does nothing on refresh,
 * so the screen shows only what that layout holds.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;

public class CertificationHolder  extends BaseTitleHolder {
    public CertificationHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.certification);
    }

    @Override
    public void refreshHolderView(Object data) {
    }
}
