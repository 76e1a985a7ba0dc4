/*
 * Supplies the activity_lgogname layout under the base title bar as a static screen;
 * refreshHolderView does nothing, so only the layout's own content shows.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;

public class LgognameHolder extends BaseTitleHolder {
    public LgognameHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_lgogname);
    }

    @Override
    public void refreshHolderView(Object data) {

    }


}
