/*
 * onCreate lists the asset folder into backgroundPaths and binds that same list to the grid
 * through BackgroundAdapter, so a grid position is also an index here. A tap decodes the asset
 * into the static backgroundBitmap and only then starts SetSuitActivity, so the field is set when
 * the editor opens.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import valvovex.couplephotosuit.R;

import app.bribetia.views.BackgroundAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The first screen: lists the backgrounds shipped under assets "backgrounds/", and a tap keeps
 * the picked one in backgroundBitmap and opens the editor, which shows it behind everything.
 */
public class SelectbgActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Static, so the editor reads it without an intent extra; each pick replaces it.
     */
    public static Bitmap backgroundBitmap;
    public ArrayList<String> backgroundPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_selectbg);
        try {
            for (String name : getAssets().list("backgrounds")) {
                backgroundPaths.add("backgrounds/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridView grid = (GridView) findViewById(R.id.bggrid);
        grid.setAdapter(new BackgroundAdapter(backgroundPaths, this));
        grid.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try (InputStream stream = getAssets().open(backgroundPaths.get(position))) {
            backgroundBitmap = BitmapFactory.decodeStream(stream);
            startActivity(new Intent(this, SetSuitActivity.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
