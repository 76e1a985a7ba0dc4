/*
 * A plain FrameLayout with the code and XML-inflation constructors; it adds no behaviour of its
 * own.
 */
package com.ixvaria.charging.base.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 侧滑条目的布局
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
