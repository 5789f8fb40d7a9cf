/*
 * Maps the radius seek bar onto the erase view of EraseActivitysecpic, setting a new radius and
 * redrawing on every change; the touch start and stop callbacks do nothing.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivitysecpic;

public class EraseSecPicRadiusListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivitysecpic activity;

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Adding 10 means progress 0 still gives radius 10, and progress 25 gives 35.
      activity.eraseView.setRadius(progress + 10);
      activity.eraseView.invalidate();
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }

   public EraseSecPicRadiusListener(EraseActivitysecpic eraseActivitysecpic) {
      activity = eraseActivitysecpic;
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }
}
