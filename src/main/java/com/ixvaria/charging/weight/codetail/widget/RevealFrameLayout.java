/*
 * A FrameLayout with the three standard constructors, so it can be inflated from XML with or
 * without a default style; the shown code adds no behaviour of its own.
 */
package com.ixvaria.charging.weight.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stack of views that the circular reveal of codetail.animation.ViewAnimationUtils runs on.
 */
public class RevealFrameLayout extends FrameLayout {

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
