/*
 * Keeps a scaled, mutable copy of the picture drawn with its top-left at (left, top), and maps
 * each down or move event into that copy's pixels to erase there. Radius, offset and threshold are
 * plain fields read on every event, so a slider change takes effect from the next touch. setBitmap
 * reads the view's size, so it has to run after layout.
 */
package app.bribetia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a copy of a picture fitted to the view and clears, to transparent, the pixels that a
 * finger brushes over. The brush sits offset pixels above the finger, so the finger does not hide
 * it, and clears only pixels whose colour is within threshold, per channel, of the colour under
 * its centre.
 */
public class EraseView extends View {
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int left;
    private int top;
    // The starting values of the screen's sliders: radius 20 + 10, offset 300 - 300,
    // threshold 245 + 10, which clears every pixel under the brush.
    private int radius = 30;
    private int offset = 0;
    private int threshold = 255;
    private boolean touching;
    private float brushX;
    private float brushY;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(3);
        brushPaint.setColor(Color.RED);
    }

    /** Shows a mutable copy of the picture, scaled to fit the view and centred in it. */
    public void setBitmap(Bitmap picture) {
        // Fit-inside scale: a 300×100 picture in a 400×400 view gives min(1.33, 4), a 400×133 copy
        // at left 0, top 133.
        float scale = Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
        // Before layout the scale is 0, and the floor of 1 keeps the copy at 1 by 1 pixel instead
        // of asking for a zero size.
        int width = Math.max(1, Math.round(picture.getWidth() * scale));
        int height = Math.max(1, Math.round(picture.getHeight() * scale));
        // The ARGB_8888 mutable copy, whatever the source's config, lets setPixels write and keeps
        // a transparent colour.
        bitmap = Bitmap.createScaledBitmap(picture, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        left = (getWidth() - width) / 2;
        top = (getHeight() - height) / 2;
        invalidate();
    }

    /** The picture as erased so far. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, null);
        }
        if (touching) {
            canvas.drawCircle(brushX, brushY, radius, brushPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up or cancel clears touching, so the invalidate below removes the brush circle.
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (touching) {
            brushX = event.getX();
            // Offset 30 puts the brush 30 px above the finger.
            brushY = event.getY() - offset;
            // Subtracting left and top turns view coordinates into the copy's; a brush off the
            // picture erases nothing.
            erase(Math.round(brushX) - left, Math.round(brushY) - top);
        }
        invalidate();
        return true;
    }

    /** Clears the matching pixels within radius of (x, y), in the bitmap's coordinates. */
    private void erase(int x, int y) {
        if (bitmap == null || x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        // The target is read once before the pass, so clearing pixels never changes what later
        // ones are compared with.
        int target = bitmap.getPixel(x, y);
        // The square around the circle, clipped to the bitmap: at x 5 with radius 30, fromX is 0
        // and the width 36.
        int fromX = Math.max(0, x - radius);
        int fromY = Math.max(0, y - radius);
        int width = Math.min(bitmap.getWidth(), x + radius + 1) - fromX;
        int height = Math.min(bitmap.getHeight(), y + radius + 1) - fromY;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, fromX, fromY, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int dx = fromX + i % width - x;
            int dy = fromY + i / width - y;
            // Squared distances avoid a root; with radius 30 a pixel exactly 30 away is still
            // inside.
            if (dx * dx + dy * dy <= radius * radius && near(pixels[i], target)) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(pixels, 0, width, fromX, fromY, width, height);
    }

    /** Whether each of the two colours' channels, alpha included, differ by at most threshold. */
    private boolean near(int color, int target) {
        // Shifts 0, 8, 16 and 24 read blue, green, red and alpha; at 255 no difference can exceed
        // the threshold, and below it a transparent pixel (alpha 0) never matches an opaque
        // target.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((color >>> shift & 0xFF) - (target >>> shift & 0xFF)) > threshold) {
                return false;
            }
        }
        return true;
    }
}
