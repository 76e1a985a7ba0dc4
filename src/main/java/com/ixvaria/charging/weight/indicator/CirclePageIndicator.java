/*
 * Draws one dot per adapter page, evenly spaced and centred, filling the dot of the current page.
 * It listens to the pager it is given and redraws on onPageSelected, so the fill jumps when a page
 * is selected rather than following the swipe. The count is read from the pager's adapter at every
 * measure and draw and is 0 with no pager or adapter, which draws nothing.
 */
package com.ixvaria.charging.weight.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager: one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius of 3 dp; spacing and measured size both derive from it.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintPage.setColor(Color.parseColor("#D8D8D8"));
        mPaintFill.setColor(Color.parseColor("#3EC16D"));
    }

    /**
     * May be called again for the same pager, e.g. after its adapter got new pages.
     */
    public void setViewPager(ViewPager viewPager) {
        // Removing the old registration first keeps a pager set again from notifying this view
        // twice.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        // The page count may have changed, so the width is measured again before the redraw.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centre to centre is three radii, leaving one radius of gap between dots.
        float spacing = mRadius * 3;
        float totalWidth = spacing * (count - 1);
        // Centres the row: with radius 6 and 3 dots the spacing is 18 and the centres span 36,
        // starting at (width - 36) / 2.
        float startX = (getWidth() - totalWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Same row width as drawn: count diameters plus one radius per gap, e.g. 3 dots of radius
        // 6 give 36 + 12 = 48, plus padding and 1 px for rounding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count > 0 ? (count - 1) * mRadius : 0) + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
