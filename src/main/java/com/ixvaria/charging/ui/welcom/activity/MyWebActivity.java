/*
 * Shows one ad's web page full screen: the AdInfoBean passed under the "ad" intent extra supplies
 * a shortened title for the title bar, and is then handed to MyWebHolder, whose view becomes the
 * content.
 */
package com.ixvaria.charging.ui.welcom.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.ui.welcom.holder.MyWebHolder;
import com.ixvaria.charging.utils.LogUtils;

public class MyWebActivity extends BaseActivity {

    private AdInfoBean mInfoBean;

    private MyWebHolder mMyWebHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    private final int TITLE_MAXSIZE = 15;

    @Override
    public View initSuccessView() {
        String title = "";
        try {
            mInfoBean = (AdInfoBean) getIntent().getSerializableExtra("ad");
            title = mInfoBean.title;
            // Titles over 15 characters keep their first 15 plus "...", so a 20-character title
            // becomes 18 characters.
            if (title.length() > TITLE_MAXSIZE) {
                title = title.substring(0, TITLE_MAXSIZE) + "...";
            }
        } catch (Exception e) {
            // A missing extra leaves mInfoBean null, so the holder later gets null and shows an
            // empty page.
            LogUtils.e("Hikaru 获取Bean出错 ：" + e.getMessage());
            title = "";
        }

        mMyWebHolder = new MyWebHolder(activity);
        mMyWebHolder.mTitleHolder.setTitle(title);
        mMyWebHolder.mTitleHolder.setReturnVisible(true);
        mMyWebHolder.refreshHolderView(mInfoBean);

        return mMyWebHolder.mHolderView;
    }

}
