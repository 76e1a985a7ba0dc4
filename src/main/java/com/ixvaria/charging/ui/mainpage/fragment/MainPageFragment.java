/*
 * Hosts the main page by delegating its view to a MainPageHolder and forwarding resume, pause and
 * destroy events to it. The constructor registers a state callback with BaseFragment, but the
 * holder is only created later in initSuccessView, so the callback's null checks skip forwarding
 * until that view has been built.
 */
package com.ixvaria.charging.ui.mainpage.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.base.OnFragmentStateCallBack;
import com.ixvaria.charging.ui.mainpage.holder.MainPageHolder;
import com.ixvaria.charging.utils.LogUtils;

public class MainPageFragment extends BaseFragment {
	private MainPageHolder mMainPageHolder;
	
	private OnFragmentStateCallBack mStateCallBack = new OnFragmentStateCallBack() {
		
		@Override
		protected void onResume() {
			if (mMainPageHolder !=null ){
				mMainPageHolder.onMyResume();
			}
			
		}

		@Override
		protected void onPause() {
			if (mMainPageHolder !=null ){
				mMainPageHolder.onMyPause();
			}
			
			
		}

		@Override
		protected void onDestroy() {
			if (mMainPageHolder !=null ){
				mMainPageHolder.onMyDestroy();
			}
			
		}
	};
	
	@Override
	public String setFragNickName() {
		return "MainPage_Frag";
	}

	public MainPageFragment() {
		super();
		// Set in the constructor, so the callback is registered before BaseFragment can report any
		// lifecycle event.
		this.setOnFragmentStateCallBack(mStateCallBack);
	}

	@Override
	public LoadingPager.LoadDataResult initData() {
		return LoadingPager.LoadDataResult.SUCCESS;
	}
	
	
	
	
	

	@Override
	public View initSuccessView() {
		LogUtils.e("Makoto initSuccessView");
		mMainPageHolder = new MainPageHolder(this);
		// Null is passed because this fragment supplies no data to the holder.
		mMainPageHolder.refreshHolderView(null);
		return mMainPageHolder.mHolderView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtils.e("Makoto setUserVisibleHint : " + isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
	}
}
