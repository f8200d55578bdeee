/*
 * Robolectric tests of the suit editor's background tab, from the camera or gallery button through
 * ImageCropActivity and back to SuitEditActivity. Every test opens the source dialog with source()
 * and answers the started intent with receiveResult, which runs the editor's own result handling.
 * The picture reaches the crop screen and comes back through the static
 * ImageCropActivity.cropBitmap, so a test reads that field right after each hand-over. Test
 * pictures are built in code with known colour regions, so single pixel checks show where a crop,
 * turn, mirror or shrink moved them.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syranor.photoedit.chaprimaker.SuitEditorTest.bitmapOf;
import static syranor.photoedit.chaprimaker.SuitEditorTest.launch;
import static syranor.photoedit.chaprimaker.SuitEditorTest.tab;
import static syranor.photoedit.chaprimaker.SuitEditorTest.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import syranor.photoedit.chaprimaker.support.Device;

/** A background from the camera or the gallery, cropped on the crop screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundCropTest.RealMediaImages.class)
public class BackgroundCropTest {
    /** Robolectric's MediaStore.Images.Media.getBitmap answers a blank 100 x 100 picture; this lets the real one decode. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaImages {
    }

    /**
     * Runs before every test, so each one starts from the state SuitEditorTest.prepare() sets up.
     */
    @Before
    public void data() throws Exception {
        SuitEditorTest.prepare();
    }

    /** Left half red, right half blue. */
    static Bitmap redBlue(int w, int h) {
        // Blue is laid over the whole bitmap first and red is painted over the left part, so with
        // w = 200 the pixels at x 0 to 99 are red and those from x = 100 on stay blue.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The half width is a float, so an odd width splits inside a pixel instead of being
        // rounded down.
        new Canvas(b).drawRect(0, 0, w / 2f, h, red);
        return b;
    }

    static boolean red(int c) {
        // Thresholds are used rather than exact equality because JPEG compression and scaling blur
        // colours; pure red passes with red 255 and blue 0.
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    static boolean blue(int c) {
        // The mirror of red(): a strong blue channel with little red, which tolerates the same
        // blur.
        return Color.blue(c) > 200 && Color.red(c) < 60;
    }

    /** Opens the camera/gallery dialog of the background tab and taps one of its buttons. */
    static Intent source(SuitEditActivity a, int button) {
        // Tab index 2 is the background tab; the dialog only appears after its select button is
        // tapped.
        tab(a, 2);
        tap(a.binding.btnSelectBg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Tapping either source button must dismiss the dialog before the picker or camera starts.
        assertFalse(dialog.isShowing());
        // Pops the intent the button started, so the caller can answer it with receiveResult.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void galleryPhotoIsCroppedFlippedTurnedAndBecomesTheBackground() throws Exception {
        // Starts at index 0; the background flow checked here does not depend on the chosen suit.
        SuitEditActivity a = launch(0);
        Intent pick = source(a, R.id.btnGalleryBg);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap photo = redBlue(200, 100);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // The photo now holds a green top-left quarter (0..100 by 0..50), red below it and blue
        // over the whole right half.
        new Canvas(photo).drawRect(0, 0, 100, 50, green); // top left corner
        File file = Device.png(photo, new File(a.getCacheDir(), "picked.png"));
        // A result carrying the file's Uri takes the gallery branch, which decodes the picture
        // through MediaStore.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // sameAs compares pixels, so a 200 x 100 gallery photo reaches the crop screen unscaled.
        assertTrue(photo.sameAs(ImageCropActivity.cropBitmap));
        // setup() runs the crop activity through create, start and resume, so its binding and
        // views exist before the clicks.
        ImageCropActivity c = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        ((View) c.binding.f).performClick();
        ((View) c.binding.g).performClick(); // turned 90 degrees, then mirrored as the crop view shows it
        ((View) c.binding.e).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Bitmap cropped = ImageCropActivity.cropBitmap;
        // The crop keeps the editor's requested ratio within 0.03; rounding to whole pixels keeps
        // it from being exact.
        assertEquals((float) a.cropWidth / a.cropHeight, (float) cropped.getWidth() / cropped.getHeight(), 0.03f);
        int w = cropped.getWidth(), h = cropped.getHeight();
        // Expected layout: the photo's left column, green over red, now runs across the top as
        // green then red, and the blue right half lies along the bottom.
        assertEquals(Color.GREEN, cropped.getPixel(w / 4, h / 4));
        assertTrue(red(cropped.getPixel(w * 3 / 4, h / 4)));
        assertTrue(blue(cropped.getPixel(w / 2, h * 3 / 4)));

        // The crop result carries no data; the editor reads the cropped picture from the static
        // field.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // assertSame shows the very bitmap the crop screen produced is the one the background view
        // displays.
        assertSame(cropped, bitmapOf(a.binding.imgBackground));
        // The background list's tag is expected to be the String "-1", not an int.
        assertEquals("-1", a.binding.recyBackground.getTag());
    }

    @Test
    public void cameraShotIsTurnedUprightShrunkAndItsTempFileRemoved() throws Exception {
        SuitEditActivity a = launch(0);
        File temp = new File(Device.savedImages(), ".temp");
        // The temp folder must exist before the camera button is tapped.
        temp.mkdirs(); // as the main screen does
        Intent capture = source(a, R.id.btnCameraBg);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shotFile = new File(temp, a.tempFileName + ".jpg");
        // The editor creates the target file before the camera starts, under its tempFileName.
        assertTrue(shotFile.exists());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
            // The shot is written through EXTRA_OUTPUT as a camera would: 320 x 160, red left,
            // blue right.
            redBlue(320, 160).compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        ExifInterface exif = new ExifInterface(shotFile.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // EXIF orientation 6 asks for a quarter turn clockwise when shown, which puts the red left
        // half on top.
        exif.saveAttributes();

        // No result data: the camera branch reads the file behind EXTRA_OUTPUT instead.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(a.cropWidth, crop.getIntExtra("wd", 0));
        assertEquals(a.cropHeight, crop.getIntExtra("ht", 0));
        Bitmap sent = ImageCropActivity.cropBitmap; // decoded at 1/8, turned, then halved
        assertEquals(10, sent.getWidth());
        // Worked sizes: 320 x 160 decoded at 1/8 is 40 x 20, turned is 20 x 40, halved is 10 x 20.
        assertEquals(20, sent.getHeight());
        // After the turn red fills rows 0 to 9 and blue rows 10 to 19; rows 3 and 16 stay clear of
        // the blurred seam.
        assertTrue(red(sent.getPixel(5, 3)));
        assertTrue(blue(sent.getPixel(5, 16)));
        // The temp shot is deleted once it has been handed to the crop screen.
        assertFalse(shotFile.exists());
    }

    @Test
    public void unreadablePhotosGiveAToastAndNoCrop() throws Exception {
        SuitEditActivity a = launch(0);
        new File(Device.savedImages(), ".temp").mkdirs();
        Intent capture = source(a, R.id.btnCameraBg);
        // Nothing is ever written to this file, so decoding it fails.
        File empty = new File(Device.savedImages(), ".temp/" + a.tempFileName + ".jpg");
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        // A failed camera decode gives this toast and still removes the empty temp file.
        assertEquals("Invalid photo", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.exists());

        Intent pick = source(a, R.id.btnGalleryBg);
        // A gallery result without data gives its own toast.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("Pick another image", ShadowToast.getTextOfLatestToast());
        // source() already popped the pick intent, so null here means no crop screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void galleryPhotoOver2500IsHalvedBeforeCrop() throws Exception {
        SuitEditActivity a = launch(0);
        Intent pick = source(a, R.id.btnGalleryBg);
        // 2600 px is wider than 2500, so the picture is halved before cropping: 2600 x 20 becomes
        // 1300 x 10.
        File file = Device.png(redBlue(2600, 20), new File(a.getCacheDir(), "big.png"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(1300, ImageCropActivity.cropBitmap.getWidth());
        assertEquals(10, ImageCropActivity.cropBitmap.getHeight());
    }

    @Test
    public void cropBackAsksFirstAndLeavesWithoutAResult() throws Exception {
        Bitmap photo = redBlue(200, 100);
        // The crop screen is launched on its own here, with the static field set by hand instead
        // of by the editor.
        ImageCropActivity.cropBitmap = photo;
        // "wd" and "ht" give the crop ratio, 1:1 here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class).putExtra("wd", 1).putExtra("ht", 1);
        ImageCropActivity c = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        ((View) c.binding.d).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation dialog opens first; nothing has finished yet.
        assertEquals("Go Back?", ((TextView) ask.findViewById(R.id.txtGoBackTitle)).getText().toString());
        ask.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(c.isFinishing());
        // The system back key takes the same path through the dialog.
        c.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBackYes).performClick();
        assertTrue(c.isFinishing());
        // Leaving via Yes finishes with RESULT_CANCELED, and the static bitmap is left as the same
        // object.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        assertSame(photo, ImageCropActivity.cropBitmap);
    }
}
