/*
 * Robolectric tests drive SelectPhotoCropActivity through each way of getting a picture (gallery
 * provider, file uri, camera) and check where the result goes. With isSuit false the picture fills
 * the on-screen cropper and the crop button hands it to EditPhotoActivity; with isSuit true it
 * goes straight to CropPhotoActivity. redOverBlue and the Gallery provider supply a picture with a
 * red top and a blue bottom, so a quarter turn shows up as red and blue moving to the right and
 * left sides. Each test opens the activity, answers the picker through pick, and polls until the
 * activity's scaledBitmap is set before asserting. The next screen's bitmaps are read from static
 * fields and compared by identity.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syranor.photoedit.chaprimaker.BackgroundCropTest.blue;
import static syranor.photoedit.chaprimaker.BackgroundCropTest.red;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {

    /** A gallery app: serves one picture and says it is turned by 90 degrees. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by galleryPhoto before the provider is registered and read by openFile, so it must
         * point at an existing file before the activity opens the uri.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort order and returns a single row holding 90 under
         * whatever columns the caller projected. The one value fits a projection of exactly one
         * column, which is how the orientation is asked for.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[] {90});
            return cursor;
        }
        /**
         * Serves the same file read-only for any uri and any requested mode.
         */
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Reports PNG for every uri, whatever file is behind it.
         */
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Landscape, red top half, blue bottom half. */
    private static Bitmap redOverBlue(int w, int h) {
        // Erasing to blue first and then painting rows 0 to h/2 red splits the picture exactly in
        // half; for 200 x 100, rows 0 to 49 are red and rows 50 to 99 are blue.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(b).drawRect(0, 0, w, h / 2f, red);
        return b;
    }

    private static SelectPhotoCropActivity open(boolean isSuit) {
        // Every test passes suitPos 1, so the later checks for 1 on the next screen's intent prove
        // the value is forwarded and is not a default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoCropActivity.class)
                .putExtra("suitPos", 1).putExtra("isSuit", isSuit);
        // setup runs create, start and resume, so the binding and layout exist before any button
        // is clicked.
        return Robolectric.buildActivity(SelectPhotoCropActivity.class, intent).setup().get();
    }

    /** Taps Gallery and answers the picker with the uri (or cancels when null). */
    private static void pick(SelectPhotoCropActivity activity, Uri uri) {
        // The click must start a picker for a result. getNextStartedActivityForResult then returns
        // that request, and its intent is what receiveResult routes back to the activity.
        activity.binding.btnGallery.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A null uri stands for the user backing out: RESULT_CANCELED with no data. Otherwise
        // RESULT_OK is sent with the uri as the intent data, the way a gallery app answers.
        shadowOf(activity).receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
    }

    private static Uri galleryPhoto() throws Exception {
        // A 200 x 100 landscape picture goes into the cache, and the provider is registered under
        // the authority gallery.test. The path in the returned uri is never checked by the
        // provider.
        Gallery.file = Device.png(redOverBlue(200, 100), new File(RuntimeEnvironment.getApplication().getCacheDir(), "g.png"));
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        return Uri.parse("content://gallery.test/images/1");
    }

    /**
     * The gallery claims a 90 degree turn, so the 200 x 100 landscape picture must come out as
     * roughly 100 x 200 portrait, with the red top turned to the right side and the blue bottom to
     * the left.
     */
    @Test
    public void galleryPhotoShowsUprightInCropper() throws Exception {
        SelectPhotoCropActivity activity = open(false);
        pick(activity, galleryPhoto());
        // Loading finishes only after later work runs, so the test polls for scaledBitmap for up
        // to 20000 ms instead of asserting straight away.
        Device.idleUntil(() -> activity.scaledBitmap != null, 20000);

        // A dialog was shown while loading (getLatestDialog is not null) and must be closed once
        // the picture is displayed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.binding.constraintCrop.getVisibility());
        assertEquals(View.GONE, activity.binding.constraintCameraGallery.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnCropImage.getVisibility());
        assertEquals("Crop", activity.binding.txtTitle.getText().toString());
        Bitmap shown = activity.scaledBitmap;
        // Scaling to the screen makes at least one side match the screen's width or height.
        assertTrue(shown.getWidth() == activity.screenWidth || shown.getHeight() == activity.screenHeight);
        // Twice the width equals the height within 2 px of rounding: 100 x 200 after the turn.
        assertEquals(2 * shown.getWidth(), shown.getHeight(), 2);
        assertTrue(blue(shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2)));
        assertTrue(red(shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2)));
    }

    /**
     * A file uri with a portrait 100 x 200 picture has no gallery orientation, so the crop keeps
     * red at the top and blue at the bottom.
     */
    @Test
    public void cropButtonHandsCropToPhotoEditor() throws Exception {
        SelectPhotoCropActivity activity = open(false);
        File file = Device.png(redOverBlue(100, 200), new File(RuntimeEnvironment.getApplication().getCacheDir(), "f.png"));
        pick(activity, Uri.fromFile(file));
        Device.idleUntil(() -> activity.scaledBitmap != null, 20000);
        // Runs work posted to the main thread after the bitmap appears (such as the cropper's
        // layout) before the crop button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.btnCropImage.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isSuit", true));
        Bitmap crop = EditPhotoActivity.photoBitmap;
        // Red two rows from the top and blue three rows from the bottom show that the crop handed
        // on spans almost the full height and is not turned.
        assertTrue(red(crop.getPixel(crop.getWidth() / 2, 2)));
        assertTrue(blue(crop.getPixel(crop.getWidth() / 2, crop.getHeight() - 3)));
        // The uncropped scaled picture is passed on as the mask by the same object, not by a copy.
        assertSame(activity.scaledBitmap, EditPhotoActivity.maskBitmap);
    }

    /**
     * With isSuit true the cropper is skipped: the picture goes straight to CropPhotoActivity, and
     * the crop panel stays hidden.
     */
    @Test
    public void suitFlowSendsGalleryPhotoToCutOutScreen() throws Exception {
        SelectPhotoCropActivity activity = open(true);
        pick(activity, galleryPhoto());
        Device.idleUntil(() -> activity.scaledBitmap != null, 20000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("suitPos", -1));
        assertTrue(next.getBooleanExtra("isSuit", false));
        // Both the source and the cut-out start as the same scaled object, so anything that
        // changes one changes the other.
        assertSame(activity.scaledBitmap, CropPhotoActivity.sourceBitmap);
        assertSame(activity.scaledBitmap, CropPhotoActivity.cutoutBitmap);
        assertEquals(View.GONE, activity.binding.constraintCrop.getVisibility());
    }

    /**
     * Camera path: the test plays the camera by writing a JPEG into the temp file the activity
     * prepared, tags it with EXIF orientation 6 (rotate 90 degrees clockwise), and expects a
     * portrait result with red on the right.
     */
    @Test
    public void cameraPhotoIsTurnedByExifAndTempFileDeleted() throws Exception {
        Device.storage();
        SelectPhotoCropActivity activity = open(true);
        activity.binding.btnCamera.performClick();

        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra("output");
        // The capture target is a content uri under the app's own package plus ".provider", not a
        // file uri.
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        File temp = new File(Device.savedImages(), ".temp/" + activity.photoName + ".jpg");
        // The temp file must already exist as soon as the camera is launched, named after
        // photoName.
        assertTrue(temp.exists());
        try (FileOutputStream out = new FileOutputStream(temp)) {
            redOverBlue(320, 160).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(temp.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        // The camera answers with no data intent, so the picture can only be read from the temp
        // file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        // The temp file is deleted once it has been read.
        assertFalse(temp.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("suitPos", -1));
        Bitmap photo = CropPhotoActivity.sourceBitmap;
        // A 320 x 160 landscape shot turned by the EXIF tag gives height greater than width.
        assertTrue(photo.getHeight() > photo.getWidth());
        assertTrue(blue(photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 2)));
        assertTrue(red(photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 2)));
    }

    /**
     * Three failure paths: a cancelled pick shows no dialog, a file that is not a picture shows
     * the invalid dialog, and a camera result with an empty file leaves the picking screen
     * unchanged.
     */
    @Test
    public void cancelledOrBadPicksLeaveThePickingScreen() throws Exception {
        Device.storage();
        SelectPhotoCropActivity activity = open(false);
        pick(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling produces no dialog at all, not even a loading one.
        assertNull(ShadowDialog.getLatestDialog());

        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.png");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Text bytes give a file that exists and opens but cannot be decoded as an image.
            out.write("not a picture".getBytes());
        }
        pick(activity, Uri.fromFile(junk));
        // The latest dialog alone could be a loading dialog, so the wait also requires the invalid
        // dialog's OK button to be present.
        Device.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOkInvalid) != null, 20000);
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertTrue(invalid.isShowing());
        // A failed decode keeps no bitmap and leaves the title on the picking screen.
        assertNull(activity.scaledBitmap);
        assertEquals("Select Photo", activity.binding.txtTitle.getText().toString());
        invalid.findViewById(R.id.btnOkInvalid).performClick();
        assertFalse(invalid.isShowing());

        activity.binding.btnCamera.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File empty = new File(Device.savedImages(), ".temp/" + activity.photoName + ".jpg");
        // Nothing was written to the temp file, so reading it yields no picture. The file is still
        // deleted, and the picking screen stays as it was.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertFalse(empty.exists());
        assertEquals(View.VISIBLE, activity.binding.constraintCameraGallery.getVisibility());
        assertEquals(View.GONE, activity.binding.btnCropImage.getVisibility());
        assertEquals("Select Photo", activity.binding.txtTitle.getText().toString());
    }

    /**
     * Back while cropping first asks for confirmation. Yes returns to the picking state without
     * finishing, and a back press from the picking screen then finishes the activity.
     */
    @Test
    public void backDuringCropAsksThenReturnsToPickingElseCloses() throws Exception {
        SelectPhotoCropActivity activity = open(false);
        File file = Device.png(redOverBlue(100, 200), new File(RuntimeEnvironment.getApplication().getCacheDir(), "f.png"));
        pick(activity, Uri.fromFile(file));
        Device.idleUntil(() -> activity.scaledBitmap != null, 20000);
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        Dialog goBack = ShadowDialog.getLatestDialog();
        assertTrue(goBack.isShowing());
        goBack.findViewById(R.id.btnGoBackYes).performClick();

        assertFalse(goBack.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding.constraintCameraGallery.getVisibility());
        assertEquals(View.GONE, activity.binding.constraintCrop.getVisibility());
        assertEquals(View.GONE, activity.binding.btnCropImage.getVisibility());
        assertEquals("Select Photo", activity.binding.txtTitle.getText().toString());
        // Leaving the cropper also clears its image, so nothing from the earlier pick can be
        // cropped.
        assertNull(activity.binding.imageViewCrop.getCroppedImage());

        activity.binding.btnBackCrop.performClick();
        assertTrue(activity.isFinishing());
    }
}
