/*
 * Moves a view along with the finger: every event stores the raw screen position, and a move
 * shifts the view by the change since the previous event.
 */
package app.bribetia.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger and consumes the touch.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    public boolean onTouch(View view, MotionEvent event) {
        // Raw coordinates do not change as the view moves under the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setX(view.getX() + event.getRawX() - lastX);
            view.setY(view.getY() + event.getRawY() - lastY);
        }
        // A down event only records its position here, so a new drag starts from the touch point
        // instead of where the last gesture ended.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
