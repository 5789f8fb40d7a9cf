package app.bribetia.handlers;

import valvovex.couplephotosuit.Activities.ShareActivity;

/**
 * Only b() does anything. g() and h() are left as no-ops.
 */
public class ShareAdListener extends c.d.b.a.a.c_2 {
   public final ShareActivity activity;

   public void g() {
   }

   public ShareAdListener(ShareActivity sharingActivity) {
      activity = sharingActivity;
   }

   public void b() {
      // Builds a new a_2().a() value on every call to b().
      activity.interstitialAd.b(new c.d.b.a.a.e.a_2().a());
   }

   public void h() {
   }
}
