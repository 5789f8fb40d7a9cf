package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad (obfuscated as c.d.b.a.a.k). There is no ad
 * network here: loading loads nothing, so a() stays false and no ad is ever shown.
 */
public class k {
    public k(Context context) {
    }

    /** Sets the ad unit id; ignored. */
    public void d(String unitId) {
    }

    /** Sets the ad listener. */
    public void c(c_2 listener) {
    }

    /** Loads an ad for the request; nothing is loaded. */
    public void b(e request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void f() {
    }
}
