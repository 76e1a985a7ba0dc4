/*
 * Supplies a ViewPager with one full-size ImageView per site picture, each showing the picture's
 * large image centre-cropped through GlideHelper. Pages are created and removed through the older
 * View-based PagerAdapter callbacks. The ImageView itself is the page key, which isViewFromObject
 * compares by identity. Taps on a page are passed by position to an optional OnItemClickListener
 * set from outside.
 */
package com.ixvaria.charging.ui.location.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.utils.GlideHelper;
import com.ixvaria.charging.utils.UIUtils;

import java.util.List;

/**
 * <pre>
 *     desc  : 图片轮播
 * </pre>
 */
public class PicPagerAdapter extends PagerAdapter {

    private final List<SitePicBeen.List> mData;

    public PicPagerAdapter(List<SitePicBeen.List> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        ImageView iv = new ImageView(UIUtils.getContext());
        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        GlideHelper.getInstance().displayCenterCrop(mData.get(position).imageLarge, iv);
        // The listener is read at click time, so a listener set after the page was created still
        // gets taps; while none is set, taps are ignored.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewPager) container).addView(iv, 0);
        return iv;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // A null page object removes nothing; otherwise the container's children are scanned and
        // only the child identical to the page object is removed.
        if (object == null) {
            return;
        }

        ViewGroup vp = (ViewGroup) container;
        int childCount = vp.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = vp.getChildAt(i);
            if (child == object) {
                vp.removeView(child);
                break;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Optional; while it is null, page taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
