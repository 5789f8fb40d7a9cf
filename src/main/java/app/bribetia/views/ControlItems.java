/*
 * Draws and hit-tests two circles of one radius, close centred radius px in from the top-left and
 * edit centred radius px in from the bottom-right of a view of the given size; drawing and hit
 * tests share those centres, so what is drawn is what can be tapped.
 */
package app.bribetia.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The two control items of a sticker: close at the top-left corner, edit at the bottom-right.
 */
public class ControlItems {

    public interface ControlListener {
        void onClose();

        void onEdit(ControlImageView image);
    }

    /** Radius of each item, in pixels. */
    public final float radius;
    private final Paint closePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint editPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ControlItems(float radius) {
        this.radius = radius;
        closePaint.setColor(Color.rgb(200, 40, 40));
        editPaint.setColor(Color.rgb(40, 90, 200));
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(radius);
    }

    /** Draws both items on a view of the given size. */
    public void draw(Canvas canvas, int width, int height) {
        canvas.drawCircle(radius, radius, radius, closePaint);
        // A baseline 0.35 radius below the centre lowers the centred letter into the circle:
        // radius 24 puts it at y 32.4, and the edit letter is lowered the same way.
        canvas.drawText("X", radius, radius * 1.35f, wordPaint);
        canvas.drawCircle(width - radius, height - radius, radius, editPaint);
        canvas.drawText("T", width - radius, height - radius * 0.65f, wordPaint);
    }

    /** Whether (x, y) falls on the close item. */
    public boolean hitsClose(float x, float y) {
        // The rim counts: with radius 24, the point (24, 48) is exactly 24 away and hits.
        return Math.hypot(x - radius, y - radius) <= radius;
    }

    /** Whether (x, y) falls on the edit item of a view of the given size. */
    public boolean hitsEdit(float x, float y, int width, int height) {
        return Math.hypot(x - (width - radius), y - (height - radius)) <= radius;
    }
}
