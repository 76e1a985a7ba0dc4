/*
 * Connects a SplashHolder to its layout: bind finds the ad image and the skip label by id, stores
 * them in the holder's public fields, and sends skip taps to onViewClicked. unbind clears both
 * fields so the holder no longer refers to the views.
 */
package com.ixvaria.charging.ui.welcom.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class SplashHolder$$ViewBinder<T extends SplashHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.launchscreen_ad, "field 'im_Launchscreen_ad'");
        target.im_Launchscreen_ad = finder.castView(view, R.id.launchscreen_ad, "field 'im_Launchscreen_ad'");
        view = (View) finder.findRequiredView(source, R.id.tv_ad_skip, "field 'tv_ad_skip' and method 'onViewClicked'");
        target.tv_ad_skip = finder.castView(view, R.id.tv_ad_skip, "field 'tv_ad_skip'");
        // The skip view found above serves both as the field and as the click source, so one
        // lookup covers both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.im_Launchscreen_ad = null;
        target.tv_ad_skip = null;
    }

}
