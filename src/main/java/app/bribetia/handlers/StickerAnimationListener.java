/*
 * Animation.AnimationListener built with a reference to the editor activity, kept in a public
 * final field; registering it leaves the animation to run exactly as it was set up.
 */
package app.bribetia.handlers;

import android.view.animation.Animation;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

/**
 * Listener on the sticker's zoom-out entrance. Nothing happens at its start, end or repeat.
 */
public class StickerAnimationListener implements Animation.AnimationListener {
   public final SetSuitActivity activity;

   public StickerAnimationListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onAnimationStart(Animation animation) {
   }

   public void onAnimationEnd(Animation animation) {
   }

   public void onAnimationRepeat(Animation animation) {
   }
}
