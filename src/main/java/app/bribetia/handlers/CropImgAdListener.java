package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.CropImgActivity;

/**
 * Listener for CropImgActivity. Only b() does anything; g() and h() are empty.
 */
public class CropImgAdListener extends c.d.b.a.a.c_2 {
   public final CropImgActivity activity;

   public void g() {
   }

   public CropImgAdListener(CropImgActivity activity) {
      this.activity = activity;
   }

   public void b() {
      // Builds a new a_2().a() value on every call.
      activity.interstitialAd.b(new c.d.b.a.a.e.a_2().a());
   }

   public void h() {
   }
}
