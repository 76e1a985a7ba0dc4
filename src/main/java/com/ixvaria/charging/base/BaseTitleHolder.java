/*
 * Holder view with a plain title bar: it inflates the shared title layout, places a TitleHolder's
 * view in the title frame and the subclass's setContentView result in the content frame.
 */
package com.ixvaria.charging.base;

import android.view.View;
import android.widget.FrameLayout;

import com.ixvaria.charging.R;
import com.ixvaria.charging.utils.UIUtils;

/**
 * 自定义标题栏
 */
public abstract class BaseTitleHolder<ITEMBEAN> extends BaseHolder<ITEMBEAN> {

    FrameLayout successTitle;
    FrameLayout successContent;
    public TitleHolder mTitleHolder;

    public BaseTitleHolder(BaseActivity activity) {
        super(activity);
    }

    public BaseTitleHolder(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        View view = View.inflate(UIUtils.getContext(), R.layout.title_nomal, null);
        successTitle = (FrameLayout) view.findViewById(R.id.success_title);
        successContent = (FrameLayout) view.findViewById(R.id.success_content);
        mTitleHolder = new TitleHolder(mActivity);
        successTitle.addView(mTitleHolder.mHolderView);
        // setContentView returns the subclass's body view and is unrelated to
        // Activity.setContentView.
        successContent.addView(setContentView());
        return view;
    }

    public abstract View setContentView();
}
