/*
 * Shows one site picture thumbnail. refreshHolderView sizes the ImageView from the screen width,
 * then loads the bean's small image URL through GlideHelper with center crop.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.utils.GlideHelper;
import com.ixvaria.charging.utils.UIUtils;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class PicsItemHolder extends BaseHolder<SitePicBeen.List> {

    @Bind(R.id.iv_item)
    ImageView mIvItem;

    public PicsItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_img);
    }

    @Override
    public void refreshHolderView(SitePicBeen.List data) {


        // Half of the screen width less 30dp, with a 3:2 aspect ratio
        int width = (UIUtil.getScreenWidth(UIUtils.getContext()) - UIUtil.dip2px(UIUtils.getContext(), 30d)) / 2;
        // For example, on a 1080px-wide screen at density 3, 30dp is 90px, so width is (1080 - 90)
        // / 2 = 495 and height is 330. The int cast below drops any fraction.
        double height = width / 1.5;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) height);
        // The image gets a 5dp top margin and is centred horizontally in its RelativeLayout
        // parent.
        params.setMargins(0, UIUtil.dip2px(UIUtils.getContext(), 5d), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIvItem.setLayoutParams(params);


        String imageSmall = data.imageSmall;

        ImageView imageView;
        WeakReference<ImageView> weakReference = new WeakReference<ImageView>(mIvItem);
        imageView = weakReference.get();
        if (imageView == null) {
            return;
        }
        // A null imageSmall skips the load and leaves whatever drawable the view already had.
        if (imageSmall != null) {
            GlideHelper.getInstance().displayCenterCrop(imageSmall, imageView);
        }


    }
}
