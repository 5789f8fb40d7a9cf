/*
 * On click, shows the controls of SetSuitActivity's current sticker view. currentStickerView must
 * be set before any click arrives.
 */
package app.bribetia.handlers;

import android.view.View;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class SetSuitControlsClickListener implements View.OnClickListener {
   public final SetSuitActivity activity;

   public SetSuitControlsClickListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onClick(View v) {
      activity.currentStickerView.setControlItemsHidden(false);
   }
}
