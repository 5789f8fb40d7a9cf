/*
 * Loads the asset picked in a list. The item position indexes activity.backgroundPaths, the opened
 * asset is decoded into activity.suitBitmap, and the result is shown in mainImage.
 */
package app.bribetia.handlers;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

import java.io.IOException;
import java.io.InputStream;

public class SetSuitAssetPickListener implements AdapterView.OnItemClickListener {
   public final SetSuitActivity activity;

   public SetSuitAssetPickListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      AssetManager manager = activity.getAssets();
      InputStream stream;
      try {
         // The position must be a valid index into backgroundPaths, so the list order has to match
         // the adapter's item order.
         stream = manager.open(activity.backgroundPaths.get(position));
         // decodeStream returns null for data it cannot decode, and that null is then stored and
         // shown.
         activity.suitBitmap = BitmapFactory.decodeStream(stream);
         stream.close();
         activity.mainImage.setImageBitmap(activity.suitBitmap);
      } catch (IOException e) {
         // If opening the asset fails, the previous suitBitmap and image stay as they were.
         e.printStackTrace();
      }
   }
}
