/*
 * Shows the favourites screen through a CollectHolder and adds an edit toggle to its title bar.
 * isSelectMode starts false and is flipped only by that toggle; the holder is told each new value
 * through isCheck.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.CollectHolder;

public class CollectActivity extends BaseActivity {
    private CollectHolder mCollectHolder;
    private boolean isSelectMode;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately; no loading happens here.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mCollectHolder = new CollectHolder(activity);
        mCollectHolder.mTitleHolder.setTitle("我的收藏");
        mCollectHolder.mTitleHolder.setReturnVisible(true);
        // The title's right text switches the list in and out of the select-and-delete mode.
        mCollectHolder.mTitleHolder.setRightText("编辑");
        mCollectHolder.mTitleHolder.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode, passes it to the holder and relabels the button: 编辑
                // while off, 完成 while on.
                isSelectMode = !isSelectMode;
                mCollectHolder.isCheck(isSelectMode);
                mCollectHolder.mTitleHolder.setRightText(isSelectMode ? "完成" : "编辑");
            }
        });
        // The holder is refreshed with null data after the title setup and before its view is
        // returned.
        mCollectHolder.refreshHolderView(null);
        return mCollectHolder.mHolderView;
    }
}
