package com.ixvaria.charging.weight;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost for the home page's bottom tabs.
 */
public class MyFragTabHost extends FragmentTabHost {

    public MyFragTabHost(Context context) {
        super(context);
    }

    public MyFragTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
