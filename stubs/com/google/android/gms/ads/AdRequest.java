package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request and its builder.
 */
public class AdRequest {

    /** Request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
