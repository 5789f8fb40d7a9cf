/*
 * Cancels the dialog whose button was pressed and does nothing else; cancelling also fires any
 * cancel listener set on that dialog.
 */
package app.bribetia.handlers;

import android.content.DialogInterface;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class SetSuitCancelListener implements DialogInterface.OnClickListener {
   public final SetSuitActivity activity;

   public SetSuitCancelListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
