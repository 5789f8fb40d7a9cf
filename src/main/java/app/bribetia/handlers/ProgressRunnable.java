/*
 * Raises ShareActivity.counter by one about every 30 ms until it reaches 100, posting each step to
 * the activity's handler so the progress bar is updated there. At 100, saveImageFrame is hidden.
 * Because it sleeps between steps, it should not run on the UI thread.
 */
package app.bribetia.handlers;

import android.view.View;

import valvovex.couplephotosuit.Activities.ShareActivity;

public class ProgressRunnable implements Runnable {
   public final ShareActivity activity;

   public void run() {
      // Starting from 0, this takes 100 steps, which is roughly 3 seconds.
      while (activity.counter < 100) {
         activity.counter += 1;
         try {
            Thread.sleep(30L);
         } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
         }
         activity.handler.post(new Runnable() {
            public void run() {
               // The posted code reads counter when it runs, not the value it had when the step
               // was posted.
               activity.progressBar.setProgress(activity.counter);
               if (activity.counter == 100) {
                  activity.saveImageFrame.setVisibility(View.GONE);
               }
            }
         });
      }
   }

   public ProgressRunnable(ShareActivity activity) {
      this.activity = activity;
   }
}
