/*
 * A scroll view that tells a ScrollLayout whether it sits at its top, and can jump back to the top
 * when asked.
 */
package com.ixvaria.charging.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ixvaria.charging.weight.scrollLayoutContent.ScrollLayout;

public class HomeItemScrollView extends ScrollView implements ScrollLayout.IsTopNowCallBack{
    private boolean isTopNow = true;

    public HomeItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isTopNow() {
        return isTopNow;
    }
    @Override
    public void scrollToTop() {
        this.scrollTo(0, 0);
    }

    /**
     * The flag is refreshed only here, from the offset seen as each touch arrives and before
     * normal scrolling moves it; scrollToTop leaves it unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScrollY() == 0){
            isTopNow = true;

        }else{
            isTopNow = false;

        }
        return super.onTouchEvent(event);
    }


}
