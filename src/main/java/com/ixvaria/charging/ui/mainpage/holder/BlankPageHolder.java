/*
 * Holder for the blank page: it builds its view from the fragment_my_blank layout through
 * BaseHolder's initContentView, and refreshing ignores the data passed in and only logs.
 */
package com.ixvaria.charging.ui.mainpage.holder;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.utils.LogUtils;

public class BlankPageHolder extends BaseHolder {
	
	public BlankPageHolder(BaseFragment context) {
		super(context);
	}
	
	@Override
	public View initHolderViewAndFindViews() {
		LogUtils.e("Makoto initHolderViewAndFindViews");
		return initContentView(R.layout.fragment_my_blank);
	}

	@Override
	public void refreshHolderView(Object data) {
		LogUtils.e("Makoto refreshHolderView");
	}

}
