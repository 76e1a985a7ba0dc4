/*
 * Builds the charging-record screen: a two-segment tab strip above a ViewPager that holds an
 * open-record fragment and a closed-record fragment. refreshHolderView fills the fragment list and
 * then calls initView. initView attaches the pager adapter and keeps the tabs and pager in step
 * with two listeners: selecting a tab moves the pager, and a page change selects the matching tab.
 * The return icon sends the activity back.
 */
package com.ixvaria.charging.ui.me.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.fragment.CloseRecordFragment;
import com.ixvaria.charging.ui.me.fragment.OpenRecordFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class RecordOfChargingHolder extends BaseHolder {
    @Bind(R.id.st_record_of_charging)
    SegmentTabLayout mStRecordOfCharging;
    @Bind(R.id.vp_record_of_charging)
    ViewPager mVpRecordOfCharging;
    /**
     * Tab titles by index. The adapter reads titles from this array and pages from mFragments, so
     * both must have the same length and order.
     */
    private String[] mTitles = {"未结算", "已结算"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public RecordOfChargingHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_record_of_charging);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The open-record page goes to index 0 and the closed-record page to index 1, matching the
        // order of mTitles.
        mFragments.add(new OpenRecordFragment());
        mFragments.add(new CloseRecordFragment());
        initView();
    }

    private void initView() {
        // The adapter is attached only after mFragments is filled, because the pager asks getCount
        // for that list's size.
        mVpRecordOfCharging.setAdapter(new MyPagerAdapter(mActivity.getSupportFragmentManager()));
        mStRecordOfCharging.setTabData(mTitles);
        mStRecordOfCharging.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpRecordOfCharging.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpRecordOfCharging.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mStRecordOfCharging.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, the open-record fragment.
        mVpRecordOfCharging.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @OnClick(R.id.iv_record_of_charging_return)
    public void onViewClicked(View view) {
        // The id check makes this handler act only on the return icon.
        if (view.getId() == R.id.iv_record_of_charging_return) {
            mActivity.onBackPressed();
        }
    }
}
