/*
 * Shows the message centre through a MessageCentreHolder. Unlike most sibling screens, it sets no
 * title or back button on the holder; it only refreshes the holder with null data and returns its
 * view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.MessageCentreHolder;

public class MessageCentreActivity extends BaseActivity {
    private MessageCentreHolder mMessageCentreHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mMessageCentreHolder = new MessageCentreHolder(activity);
        mMessageCentreHolder.refreshHolderView(null);
        return mMessageCentreHolder.mHolderView;
    }
}
