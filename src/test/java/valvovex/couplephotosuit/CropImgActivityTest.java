/*
 * Robolectric tests of the crop step, run for both faces in a loop: one drives the editor's pick
 * and crop request codes end to end, the other drives a crop screen on its own. The helpers face
 * and screen map the loop's flag to the matching static bitmap and screen class, so each assertion
 * reads the same for girl and boy.
 */
package valvovex.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import valvovex.couplephotosuit.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class CropImgActivityTest {
    static Bitmap face(boolean girl) {
        return girl ? SetSuitActivity.girlBitmap : SetSuitActivity.boyBitmap;
    }

    static Class<? extends CropImgActivity> screen(boolean girl) {
        return girl ? CropImgActivity.class : CropImgActivityboy.class;
    }

    /** A face button picks a photo, that face's crop screen frames it, the crop shows in the face. */
    @Test
    public void pickedPhotoIsCroppedIntoItsFace() {
        SetSuitActivity editor = SetSuitActivityTest.editor();
        for (boolean girl : new boolean[] {true, false}) {
            editor.findViewById(girl ? R.id.girlpic1 : R.id.boypic1).performClick();
            IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(girl ? 122 : 123, pick.requestCode);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

            // Robolectric's MediaStore.Images.Media.getBitmap (LEGACY graphics) ignores the
            // ContentResolver and makes a pixel-less bitmap named after the Uri, sized by this hint.
            Uri uri = Uri.parse("content://media/external/images/media/" + (girl ? 1 : 2));
            // A cancelled pick must not open a crop screen.
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(uri));
            assertNull(shadowOf(editor).getNextStartedActivityForResult());
            // The sizes differ per face, 6×4 and 5×7, so a face check cannot pass on the other
            // face's bitmap.
            ShadowBitmapFactory.provideWidthAndHeightHints(uri, girl ? 6 : 5, girl ? 4 : 7);
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

            IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
            // A delivered pick opens that face's own crop screen and has already stored the picked
            // bitmap, at the hinted size, in the face field.
            assertEquals(girl ? 125 : 126, crop.requestCode);
            assertEquals(screen(girl).getName(), crop.intent.getComponent().getClassName());
            Bitmap picked = face(girl);
            assertEquals(girl ? 6 : 5, picked.getWidth());
            assertEquals(girl ? 4 : 7, picked.getHeight());

            // The crop screen is built from the editor's own intent, as the system would start it.
            CropImgActivity cropper = Robolectric.buildActivity(screen(girl), crop.intent).setup().get();
            assertSame(picked, SetSuitActivityTest.shown(cropper.imageView));
            cropper.findViewById(R.id.done).performClick();
            // Done only posts the save, so the main looper must run before the face changes.
            shadowOf(Looper.getMainLooper()).idle();
            // The cropper's actual result code goes back to the editor, so the test depends on
            // what the screen set.
            shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
            // The face must now hold a new bitmap, the crop, not the picked photo.
            assertNotSame(picked, face(girl));
            ImageView shown = editor.findViewById(girl ? R.id.girdpic : R.id.boypic);
            assertSame(face(girl), SetSuitActivityTest.shown(shown));
        }
    }

    /** A drag moves the photo in the frame; done stores a frame-sized capture for that face and closes OK. */
    @Test
    public void doneStoresTheDraggedFrame() {
        for (boolean girl : new boolean[] {true, false}) {
            // The other face is set to null so the check further down shows the save wrote only
            // its own face.
            Bitmap photo = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
            SetSuitActivity.girlBitmap = girl ? photo : null;
            SetSuitActivity.boyBitmap = girl ? null : photo;
            CropImgActivity cropper = Robolectric.buildActivity(screen(girl)).setup().get();
            View image = cropper.imageView;
            float x = image.getX(), y = image.getY();
            // Finger down at (10, 10) and moved by (30, 20); the image must move by the same raw
            // amount.
            SetSuitActivityTest.drag(image, 10, 10, 30, 20);
            assertEquals(x + 30, image.getX(), 0.01);
            assertEquals(y + 20, image.getY(), 0.01);

            cropper.findViewById(R.id.done).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap frame = face(girl);
            // Shows layout ran, so the frame size compared below is a real one.
            assertTrue(cropper.captureView.getWidth() > 0);
            assertEquals(cropper.captureView.getWidth(), frame.getWidth());
            assertEquals(cropper.captureView.getHeight(), frame.getHeight());
            assertNull(face(!girl));
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            // Done must also finish the screen, not only set the result.
            assertTrue(cropper.isFinishing());
        }
    }
}
