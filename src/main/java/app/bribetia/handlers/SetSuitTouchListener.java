/*
 * On every touch, calls SetSuitActivity.hideStickerControls for the held activity.
 */
package app.bribetia.handlers;

import android.view.MotionEvent;
import android.view.View;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class SetSuitTouchListener implements View.OnTouchListener {
   public final SetSuitActivity activity;

   public SetSuitTouchListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      SetSuitActivity.hideStickerControls(activity);
      // Returning false leaves the event unconsumed, so the view still handles it normally, for
      // example as a click.
      return false;
   }
}
