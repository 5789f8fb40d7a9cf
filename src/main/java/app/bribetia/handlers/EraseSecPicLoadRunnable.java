/*
 * Passes the bitmap that CropImgBoySaveRunnable stored in SetSuitActivity.boyBitmap to
 * EraseActivitysecpic.loadImage, together with the held activity.
 */
package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.EraseActivitysecpic;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class EraseSecPicLoadRunnable implements Runnable {
   public final EraseActivitysecpic activity;

   public EraseSecPicLoadRunnable(EraseActivitysecpic eraseActivitysecpic) {
      activity = eraseActivitysecpic;
   }

   public void run() {
      EraseActivitysecpic.loadImage(activity, SetSuitActivity.boyBitmap);
   }
}
