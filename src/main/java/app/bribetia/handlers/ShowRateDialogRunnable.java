/*
 * Builds the full-screen rating dialog for ShareActivity: a translucent, title-less dialog that
 * cannot be cancelled, using the rate_dialog layout and a blinking image. Its three text buttons
 * are wired to RateClickListener, RemindLaterClickListener and NoThanksClickListener. Nothing
 * happens if the activity is finishing, and the dialog is built but not shown while
 * RatePrefs.showRateDialog is false.
 */
package app.bribetia.handlers;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import valvovex.couplephotosuit.Activities.ShareActivity;
import valvovex.couplephotosuit.R;

public class ShowRateDialogRunnable implements Runnable {
   public final ShareActivity activity;

   public void run() {
      // Showing a dialog on a finishing activity can fail because its window is going away.
      if (!activity.isFinishing()) {
         final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
         // A window feature has to be requested before setContentView.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         DisplayMetrics dm = new DisplayMetrics();
         activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
         // Multiplying by 1.0 keeps the full size, so a 1080 by 2340 pixel screen gives a 1080 by
         // 2340 pixel dialog.
         double y = dm.heightPixels;
         double x = dm.widthPixels;
         // Back presses and outside taps do not close it, so only the three buttons end it.
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
         dialog.getWindow().setLayout((int) (x * 1.0d), (int) (1.0d * y));
         dialog.setContentView(R.layout.rate_dialog);
         TextView rate = (TextView) dialog.findViewById(R.id.rate);
         TextView remindLater = (TextView) dialog.findViewById(R.id.remindlater);
         TextView nothanks = (TextView) dialog.findViewById(R.id.nothanks);
         ImageView log = (ImageView) dialog.findViewById(R.id.img);
         Animation animation = AnimationUtils.loadAnimation(activity, R.anim.blink);
         log.setAnimation(animation);
         // Each listener receives this same dialog so it can close it after saving its choice.
         rate.setOnClickListener(new RateClickListener(activity, dialog));
         remindLater.setOnClickListener(new RemindLaterClickListener(activity, dialog));
         nothanks.setOnClickListener(new NoThanksClickListener(activity, dialog));
         if (RatePrefs.showRateDialog) {
            dialog.show();
         }
      }
   }

   public ShowRateDialogRunnable(ShareActivity activity) {
      this.activity = activity;
   }
}
