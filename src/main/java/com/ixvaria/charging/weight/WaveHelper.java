package com.ixvaria.charging.weight;

/**
 * Puts a WaveView into its wave states.
 */
public class WaveHelper {
    private WaveView mWaveView;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    /**
     * A still wave: the water line at 40% of the height, no movement.
     */
    public void startStaticModel() {
        mWaveView.setWaterLevelRatio(0.4f);
        mWaveView.setAmplitudeRatio(0.05f);
        mWaveView.setWaveShiftRatio(0.25f);
        mWaveView.setShowWave(true);
    }
}
