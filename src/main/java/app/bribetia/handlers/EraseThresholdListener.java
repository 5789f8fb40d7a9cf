/*
 * Feeds the threshold seek bar into the erase view of EraseActivity on every change. Unlike the
 * offset and radius listeners, it does not redraw the view.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivity;

public class EraseThresholdListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivity activity;

   public EraseThresholdListener(EraseActivity eraseActivity) {
      activity = eraseActivity;
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Reads the value from the bar itself; progress 0 gives threshold 10, and progress 50 gives
      // 60.
      activity.eraseView.setThreshold(seekBar.getProgress() + 10);
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
