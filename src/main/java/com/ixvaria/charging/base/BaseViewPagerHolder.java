/*
 * Shows a row of tab titles above a ViewPager of fragments, with subclasses supplying the content.
 * Each refreshHolderView call builds fresh title and fragment lists and has the subclass fill them
 * through initTitle and initFragment. initEvent then attaches a pager adapter over the fragments
 * and a tab navigator over the titles, and binds the two so swiping and tapping stay in step.
 * Selecting a page asks that page's fragment to start loading its data through its LoadingPager.
 */
package com.ixvaria.charging.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.ixvaria.charging.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * @Effect: 含有ViewPager的Holder，主要是显示Fragment
 */
public abstract class BaseViewPagerHolder<BEAN> extends BaseHolder<BEAN> {

    @Bind(R.id.mre_magic_indicator)
    MagicIndicator mreMagicIndicator;
    @Bind(R.id.mre_vp)
    ViewPager mreVp;

    /**
     * Filled by initTitle; its size sets the number of tabs, and the title at position i labels
     * the fragment at position i of mFragments.
     */
    protected ArrayList<String> mTitles;
    protected ArrayList<BaseFragment> mFragments;

    public BaseViewPagerHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.base_fragment_viewpager);
    }

    @Override
    public void refreshHolderView(BEAN data) {
        // New lists on every refresh, so the subclass hooks add to empty lists instead of
        // appending to the previous refresh's entries.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Both lists must be filled before initEvent, because the adapters read their sizes when
        // they are attached.
        initTitle();
        initFragment();
        initEvent();
    }


    private void initEvent() {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(mActivity.getSupportFragmentManager());
        mreVp.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title sits inside a badge container; only the inner text view is configured
                // here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setTextSize(mActivity.getResources().getDimension(R.dimen.x15));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the matching index, which then fires
                        // onPageSelected below.
                        mreVp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(0xff00ff00);
                return indicator;
            }
        });

        mreMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(mreMagicIndicator, mreVp);

        mreVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Loads data lazily, when a page is selected. triggerLoadData returns early if
                // that page has already succeeded or is still loading, so returning to a tab does
                // not fetch again.
                mFragments.get(position).getLoadingPager().triggerLoadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves the fragments in mFragments by position; as a state adapter it lets fragments of
     * off-screen pages be destroyed, with their state saved.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 before the first refresh, while mFragments is still null.
            return mFragments == null ? 0 : mFragments.size();
        }
    }

    /**
     * Subclass hook: adds tab titles to mTitles, which is already a new empty list when this runs.
     */
    protected abstract void initTitle();

    /**
     * Subclass hook: adds fragments to mFragments in tab order; the tabs and the pager are sized
     * separately, so this list is expected to match mTitles in length.
     */
    protected abstract void initFragment();

}
