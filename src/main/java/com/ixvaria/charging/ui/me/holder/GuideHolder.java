/*
 * Displays one bundled image resource in a LargeImageView under the base title bar. It also
 * registers this holder as the title's right-button listener, whose click handler does nothing.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.shizhefei.view.largeimage.LargeImageView;

public class GuideHolder extends BaseTitleHolder implements View.OnClickListener {


    @Bind(R.id.imageView)
    LargeImageView mImageView;

    public GuideHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_guide);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Enabled so the image view responds to touch input.
        mImageView.setEnabled(true);
        mImageView.setImage(R.mipmap.aaa);
        mTitleHolder.setRightOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
