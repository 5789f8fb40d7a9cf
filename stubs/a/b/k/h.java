package a.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's compat activity (obfuscated as a.b.k.h), every screen's base
 * class. The real one needs its own resources and theme merged in, which this build cannot do, so
 * this is a plain Activity.
 */
public class h extends Activity {
}
