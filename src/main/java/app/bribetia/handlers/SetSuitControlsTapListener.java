/*
 * On click, makes the current sticker view in SetSuitActivity show its controls again;
 * currentStickerView must be set first.
 */
package app.bribetia.handlers;

import android.view.View;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class SetSuitControlsTapListener implements View.OnClickListener {
   public final SetSuitActivity activity;

   public SetSuitControlsTapListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onClick(View v) {
      activity.currentStickerView.setControlItemsHidden(false);
   }
}
