/*
 * Checks the path from the launcher's background grid to the editor: the launcher is started from
 * the manifest's launch intent, a grid cell is tapped, and the picked picture must reach
 * SetSuitActivity through the static SelectbgActivity.backgroundBitmap.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvovex.couplephotosuit.Activities.SelectbgActivity;
import valvovex.couplephotosuit.Activities.SetSuitActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectbgActivityTest {

    /** The launcher lists the shipped backgrounds; a tap opens the editor showing it. */
    @Test
    public void pickedBackgroundShowsBehindTheEditor() throws Exception {
        Activity launcher = StartApp.launch();
        GridView grid = launcher.findViewById(R.id.bggrid);
        assertEquals(2, grid.getChildCount());

        // Position 1 is the second cell, and the pixel check below only holds for that background,
        // so a wrong index fails there.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        Bitmap picked = SelectbgActivity.backgroundBitmap;
        assertEquals(Color.rgb(240, 170, 190), picked.getPixel(45, 60));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SetSuitActivity.class.getName(), started.getComponent().getClassName());
        // Building the editor from the captured intent mirrors a real start; assertSame then
        // requires the very Bitmap object, not an equal one.
        SetSuitActivity editor = Robolectric.buildActivity(SetSuitActivity.class, started).setup().get();
        assertSame(picked, ((BitmapDrawable) editor.suitBackground.getDrawable()).getBitmap());
    }
}
