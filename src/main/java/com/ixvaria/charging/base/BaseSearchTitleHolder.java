/*
 * Holder view with a search bar on top: it inflates the shared title layout, puts a SearchHolder's
 * view in the title frame and the subclass's setContentView result in the content frame. Search
 * and close-animation events from the SearchHolder are forwarded to onSearched and to the optional
 * onAnimateClose hook.
 */
package com.ixvaria.charging.base;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixvaria.charging.R;
import com.ixvaria.charging.utils.UIUtils;

/**
 * 自定义标题栏
 */
public abstract class BaseSearchTitleHolder<ITEMBEAN> extends BaseHolder<ITEMBEAN> {

    FrameLayout successTitle;
    FrameLayout successContent;
    /**
     * Public so subclasses and callers can reach the search bar directly.
     */
    public SearchHolder mTitleHolder;

    public BaseSearchTitleHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        View view = View.inflate(UIUtils.getContext(), R.layout.title_nomal, null);
        successTitle = (FrameLayout) view.findViewById(R.id.success_title);
        successContent = (FrameLayout) view.findViewById(R.id.success_content);
        mTitleHolder = new SearchHolder(mActivity);
        mTitleHolder.setOnSearchListener(new SearchHolder.OnSearchListener() {

            @Override
            public void onSearch(String key, EditText keyInput) {
                onSearched(key, keyInput);
            }

            @Override
            public void onAnimateClose(EditText keyInput) {
                BaseSearchTitleHolder.this.onAnimateClose(keyInput);
            }
        });
        successTitle.addView(mTitleHolder.mHolderView);
        successContent.addView(setContentView());
        return view;
    }

    public abstract void onSearched(String key, EditText keyInput);

    /**
     * Empty by default; override to react when the search field closes.
     */
    protected void onAnimateClose(EditText keyInput){}

    public abstract View setContentView();
}
