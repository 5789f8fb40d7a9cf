/*
 * onCreate finds the EraseView and the three sliders and passes the sliders to attach, which a
 * subclass overrides to use its own listeners and load runnable. The load is posted to the erase
 * view so it runs after layout, when setBitmap can size the copy; done hands the view's current
 * bitmap to store and finishes.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import valvovex.couplephotosuit.R;

import app.bribetia.handlers.EraseLoadRunnable;
import app.bribetia.handlers.EraseOffsetListener;
import app.bribetia.handlers.EraseRadiusListener;
import app.bribetia.handlers.EraseThresholdListener;
import app.bribetia.views.EraseView;

/**
 * Erase screen for the girl crop: a finger erases the background around the face, and done
 * hands the erased picture back as SetSuitActivity.girlBitmap. EraseActivitysecpic does the same
 * for the boy crop.
 */
public class EraseActivity extends Activity implements View.OnClickListener {
    public EraseView eraseView;

    /**
     * Called once the view has its size; before then the copy would be 1 by 1 pixel.
     */
    public static void loadImage(EraseActivity activity, Bitmap bitmap) {
        activity.eraseView.setBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        eraseView = (EraseView) findViewById(R.id.eraseview);
        attach((SeekBar) findViewById(R.id.radiusbar), (SeekBar) findViewById(R.id.offsetbar),
                (SeekBar) findViewById(R.id.thresholdbar));
        findViewById(R.id.done).setOnClickListener(this);
    }

    /** Wires the sliders and loads the crop once the erase view has its size. */
    protected void attach(SeekBar radiusBar, SeekBar offsetBar, SeekBar thresholdBar) {
        radiusBar.setOnSeekBarChangeListener(new EraseRadiusListener(this));
        offsetBar.setOnSeekBarChangeListener(new EraseOffsetListener(this));
        thresholdBar.setOnSeekBarChangeListener(new EraseThresholdListener(this));
        eraseView.post(new EraseLoadRunnable(this));
    }

    /** Done: hands the erased picture back and closes. */
    public void onClick(View view) {
        // Before the load has run getBitmap is null, and null is what gets stored.
        store(eraseView.getBitmap());
        finish();
    }

    protected void store(Bitmap erased) {
        SetSuitActivity.girlBitmap = erased;
    }
}
