/*
 * Two static helpers with no state: one wraps a colour matrix in a ColorMatrixColorFilter on a
 * view, the other joins a file name to its extension.
 */
package common.util.image.effects;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for image views and file names for saved images.
 */
public final class ImageUtils {

    /**
     * Sets the colour matrix on the view as a filter, so it shows on screen and wherever the view
     * is drawn. Only the first 20 values (four rows of five) are used; any beyond are ignored.
     */
    public static void applyColorMatrix(float[] matrix, ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The file name with the extension appended: ("20261216_101500", ".jpeg") gives
     * "20261216_101500.jpeg".
     */
    public static String withExtension(String name, String extension) {
        // Plain concatenation, so the extension must carry its own dot.
        return name + extension;
    }
}
