package com.ixvaria.charging.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose swiping can be switched off, as CustomViewPager; it swipes by default.
 */
public class NoScrollViewPage extends CustomViewPager {

    public NoScrollViewPage(Context context) {
        super(context);
    }

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
