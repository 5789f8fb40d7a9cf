/*
 * Handles the rate button of the rating dialog by opening the app's Play Store page, or by showing
 * a toast if no activity can handle the link. Either way, it then raises the shared dialog count,
 * saves that count and isRated as true to the app's preferences, and dismisses the dialog.
 */
package app.bribetia.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import valvovex.couplephotosuit.Activities.ShareActivity;

public class RateClickListener implements View.OnClickListener {
   public final ShareActivity activity;
   public final Dialog dialog;

   public RateClickListener(ShareActivity sharingActivity, Dialog dialog) {
      activity = sharingActivity;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      Activity context = activity;
      try {
         Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoapp&hl=en");
         Intent playstoreIntent = new Intent(Intent.ACTION_VIEW, uri);

         // NEW_TASK together with CLEAR_TASK starts the store page in a fresh task, clearing any
         // existing activities in that task.
         playstoreIntent.setFlags(
               Intent.FLAG_ACTIVITY_NEW_TASK
                     | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(playstoreIntent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(context,
               "You don't have Google Play installed",
               Toast.LENGTH_LONG).show();
      }
      // This bookkeeping runs whether or not the store opened; if dialogCount was 1, the value 2
      // is saved.
      ShareActivity.dialogCount += 1;
      RatePrefs.saveInt(activity, "dialog_count", ShareActivity.dialogCount);
      RatePrefs.saveBoolean(activity, "isRated", true);
      dialog.dismiss();
   }
}
