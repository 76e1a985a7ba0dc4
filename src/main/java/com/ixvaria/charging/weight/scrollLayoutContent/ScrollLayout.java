package com.ixvaria.charging.weight.scrollLayoutContent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the pull-up content; the content reports through IsTopNowCallBack whether it is
 * scrolled to its top.
 */
public class ScrollLayout extends FrameLayout {

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IsTopNowCallBack {
        boolean isTopNow();

        void scrollToTop();
    }
}
