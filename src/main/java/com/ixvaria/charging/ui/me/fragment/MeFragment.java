/*
 * Hosts the MeHolder screen: initData returns SUCCESS with no work, initSuccessView builds the
 * holder, visibility hints are passed on to the holder, and every resume asks the loading pager to
 * refresh.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.MeHolder;
import com.ixvaria.charging.utils.LogUtils;

public class MeFragment extends BaseFragment {
    private MeHolder mMeHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mMeHolder = new MeHolder(this);
        mMeHolder.refreshHolderView(null);
        return mMeHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "Me_Frag";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e("Riku setUserVisibleHint，运行到这里了。2333333");
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // mMeHolder stays null until initSuccessView has run, and Android can deliver
            // visibility hints before the view exists, so the hint is dropped in that case.
            if(mMeHolder != null)
                mMeHolder.setUserVisibleHint(true);
        }else{
            if(mMeHolder != null)
                mMeHolder.setUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        LogUtils.e("Riku onResume，运行到这里了。2333333");
        super.onResume();
        // This runs on every resume, the first one included, and only after super.onResume() has
        // completed.
        getLoadingPager().refreshData();
    }
}
