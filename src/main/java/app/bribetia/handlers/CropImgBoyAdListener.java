package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.CropImgActivityboy;

/**
 * Only b() has a body. g() and h() are no-ops.
 */
public class CropImgBoyAdListener extends c.d.b.a.a.c_2 {
   public final CropImgActivityboy activity;

   public void g() {
   }

   public CropImgBoyAdListener(CropImgActivityboy activityboy) {
      activity = activityboy;
   }

   public void b() {
      // A new a_2().a() value is built on each call.
      activity.interstitialAd.b(new c.d.b.a.a.e.a_2().a());
   }

   public void h() {
   }
}
