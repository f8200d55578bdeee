/*
 * Robolectric tests that drive ErasePhotoActivity and check the mask it edits, pixel by pixel.
 * Each test passes in a picture through the static pendingBitmap. It then picks a tool by clicking
 * a child of the bottom bar and sends touch sequences straight to eraseHelper. Afterwards it reads
 * activity.maskBitmap, the undo and redo stacks, dialogs and toasts. Work that finishes later,
 * such as fills, saved step files and the save hand-off, is awaited by polling with
 * Device.idleUntil. The activity field is set by start and read by every helper, so each test
 * calls start first, and a second start replaces the activity.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.support.Device;

/** The erase screen: the mask is the flPage size (320x358 here), the 320x320 picture drawn at y 19. */
@RunWith(RobolectricTestRunner.class)
public class EraseTest {
    /**
     * The mask is compared with these exact colour ints, and with 0 for fully transparent pixels.
     */
    private static final int RED = Color.RED, BLUE = Color.BLUE, GREEN = Color.GREEN;
    /**
     * Set by start and read by every helper below; it is null until the first start in a test.
     */
    private ErasePhotoActivity activity;

    /**
     * The picture travels through a static field, so it has to be in place before setup() runs the
     * lifecycle; idling the main looper then runs whatever setup posted.
     */
    private ErasePhotoActivity start(Bitmap picture, Intent intent) {
        ErasePhotoActivity.pendingBitmap = picture;
        activity = Robolectric.buildActivity(ErasePhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ErasePhotoActivity start(Bitmap picture) {
        // An empty intent has no extras, so no suitPos reaches the activity.
        return start(picture, new Intent());
    }

    /** A 320x320 picture of one colour, with the given columns [from, to) in another. */
    private static Bitmap picture(int colour, int from, int to, int other) {
        // When from equals to, drawRect gets an empty rectangle and draws nothing, so picture(RED,
        // 0, 0, RED) is plain red.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Paint paint = new Paint();
        paint.setColor(other);
        new Canvas(bitmap).drawRect(from, 0, to, 320, paint);
        return bitmap;
    }

    /**
     * The bottom bar's child index picks the tool: 1 eraser, 2 magic clear, 3 auto clear, 4
     * restore, 5 reset; the idle applies the tab change before the test goes on.
     */
    private void tab(int index) {
        ((AnimatedBottomBar) activity.binding.animBottomBar).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(Object view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the buttons ignore taps within 500 ms
        ((View) view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down time and event time are both 0, and the looper is not idled here: stroke idles after
     * the whole gesture, and other callers wait for their own condition.
     */
    private void touch(int action, float x, float y) {
        activity.eraseHelper.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Takes x,y pairs, at least one. For example stroke(100, 200, 140, 200) sends DOWN at
     * (100,200), MOVE to (140,200) and UP at (140,200). A single pair sends DOWN and UP at the
     * same point with no MOVE.
     */
    private void stroke(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Two pointers with ids 0 and 1 on one horizontal line y; the callers pass the action (with
     * the pointer index shifted in for a second-finger down), and x/y precision are 1.
     */
    private static MotionEvent pinch(int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
        }
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Reads the activity's mask directly, in mask coordinates, which match the view while it is
     * neither moved nor zoomed.
     */
    private int mask(int x, int y) {
        return activity.maskBitmap.getPixel(x, y);
    }

    /**
     * Undo steps are stored as PNG files numbered from 0 under the app's files directory.
     */
    private File step(int id) {
        return new File(activity.getFilesDir(), "step/IMG_" + id + ".png");
    }

    private void awaitStep(int id) throws Exception {
        // Polls until the file decodes, so a missing or half-written file keeps the wait going, up
        // to 5000 ms.
        Device.idleUntil(() -> BitmapFactory.decodeFile(step(id).getPath()) != null, 5000);
    }

    private static int icon(Object view) {
        // Returns the drawable resource the ImageView's current image was made from, which is how
        // the tests tell the pressed and unpressed undo/redo icons apart.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dragAndPinchMoveAndZoomThePictureAndTheEraserFollows() {
        start(picture(RED, 160, 320, BLUE)); // red left half, blue right half
        AnimatedBottomBar bar = (AnimatedBottomBar) activity.binding.animBottomBar;
        assertEquals(0, bar.getSelectedIndex());
        // On the first tab the eraser panel is hidden, so a one-finger stroke moves the picture
        // instead of erasing.
        assertEquals(View.GONE, ((View) activity.binding.llErase).getVisibility());

        // After this drag the picture starts at view x 40.
        stroke(100, 200, 140, 200); // drag 40 px right
        Bitmap shown = Bitmap.createBitmap(320, 358, Bitmap.Config.ARGB_8888);
        activity.eraseHelper.draw(new Canvas(shown));
        // View x 20 now lies left of the moved picture, so it is transparent.
        assertEquals(0, shown.getPixel(20, 200));
        // View x 190 shows picture x 150, which is still in the red half.
        assertEquals(RED, shown.getPixel(190, 200));

        touch(MotionEvent.ACTION_DOWN, 100, 200);
        activity.eraseHelper.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200));
        activity.eraseHelper.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 50, 250, 200)); // twice as far apart: zoom 2 about (150, 200)
        shown.eraseColor(0);
        activity.eraseHelper.draw(new Canvas(shown));
        assertEquals(RED, shown.getPixel(240, 200)); // picture x 155
        assertEquals(BLUE, shown.getPixel(260, 200)); // picture x 165

        tab(1); // view (v) to mask (m): v = 2m - 70 across, v = 2m - 200 down; the 50 px brush is 25 px on the mask
        // The stroke maps to mask x 85..185 at mask y (260 + 200) / 2 = 230.
        stroke(100, 400, 200, 400, 300, 400); // 140 px above the finger: view y 260
        assertEquals(0, Color.alpha(mask(135, 230)));
        // Mask y 245 is 15 px below the stroke's centre line, beyond the 12.5 px half-width of the
        // 25 px brush, so it stays red.
        assertEquals(RED, mask(135, 245));
    }

    @Test
    public void eraserClearsAndRestoreBringsBackAlongTheStrokeAboveTheFinger() {
        start(picture(RED, 0, 0, RED));
        tab(1);
        assertEquals(View.VISIBLE, ((View) activity.binding.llErase).getVisibility());
        assertEquals("Eraser", ((TextView) activity.binding.txtTitleEraseRestore).getText().toString());
        ((SeekBar) activity.binding.sbSize).setProgress(40); // 40 px wide
        ((SeekBar) activity.binding.sbSize).setProgress(20); // 25 or less: ignored
        ((SeekBar) activity.binding.sbOffset).setProgress(30); // 60 px above the finger

        // The finger runs along y 260, so the brush runs along y 200, and its 40 px width clears y
        // 180..220.
        stroke(40, 260, 120, 260, 200, 260, 280, 260);
        assertEquals(0, mask(160, 200));
        // Mask y 183 lies inside the cleared band 180..220.
        assertEquals(0, Color.alpha(mask(160, 183)));
        // Mask y 222 lies just below the cleared band, so it keeps the picture.
        assertEquals(RED, mask(160, 222));
        assertEquals(RED, mask(160, 260));

        tab(4);
        assertEquals("Restore", ((TextView) activity.binding.txtTitleEraseRestore).getText().toString());
        // The brush centres run from y 170 to 230, which crosses the whole cleared band at y
        // 180..220.
        stroke(160, 230, 160, 260, 160, 290); // restores x 140..180 across the cleared band
        assertEquals(RED, mask(160, 200));
        assertEquals(0, mask(100, 200));
    }

    @Test
    public void magicClearErasesTheTouchedColourWithinTheRadius() throws Exception {
        start(picture(BLUE, 150, 160, GREEN)); // a green stripe at x 150..159
        tab(2);
        assertEquals(View.VISIBLE, ((View) activity.binding.llMagicClear).getVisibility());
        ((SeekBar) activity.binding.sbMagicClearRadius).setProgress(35); // radius 40
        ((SeekBar) activity.binding.sbMagicClearOffset).setProgress(0);

        // DOWN followed by a MOVE at the same point starts the fill; the test waits for isFilling
        // to drop before it sends UP.
        touch(MotionEvent.ACTION_DOWN, 120, 200);
        touch(MotionEvent.ACTION_MOVE, 120, 200);
        Device.idleUntil(() -> !activity.eraseHelper.isFilling, 5000);
        touch(MotionEvent.ACTION_UP, 120, 200);
        assertEquals(0, mask(120, 200));
        // Mask x 85 is 35 px from the touch, inside the radius.
        assertEquals(0, mask(85, 200));
        assertEquals(0, mask(120, 165));
        assertEquals(BLUE, mask(75, 200)); // beyond the radius
        assertEquals(GREEN, mask(155, 200)); // another colour
        assertEquals(BLUE, mask(160, 200)); // within the radius, but cut off by the stripe
        // Unlike auto clear, magic clear records one undo step, saved as step 0.
        awaitStep(0);
        assertEquals(1, activity.undoStack.size());
    }

    @Test
    public void autoClearFloodsTheTouchedColourFromTheTap() throws Exception {
        Bitmap picture = picture(BLUE, 100, 120, RED); // a red band splits the blue
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(10, 10, 240)); // within 20 of the blue
        canvas.drawRect(0, 0, 100, 50, paint);
        paint.setColor(Color.rgb(0, 0, 200)); // too far from the blue
        canvas.drawRect(40, 250, 60, 270, paint);
        start(picture);
        tab(3);
        assertEquals(View.VISIBLE, ((View) activity.binding.llAutoClear).getVisibility());
        ((SeekBar) activity.binding.sbAutoClear).setProgress(0);

        assertNull(ShadowDialog.getLatestDialog());
        // A tap: DOWN, MOVE and UP all at (50,200).
        stroke(50, 200, 50, 200);
        // the fill runs behind a dialog, which it may already have closed
        assertNotNull(ShadowDialog.getLatestDialog());
        // Polls the flag until the background fill ends, giving up after 5000 ms.
        Device.idleUntil(() -> !activity.eraseHelper.isProcessing, 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, mask(50, 200));
        // Mask y 40 is picture y 21, inside the near-blue patch at the top left, so the flood
        // reaches it.
        assertEquals(0, mask(50, 40));
        // Mask y 279 is picture y 260, inside the far-blue square, which the flood skips.
        assertEquals(Color.rgb(0, 0, 200), mask(50, 279));
        assertEquals(RED, mask(110, 200));
        // Blue to the right of the red band is not connected to the tap, so it stays.
        assertEquals(BLUE, mask(200, 200));
        assertTrue(activity.undoStack.isEmpty()); // no step for an auto clear

        // lifted past the bottom-right edge: the transparent corner, nothing to fill
        Bitmap before = activity.maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Mask y 340 is below the picture's last row, 19 + 320 - 1 = 338.
        touch(MotionEvent.ACTION_DOWN, 300, 340);
        // The UP point lies outside the 320x358 mask altogether.
        touch(MotionEvent.ACTION_UP, 400, 500);
        Device.idleUntil(() -> !activity.eraseHelper.isProcessing, 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // sameAs against the copy taken before the touch shows that no pixel changed.
        assertTrue(before.sameAs(activity.maskBitmap));
    }

    @Test
    public void undoAndRedoStepThroughTheSavedStrokes() throws Exception {
        start(picture(RED, 0, 0, RED));
        assertFalse(((View) activity.binding.btnUndo).isEnabled());
        tab(1);
        // The default brush is 50 px wide.
        stroke(40, 240, 120, 240, 200, 240); // clears y 75..125 (the brush is 140 px above the finger)
        awaitStep(0);
        stroke(40, 340, 120, 340, 200, 340); // clears y 175..225
        awaitStep(1);
        assertTrue(((View) activity.binding.btnUndo).isEnabled());
        assertEquals(R.drawable.undo, icon(activity.binding.btnUndo));
        assertEquals(R.drawable.redo_unpress, icon(activity.binding.btnRedo));

        click(activity.binding.btnUndo);
        // The second stroke (y 175..225) comes back first, while the first stroke's band at y 100
        // stays cleared.
        Device.idleUntil(() -> mask(100, 200) == RED, 5000);
        assertEquals(0, mask(100, 100));
        assertEquals(R.drawable.redo, icon(activity.binding.btnRedo));
        click(activity.binding.btnUndo); // back to the picture
        assertEquals(RED, mask(100, 100));
        assertFalse(((View) activity.binding.btnUndo).isEnabled());
        assertEquals(R.drawable.undo_unpress, icon(activity.binding.btnUndo));

        click(activity.binding.btnRedo);
        Device.idleUntil(() -> mask(100, 100) == 0, 5000);
        assertEquals(RED, mask(100, 200));

        // This stroke is not awaited, because the redo stack has to be empty as soon as the stroke
        // ends.
        stroke(40, 440, 120, 440); // a new stroke drops what could be redone
        assertTrue(activity.redoStack.isEmpty());
        assertFalse(((View) activity.binding.btnRedo).isEnabled());
        assertEquals(R.drawable.redo_unpress, icon(activity.binding.btnRedo));
    }

    @Test
    public void resetAsksAndPutsThePictureBackOrSaysThereIsNothingToReset() {
        start(picture(RED, 0, 0, RED));
        AnimatedBottomBar bar = (AnimatedBottomBar) activity.binding.animBottomBar;
        // With nothing erased yet, reset shows a toast and the bar stays on tab 0.
        tab(5);
        assertEquals("No more reset", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bar.getSelectedIndex());

        tab(1);
        stroke(40, 340, 120, 340, 200, 340);
        assertEquals(0, mask(100, 200));
        tab(5);
        // With edits made, reset opens its dialog and the bar stays on the eraser tab instead of
        // moving to 5.
        assertEquals(1, bar.getSelectedIndex());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYesReset).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RED, mask(100, 200));
        assertTrue(activity.undoStack.isEmpty());
        assertFalse(((View) activity.binding.btnUndo).isEnabled());
        assertEquals(R.drawable.undo_unpress, icon(activity.binding.btnUndo));
    }

    @Test
    public void saveHandsTheMaskToTheSuitEditorOrSaysItIsEmpty() throws Exception {
        Bitmap suit = picture(GREEN, 0, 0, GREEN);
        // Set before start and cleared straight after; the assertSame checks that the activity
        // passed this exact bitmap to SuitEditActivity while it started.
        ErasePhotoActivity.suitBitmap = suit;
        start(picture(RED, 0, 0, RED), new Intent().putExtra("suitPos", 3));
        ErasePhotoActivity.suitBitmap = null;
        assertSame(suit, SuitEditActivity.pendingMaskBitmap);
        // Cleared so that the sameAs check below can only pass if save writes the mask there.
        SuitEditActivity.sharedBitmap = null;
        click(activity.binding.btnSaveErase);
        Device.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuitEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("suitPos", -1));
        assertTrue(next.getBooleanExtra("isSuit", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The progress dialog is closed again once the hand-off is done.
        assertTrue(activity.maskBitmap.sameAs(SuitEditActivity.sharedBitmap));
        assertFalse(activity.progressDialog.isShowing());

        // A newly created ARGB_8888 bitmap is fully transparent, so the mask holds nothing; this
        // start also replaces the activity field.
        start(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)); // nothing left of the picture
        click(activity.binding.btnSaveErase);
        Device.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Empty photo, try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start(picture(RED, 0, 0, RED));
        click(activity.binding.btnBackErase);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Go Back?", ((TextView) dialog.findViewById(R.id.txtGoBackTitle)).getText().toString());
        dialog.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // System back opens the same confirmation as the back button, and Yes finishes the
        // activity.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnGoBackYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
