/*
 * Main screen with a bottom FragmentTabHost of two tabs, one for LocationFragment and one for
 * MeFragment. refreshHolderView first fills mPagerViews and then builds one tab for each entry, so
 * the tab count depends on that order. Position i in mPagerViews lines up with entry i of the
 * icon, pressed-icon and label arrays. When the tab changes, every indicator is recolored and
 * FragmentUtil opens the fragment class for the chosen index in the same content frame.
 */
package com.ixvaria.charging.ui.home.holder;

import android.graphics.Color;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.fragment.LocationFragment;
import com.ixvaria.charging.ui.me.fragment.MeFragment;
import com.ixvaria.charging.utils.FragmentUtil;
import com.ixvaria.charging.utils.UIUtils;

import java.util.ArrayList;

public class HomeHolder extends BaseHolder {

    @Bind(R.id.fragment_content)
    FrameLayout mFrameContent;
    @Bind(R.id.tab_host) FragmentTabHost mTabHost;

    private FragmentUtil                        mFragmentUtil;
    /**
     * Index i here must match index i in mImageArray, mHoverImageArray and mImageText; adding a
     * tab needs an entry in all four.
     */
    private ArrayList<Class<? extends BaseFragment>> mPagerViews = new ArrayList<>();
    private int mImageArray[]           = {R.mipmap.home_location_normal,
                                              R.mipmap.home_me_normal};

    private int mHoverImageArray[]          = {R.mipmap.home_location_pressed,
                                               R.mipmap.home_me_pressed};

    /**
     * These labels also serve as the tab tags in addTab, so each must be different.
     */
    private String mImageText[]         = {"附近", "我的"};

    public HomeHolder(BaseActivity activity) {
        super(activity);
    }

    @Override public View initHolderViewAndFindViews() {
        // Inflated with the application context from UIUtils and no parent view.
        return View.inflate(UIUtils.getContext(), R.layout.activity_home, null);
    }

    @Override public void refreshHolderView(Object data) {
        initFragments();
        initTabHost();
    }

    private void initTabHost(){
        //添加FragmentTabHost
        mTabHost.setup(mActivity, mActivity.getSupportFragmentManager(), R.id.fragment_content);

        // The loop bound comes from mPagerViews, so the three arrays must be at least as long as
        // that list.
        for(int i = 0, length = mPagerViews.size(); i < length; i++){
            addTab(mImageText[i], mPagerViews.get(i), getItemView(i));
        }

        initPager();
    }

    /**
     * 初始化各选项卡对应的Fragment
     */
    private void initFragments() {
        mPagerViews.add(LocationFragment.class);
        mPagerViews.add(MeFragment.class);
    }

    @OnClick(R.id.home_charge)
    public void onViewClicked() {
        mActivity.overridePendingTransition(R.anim.dialog_enter_anim, R.anim.dialog_exit_anim);
    }

    public View getItemView(int index) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.home_tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgbtn);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setImageResource(mImageArray[index]);
        textView.setText(mImageText[index]);
        return view;
    }

    /**
     * Every tab is first reset to its normal icon, gray text and white background, then the tab at
     * index gets its pressed icon and green text. For example, index 1 leaves tab 0 on
     * home_location_normal and puts tab 1 on home_me_pressed. Both arrays need an entry for each
     * tab.
     */
    public void hoverTab(int normalIcon[], int hoverIcon[], int index) {
        TabWidget tabWidget = mTabHost.getTabWidget();
        for (int i = 0, l = tabWidget.getTabCount(); i < l; i++) {
            View view = tabWidget.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R.id.textview);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgbtn);
            textView.setTextColor(Color.parseColor("#888888"));
            imageView.setImageResource(normalIcon[i]);
            view.setBackgroundColor(0xffffffff);
        }
        View curView = tabWidget.getChildAt(index);
        TextView textView = (TextView) curView.findViewById(R.id.textview);
        ImageView imageView = (ImageView) curView.findViewById(R.id.imgbtn);
        textView.setTextColor(Color.parseColor("#218710"));
        imageView.setImageResource(hoverIcon[index]);
        curView.setBackgroundColor(0xffffffff);
    }

    public void addTab(final String identify, Class fragmentClass, View indicator) {
        // identify becomes the tab's tag, and the tab host creates fragmentClass itself with no
        // arguments.
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(identify).setIndicator(indicator);
        mTabHost.addTab(tabSpec, fragmentClass, null);
    }

    public void initPager() {
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                int index = mTabHost.getCurrentTab();
                hoverTab(mImageArray, mHoverImageArray, index);
                // FragmentUtil keeps the fragment the tab host has just shown for this tab.
                changeContent(index);
            }
        });

        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        // Tab 0 was already current before the listener was set, so its highlight is applied here
        // directly rather than through onTabChanged.
        hoverTab(mImageArray, mHoverImageArray, 0);

    }

    /**
     * 切换Tab时打开对应的Fragment
     */
    private void changeContent(int index) {
        // FragmentUtil is created lazily on the first tab change and then reused for every later
        // one.
        if (null == mFragmentUtil) {
            mFragmentUtil = FragmentUtil.newInstance(mActivity, R.id.fragment_content);
        }
        mFragmentUtil.openFragment(mPagerViews.get(index), null);
    }
}
