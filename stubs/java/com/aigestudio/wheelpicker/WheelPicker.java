// Stand-in for WheelPicker (com.aigestudio, not served in the API the code uses): a vertical wheel of text items that
// scrolls, flings and reports the item it settles on.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 7;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFling;
    private final int mMaxFling;
    private VelocityTracker mTracker;
    private List mData = new ArrayList();
    private int mSelected;
    /** Scroll position in px: item i is centred when mOffset == i * mItemHeight. */
    private float mOffset;
    private int mItemHeight;
    private int mSelectedColor = 0xFF000000;
    private int mNormalColor = 0xFF888888;
    private boolean mCurved;
    private boolean mAtmospheric;
    private boolean mCyclic;
    private boolean mFling;
    private float mLastY;
    private OnItemSelectedListener mListener;

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
                postDelayed(this, 16);
            } else if (mFling) {
                snap();
            } else {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        setItemTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setData(List data) {
        stop();
        // Null data gives an empty list in this stub, unlike WheelPicker, whose setData throws a
        // NullPointerException for null.
        mData = data == null ? new ArrayList() : data;
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        mOffset = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        stop();
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        mOffset = mSelected * mItemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setItemTextSize(int size) {
        mPaint.setTextSize(size);
        mItemHeight = Math.max(1, size * 2);
        mOffset = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        mAtmospheric = atmospheric;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    private void stop() {
        mScroller.forceFinished(true);
        removeCallbacks(mAnimation);
    }

    private float clampOffset(float offset) {
        return mCyclic ? offset : Math.max(0, Math.min(offset, (mData.size() - 1) * mItemHeight));
    }

    private void snap() {
        mFling = false;
        int target = Math.round(clampOffset(mOffset) / mItemHeight) * mItemHeight;
        mScroller.startScroll(0, (int) mOffset, 0, target - (int) mOffset, 200);
        post(mAnimation);
    }

    private void settle() {
        int n = mData.size();
        if (n == 0) {
            return;
        }
        int pos = Math.round(clampOffset(mOffset) / mItemHeight);
        pos = mCyclic ? ((pos % n) + n) % n : Math.max(0, Math.min(pos, n - 1));
        mSelected = pos;
        mOffset = pos * mItemHeight;
        invalidate();
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(pos), pos);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = clampOffset(mOffset + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                mTracker.computeCurrentVelocity(1000, mMaxFling);
                int velocity = (int) mTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFling) {
                    int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = mCyclic ? Integer.MAX_VALUE / 2 : (mData.size() - 1) * mItemHeight;
                    mScroller.fling(0, (int) mOffset, 0, -velocity, 0, 0, min, max);
                    mFling = true;
                    post(mAnimation);
                } else {
                    snap();
                }
                mTracker.recycle();
                mTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                mTracker.recycle();
                mTracker = null;
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : mData) {
            widest = Math.max(widest, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + mItemHeight / 2;
        int height = VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mData.size();
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (VISIBLE_ITEMS / 2 + 1) * mItemHeight;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int base = (int) Math.floor(mOffset / mItemHeight);
        for (int i = base - VISIBLE_ITEMS / 2 - 1; i <= base + VISIBLE_ITEMS / 2 + 1; i++) {
            if (!mCyclic && (i < 0 || i >= n)) {
                continue;
            }
            float dy = i * mItemHeight - mOffset;
            float fraction = dy / radius;
            if (Math.abs(fraction) >= 1) {
                continue;
            }
            float y = cy + dy;
            float scale = 1;
            if (mCurved) {
                double angle = fraction * Math.PI / 2;
                y = cy + (float) Math.sin(angle) * cy;
                scale = (float) Math.cos(angle);
            }
            mPaint.setColor(Math.abs(dy) < mItemHeight / 2f ? mSelectedColor : mNormalColor);
            if (mAtmospheric) {
                mPaint.setAlpha((int) (Color.alpha(mPaint.getColor()) * (1 - 0.8f * Math.abs(fraction))));
            }
            canvas.save();
            canvas.scale(1, scale, cx, y);
            canvas.drawText(String.valueOf(mData.get(((i % n) + n) % n)), cx, y - (fm.ascent + fm.descent) / 2, mPaint);
            canvas.restore();
        }
    }
}
