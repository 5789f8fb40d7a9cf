package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.CropImgActivityboy;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next ad for CropImgActivityboy once the shown one is closed.
 */
public class CropImgBoyAdListener extends AdListener {
   public final CropImgActivityboy activity;

   public CropImgBoyAdListener(CropImgActivityboy activityboy) {
      activity = activityboy;
   }

   @Override
   public void onAdClosed() {
      activity.interstitialAd.loadAd(new AdRequest.Builder().build());
   }
}
