/*
 * Draws two translucent white sine-wave fills, each closed down to the bottom edge, from ratios
 * that the setters change and that each redraw reads afresh. Every setter invalidates, so a helper
 * can set several ratios in a row and the next draw uses them all. Nothing is drawn until
 * setShowWave(true), nor while the view has no size.
 */
package com.ixvaria.charging.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the view below a water line with two sine waves, a back one and a front one shifted by
 * half a wave. Ratios are of the view size: waterLevelRatio 0.5 puts the water line in the middle,
 * amplitudeRatio is the wave height, waveShiftRatio moves the waves horizontally (0..1 = one wave).
 */
public class WaveView extends View {
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowWave;
    private float mAmplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private float mWaterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    private float mWaveShiftRatio = 0f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints are white with partial alpha, the front one less transparent, so the overlap
        // of the two waves looks denser.
        mBehindPaint.setColor(Color.parseColor("#28FFFFFF"));
        mFrontPaint.setColor(Color.parseColor("#3CFFFFFF"));
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowWave || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The back wave is shifted by half a period, so its crests sit over the front wave's
        // troughs.
        drawWave(canvas, mBehindPaint, mWaveShiftRatio + 0.5f);
        drawWave(canvas, mFrontPaint, mWaveShiftRatio);
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        // Screen y grows downward, so the ratio is flipped: 0.4 on a 200 px view puts the water
        // line at y 120.
        float waterLevel = height * (1f - mWaterLevelRatio);
        float amplitude = height * mAmplitudeRatio;
        // One full sine period spans the view width.
        double angularFrequency = 2 * Math.PI / width;
        // The shift ratio becomes pixels of phase; 0.25 on a 400 px view moves the wave by 100 px,
        // a quarter period.
        float offset = shift * width;
        mPath.reset();
        // Starting at the bottom-left and ending at the bottom-right before closing makes the fill
        // cover everything below the curve.
        mPath.moveTo(0, height);
        // Samples every 2 px; with an odd width the last sample is one pixel short of the edge,
        // and the next lineTo joins it down to the corner.
        for (int x = 0; x <= width; x += 2) {
            float y = (float) (waterLevel + amplitude * Math.sin(angularFrequency * (x + offset)));
            mPath.lineTo(x, y);
        }
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
