/*
 * Dialog button handler that opens SelectbgActivity from the held SetSuitActivity. The dialog and
 * button index are ignored, so every button it is attached to behaves the same.
 */
package app.bribetia.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import valvovex.couplephotosuit.Activities.SelectbgActivity;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class SelectBgOpenListener implements DialogInterface.OnClickListener {
   public final SetSuitActivity activity;

   public SelectBgOpenListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onClick(DialogInterface dialog, int whichButton) {
      // Started with startActivity, so no result comes back to SetSuitActivity.
      Intent backgroundsListIntent = new Intent(activity, SelectbgActivity.class);
      activity.startActivity(backgroundsListIntent);
   }
}
