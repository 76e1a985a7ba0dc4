/*
 * Shows the usage instructions screen through an InstructionHolder. initSuccessView creates the
 * holder, sets its title, shows the back button, refreshes it with null data and returns its root
 * view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.InstructionHolder;

public class InstructionActivity extends BaseActivity {
    private InstructionHolder mInstructionHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mInstructionHolder = new InstructionHolder(activity);
        mInstructionHolder.mTitleHolder.setTitle("使用说明");
        mInstructionHolder.mTitleHolder.setReturnVisible(true);
        mInstructionHolder.refreshHolderView(null);
        return mInstructionHolder.mHolderView;
    }
}
