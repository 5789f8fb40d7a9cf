/*
 * Receives media scanner callbacks. When a scan completes, it records the scanned file path in the
 * static RatePrefs.scannedPath; the connection callback does nothing.
 */
package app.bribetia.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
   public final SetSuitActivity activity;

   public MediaScanListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   @Override
   public void onMediaScannerConnected() {
   }

   @Override
   public void onScanCompleted(String path, Uri uri) {
      // Each completed scan overwrites the field, so only the most recent path is kept.
      RatePrefs.scannedPath = path;
   }
}
