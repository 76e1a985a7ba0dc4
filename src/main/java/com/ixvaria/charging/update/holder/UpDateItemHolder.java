/*
 * Shows one line of update notes in a list: the row is inflated and its text view found once, then
 * each refresh sets the given string.
 */
package com.ixvaria.charging.update.holder;

import android.view.View;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;

/**
 * 更新弹窗里的一条更新说明
 */
public class UpDateItemHolder extends BaseHolder<String> {
    TextView mTvUpdateContent;

    public UpDateItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        // initHolderViewAndFindViews must run before refreshHolderView, because mTvUpdateContent
        // stays null until this line sets it.
        View view = initContentView(R.layout.item_update_content);
        mTvUpdateContent = (TextView) view.findViewById(R.id.tv_update_content);
        return view;
    }

    @Override
    public void refreshHolderView(String data) {
        mTvUpdateContent.setText(data);
    }
}
