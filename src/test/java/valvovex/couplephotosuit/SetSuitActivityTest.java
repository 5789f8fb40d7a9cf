/*
 * Drives the editor under Robolectric with synthetic touches, direct onActivityResult calls, and
 * Robolectric's recorded intents and results. Pictures pass between screens through statics
 * (SelectbgActivity.backgroundBitmap, SetSuitActivity.girlBitmap and boyBitmap,
 * TextActivity.textBitmap), so each one is set before the call that reads it. ShareActivityTest
 * reuses editor() and shown() from here.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.bribetia.handlers.RatePrefs;
import app.bribetia.views.ControlImageView;
import valvovex.couplephotosuit.Activities.SelectbgActivity;
import valvovex.couplephotosuit.Activities.SetSuitActivity;
import valvovex.couplephotosuit.Activities.ShareActivity;
import valvovex.couplephotosuit.Text.TextActivity;

@RunWith(RobolectricTestRunner.class)
public class SetSuitActivityTest {

    /**
     * The background is seeded first because this editor is built without an intent, so it can
     * only take the background from the static; any bitmap will do. Idling afterwards runs
     * whatever setup posted before a test starts.
     */
    static SetSuitActivity editor() {
        SelectbgActivity.backgroundBitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        SelectbgActivity.backgroundBitmap.eraseColor(Color.BLUE);
        SetSuitActivity editor = Robolectric.buildActivity(SetSuitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Coordinates are local to the given view, since the event goes straight to its
     * dispatchTouchEvent; recycle returns the event to the pool once dispatch is done.
     */
    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * One MOVE carries the whole offset and the UP at the end point adds none, so a dragged view
     * ends translated by exactly dx and dy.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * There is no MOVE between DOWN and UP; the sticker tests rely on this to hit a control
     * instead of starting a drag.
     */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Copies out the filter's 20 floats, a 4 by 5 row-major matrix. Any other filter type fails
     * the cast, and a view with no filter throws NullPointerException.
     */
    static float[] matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    /** Gives the editor both faces, as the returns from the crop screens do. */
    static void setFaces(SetSuitActivity editor) {
        // Request codes 125 and 126 mean girl and boy. The result intent is null, so each face can
        // only come from its static, which is set just before the call.
        SetSuitActivity.girlBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        editor.onActivityResult(125, Activity.RESULT_OK, null);
        SetSuitActivity.boyBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        editor.onActivityResult(126, Activity.RESULT_OK, null);
    }

    /** The suit list shows the suits shipped in assets; a tap shows that suit. */
    @Test
    public void suitListSetsTheSuit() {
        SetSuitActivity editor = editor();
        editor.findViewById(R.id.imgbg).performClick();
        assertEquals(View.VISIBLE, editor.backgroundList.getVisibility());
        // Exactly two entries, so adding or removing a suit changes this count.
        assertEquals(2, editor.backgroundList.getAdapter().getCount());

        // A null view is accepted. Position 1 is the second suit, which has the checked colour at
        // (45, 100).
        editor.backgroundList.performItemClick(null, 1, 1);

        assertEquals(Color.rgb(110, 20, 30), shown(editor.mainImage).getPixel(45, 100));
    }

    /** The suit, on top, follows a drag; a radio button leaves only its layer movable. */
    @Test
    public void dragsMoveOnlyTheChosenLayer() {
        SetSuitActivity editor = editor();
        // Ten pixels inside the girl's top-left corner, in stickerFrame coordinates. They are
        // taken before any drag, so later drags start at her original place.
        float girlX = editor.girlImage.getX() + 10;
        float girlY = editor.girlImage.getY() + 10;
        drag(editor.stickerFrame, girlX, girlY, 15, 25);
        // The drag starts over the girl, yet only the suit moves: the suit is the movable layer
        // until a radio button says otherwise.
        assertEquals(15, editor.mainImage.getTranslationX(), 0);
        assertEquals(0, editor.girlImage.getTranslationX(), 0);

        // With the girl chosen, a drag at her point moves her by 25, and a drag started on the boy
        // moves neither face. The suit keeps the 25 from its earlier drag.
        editor.girlFaceRadio.performClick();
        drag(editor.stickerFrame, girlX, girlY, 15, 25);
        drag(editor.stickerFrame, editor.boyImage.getX() + 10, editor.boyImage.getY() + 10, 15, 25);

        assertEquals(25, editor.girlImage.getTranslationY(), 0);
        assertEquals(0, editor.boyImage.getTranslationY(), 0);
        assertEquals(25, editor.mainImage.getTranslationY(), 0);

        // Back on the suit, a drag over the girl adds another 25 to the suit (25 + 25 = 50) and
        // leaves her at 25.
        editor.suitRadio.performClick();
        drag(editor.stickerFrame, editor.girlImage.getX() + 10, editor.girlImage.getY() + 10, 15, 25);
        assertEquals(50, editor.mainImage.getTranslationY(), 0);
        assertEquals(25, editor.girlImage.getTranslationY(), 0);
    }

    /** Each effect colours the background with its own matrix; each thumbnail shows its own. */
    @Test
    public void effectsColourTheBackground() {
        SetSuitActivity editor = editor();
        editor.findViewById(R.id.imgfil).performClick();
        assertEquals(View.VISIBLE, editor.effectScroll.getVisibility());
        ImageView[] thumbs = {editor.effect1Image, editor.effect2Image, editor.effect3Image,
                editor.effect4Image, editor.effect5Image, editor.effect6Image, editor.effect7Image,
                editor.effect8Image, editor.effect9Image, editor.effect10Image,
                editor.effect11Image, editor.effect12Image};
        // Starting from the identity matrix means the first effect must change the colours, not
        // leave them untouched.
        float[] previous = new ColorMatrix().getArray();
        for (int n = 0; n < 12; n++) {
            thumbs[n].performClick();
            float[] applied = matrix(editor.suitBackground);
            assertFalse(Arrays.equals(previous, applied));
            // Each thumbnail must preview exactly the matrix that its tap applies.
            assertTrue("effect" + (n + 1), Arrays.equals(applied, matrix(thumbs[n])));
            previous = applied;
        }
        // The consecutive checks would still pass if effect 3 repeated effect 1; twelve distinct
        // strings rule out any repeat. Strings are used because float arrays compare by identity
        // in a HashSet.
        Set<String> shown = new HashSet<>();
        for (ImageView thumb : thumbs) {
            shown.add(Arrays.toString(matrix(thumb)));
        }
        assertEquals(12, shown.size());
    }

    /** The sticker list shows the shipped stickers; a tap adds one with the zoom-out entrance. */
    @Test
    public void stickerListAddsASticker() {
        SetSuitActivity editor = editor();
        editor.findViewById(R.id.stickerimg).performClick();
        assertEquals(View.VISIBLE, editor.stickerList.getVisibility());
        assertEquals(2, editor.stickerList.getAdapter().getCount());
        // The new sticker is appended after the existing children, so it sits at index before.
        int before = editor.stickerFrame.getChildCount();

        editor.stickerList.performItemClick(null, 1, 1);

        View sticker = editor.stickerFrame.getChildAt(before);
        assertEquals(Color.rgb(40, 170, 70), shown((ImageView) sticker).getPixel(24, 24));
        // assertSame requires the editor's own zoomOutAnimation object, not just an equal one, to
        // be set on the sticker.
        assertSame(editor.zoomOutAnimation, sticker.getAnimation());
    }

    /**
     * The text button opens the text screen, and its text comes back as a sticker; a
     * cancelled text screen adds none.
     */
    @Test
    public void textComesBackAsASticker() {
        SetSuitActivity editor = editor();
        int before = editor.stickerFrame.getChildCount();
        editor.findViewById(R.id.textimg).performClick();
        // The first round cancels, which must leave the frame's children unchanged.
        Intent opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(before, editor.stickerFrame.getChildCount());

        editor.findViewById(R.id.textimg).performClick();
        opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), opened.getComponent().getClassName());
        // The text screen is built from the editor's own intent, so the result code fed back below
        // is the one its done button set.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, opened).setup().get();
        text.editText.setText("Hello");
        text.findViewById(R.id.done).performClick();

        // The result carries no data, so the sticker can only take its picture from
        // TextActivity.textBitmap.
        shadowOf(editor).receiveResult(opened, shadowOf(text).getResultCode(), null);

        View sticker = editor.stickerFrame.getChildAt(before);
        assertSame(TextActivity.textBitmap, shown((ImageView) sticker));
    }

    /**
     * A frame touch hides a sticker's controls and a tap shows them again; close removes
     * the sticker, a drag moves it, edit reopens the text screen.
     */
    @Test
    public void stickerControlsShowHideCloseAndEdit() {
        SetSuitActivity editor = editor();
        setFaces(editor);
        editor.stickerList.performItemClick(null, 0, 0);
        // The looper is idled after each add so that whatever the add posted has run before
        // currentStickerView is read.
        shadowOf(Looper.getMainLooper()).idle();
        ControlImageView sticker = editor.currentStickerView;

        // A DOWN on the frame alone, with no UP, is enough to hide the sticker's controls.
        touch(editor.stickerFrame, MotionEvent.ACTION_DOWN, 2, 2);
        // The first tap at (5, 5) brings the controls back. The same tap again then hits the close
        // control at the top-left and detaches the sticker.
        tap(sticker, 5, 5);
        assertSame(editor.stickerFrame, sticker.getParent());
        tap(sticker, 5, 5);
        assertNull(sticker.getParent());

        editor.stickerList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ControlImageView second = editor.currentStickerView;
        // A drag from that corner moves the new sticker rather than closing it. A tap near the
        // bottom-right hits the edit control, which starts TextActivity and keeps the sticker in
        // place.
        drag(second, 5, 5, 10, 4);
        assertEquals(10, second.getTranslationX(), 0);
        assertSame(editor.stickerFrame, second.getParent());
        tap(second, second.getWidth() - 5, second.getHeight() - 5);
        Intent opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), opened.getComponent().getClassName());
        assertSame(editor.stickerFrame, second.getParent());
    }

    /** Save writes the frame as a JPEG under BribeTiaSuit/ and opens the share screen. */
    @Test
    public void saveWritesTheFrameAndOpensShare() {
        SetSuitActivity editor = editor();
        setFaces(editor);

        editor.findViewById(R.id.save).performClick();

        // Save records the written file's path in RatePrefs.scannedPath, which is how the test
        // finds the file.
        File saved = new File(RatePrefs.scannedPath);
        assertEquals("BribeTiaSuit", saved.getParentFile().getName());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        // Equal sizes show that the whole stickerFrame is what gets written.
        assertEquals(editor.stickerFrame.getWidth(), written.getWidth());
        assertEquals(editor.stickerFrame.getHeight(), written.getHeight());
        assertEquals(ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Save is refused without the faces, and opens no share screen when writing fails. */
    @Test
    public void saveWithoutFacesOrStorageIsRefused() throws Exception {
        SetSuitActivity editor = editor();
        editor.findViewById(R.id.save).performClick();
        assertEquals("Please Select Both Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        setFaces(editor);
        // A file where the folder should be, so the JPEG can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BribeTiaSuit").createNewFile());
        // This toast differs from the missing-faces one, so the failure comes from the write and
        // not from the face check.
        editor.findViewById(R.id.save).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** Back asks before leaving; NO closes the dialog, YES opens the background picker. */
    @Test
    public void backAsksBeforeLeaving() {
        SetSuitActivity editor = editor();
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want Leave this page", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        // The second back press shows a new dialog; its positive button starts the background
        // picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectbgActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
