/*
 * Shows the issue type screen from an IssueTypeHolder, with no data loaded up front.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.IssueTypeHolder;

public class IssueTypeActivity extends BaseActivity {
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        IssueTypeHolder issueTypeHolder = new IssueTypeHolder(activity);
        // Title text and the back button are set on the title bar first, then the holder is
        // refreshed with null data and its root view becomes the page.
        issueTypeHolder.mTitleHolder.setTitle(R.string.issue_type);
        issueTypeHolder.mTitleHolder.setReturnVisible(true);
        issueTypeHolder.refreshHolderView(null);
        return issueTypeHolder.mHolderView;
    }
}
