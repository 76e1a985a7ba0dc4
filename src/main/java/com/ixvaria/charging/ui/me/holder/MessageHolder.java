package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;

public class MessageHolder extends BaseHolder {
    public MessageHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_message);
    }

    @Override
    public void refreshHolderView(Object object) {

    }
}
