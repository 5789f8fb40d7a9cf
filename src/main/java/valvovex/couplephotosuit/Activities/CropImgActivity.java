/*
 * onCreate starts loading an interstitial ad, shows the photo from pickedPhoto in the frame's
 * image with a drag listener, and wires done. Subclasses override only pickedPhoto, saveRunnable
 * and adListener, so the whole flow stays here. Done shows the dialog and posts the save instead
 * of running it inline, so the dialog is drawn before the capture work begins.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import valvovex.couplephotosuit.R;

import app.bribetia.handlers.CropImgAdListener;
import app.bribetia.handlers.CropImgSaveRunnable;
import app.bribetia.touch.DragTouchListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Crop screen for the girl photo: the picked photo is dragged inside a fixed frame, and done
 * captures the frame as the new SetSuitActivity.girlBitmap. CropImgActivityboy does the same for
 * the boy photo.
 */
public class CropImgActivity extends Activity implements View.OnClickListener {
    public FrameLayout captureView;
    public ImageView imageView;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * Same object as the static face bitmap it was read from; releaseResources recycles it, so the
     * stored crop must be a different bitmap.
     */
    private Bitmap photo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(adListener());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        captureView = (FrameLayout) findViewById(R.id.captureview);
        imageView = (ImageView) findViewById(R.id.cropimage);
        // pickedPhoto is called from onCreate, so an override cannot rely on state set later in
        // it.
        photo = pickedPhoto();
        imageView.setImageBitmap(photo);
        // Dragging moves the image view inside the frame, which changes what the capture of
        // captureView contains.
        imageView.setOnTouchListener(new DragTouchListener());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        findViewById(R.id.done).setOnClickListener(this);
    }

    /** Done: shows the progress dialog, then saves once it is on screen. */
    public void onClick(View view) {
        progressDialog.show();
        new Handler().post(saveRunnable());
    }

    /** Lets go of the picked photo once its crop is stored. */
    public void releaseResources() {
        photo.recycle();
        photo = null;
    }

    /** The photo this screen frames. */
    protected Bitmap pickedPhoto() {
        return SetSuitActivity.girlBitmap;
    }

    /** Stores the captured frame and closes this screen. */
    protected Runnable saveRunnable() {
        return new CropImgSaveRunnable(this);
    }

    protected AdListener adListener() {
        return new CropImgAdListener(this);
    }
}
