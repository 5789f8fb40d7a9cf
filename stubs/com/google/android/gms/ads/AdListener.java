package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener base. With no ad network, its callback is never
 * called.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
