/*
 * initData returns SUCCESS without loading anything; initSuccessView creates a MessageHolder,
 * refreshes it with null data and returns its root view, so this fragment passes nothing to the
 * holder.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.MessageHolder;

public class MessageFragment extends BaseFragment {
    private MessageHolder mMessageHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mMessageHolder = new MessageHolder(this);
        mMessageHolder.refreshHolderView(null);
        return mMessageHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "Message_Frag";
    }
}
