/*
 * Handles the remind-later button of the rating dialog: it sets RatePrefs.showRateDialog to true,
 * saves isRated as false and dialog_count as 1, and cancels the dialog. The stored values match
 * what the no-thanks button saves.
 */
package app.bribetia.handlers;

import android.app.Dialog;
import android.view.View;

import valvovex.couplephotosuit.Activities.ShareActivity;

public class RemindLaterClickListener implements View.OnClickListener {
   public final ShareActivity activity;
   public final Dialog dialog;

   public RemindLaterClickListener(ShareActivity sharingActivity, Dialog dialog) {
      activity = sharingActivity;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      RatePrefs.showRateDialog = true;
      RatePrefs.saveBoolean(activity, "isRated", false);
      RatePrefs.saveInt(activity, "dialog_count", 1);
      dialog.cancel();
   }
}
