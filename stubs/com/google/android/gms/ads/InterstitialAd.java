package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad. There is no ad network here: loading loads
 * nothing, so isLoaded() stays false and no ad is ever shown.
 */
public class InterstitialAd {
    /**
     * The context is not kept, unlike the SDK's InterstitialAd, which loads and shows ads with it.
     */
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; ignored. */
    public void setAdUnitId(String unitId) {
    }

    /** Sets the ad listener. */
    public void setAdListener(AdListener listener) {
    }

    /** Loads an ad for the request; nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }
}
