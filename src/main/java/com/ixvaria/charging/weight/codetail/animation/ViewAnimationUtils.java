package com.ixvaria.charging.weight.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimationUtils {

    /**
     * Circular reveal of view; the view uses layerType (View.LAYER_TYPE_*) while it runs and gets
     * its own layer type back at the end.
     */
    public static Animator createCircularReveal(final View view, int centerX, int centerY,
                                                float startRadius, float endRadius, final int layerType) {
        Animator animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        final int oldLayerType = view.getLayerType();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setLayerType(layerType, null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setLayerType(oldLayerType, null);
            }
        });
        return animator;
    }
}
