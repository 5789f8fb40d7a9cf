/*
 * Renders the boy crop view into a new ARGB_8888 bitmap, passes it to SetSuitActivity through the
 * static boyBitmap field, and closes the screen with RESULT_OK. If an interstitial is loaded, it
 * is shown before the screen closes.
 */
package app.bribetia.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import valvovex.couplephotosuit.Activities.CropImgActivityboy;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class CropImgBoySaveRunnable implements Runnable {
   public final CropImgActivityboy activity;

   @Override
   public void run() {
      // The bitmap takes the view's current size, so the view must already be laid out;
      // createBitmap throws if either size is zero.
      Bitmap croppedImage = Bitmap.createBitmap(
            activity.captureView.getWidth(), activity.captureView.getHeight(),
            Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(croppedImage);
      activity.captureView.draw(canvas);
      SetSuitActivity.boyBitmap = croppedImage;
      activity.setResult(Activity.RESULT_OK);
      if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
         activity.interstitialAd.show();
      }
      activity.finish();
      activity.imageView.setImageBitmap(null);
      activity.releaseResources();
      activity.progressDialog.dismiss();
   }

   public CropImgBoySaveRunnable(CropImgActivityboy activityboy) {
      activity = activityboy;
   }
}
