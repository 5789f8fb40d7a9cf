/*
 * Tests the share screen that follows a save, and the rating prompt it schedules. save() runs a
 * real save in an editor and builds ShareActivity from the intent the editor started, so the
 * picture, path and file all come from a genuine write. The prompt's state lives in the
 * preferences file valvovex.couplephotosuit (keys isRated and dialog_count) and in the static
 * RatePrefs.showRateDialog, which setUp resets before every test.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import app.bribetia.handlers.RatePrefs;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import valvovex.couplephotosuit.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically; each test has its own external storage dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Reflection reaches the private field. Clearing it makes the next lookup rebuild its
        // roots from this test's storage directory, so content URIs point at this test's files.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        RatePrefs.showRateDialog = true;
        // Mode 0 is MODE_PRIVATE. This is the file where the screen's rate logic keeps isRated and
        // dialog_count, as the assertions below show.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("valvovex.couplephotosuit", 0);
    }

    private static Bitmap bmp() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /** Saves in the editor as a user does and opens the share screen with the started intent. */
    private static ShareActivity save() {
        SetSuitActivity editor = SetSuitActivityTest.editor();
        // Setting both face views directly, without setFaces, is enough for save to go ahead, as
        // the next assert checks.
        editor.girlImage.setImageBitmap(bmp());
        editor.boyImage.setImageBitmap(bmp());
        editor.findViewById(R.id.save).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShareActivity.class, started).setup().get();
    }

    @Test
    public void showsSavedPictureAndPathThenProgressHidesOverlay() throws Exception {
        ShareActivity a = save();
        // Storage is fresh for every test, so the folder holds just this one file.
        File file = new File(Environment.getExternalStorageDirectory(), "BribeTiaSuit").listFiles()[0];
        assertEquals(file.getAbsolutePath(), a.pathText.getText().toString());
        assertSame(SetSuitActivity.savedBitmap, SetSuitActivityTest.shown(a.finalImage));
        assertEquals(View.VISIBLE, a.saveImageFrame.getVisibility());
        // Real time passes before the looper is idled; after 3.5 s the progress has reached 100
        // and the saving overlay is gone.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, a.progressBar.getProgress());
        assertEquals(View.GONE, a.saveImageFrame.getVisibility());
    }

    @Test
    public void sharesSavedFileToEachAppOrToastsWhenAbsentAndThroughChooser() {
        ShareActivity a = save();
        // Expected content URI: the authority valvovex.couplephotosuit.fileprovider, the root
        // named external, then the folder and the saved file's name.
        String uri = "content://valvovex.couplephotosuit.fileprovider/external/BribeTiaSuit/"
                + new File(RatePrefs.scannedPath).getName();
        int[] ids = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_Hike};
        String[] pkgs = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike"};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Hike"};
        // Icons, packages and names pair by index, so each icon must send ACTION_SEND aimed at
        // exactly that app.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(pkgs[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
        a.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals("image/*", inner.getType());
        assertEquals(uri, inner.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // With activity checking on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException, which the screen turns into a toast naming the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void albumShowsEveryPictureSavedSoFar() {
        save();
        File first = new File(RatePrefs.scannedPath);
        // Renaming the first file guarantees two separate files on disk, whatever name the second
        // save picks.
        assertTrue(first.renameTo(new File(first.getParentFile(), "first.jpeg")));
        ShareActivity a = save();
        a.findViewById(R.id.album_btn).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(My_Creation_Activity.class.getName(), started.getComponent().getClassName());
        My_Creation_Activity album =
                Robolectric.buildActivity(My_Creation_Activity.class, started).setup().get();
        assertEquals(2, album.pictureList.getChildCount());
        for (int i = 0; i < 2; i++) {
            Bitmap b = SetSuitActivityTest.shown((ImageView) album.pictureList.getChildAt(i));
            assertEquals(SetSuitActivity.savedBitmap.getWidth(), b.getWidth());
            assertEquals(SetSuitActivity.savedBitmap.getHeight(), b.getHeight());
        }
    }

    @Test
    public void rateDialogAfterThreeSecondsAndItsButtonsWritePrefsAndClose() {
        int[] buttons = {R.id.rate, R.id.remindlater, R.id.nothanks};
        Intent store = null;
        for (int i = 0; i < buttons.length; i++) {
            // Each round starts unrated, with cleared prefs, the static flag set and a new screen
            // for each button.
            prefs.edit().clear().commit();
            RatePrefs.showRateDialog = true;
            int before = ShadowDialog.getShownDialogs().size();
            ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
            // There is no dialog right after setup; it appears only once 3 seconds of looper time
            // have passed.
            assertEquals(before, ShadowDialog.getShownDialogs().size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
            assertTrue(d.isShowing());
            // The flag is cleared before the click, so the check below shows that only remind
            // later sets it back to true.
            RatePrefs.showRateDialog = false;
            d.findViewById(buttons[i]).performClick();
            assertFalse(d.isShowing());
            assertTrue(prefs.contains("isRated"));
            // Rate stores isRated true and dialog_count 2; remind later and no thanks store
            // isRated false and dialog_count 1. The default given to getBoolean is the opposite of
            // the expected value, so a missing key also fails.
            assertEquals(i == 0, prefs.getBoolean("isRated", i != 0));
            assertEquals(i == 0 ? 2 : 1, prefs.getInt("dialog_count", 0));
            assertEquals(i == 1, RatePrefs.showRateDialog);
            Intent started = shadowOf(a).getNextStartedActivity();
            // Only rate starts an activity, and its intent is kept for the checks after the loop.
            if (i == 0) {
                store = started;
            } else {
                assertNull(started);
            }
        }
        // Rate opens a store page, the one RateClickListener names.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void onceRatedCounterAdvancesAndFiveWrapsToOneAndDialogOnlyOnOne() {
        for (int n = 1; n <= 5; n++) {
            // Worked values: stored counts 1, 2, 3 and 4 become 2, 3, 4 and 5, and 5 wraps to 1 (n
            // % 5 + 1). The prompt is shown only in the round whose stored count was 1.
            prefs.edit().putBoolean("isRated", true).putInt("dialog_count", n).commit();
            int before = ShadowDialog.getShownDialogs().size();
            Robolectric.buildActivity(ShareActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(n % 5 + 1, prefs.getInt("dialog_count", 0));
            assertEquals(before + (n == 1 ? 1 : 0), ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void backClosesShareScreen() {
        ShareActivity a = save();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
