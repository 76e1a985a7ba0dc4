/*
 * Draws a pill-shaped on/off switch whose track colour and knob position both follow one progress
 * value from 0 to 1. setOpened jumps the progress to its end value and toggleSwitch animates it
 * there over 200 ms; both cancel any running animation first, so two animators never write
 * mProgress at once. A finished tap becomes performClick, which passes the decision to the
 * listener when one is set, so isOpened changes only through those two methods.
 */
package com.ixvaria.charging.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawn on/off switch. A tap does not change the state itself: it asks the listener through
 * toggleToOn/toggleToOff, and the listener decides with toggleSwitch (animated) or setOpened.
 * Without a listener a tap toggles directly.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = Color.parseColor("#3EC16D");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    /**
     * Shared by the track and the knob; onDraw sets its colour before each shape, so the order of
     * those calls matters.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isOpened;
    /** Knob position, 0 = off (left) to 1 = on (right). */
    private float mProgress;
    /**
     * Kept so a later toggleSwitch or setOpened can cancel it; null until the first animated
     * toggle.
     */
    private ValueAnimator mAnimator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean isOpened) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        this.isOpened = isOpened;
        // Without an animation the knob lands exactly on an end, e.g. true gives progress 1 and
        // the knob at the right.
        mProgress = isOpened ? 1f : 0f;
        invalidate();
    }

    public void toggleSwitch(boolean open) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The state flips at once while the knob is still moving, so isOpened already reads the
        // target value during the 200 ms animation.
        isOpened = open;
        // Starting from the current progress rather than 0 or 1 lets a toggle that interrupts
        // another reverse from where the knob is.
        mAnimator = ValueAnimator.ofFloat(mProgress, open ? 1f : 0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only the lift of the finger counts as a tap; down and move events are consumed without
        // action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Super runs first so any OnClickListener, with its click sound, is notified before the
        // state logic.
        super.performClick();
        if (listener == null) {
            toggleSwitch(!isOpened);
        } else if (isOpened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, e.g. 150 by 90 px at density 3, unless the parent's measure spec
        // forces or caps the size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view too small to fit its padding draws nothing.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mProgress));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob radius is 8% of the height smaller than the track's end radius, leaving a ring
        // of track colour around it.
        float inset = h * 0.08f;
        float knobRadius = radius - inset;
        // The knob centre travels w - h: with w 150 and h 90 it goes from left + 45 at progress 0
        // to left + 105 at progress 1.
        float cx = left + radius + (w - h) * mProgress;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }

    /**
     * Mixes each RGB channel linearly and truncates; ratio 0 gives from, 1 gives to, and the
     * result is always opaque.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.rgb(r, g, b);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
