/*
 * Shows an empty page through a BlankPageHolder while logging the fragment's lifecycle and
 * visibility. It keeps the latest visibility hint in a field so the registered state callback can
 * include it in its resume and pause logs. Each callback method calls its superclass first,
 * keeping the default OnFragmentStateCallBack behaviour.
 */
package com.ixvaria.charging.ui.mainpage.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.base.OnFragmentStateCallBack;
import com.ixvaria.charging.ui.mainpage.holder.BlankPageHolder;
import com.ixvaria.charging.utils.LogUtils;

public class MyBlankFragment extends BaseFragment {
	private BlankPageHolder mBlankPageHolder;
	/**
	 * Starts false and changes only in setUserVisibleHint; the callback's log lines read it.
	 */
	private boolean isVisibleToUser = false;
	
	private OnFragmentStateCallBack mStateCallBack = new OnFragmentStateCallBack() {
		
		@Override
		protected void onResume() {
			super.onResume();
			LogUtils.e("Makoto callback的onResume, isVisibleToUser : " + isVisibleToUser);
		}

		@Override
		protected void onPause() {
			super.onPause();
			LogUtils.e("Makoto callback的onPause, isVisibleToUser : " + isVisibleToUser);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			LogUtils.e("Makoto callback的onDestroy");
		}
	};
	
	

	@Override
	public String setFragNickName() {
		return "Blank_Frag";
	}

	public MyBlankFragment() {
		super();
		this.setOnFragmentStateCallBack(mStateCallBack);
	}

	@Override
	public LoadingPager.LoadDataResult initData() {
		return LoadingPager.LoadDataResult.SUCCESS;
	}

	@Override
	public View initSuccessView() {
		mBlankPageHolder = new BlankPageHolder(this);
		mBlankPageHolder.refreshHolderView(null);
		return mBlankPageHolder.mHolderView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtils.e("Makoto isVisibleToUser: " + isVisibleToUser);
		// Stored before calling super, so anything run from the superclass call already sees the
		// new value.
		this.isVisibleToUser = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser){
			if (mBlankPageHolder != null){
			}
		}
	}
}
