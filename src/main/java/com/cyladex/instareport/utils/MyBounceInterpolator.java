/*
 * Turns animation time into progress that starts at 0, overshoots and swings around 1 with
 * shrinking swings.
 */
package com.cyladex.instareport.utils;

import android.view.animation.Interpolator;

/**
 * Bounce easing: a cosine wave whose swing shrinks over time, settling at 1.
 */
public class MyBounceInterpolator implements Interpolator {

    private double mAmplitude;
    private double mFrequency;

    // A smaller amplitude damps the bounce faster; a higher frequency bounces more often.
    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t=0 this is 1-1·1=0; with amplitude 0.2, frequency 20 and t=1, e^-5≈0.0067 times cos
        // 20≈0.41 gives about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
