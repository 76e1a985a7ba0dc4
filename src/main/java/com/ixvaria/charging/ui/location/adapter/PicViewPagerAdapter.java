/*
 * Backs the picture viewer's ViewPager with one ImageView per picture, each showing the large
 * image centre-cropped through GlideHelper. The returned ImageView is also the page key that
 * isViewFromObject compares by identity.
 */
package com.ixvaria.charging.ui.location.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.utils.GlideHelper;

import java.util.List;

/**
 * <pre>
 *     desc  : 图片浏览页
 * </pre>
 */
public class PicViewPagerAdapter extends PagerAdapter {

    private List<SitePicBeen.List> mDatas;

    public PicViewPagerAdapter(List<SitePicBeen.List> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        GlideHelper.getInstance().displayCenterCrop(mDatas.get(position).imageLarge, iv);
        // The ImageView is added with MATCH_PARENT width and height so each picture fills its
        // page.
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so a changed list is always redrawn.
        return POSITION_NONE;
    }
}
