/*
 * Builds the collapsible charging-details screen. A segmented tab bar and a ViewPager are kept in
 * step with each other over two fragments: station details and charging terminals. A collect icon
 * toggles the station's favorite state. Clicking it sends a collect or cancel request, and
 * onSuccess uses the request code to update isFavorite and the icon. Each change is broadcast as a
 * CollectEvent on EventBus, which this holder also receives through collectEvent.
 * refreshHolderView must run before any click or page change, because it creates the fragments and
 * protocols, registers for events and reads the station id.
 */
package com.ixvaria.charging.ui.location.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.location.fragment.ChargingDetailsFragment;
import com.ixvaria.charging.ui.location.fragment.ChargingTerminalsFragment;
import com.ixvaria.charging.ui.location.protocol.CancleCollectProcotol;
import com.ixvaria.charging.ui.location.protocol.CollectProcotol;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UserData;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***充电详情折叠页
 * */

public class ChargingDetailsPagerHolder extends BaseHolder {
    @Bind(R.id.st_charging)
    SegmentTabLayout mStCharging;
    @Bind(R.id.vp_charging)
    ViewPager mVpCharging;
    @Bind(R.id.iv_charging_collect)
    ImageView mIvChargingCollect;
    /**
     * Titles are matched to mFragments by index, so both lists must keep the same order and
     * length.
     */
    private String[] mTitles = {"电站详情", "充电终端"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CollectProcotol mCollectProcotol;
    private CancleCollectProcotol mCancleCollectProcotol;
    /**
     * Starts false. Inside this class it changes only in collectEvent and onSuccess, so the first
     * tap sends a collect request unless a CollectEvent has already arrived.
     */
    private boolean isFavorite;
    /**
     * Request codes passed to loadData and handed back as whereIn in onSuccess to choose which
     * branch runs.
     */
    private final int COLLECT = 1, CANCLE = 2;
    /**
     * Null if the launching intent has no "STATIONID" extra, and in that case it is passed to
     * getParams as null.
     */
    private String mStationid;
    private WeakReference<ChargingDetailsPagerHolder> mWeakReference;

    public ChargingDetailsPagerHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_charging_details_pager);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Each call appends two more fragments. The adapter counts every entry, so this method
        // should run only once per holder.
        mFragments.add(new ChargingDetailsFragment());//电站详情
        mFragments.add(new ChargingTerminalsFragment());//充电终端
        mCollectProcotol = new CollectProcotol();
        mCancleCollectProcotol = new CancleCollectProcotol();
        initEvent();
        // Read from the hosting activity's intent at refresh time. It is not passed in as data.
        mStationid = mActivity.getIntent().getStringExtra("STATIONID");
        initView();
    }
    /**
     * 初始化事件
     */
    private void initEvent() {
        mWeakReference = new WeakReference<>(this);
        // The isRegistered check stops the same instance from being registered twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(mWeakReference.get())){
            EventBus.getDefault().register(mWeakReference.get());
        }
        // Unregisters when the hosting activity is destroyed. Without this, EventBus would keep
        // delivering events to a holder whose views are gone.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(mWeakReference.get());
            }
        });
    }
    /**
     * 收藏Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        // Runs on the main thread because the icon is changed here. The event posted by onSuccess
        // comes back to this same method, so this holder sets its own state twice to the same
        // value.
        mIvChargingCollect.setClickable(true);
        if (event.isCollect) {
            isFavorite = true;
            mIvChargingCollect.setImageResource(R.mipmap.list_r_collect2);
        } else {
            isFavorite = false;
            mIvChargingCollect.setImageResource(R.mipmap.list_r_collect1);
        }
    }
    private void initView() {
        //设置viewpager适配器
        mVpCharging.setAdapter(new MyPagerAdapter(mActivity.getSupportFragmentManager()));
        mStCharging.setTabData(mTitles);
        mStCharging.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.e(position + "   CurrentItem");
                // The collect icon is hidden on the terminals tab (index 1) and shown on the
                // details tab (index 0).
                if (position==1){
                    mIvChargingCollect.setVisibility(View.GONE);
                }else {
                    mIvChargingCollect.setVisibility(View.VISIBLE);
                }
                mVpCharging.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpCharging.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page swipes move the tab highlight, and tab taps move the page, so both controls
                // stay on the same index.
                mStCharging.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpCharging.setCurrentItem(0);//显示默认页
    }

    @OnClick({R.id.iv_charging_collect, R.id.iv_charging_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_charging_collect://收藏
                // A user with an empty token is sent to login instead, and no request is sent.
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                } else {
                    if (isFavorite) {//取消收藏
                        // The request is built from the current isFavorite value: true sends a
                        // cancel with code CANCLE, false sends a collect with code COLLECT.
                        mCancleCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationid));
                        loadData(CANCLE, mCancleCollectProcotol, 1);
                    } else {//收藏
                        // The collect request takes its parameters from the cancel protocol's
                        // getParams.
                        mCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationid));
                        loadData(COLLECT, mCollectProcotol, 1);
                    }
                }
                break;

            case R.id.iv_charging_return:
                    mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int whereIn, ResultBean result) {
        super.onSuccess(whereIn, result);
        // Local state and the icon change only when the server reports success. Otherwise the
        // server's error text is shown and isFavorite stays the same.
        if (result.isSuccess()) {
            switch (whereIn) {
                case COLLECT://收藏
                    isFavorite = true;
                    mIvChargingCollect.setImageResource(R.mipmap.list_r_collect2);
                    showToast("收藏成功");
                    //通知充电详情
                    EventBus.getDefault().post(new CollectEvent(true));
                    break;
                case CANCLE://取消收藏
                    isFavorite = false;
                    mIvChargingCollect.setImageResource(R.mipmap.list_r_collect1);
                    EventBus.getDefault().post(new CollectEvent(false));
                    showToast("已经取消收藏");
                    break;
            }
        } else {
            showToast(result.getExceptionDesc());
        }
    }

    /**
     * Serves fragments straight from mFragments using the activity's support FragmentManager, so
     * the page count and titles follow that list.
     */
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
            // The position must be below the length of mTitles, so adding a fragment without
            // adding a title would break title lookup.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
