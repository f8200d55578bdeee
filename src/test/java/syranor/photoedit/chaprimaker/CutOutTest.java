/*
 * Robolectric tests of CropPhotoActivity, which cuts a person out of a photo and hands the result
 * to ErasePhotoActivity. start() sets the static sourceBitmap and cutoutBitmap to the photo and
 * launches the screen with suitPos and isSuit extras, which the eraser intent must carry on. Tab 0
 * makes an automatic cut-out, locally or through a removal service whose address comes from the
 * "removebg.url" system property. Tab 1 opens a lasso traced on zoomView, whose bounds are read
 * back from the static CropState fields. Posted and background work is run by advancing the main
 * looper by hand, with idle() and Device.idleUntil.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import crop.CropState;
import crop.DrawStyles;
import removebg.LocalRemoveBgServer;
import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class CutOutTest {
    /**
     * The colour the tests expect at the centre of a cut-out face; the small-patch test paints its
     * square in it too.
     */
    static final int SKIN = Color.rgb(224, 172, 140);

    private CropPhotoActivity start(Bitmap photo) {
        Device.storage();
        // Both statics start as the same photo, so before any cut-out the source and the cut-out
        // are one bitmap.
        CropPhotoActivity.sourceBitmap = photo;
        CropPhotoActivity.cutoutBitmap = photo;
        // The test expects suitPos 3 and isSuit true on the eraser intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPhotoActivity.class)
                .putExtra("suitPos", 3).putExtra("isSuit", true);
        CropPhotoActivity a = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
        // Lets work posted during setup run before the test reads the activity.
        idle(200);
        return a;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The buttons ignore a tap within 500 ms of the last one.
    private static void click(Object view) {
        // Waiting 600 ms first puts each tap outside the 500 ms window left by the one before.
        idle(600);
        ((View) view).performClick();
        // Gives work posted by the tap time to run before the test checks its effect.
        idle(200);
    }

    private static void tab(CropPhotoActivity a, int index) {
        // Goes through click(), so tab switches are spaced out like other taps.
        click(((AnimatedBottomBar) a.binding.bottomMenu).getChildAt(index));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; each event is sent straight to the view without
        // going through its parent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void trace(View view, float[] xy) {
        // Pairs of x, y: the first is the DOWN. For {20, 100, 120, 100} it goes down at (20, 100),
        // moves to (120, 100) and lifts at (20, 100).
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        // The UP returns to the starting point, which closes the traced loop.
        touch(view, MotionEvent.ACTION_UP, xy[0], xy[1]);
    }

    private static Intent startedEraser(long ms) throws Exception {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled. It polls the application's
        // shadow until an activity start shows up or ms runs out.
        Device.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        assertEquals(ErasePhotoActivity.class.getName(), next[0].getComponent().getClassName());
        // suitPos and isSuit must be passed through from the intent start() built.
        assertEquals(3, next[0].getIntExtra("suitPos", 0));
        assertTrue(next[0].getBooleanExtra("isSuit", false));
        return next[0];
    }

    /** The cut-out of Device.face(200, 300), trimmed: its skin oval, 0.4 of the width and 0.6 of the height. */
    private static void assertFaceOval(Bitmap cut) {
        // For a 200 x 300 face this is 80 x 180, with 2 px of slack for antialiased edges.
        assertEquals(80, cut.getWidth(), 2);
        assertEquals(180, cut.getHeight(), 2);
    }

    private static Bitmap shown(CropPhotoActivity a) {
        // The cast assumes the photo view holds a BitmapDrawable, as the activity sets it.
        return ((BitmapDrawable) ((ImageView) a.binding.photoImage).getDrawable()).getBitmap();
    }

    @Test
    public void autoCropTabCutsThePersonOut() {
        CropPhotoActivity a = start(Device.face(200, 300));
        tab(a, 0);
        // The local cut-out finishes within the idle time, so the progress dialog is already
        // closed.
        assertFalse(a.progressDialog.isShowing());
        assertEquals(1, a.layoutCount);
        Bitmap cut = a.currentBitmap;
        assertSame(cut, shown(a));
        // A transparent corner (pixel 0) and a skin-coloured centre show the background was
        // removed.
        assertEquals(0, cut.getPixel(5, 5));
        assertEquals(SKIN, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
    }

    @Test
    public void tooSmallCutOutGoesToTheRemovalService() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // A 40 x 40 skin square on blue is the only subject, the case the test name sends to the
        // service.
        new Canvas(photo).drawRect(90, 130, 130, 170, paint(SKIN));
        // Port 0 lets the system choose a free port; url() reports the address in use.
        LocalRemoveBgServer server = LocalRemoveBgServer.start(0);
        try {
            System.setProperty("removebg.url", server.url());
            CropPhotoActivity a = start(photo);
            tab(a, 0);
            // The service path runs in the background, so the test waits up to 20 s for the
            // progress dialog to close.
            Device.idleUntil(() -> !a.progressDialog.isShowing(), 20000);
            // The test expects processimg.png in the cache directory once this path has run.
            assertTrue(new File(a.getCacheDir(), "processimg.png").exists());
            assertEquals(1, a.layoutCount);
            assertSame(a.currentBitmap, shown(a));
            // The service's answer comes back with a transparent corner and the skin colour at its
            // centre.
            assertEquals(0, a.currentBitmap.getPixel(5, 5));
            assertEquals(SKIN, a.currentBitmap.getPixel(a.currentBitmap.getWidth() / 2, a.currentBitmap.getHeight() / 2));

            // The service down and no network: no cut-out, the user is told.
            server.stop();
            CropPhotoActivity b = start(photo);
            // Robolectric's networks have no type name, which the app reads: named, not connected.
            for (NetworkInfo info : ((ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
                // Sets the type name by reflection, WIFI for Wi-Fi networks and MOBILE for the
                // rest.
                ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
                shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
            }
            tab(b, 0);
            Device.idleUntil(() -> !b.progressDialog.isShowing(), 20000);
            // With the service stopped and every network disconnected, no cut-out is made and the
            // layout count stays 0.
            assertNull(b.currentBitmap);
            assertEquals(0, b.layoutCount);
            assertEquals("Turn on internet to auto crop photo", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is stopped again here so it stops even if an assertion fails early; the
            // property is cleared so later tests do not read it.
            server.stop();
            System.clearProperty("removebg.url");
        }
    }

    @Test
    public void lassoTraceIsCutAndSentToTheEraser() throws Exception {
        CropPhotoActivity a = start(Device.face(200, 300));
        // Without an earlier auto cut-out, tab 1 shows the info layout instead of asking a
        // question.
        tab(a, 1);
        View info = (View) a.binding.infoLayout;
        assertEquals(View.VISIBLE, info.getVisibility());
        click(info);
        // Dismissing the info moves to layout 2 and hides it.
        assertEquals(2, a.layoutCount);
        assertEquals(View.GONE, info.getVisibility());
        // A flat stroke has no height: no selection, nothing is cut.
        trace(a.zoomView, new float[] {20, 100, 120, 100});
        click(a.binding.finishButton);
        // The flat stroke leaves no selection, so finishing only gives this toast.
        Device.idleUntil(() -> "Please crop photo first".equals(ShadowToast.getTextOfLatestToast()), 20000);
        DrawStyles lasso = a.zoomView;
        // The lasso view sits in the image layout, over the photo.
        assertSame(a.binding.imageLayout, lasso.getParent());
        ImageView magnifier = (ImageView) a.binding.zoomImage;
        // A diamond through (100, 60), (150, 150), (100, 240) and (50, 150), so its bounds are
        // left 50, top 60, right 150 and bottom 240.
        touch(lasso, MotionEvent.ACTION_DOWN, 100, 60);
        touch(lasso, MotionEvent.ACTION_MOVE, 150, 150);
        // The magnifier shows a picture only while a finger is moving.
        assertEquals(View.VISIBLE, magnifier.getVisibility());
        assertNotNull(magnifier.getDrawable());
        touch(lasso, MotionEvent.ACTION_MOVE, 100, 240);
        touch(lasso, MotionEvent.ACTION_MOVE, 50, 150);
        touch(lasso, MotionEvent.ACTION_UP, 100, 60);
        assertEquals(View.GONE, magnifier.getVisibility());
        // One closed trace gives exactly one path.
        assertEquals(1, CropState.paths.size());
        assertEquals(50, CropState.left);
        assertEquals(60, CropState.top);
        assertEquals(150, CropState.right);
        assertEquals(240, CropState.bottom);

        click(a.binding.finishButton);
        startedEraser(20000);
        Bitmap cut = ErasePhotoActivity.pendingBitmap;
        // The cut is the bounds' size: 150 - 50 = 100 wide and 240 - 60 = 180 tall.
        assertEquals(100, cut.getWidth());
        assertEquals(180, cut.getHeight());
        // The bounds' corner lies outside the diamond, so it is transparent.
        assertEquals(0, cut.getPixel(2, 2));
        // (50, 90) in the cut is (100, 150) in the photo, inside the face's skin oval.
        assertEquals(SKIN, cut.getPixel(50, 90));

        // An OK result from the eraser finishes this screen as well.
        shadowOf(a).receiveResult(new Intent(a, ErasePhotoActivity.class), Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void autoCropChoiceDecidesTheLassoSource() throws Exception {
        CropPhotoActivity a = start(Device.face(200, 300));
        // Making the auto cut-out first is what makes the lasso tab ask which picture to trace.
        tab(a, 0);
        tab(a, 1);
        click(a.binding.infoLayout);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // Yes makes the lasso work on the cut-out: sourceBitmap gets the transparent corner and is
        // the one shown.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        assertEquals(2, a.layoutCount);
        assertEquals(0, CropPhotoActivity.sourceBitmap.getPixel(5, 5));
        assertSame(CropPhotoActivity.sourceBitmap, shown(a));

        // Nothing traced after Yes: the whole cut-out, trimmed, goes to the eraser.
        click(a.binding.finishButton);
        startedEraser(20000);
        // Nothing traced after Yes, so the eraser receives the trimmed cut-out.
        assertFaceOval(ErasePhotoActivity.pendingBitmap);

        // A trace over the transparent background only: empty, the lasso turns red again.
        trace(a.zoomView, new float[] {5, 5, 40, 5, 40, 40, 5, 40});
        click(a.binding.finishButton);
        Device.idleUntil(() -> "Empty photo, try again".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // startedEraser() already popped the earlier intent, so null means nothing new was
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An empty cut leaves the static path paint red.
        assertEquals(Color.RED, DrawStyles.pathPaint.getColor());

        // Back on the cut-out, then the tab asks again: No takes the photo, nothing traced is refused.
        tab(a, 0);
        // Going back to tab 0 returns to layout 1, and the next visit to tab 1 asks again.
        assertEquals(1, a.layoutCount);
        tab(a, 1);
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(200);
        assertEquals(2, a.layoutCount);
        // No puts the photo itself back as the lasso source; its corner matches originalBitmap and
        // is not transparent.
        assertEquals(a.originalBitmap.getPixel(5, 5), CropPhotoActivity.sourceBitmap.getPixel(5, 5));
        assertTrue(CropPhotoActivity.sourceBitmap.getPixel(5, 5) != 0);
        click(a.binding.finishButton);
        // After No, an untraced finish is refused rather than sending the whole photo.
        Device.idleUntil(() -> "Please crop photo first".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void applyWithoutLassoSendsTheTrimmedCutOut() throws Exception {
        CropPhotoActivity a = start(Device.face(200, 300));
        tab(a, 0);
        // Finishing straight from the auto cut-out, with no lasso, also hands the eraser the
        // trimmed oval.
        click(a.binding.finishButton);
        startedEraser(20000);
        assertFaceOval(ErasePhotoActivity.pendingBitmap);
        // The eraser's OK result closes this screen.
        shadowOf(a).receiveResult(new Intent(a, ErasePhotoActivity.class), Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rotateAndFitChangeEveryWorkingBitmap() {
        Bitmap photo = Device.face(200, 300);
        // A red 20 x 20 mark at the top left shows which way a turn went.
        new Canvas(photo).drawRect(0, 0, 20, 20, paint(Color.RED));
        CropPhotoActivity a = start(photo);
        tab(a, 0);
        // Sizes before the turn, used to check that width and height swap.
        int w = a.originalBitmap.getWidth();
        int h = a.originalBitmap.getHeight();
        click(a.binding.rotateButton);
        // Rotation is applied to all three working bitmaps, not only the one on screen.
        for (Bitmap b : new Bitmap[] {CropPhotoActivity.sourceBitmap, a.originalBitmap, a.currentBitmap}) {
            assertEquals(h, b.getWidth());
            assertEquals(w, b.getHeight());
        }
        // Turned clockwise: the top-left mark is now top right.
        assertEquals(Color.RED, CropPhotoActivity.sourceBitmap.getPixel(h - 5, 5));
        // After the turn the view shows the new currentBitmap.
        assertSame(a.currentBitmap, shown(a));

        // Fit: scaled to the screen, keeping the ratio.
        click(a.binding.fitButton);
        for (Bitmap b : new Bitmap[] {CropPhotoActivity.sourceBitmap, a.originalBitmap, a.currentBitmap}) {
            // Fit scales each working bitmap to screenWidth wide.
            assertEquals(a.screenWidth, b.getWidth());
        }
        assertEquals(CropPhotoActivity.sourceBitmap.getHeight(), a.imageHeight);
        // The turned bitmap is h wide and w tall, so the fitted height is w * screenWidth / h
        // rounded: for w = 200, h = 300 and a 480 px screen, 320.
        assertEquals(Math.round(w * (float) a.screenWidth / h), a.imageHeight);

        // With the lasso open, a rotation drops what was traced.
        tab(a, 1);
        click(a.binding.infoLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(200);
        trace(a.zoomView, new float[] {10, 10, 60, 10, 60, 60});
        assertEquals(1, CropState.paths.size());
        click(a.binding.rotateButton);
        // A turn clears the traced paths and resets the bounds, here right back to 0.
        assertEquals(0, CropState.paths.size());
        assertEquals(0, CropState.right);
    }

    @Test
    public void backAsksBeforeLeaving() {
        CropPhotoActivity a = start(Device.face(200, 300));
        // The back button asks first instead of leaving.
        click(a.binding.backButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(dialog.isShowing());
        // No closes the dialog and leaves the screen running.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnGoBackYes).performClick();
        // The system back key opens the same dialog, and Yes finishes.
        assertTrue(a.isFinishing());
    }

    static Paint paint(int colour) {
        // A fresh Paint per call, so the colour set here does not leak to other draws.
        Paint p = new Paint();
        p.setColor(colour);
        return p;
    }
}
