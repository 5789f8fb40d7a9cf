package valvovex.couplephotosuit.Activities;

import android.graphics.Bitmap;

import app.bribetia.handlers.CropImgBoyAdListener;
import app.bribetia.handlers.CropImgBoySaveRunnable;

import c.d.b.a.a.c_2;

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
    protected c_2 adListener() {
        return new CropImgBoyAdListener(this);
    }
}
