/*
 * Shows a vertical list of strings around a selected index, drawing nearby rows with fading alpha
 * and two lines framing the centre slot. A drag accumulates mOffset and moves mCenterIndex one row
 * each time the offset passes half a row, keeping the remainder so the text follows the finger.
 * Release or cancel drops the remainder, which is the snap. addData and setCenterItem change the
 * same list and index that touch and drawing read.
 */
package com.ixvaria.charging.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings: five rows visible, the centre row is the selection. Dragging scrolls
 * it and it snaps to the nearest row when released.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp per row, fixed at construction; measuring, touch and drawing all use it.
     */
    private final float mItemHeight;
    private final float mTextSize;
    /**
     * Index into mItems; kept in range by the touch clamping and setCenterItem, and 0 while the
     * list is empty.
     */
    private int mCenterIndex;
    /** Drag offset in pixels; positive when the finger moved down. */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mTextSize = 16 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(density);
    }

    public void addData(String item) {
        // Appending leaves the selected index as it is, so the first item added stays selected
        // until changed.
        mItems.add(item);
        invalidate();
    }

    /**
     * The centred item, or "" while the wheel is empty.
     */
    public Object getCenterItem() {
        if (mItems.isEmpty()) {
            return "";
        }
        return mItems.get(mCenterIndex);
    }

    /**
     * Centres the given item; an item not in the wheel leaves the selection unchanged.
     */
    public void setCenterItem(String item) {
        // indexOf matches by equals and takes the first of duplicate strings.
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mCenterIndex = index;
            mOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants five rows plus padding, e.g. 200 dp plus padding, which the parent's spec may
        // still override.
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag once it starts in
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Whole rows dragged past move the selection, clamped to the ends.
                while (mOffset > mItemHeight / 2 && mCenterIndex > 0) {
                    mCenterIndex--;
                    // Subtracting a full row keeps the leftover drag: an offset of 30 with 40 px
                    // rows becomes -10 on the previous index, so the text does not jump.
                    mOffset -= mItemHeight;
                }
                // At either end the loop condition fails, so the offset keeps growing and the end
                // row follows the finger until release resets it.
                while (mOffset < -mItemHeight / 2 && mCenterIndex < mItems.size() - 1) {
                    mCenterIndex++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps by dropping the leftover offset; the index was already updated
                // during the moves.
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        // Draws three rows on each side of the centre, one more than the five visible show, so a
        // row sliding in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCenterIndex + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mOffset;
            // Distance from centre as a fraction of three rows, capped at 1, sets alpha: the
            // centre row gets 255, a row one away about 195, rows three or more away 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * half));
            boolean center = i == 0;
            mTextPaint.setTextSize(center ? mTextSize * 1.1f : mTextSize);
            // setColor also resets the alpha to the colour's own, so setAlpha has to come after
            // it.
            mTextPaint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mTextPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y instead
            // of putting the baseline there.
            canvas.drawText(mItems.get(index), centerX, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
