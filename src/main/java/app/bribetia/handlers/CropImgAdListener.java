package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.CropImgActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next ad for CropImgActivity once the shown one is closed.
 */
public class CropImgAdListener extends AdListener {
   public final CropImgActivity activity;

   public CropImgAdListener(CropImgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      activity.interstitialAd.loadAd(new AdRequest.Builder().build());
   }
}
