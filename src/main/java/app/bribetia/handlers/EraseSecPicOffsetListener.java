/*
 * Maps the offset seek bar onto the erase view of EraseActivitysecpic, setting a new offset and
 * redrawing on every change; the touch start and stop callbacks do nothing.
 */
package app.bribetia.handlers;

import android.widget.SeekBar;

import valvovex.couplephotosuit.Activities.EraseActivitysecpic;

public class EraseSecPicOffsetListener implements SeekBar.OnSeekBarChangeListener {
   public final EraseActivitysecpic activity;

   public EraseSecPicOffsetListener(EraseActivitysecpic eraseActivitysecpic) {
      activity = eraseActivitysecpic;
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Shifts progress by 300, so progress 300 gives offset 0, progress 0 gives -300, and
      // progress 500 gives 200.
      activity.eraseView.setOffset(progress - 300);
      activity.eraseView.invalidate();
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
