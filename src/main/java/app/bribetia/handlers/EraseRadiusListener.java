/*
 * Maps the radius seek bar onto the erase view of EraseActivity, setting a new radius and
 * redrawing on every change; the touch start and stop callbacks do nothing.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivity;

public class EraseRadiusListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivity activity;

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Adding 10 means progress 0 still gives radius 10, and progress 40 gives 50.
      activity.eraseView.setRadius(progress + 10);
      activity.eraseView.invalidate();
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public EraseRadiusListener(EraseActivity eraseActivity) {
      activity = eraseActivity;
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
