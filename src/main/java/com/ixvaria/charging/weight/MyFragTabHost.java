package com.ixvaria.charging.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

/**
 * The home page's bottom tabs. The tabs' fragments are shown by the home ViewPager's adapter and the
 * tab bar only switches that pager (NewHomeHolder), so a tab's own content is an empty view.
 */
public class MyFragTabHost extends TabHost {

    public MyFragTabHost(Context context) {
        super(context);
    }

    public MyFragTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fragment manager and the container (the pager's id) belong to the pager's adapter.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(getContext());
            }
        });
        addTab(tabSpec);
    }
}
