/*
 * Switches between two fragments with a pair of buttons above a ViewPager. On refresh the subclass
 * fills the titles and fragments. If each list has at least two entries, the first two titles
 * label the buttons and the first two fragments become the pager's only pages. A tap disables the
 * pressed button and enables the other, and the pager then moves to the page of whichever button
 * is disabled. Selecting a page, including a forced selection of page 0 after layout, asks the
 * shown fragment to load its data.
 */
package com.ixvaria.charging.base;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;

import java.util.ArrayList;

/**
 * 用左右两个按钮切换ViewPager中两个Fragment的holder
 */
public abstract class ButtonViewPagerHolder<BEAN> extends BaseTitleHolder<BEAN> implements View.OnClickListener {

    @Bind(R.id.left_btn)
    TextView leftBtn;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.content_viewpager)
    ViewPager contentViewpager;

    /**
     * Holds only the two fragments that are paged; it is refilled from mFragments on each
     * initViewPager, so fragments beyond the second are not shown.
     */
    private ArrayList<BaseFragment> mPagerViews = new ArrayList<>();
    private ButtonViewPagerHolder<BEAN>.FragmentAdapter mPagerAdapter;
    /**
     * Kept so that a refresh can remove the previous listener before adding a new one; otherwise
     * listeners would pile up and each selection would trigger loads repeatedly.
     */
    private MyOnPageChangeListener mPageChangeListener;

    protected ArrayList<String> mTitles;
    protected ArrayList<BaseFragment> mFragments;


    public ButtonViewPagerHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.base_button_view_pager);
    }


    @Override
    public void refreshHolderView(BEAN o) {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        initFragment();
        // With fewer than two titles or fragments, the buttons and pager are left untouched,
        // because both setup steps index positions 0 and 1.
        if (mTitles != null && mTitles.size() >= 2 && mFragments != null && mFragments.size() >= 2) {
            initTabHost();
            initViewPager();
        }
    }

    private void initTabHost() {
        leftBtn.setText(mTitles.get(0));
        rightBtn.setText(mTitles.get(1));
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    private void initViewPager() {
        // Cleared first so repeated refreshes keep exactly two entries.
        mPagerViews.clear();
        mPagerViews.add(mFragments.get(0));
        mPagerViews.add(mFragments.get(1));
        final MyOnPageChangeListener listener = new MyOnPageChangeListener();
        if (mPageChangeListener != null) {
            contentViewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = listener;
        contentViewpager.addOnPageChangeListener(listener);
        mPagerAdapter = new FragmentAdapter(mPagerViews);
        contentViewpager.setAdapter(mPagerAdapter);

        // Selects page 0 once, after the pager's next layout, so the first page starts loading
        // without a tap; the listener then removes itself so later layout passes do not call it
        // again.
        contentViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listener.onPageSelected(0);
                contentViewpager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        private ArrayList<BaseFragment> mList;

        /**
         * Keeps a reference to the list rather than a copy, so it sees later changes to
         * mPagerViews.
         */
        public FragmentAdapter(ArrayList<BaseFragment> mList) {
            super(mActivity.getSupportFragmentManager());
            this.mList = mList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position indexes mPagerViews, whose two entries are the adapter's pages.
            mPagerViews.get(position).getLoadingPager().triggerLoadData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // The disabled button marks the current page; switchView reads these flags, not
                // the clicked id.
                leftBtn.setEnabled(false);
                rightBtn.setEnabled(true);
                break;
            case R.id.right_btn:
                leftBtn.setEnabled(true);
                rightBtn.setEnabled(false);
                break;
        }
        switchView();
    }

    private void switchView() {
        // Example: after a tap on the right button, left is enabled and right is disabled, so only
        // the second check passes and the pager moves to page 1.
        if (!leftBtn.isEnabled()) {
            contentViewpager.setCurrentItem(0);
        }

        if (!rightBtn.isEnabled()) {
            contentViewpager.setCurrentItem(1);
        }
    }

    /**
     * Subclass hook: adds at least two titles; the first labels the left button and the second the
     * right.
     */
    protected abstract void initTitle();

    /**
     * Subclass hook: adds at least two fragments; positions 0 and 1 become the left and right
     * pages.
     */
    protected abstract void initFragment();
}
