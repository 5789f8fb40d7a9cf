package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.ShareActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next ad for ShareActivity once the shown one is closed.
 */
public class ShareAdListener extends AdListener {
   public final ShareActivity activity;

   public ShareAdListener(ShareActivity sharingActivity) {
      activity = sharingActivity;
   }

   @Override
   public void onAdClosed() {
      activity.interstitialAd.loadAd(new AdRequest.Builder().build());
   }
}
