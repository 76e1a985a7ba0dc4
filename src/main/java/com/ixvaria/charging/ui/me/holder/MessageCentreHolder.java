/*
 * Builds the message-centre screen as two pages, messages and activities, shown in a pager whose
 * position is kept in step with a segmented tab strip. refreshHolderView fills the fragment list
 * and then wires the adapter and both listeners, so the views must already be bound when it runs.
 * The back icon hands off to the activity's back handling.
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
import com.ixvaria.charging.ui.me.fragment.ActivitiesFragment;
import com.ixvaria.charging.ui.me.fragment.MessageFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MessageCentreHolder extends BaseHolder {
    @Bind(R.id.st_message_record)
    SegmentTabLayout mStMessageRecord;
    @Bind(R.id.vp_message_record)
    ViewPager mVpMessageRecord;
    /**
     * Titles are read by index alongside mFragments, so both must keep the same order and length:
     * index 0 pairs with MessageFragment and 1 with ActivitiesFragment.
     */
    private String[] mTitles = {"消息", "活动"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public MessageCentreHolder(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_message_centre);
    }

    @Override
    public void refreshHolderView(Object object) {
        // Fragments are added before initView so getCount already reports two when the adapter is
        // set; each call appends another pair.
        mFragments.add(new MessageFragment());
        mFragments.add(new ActivitiesFragment());
        initView();
    }

    private void initView() {
        mVpMessageRecord.setAdapter(new MyPagerAdapter(mActivity.getSupportFragmentManager()));
        mStMessageRecord.setTabData(mTitles);
        // Tab taps move the pager and page swipes move the tab, so either control keeps the other
        // in step.
        mStMessageRecord.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpMessageRecord.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpMessageRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mStMessageRecord.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpMessageRecord.setCurrentItem(0);
    }

    @OnClick(R.id.iv_message_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_return:
                mActivity.onBackPressed();
                break;
        }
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
            // Returns the stored instance rather than a new one; FragmentPagerAdapter asks for it
            // only when it holds no fragment for that position yet.
            return mFragments.get(position);
        }
    }
}
