/*
 * Keeps EraseActivity's layout and done handling but uses the second-picture slider listeners and
 * load runnable, and stores the erased result in boyBitmap instead of girlBitmap.
 */
package valvovex.couplephotosuit.Activities;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import app.bribetia.handlers.EraseSecPicLoadRunnable;
import app.bribetia.handlers.EraseSecPicOffsetListener;
import app.bribetia.handlers.EraseSecPicRadiusListener;
import app.bribetia.handlers.EraseSecPicThresholdListener;

/**
 * Erase screen for the boy crop, handing the erased picture back as SetSuitActivity.boyBitmap.
 */
public class EraseActivitysecpic extends EraseActivity {

    @Override
    protected void attach(SeekBar radiusBar, SeekBar offsetBar, SeekBar thresholdBar) {
        radiusBar.setOnSeekBarChangeListener(new EraseSecPicRadiusListener(this));
        offsetBar.setOnSeekBarChangeListener(new EraseSecPicOffsetListener(this));
        thresholdBar.setOnSeekBarChangeListener(new EraseSecPicThresholdListener(this));
        // Posted to the view, as in the parent, so the load runs after layout.
        eraseView.post(new EraseSecPicLoadRunnable(this));
    }

    @Override
    protected void store(Bitmap erased) {
        SetSuitActivity.boyBitmap = erased;
    }
}
