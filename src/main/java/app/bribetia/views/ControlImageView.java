/*
 * Sticker view built on ImageView: padding equal to the item radius leaves room for ControlItems
 * to draw at the corners. Each touch goes first to a DragTouchListener that moves the view itself,
 * and comparing the view's position before and after a move tells a drag from a tap; the corner
 * hit tests run only on a release with no movement.
 */
package app.bribetia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bribetia.touch.DragTouchListener;

/**
 * One sticker: an image with close and edit control items at its corners. A drag moves it, a tap
 * on close removes it, a tap on edit hands it to the listener, and any other tap is a click.
 */
public class ControlImageView extends ImageView {
    private final ControlItems.ControlListener listener;
    private final ControlItems items;
    private final DragTouchListener drag = new DragTouchListener();
    /**
     * When true the corners are neither drawn nor hit-tested, so every tap becomes a plain click.
     */
    private boolean controlItemsHidden;
    /**
     * Reset on each down and set by any move that shifts the view; once set it stays set until the
     * next down.
     */
    private boolean moved;

    public ControlImageView(Context context, ControlItems.ControlListener listener) {
        super(context);
        this.listener = listener;
        items = new ControlItems(12 * context.getResources().getDisplayMetrics().density);
        // The items sit in the padding, so they do not cover the image.
        int inset = (int) items.radius;
        setPadding(inset, inset, inset, inset);
        // Its own size, centred, when added to the sticker frame.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!controlItemsHidden) {
            items.draw(canvas, getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read before the drag listener moves the view, for the comparison in the move branch.
        float x = getX();
        float y = getY();
        drag.onTouch(this, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            moved = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            moved |= x != getX() || y != getY();
        } else if (action == MotionEvent.ACTION_UP && !moved) {
            // The event's getX and getY are local to this view, the same frame as the item
            // centres.
            if (!controlItemsHidden && items.hitsClose(event.getX(), event.getY())) {
                ((ViewGroup) getParent()).removeView(this);
                listener.onClose();
            } else if (!controlItemsHidden && items.hitsEdit(event.getX(), event.getY(), getWidth(), getHeight())) {
                listener.onEdit(this);
            } else {
                performClick();
            }
        }
        return true;
    }
}
