/*
 * Maps the offset seek bar onto the erase view of EraseActivity, setting a new offset and
 * redrawing on every change, whether the user or code moved the bar.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivity;

public class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivity activity;

   public EraseOffsetListener(EraseActivity eraseActivity) {
      activity = eraseActivity;
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress 300 gives offset 0, progress 0 gives -300, and progress 450 gives 150.
      activity.eraseView.setOffset(progress - 300);
      activity.eraseView.invalidate();
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
