/*
 * Only reorders the constructor arguments to (context, paths) for BackgroundAdapter, so sticker
 * items load and look exactly like backgrounds.
 */
package app.bribetia.views;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each sticker asset path as an image, as BackgroundAdapter does.
 */
public class StickerAdapter extends BackgroundAdapter {

    public StickerAdapter(Context context, ArrayList<String> paths) {
        super(paths, context);
    }
}
