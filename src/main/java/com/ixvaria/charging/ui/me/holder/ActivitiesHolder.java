package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;

public class ActivitiesHolder extends BaseHolder {
    public ActivitiesHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_activities);
    }

    @Override
    public void refreshHolderView(Object data) {

    }
}
