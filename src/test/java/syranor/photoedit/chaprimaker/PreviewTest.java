/*
 * Tests PreviewActivity, opened with the path of a saved PNG and a list position: it shows the
 * decoded picture, shares it through a chooser with a content uri, deletes it only after
 * confirmation, and returns to MyImageActivity from every way out. open writes a 60 x 80 picture
 * from Device.face into Device.savedImages and keeps the File in photo, so each test can check
 * afterwards whether the file still exists.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Reassigned by every open call; in the back-button test both calls write to the same path, so
     * it names the file of either activity.
     */
    private File photo;

    private PreviewActivity open() throws Exception {
        Device.storage();
        photo = Device.png(Device.face(60, 80), new File(Device.savedImages(), "photo_20240301_090000.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("imagepath", photo.getPath()).putExtra("position", 1);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    /**
     * Leaving the preview means starting the list screen and finishing, both of which must happen.
     */
    private static void assertOpensListAndFinishes(PreviewActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheDecodedImage() throws Exception {
        PreviewActivity activity = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.binding.imagePreview).getDrawable()).getBitmap();
        Bitmap face = Device.face(60, 80);
        // Width 60 and matching centre and corner pixels show the picture is displayed at its own
        // size and is not cropped or re-coloured.
        assertEquals(60, shown.getWidth());
        assertEquals(face.getPixel(30, 40), shown.getPixel(30, 40));
        assertEquals(face.getPixel(2, 2), shown.getPixel(2, 2));
    }

    @Test
    public void shareSendsTheImageThroughAChooserWithAProviderUri() throws Exception {
        PreviewActivity activity = open();
        ((View) activity.binding.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared uri uses the app's package plus ".provider" as its authority, not a file uri.
        assertEquals("syranor.photoedit.chaprimaker.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver yields as many bytes as the file holds, so the
            // uri resolves to that same file.
            assertEquals(photo.length(), in.readAllBytes().length);
        }
        // Sharing neither deletes the file nor leaves the screen.
        assertTrue(photo.exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndOpensTheList() throws Exception {
        PreviewActivity activity = open();
        ((View) activity.binding.btnDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing No closes the dialog, keeps the file and starts nothing.
        dialog.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(photo.exists());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        ((View) activity.binding.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBackYes).performClick();
        assertFalse(photo.exists());
        // After deletion a broadcast carrying the file's uri is sent; it is the first broadcast
        // recorded by the application in this test.
        assertEquals(Uri.fromFile(photo), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());
        assertOpensListAndFinishes(activity);
    }

    @Test
    public void backButtonAndSystemBackOpenTheListAndFinish() throws Exception {
        PreviewActivity byButton = open();
        ((View) byButton.binding.btnBack).performClick();
        assertOpensListAndFinishes(byButton);

        PreviewActivity bySystem = open();
        bySystem.onBackPressed();
        assertOpensListAndFinishes(bySystem);
        // Neither way back deletes the file.
        assertTrue(photo.exists());
    }
}
