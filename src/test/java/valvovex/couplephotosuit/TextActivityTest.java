/*
 * Checks the text screen through type(), which builds it, enters the text and presses done. The
 * outcome is read from the static TextActivity.textBitmap and from the screen's result code and
 * finishing state.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import valvovex.couplephotosuit.Text.TextActivity;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    private static TextActivity type(String text) {
        TextActivity screen = Robolectric.buildActivity(TextActivity.class).setup().get();
        screen.editText.setText(text);
        screen.findViewById(R.id.done).performClick();
        return screen;
    }

    /** The typed text becomes textBitmap, as wide as the text, and the screen returns. */
    @Test
    public void typedTextBecomesTheTextBitmap() {
        TextActivity screen = type("Hello");
        Bitmap hello = TextActivity.textBitmap;
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertTrue(hello.getHeight() > 0);

        type("Hello there");
        // Only relative width is checked: the longer string must give a wider bitmap than Hello
        // does.
        assertTrue(TextActivity.textBitmap.getWidth() > hello.getWidth());
    }

    @Test
    public void emptyTextIsRefused() {
        // The static is cleared first, since it keeps a bitmap from any earlier test; assertNull
        // then shows that the empty entry wrote nothing.
        TextActivity.textBitmap = null;
        TextActivity screen = type("");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(TextActivity.textBitmap);
    }
}
