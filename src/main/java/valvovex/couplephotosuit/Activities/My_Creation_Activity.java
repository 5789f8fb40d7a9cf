/*
 * Builds its screen in code: one ImageView per file in the folder, stacked in a vertical
 * LinearLayout inside a ScrollView.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/**
 * The album: shows every picture saved under external storage "BribeTiaSuit/", the folder
 * SetSuitActivity saves into, in a scrolling list.
 */
public class My_Creation_Activity extends Activity {
    public LinearLayout pictureList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pictureList = new LinearLayout(this);
        pictureList.setOrientation(LinearLayout.VERTICAL);
        // listFiles gives null when the folder is absent or unreadable, and the check below turns
        // that into an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), "BribeTiaSuit").listFiles();
        if (files != null) {
            for (File file : files) {
                ImageView image = new ImageView(this);
                // Lets each picture keep its aspect ratio at the list's width.
                image.setAdjustViewBounds(true);
                // A file that does not decode gives null and shows as an empty view.
                image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                pictureList.addView(image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pictureList);
        setContentView(scroll);
    }
}
