/*
 * Inflates the fragment_me_rn layout and starts the CDYMineNavigator React application in its
 * ReactRootView, with the user token as initial props. setReactInstanceManager must be called
 * before refreshHolderView, since starting the app uses that manager.
 */
package com.ixvaria.charging.ui.me.rn;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public class MeWithRnHolder extends BaseHolder {

    private ReactInstanceManager mReactInstanceManager;
    @Bind(R.id.react_root)
    ReactRootView mReactRootView;


    public MeWithRnHolder(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_me_rn);
    }

    @Override
    public void refreshHolderView(Object o) {
        // The token is read on each refresh, so every start gets the value current at that moment.
        Bundle args = new Bundle();
        args.putString("token", UserData.getToken());
        mReactRootView.startReactApplication(mReactInstanceManager, "CDYMineNavigator", args);
    }

    public void setReactInstanceManager(ReactInstanceManager mReactInstanceManager) {
        this.mReactInstanceManager = mReactInstanceManager;
    }
}
