/*
 * Base for screens that page between fragments under a tab strip. refreshHolderView runs the hooks
 * in a fixed order. First initData gets the bean, then fresh mTitles and mFragments lists are
 * created for initTitle and initFragment to fill. Last, initEvent builds the pager adapter, the
 * MagicIndicator tabs and the page listener from those lists. Tab i and page i are matched by
 * index, so subclasses must add titles and fragments in the same order and number.
 */
package com.ixvaria.charging.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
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
 * 类描述：base 类
 */
public abstract class ViewPagerHolder<BEAN> extends BaseTitleHolder<BEAN> {


    @Bind(R.id.mre_magic_indicator)
    MagicIndicator mreMagicIndicator;
    @Bind(R.id.mre_vp)
    ViewPager mreVp;
    protected ArrayList<String> mTitles;
    protected ArrayList<BaseFragment> mFragments;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public ViewPagerHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.base_fragment_viewpager);
    }

    @Override
    public void refreshHolderView(BEAN data) {
        //初始化基础数据
        initData(data);
        // The lists are created here, after initData and before the abstract hooks, so subclasses
        // fill them rather than create them. Each refresh discards the previous pages.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        initFragment();
        initEvent();
    }

    private void initEvent() {
        // Every call builds a new adapter and navigator from the current lists, so calling
        // refreshHolderView again rebuilds both the tabs and the pages.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(mActivity.getSupportFragmentManager());
        mreVp.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode lets the tabs divide the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF000000);
                // getDimension returns pixels, so the size is applied in pixel units to keep it
                // from being scaled a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.x13));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#cc1024"));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab clicks drive the pager. The pager's scrolling drives the tabs
                        // through ViewPagerHelper.bind below.
                        mreVp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#cc1024"));

                return indicator;
            }
        });
        mreMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mreMagicIndicator, mreVp);
        // The previous listener is removed before the new one is added, so repeated refreshes do
        // not stack listeners or trigger loading more than once per page change.
        if (mPageChangeListener != null) {
            mreVp.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // A fragment's loading is triggered when its page is selected. This needs an entry
                // in mFragments at every page index.
                mFragments.get(i).getLoadingPager().triggerLoadData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mreVp.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 初始化基础数据
     *
     * @param data
     */
    protected void initData(BEAN data) {

    }

    /**
     * 初始化title数据
     */
    protected abstract void initTitle();

    /**
     * 初始化 fragement
     */
    protected abstract void initFragment();

    private class FragmentAdapter extends FragmentStatePagerAdapter {
        FragmentAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public BaseFragment getItem(int position) {
            // Hands back the instance already in the list rather than creating one, so the same
            // fragment objects are reused whenever the adapter asks for a position again.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while mFragments is still null, before the first refresh.
            return mFragments == null ? 0 : mFragments.size();
        }
    }
}
