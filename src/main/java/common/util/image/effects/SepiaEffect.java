/*
 * Stateless sepia filter shared through INSTANCE; apply sets a colour matrix filter on the given
 * view.
 */
package common.util.image.effects;

import android.widget.ImageView;

/**
 * Sepia colour effect, used by SetSuitActivity as effect 2 and on its thumbnail.
 */
public class SepiaEffect {
    public static final SepiaEffect INSTANCE = new SepiaEffect();

    public void apply(ImageView view) {
        // Each of the first three rows mixes source red, green and blue into one output channel;
        // the fourth keeps alpha unchanged.
        ImageUtils.applyColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0.0F, 0.0F,
                0.349f, 0.686f, 0.168f, 0.0F, 0.0F,
                0.272f, 0.534f, 0.131f, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0f, 0.0F
        }, view);
    }
}
