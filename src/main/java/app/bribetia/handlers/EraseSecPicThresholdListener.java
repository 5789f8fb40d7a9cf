/*
 * Feeds the threshold seek bar into the erase view of EraseActivitysecpic on every change. Unlike
 * the offset and radius listeners, it does not call invalidate, so nothing is redrawn here.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivitysecpic;

public class EraseSecPicThresholdListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivitysecpic activity;

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Reads the value from the bar itself; progress 0 gives threshold 10, and progress 50 gives
      // 60.
      activity.eraseView.setThreshold(seekBar.getProgress() + 10);
   }

   public EraseSecPicThresholdListener(EraseActivitysecpic eraseActivitysecpic) {
      activity = eraseActivitysecpic;
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
