/*
 * Handles the no-thanks button of the rating dialog: it stores isRated as false and dialog_count
 * as 1 in the app's preferences, then cancels the dialog.
 */
package app.bribetia.handlers;

import android.app.Dialog;
import android.view.View;

import valvovex.couplephotosuit.Activities.ShareActivity;

public class NoThanksClickListener implements View.OnClickListener {
   public final ShareActivity activity;
   public final Dialog dialog;

   public NoThanksClickListener(ShareActivity sharingActivity, Dialog dialog) {
      activity = sharingActivity;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      RatePrefs.saveBoolean(activity, "isRated", false);
      // Sets a fixed 1 here, whereas the rate button increments the count instead.
      RatePrefs.saveInt(activity, "dialog_count", 1);
      dialog.cancel();
   }
}
