/*
 * Handles a tap in the sticker list: the tapped position indexes the activity's stickerPaths, that
 * asset is decoded into the activity's stickerBitmap, and SetSuitActivity.addStickerView then
 * builds the sticker from the activity.
 */
package app.bribetia.handlers;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import valvovex.couplephotosuit.Activities.SetSuitActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Adds a sticker from the asset at the tapped position in stickerPaths.
 */
public class SetSuitStickerPickListener implements AdapterView.OnItemClickListener {
   public final SetSuitActivity activity;

   public SetSuitStickerPickListener(SetSuitActivity setSuitActivity) {
      activity = setSuitActivity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      AssetManager assetManager = activity.getAssets();
      InputStream stream;
      try {
         // The list the user taps must show stickerPaths in the same order, or the position picks
         // a different sticker.
         stream = assetManager.open(activity.stickerPaths.get(position));
         // stickerBitmap is set first because addStickerView receives only the activity.
         activity.stickerBitmap = BitmapFactory.decodeStream(stream);
         stream.close();
         SetSuitActivity.addStickerView(activity);
      } catch (IOException e) {
         // If opening fails, no sticker is added and the previous stickerBitmap stays.
         e.printStackTrace();
      }
   }
}
