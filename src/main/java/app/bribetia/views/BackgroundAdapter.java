/*
 * Adapter that turns a list of asset paths into square image views: each getView opens the asset
 * at that position, decodes it and shows it at 64 dp per side. The position doubles as the item
 * id, and getItem returns the path string.
 */
package app.bribetia.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each asset path of the list as an image.
 */
public class BackgroundAdapter extends BaseAdapter {
    public final ArrayList<String> paths;
    public final Context context;

    public BackgroundAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(context);
        // 64 dp converted to pixels: 128 on a display of density 2.0.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        // Gallery needs its own params; other lists convert them.
        image.setLayoutParams(new Gallery.LayoutParams(size, size));
        try (InputStream stream = context.getAssets().open(paths.get(position))) {
            image.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
