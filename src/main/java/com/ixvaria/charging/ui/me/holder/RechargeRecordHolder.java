/*
 * Builds a two-page screen that pairs a segment tab control with a view pager. The first page
 * holds recharge records and the second holds transfer records. refreshHolderView creates both
 * fragments before initView attaches the pager adapter. Listeners on each side keep the selected
 * tab and the visible page in step. The return button goes back through the activity's back
 * handling.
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
import com.ixvaria.charging.ui.me.fragment.RechargeRecordFragment;
import com.ixvaria.charging.ui.me.fragment.TransferRecordFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class RechargeRecordHolder extends BaseHolder {
    @Bind(R.id.st_recharge_record)
    SegmentTabLayout mStRechargeRecord;
    @Bind(R.id.vp_recharge_record)
    ViewPager mVpRechargeRecord;
    /**
     * Tab titles in page order; title i labels fragment i, so both must keep the same length and
     * order.
     */
    private String[] mTitles = {"充值", "转账"};
    /**
     * Filled in refreshHolderView; the pager adapter reads its count and pages from this list.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    public RechargeRecordHolder(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_recharge_record);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The fragments are added before initView so the adapter sees two pages when it is
        // attached.
        mFragments.add(new RechargeRecordFragment());
        mFragments.add(new TransferRecordFragment());
        initView();
    }

    private void initView() {
        // The activity's support fragment manager hosts the pages.
        mVpRechargeRecord.setAdapter(new MyPagerAdapter(mActivity.getSupportFragmentManager()));
        mStRechargeRecord.setTabData(mTitles);
        // Selecting tab 1 moves the pager to page 1; reselecting a tab does nothing.
        mStRechargeRecord.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpRechargeRecord.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpRechargeRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the tab; for example, swiping to page 1 highlights the
                // second tab.
                mStRechargeRecord.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpRechargeRecord.setCurrentItem(0);
    }


    @OnClick(R.id.iv_recharge_record_return)
    public void onViewClicked(View view) {
        // Only the return button is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.iv_recharge_record_return:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * getItem returns the instances created in refreshHolderView rather than building a fragment
     * per call.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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
}
