/*
 * Renders the girl crop view into a new ARGB_8888 bitmap, passes it to SetSuitActivity through the
 * static girlBitmap field, and closes the screen with RESULT_OK. If an interstitial is loaded, it
 * is shown before the screen closes.
 */
package app.bribetia.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import valvovex.couplephotosuit.Activities.CropImgActivity;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class CropImgSaveRunnable implements Runnable {
   public final CropImgActivity activity;

   @Override
   public void run() {
      // The bitmap takes the view's current size, so the view must be laid out; createBitmap
      // throws if either size is zero.
      Bitmap croppedImage = Bitmap.createBitmap(
            activity.captureView.getWidth(), activity.captureView.getHeight(),
            Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(croppedImage);
      activity.captureView.draw(canvas);
      SetSuitActivity.girlBitmap = croppedImage;
      activity.setResult(Activity.RESULT_OK);
      if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
         activity.interstitialAd.show();
      }
      activity.finish();
      activity.imageView.setImageBitmap(null);
      activity.releaseResources();
      activity.progressDialog.dismiss();
   }

   public CropImgSaveRunnable(CropImgActivity activity) {
      this.activity = activity;
   }
}
