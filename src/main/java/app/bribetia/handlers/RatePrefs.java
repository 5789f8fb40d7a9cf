/*
 * Holds static state shared by the rating and sharing handlers. It writes single boolean or int
 * values into the private shared preferences file named after the app's package.
 */
package app.bribetia.handlers;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {
   /**
    * Set back to true by the remind-later button; ShowRateDialogRunnable shows the dialog only
    * while this is true.
    */
   public static boolean showRateDialog = true;
   /**
    * Filled in by MediaScanListener after each completed scan.
    */
   public static String scannedPath;
   public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Publisher";

   public static void saveBoolean(Context context, String key, boolean value) {
      SharedPreferences.Editor editor = context
            .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
            .edit();
      editor.putBoolean(key, value);
      // apply writes in the background and reports no failure to the caller.
      editor.apply();
   }

   public static void saveInt(Context context, String key, int value) {
      SharedPreferences.Editor editor = context
            .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
            .edit();
      editor.putInt(key, value);
      editor.apply();
   }
}
