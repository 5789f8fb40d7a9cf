/*
 * Passes the bitmap that CropImgSaveRunnable stored in SetSuitActivity.girlBitmap to
 * EraseActivity.loadImage, together with the held activity.
 */
package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.EraseActivity;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class EraseLoadRunnable implements Runnable {
   public final EraseActivity activity;

   public EraseLoadRunnable(EraseActivity eraseActivity) {
      activity = eraseActivity;
   }

   public void run() {
      EraseActivity.loadImage(activity, SetSuitActivity.girlBitmap);
   }
}
