// Stand-in for LargeImageView (com.shizhefei, not served in the API the code uses): shows a drawable at full width and
// scrolls it vertically.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's LargeImageView, which decodes big images in tiles and can be zoomed by
 * pinch or double tap, this stub draws the whole drawable scaled to the view width and only lets
 * the user scroll it up and down by dragging.
 */
public class LargeImageView extends View {
    private Drawable mDrawable;
    private float mLastY;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int drawableResId) {
        mDrawable = getContext().getResources().getDrawable(drawableResId, getContext().getTheme());
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private int imageHeight() {
        if (mDrawable == null || mDrawable.getIntrinsicWidth() <= 0) {
            return 0;
        }
        return (int) ((long) getWidth() * mDrawable.getIntrinsicHeight() / mDrawable.getIntrinsicWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = 0;
        if (mDrawable != null && mDrawable.getIntrinsicWidth() > 0) {
            height = (int) ((long) width * mDrawable.getIntrinsicHeight() / mDrawable.getIntrinsicWidth());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        int max = Math.max(0, imageHeight() - getHeight());
        return direction < 0 ? getScrollY() > 0 : getScrollY() < max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int max = Math.max(0, imageHeight() - getHeight());
                int y = (int) Math.max(0, Math.min(max, getScrollY() + mLastY - event.getY()));
                mLastY = event.getY();
                scrollTo(0, y);
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, getWidth(), imageHeight());
            mDrawable.draw(canvas);
        }
    }
}
