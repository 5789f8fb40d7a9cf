/*
 * Robolectric tests of the erase step for both faces: one goes from the editor's erase buttons
 * through an eraser screen back to the face view, the other touches an EraseView directly and
 * checks single pixels after each slider change. Colours are solid opaque red and blue, so a
 * cleared pixel reads as 0 and an untouched one as its colour.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import app.bribetia.views.EraseView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import valvovex.couplephotosuit.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    static final int RED = 0xFFCC0000, BLUE = 0xFF0000CC;

    static void setFace(boolean girl, Bitmap b) {
        if (girl) SetSuitActivity.girlBitmap = b; else SetSuitActivity.boyBitmap = b;
    }

    static Class<? extends EraseActivity> screen(boolean girl) {
        return girl ? EraseActivity.class : EraseActivitysecpic.class;
    }

    /** Erase buttons need that face; the face's eraser opens and its result shows in the face. */
    @Test
    public void eraseButtonOpensFaceEraserAndShowsResult() {
        SetSuitActivity editor = SetSuitActivityTest.editor();
        // The erase tool shows the row of per-face erase buttons.
        editor.findViewById(R.id.eraseimg).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.eraseboth).getVisibility());
        for (boolean girl : new boolean[] {true, false}) {
            View button = editor.findViewById(girl ? R.id.erase1 : R.id.erase2);
            ShadowToast.reset();
            button.performClick();
            // Without that face's crop the button only toasts and opens nothing.
            assertEquals("First Select Image", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(editor).getNextStartedActivityForResult());

            Bitmap crop = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
            crop.eraseColor(girl ? RED : BLUE);
            setFace(girl, crop);
            // Delivering the crop result with the face's crop code tells the editor a crop is
            // ready, so the button now opens the eraser.
            editor.onActivityResult(girl ? 125 : 126, Activity.RESULT_OK, null);
            button.performClick();
            IntentForResult erase = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(girl ? 130 : 131, erase.requestCode);
            assertEquals(screen(girl).getName(), erase.intent.getComponent().getClassName());

            EraseActivity eraser = Robolectric.buildActivity(screen(girl), erase.intent).setup().get();
            // Idling runs the posted load, so the eraser's view holds a scaled copy before done.
            shadowOf(Looper.getMainLooper()).idle();
            eraser.findViewById(R.id.done).performClick();
            shadowOf(editor).receiveResult(erase.intent, Activity.RESULT_OK, null);
            ImageView shown = editor.findViewById(girl ? R.id.girdpic : R.id.boypic);
            assertSame(CropImgActivityTest.face(girl), SetSuitActivityTest.shown(shown));
            // Done with no touch still returns the scaled copy, a new bitmap of the crop's solid
            // colour.
            assertNotSame(crop, CropImgActivityTest.face(girl));
            assertEquals(girl ? RED : BLUE, CropImgActivityTest.face(girl).getPixel(5, 5));
        }
    }

    /** The brush clears what it covers, shaped by the radius, offset and threshold sliders. */
    @Test
    public void fingerErasesUnderTheBrushAsSlidersSay() {
        for (boolean girl : new boolean[] {true, false}) {
            // Red for x below 200, blue from 200 on, so at any 3:1 scale the colour boundary sits
            // at about two thirds of the width.
            Bitmap picture = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(RED);
            for (int x = 200; x < 300; x++) {
                for (int y = 0; y < 100; y++) picture.setPixel(x, y, BLUE);
            }
            setFace(girl, picture);
            setFace(!girl, null);
            EraseActivity eraser = Robolectric.buildActivity(screen(girl)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EraseView view = eraser.eraseView;
            Bitmap b = view.getBitmap();
            // blue is the shown boundary column, give or take a pixel of rounding.
            int w = b.getWidth(), h = b.getHeight(), blue = w * 2 / 3;
            // Fit-inside scaling makes one side equal the view's.
            assertTrue(w == view.getWidth() || h == view.getHeight());
            // The 3:1 aspect survives within 3 px of rounding.
            assertEquals(w, 3 * h, 3);
            // Large enough that every pixel read below, up to y 70 and x blue + 30, lies inside
            // the bitmap.
            assertTrue("shown " + w + "x" + h, w >= 240 && h >= 80);

            // start: radius 30, offset 0, threshold 255 (any colour goes)
            drag(view, b, blue - 35, 30, blue - 5, 30);
            // Cleared: both ends of the drag, a blue pixel 20 right of the end (threshold 255
            // ignores colour), and a pixel 24 below the path.
            for (int[] p : new int[][] {{-35, 30}, {-20, 30}, {15, 30}, {-20, 54}}) {
                assertEquals(0, b.getPixel(blue + p[0], p[1]));
            }
            // 35 below the start and 35 right of the end lie outside radius 30 and keep their
            // colours.
            assertEquals(RED, b.getPixel(blue - 35, 65));
            assertEquals(BLUE, b.getPixel(blue + 30, 30));

            ((SeekBar) eraser.findViewById(R.id.radiusbar)).setProgress(0); // radius 10
            // A tap at (40, 40) in the red part: 9 px below is cleared, 15 px below is not.
            drag(view, b, 40, 40, 40, 40);
            assertEquals(0, b.getPixel(40, 49));
            assertEquals(RED, b.getPixel(40, 55));

            ((SeekBar) eraser.findViewById(R.id.offsetbar)).setProgress(330); // brush 30 up
            // Finger at y 70, brush at y 40: the brush point is cleared, and the finger point, 30
            // away, is outside radius 10.
            drag(view, b, 100, 70, 100, 70);
            assertEquals(0, b.getPixel(100, 40));
            assertEquals(RED, b.getPixel(100, 70));

            ((SeekBar) eraser.findViewById(R.id.thresholdbar)).setProgress(0); // threshold 10
            // Brush at (blue - 5, 70) over red with radius 10: red 8 px left is cleared, and blue
            // 9 px right is in reach but differs from red by far more than 10 in its channels, so
            // it stays.
            drag(view, b, blue - 5, 100, blue - 5, 100);
            assertEquals(0, b.getPixel(blue - 5, 70));
            assertEquals(0, b.getPixel(blue - 13, 70));
            assertEquals(BLUE, b.getPixel(blue + 4, 70));

            // Done stores the view's bitmap itself, not a copy, and leaves the other face null.
            eraser.findViewById(R.id.done).performClick();
            assertSame(b, CropImgActivityTest.face(girl));
            assertNull(CropImgActivityTest.face(!girl));
            assertTrue(eraser.isFinishing());
        }
    }

    /** Drags a finger from (x0, y0) to (x1, y1), given in the shown bitmap's pixels. */
    static void drag(EraseView v, Bitmap b, int x0, int y0, int x1, int y1) {
        // The same centring as EraseView.setBitmap, so bitmap pixels convert to view coordinates.
        int left = (v.getWidth() - b.getWidth()) / 2, top = (v.getHeight() - b.getHeight()) / 2;
        // The helper takes a start point and a displacement, so the end is passed as a difference.
        SetSuitActivityTest.drag(v, left + x0, top + y0, x1 - x0, y1 - y0);
    }
}
