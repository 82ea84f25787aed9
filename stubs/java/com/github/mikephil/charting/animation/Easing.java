// Working replacement for MPAndroidChart's Easing (3.0.x API) written from this app's calls.
package com.github.mikephil.charting.animation;

/** Names of the easing curves a chart animation can take. */
public class Easing {

    public enum EasingOption {
        EaseInCubic
    }
}
