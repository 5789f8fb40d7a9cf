/*
 * Reuses CropImgActivity's whole crop flow and overrides only its three hooks, so the boy photo is
 * framed, saved by the boy save runnable and paired with the boy ad listener.
 */
package valvovex.couplephotosuit.Activities;

import android.graphics.Bitmap;

import app.bribetia.handlers.CropImgBoyAdListener;
import app.bribetia.handlers.CropImgBoySaveRunnable;

import com.google.android.gms.ads.AdListener;

/**
 * Crop screen for the boy photo, framing SetSuitActivity.boyBitmap.
 */
public class CropImgActivityboy extends CropImgActivity {

    @Override
    protected Bitmap pickedPhoto() {
        return SetSuitActivity.boyBitmap;
    }

    @Override
    protected Runnable saveRunnable() {
        return new CropImgBoySaveRunnable(this);
    }

    @Override
    protected AdListener adListener() {
        return new CropImgBoyAdListener(this);
    }
}
