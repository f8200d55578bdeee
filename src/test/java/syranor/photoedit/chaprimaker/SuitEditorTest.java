/*
 * Tests SuitEditActivity, which places the cut-out bitmap from the static sharedBitmap over a suit
 * picture from the unpacked data, lets it be moved, zoomed, turned, locked, erased, filtered and
 * given a background, and hands the composed picture to EditPhotoActivity. prepare fills
 * sharedBitmap with a flat 60 x 30 block of PERSON. As a result, person finds the cut-out as the
 * box of opaque pixels in a snapshot of eraserView, and center reads its current colour from
 * previewBitmap. Touches are synthetic MotionEvents sent to flEditor through touch and drag.
 * Button clicks go through tap, which first lets 600 ms pass because the buttons ignore a second
 * tap within 500 ms.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import syranor.photoedit.chaprimaker.support.Device;

/** The suit editor: the cut-out person over a suit, moved, locked, turned, erased, filtered, handed on. */
@RunWith(RobolectricTestRunner.class)
public class SuitEditorTest {
    /**
     * Three unequal channels, so grey (red equal to blue) and brightness shifts can be told apart
     * in the filter test.
     */
    static final int PERSON = Color.rgb(200, 100, 50);

    @Before
    public void data() throws Exception {
        // Runs before every test, so each one starts from fresh storage, data and a fresh shared
        // bitmap.
        prepare();
    }

    /** Shared storage, the unpacked data and the person cut out on the erase screen. */
    static void prepare() throws Exception {
        Device.storage();
        Device.unpackData();
        // A 60 x 30 fully opaque block, so every pixel of the person shows in person's alpha test
        // and center reads one flat colour.
        SuitEditActivity.sharedBitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        SuitEditActivity.sharedBitmap.eraseColor(PERSON);
    }

    /** Opens the editor as the erase screen does and lets the first layout's filter passes land. */
    static SuitEditActivity launch(int suitPos) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuitEditActivity.class)
                .putExtra("suitPos", suitPos).putExtra("isSuit", true);
        SuitEditActivity a = Robolectric.buildActivity(SuitEditActivity.class, intent).setup().get();
        // Polls up to 5000 ms for previewBitmap; the real-time sleep then gives work off the main
        // thread time to end, and the idle runs whatever it posted back.
        Device.idleUntil(() -> a.previewBitmap != null, 5000);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static int center(SuitEditActivity a) {
        // Reads the middle of the crop area; since the person is one flat colour, this gives its
        // filtered colour.
        return a.previewBitmap.getPixel(a.cropWidth / 2, a.cropHeight / 2);
    }

    /** A tap on a button of the 500 ms tap guard, made after the guard has run out. */
    static void tap(View v) {
        // Moves the main looper's clock 600 ms ahead, past the 500 ms guard. assertTrue fails if
        // the view has no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
    }

    static void tab(SuitEditActivity a, int index) {
        // The menu's child index picks the tab: 0 suit, 1 erase, 2 background (conBg), 3 filter,
        // as the tab test shows.
        a.binding.suitEditMenu.getChildAt(index).performClick();
    }

    /** One touch event with a finger at each (x, y) pair. */
    static void touch(View v, int action, float... xy) {
        // Values are read in (x, y) pairs; a trailing odd value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids match pointer indexes 0..n-1, so in a two-finger event the second finger
            // has id 1.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, with no meta state or buttons and a precision of 1. The
        // event is recycled right after dispatch, so the view must not keep it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        // One finger, a single move straight to the end point, then release there.
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    static Bitmap shot(View v) {
        // The view must already be laid out with a non-zero size, because createBitmap rejects a
        // width or height of 0.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Where the person shows in the editor: the box of its opaque pixels. */
    static Rect person(SuitEditActivity a) {
        Bitmap b = shot(a.eraserView);
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // Starts as an empty inverted box, so the first union replaces it. If no pixel qualifies,
        // the result stays (w, h, 0, 0).
        Rect r = new Rect(w, h, 0, 0);
        for (int i = 0; i < px.length; i++) {
            // Alpha above 128 counts a pixel as the person and leaves out faint edge pixels.
            if (Color.alpha(px[i]) > 128) {
                // The flat index becomes x = i % w and y = i / w; with w = 320, index 641 is pixel
                // (1, 2).
                r.union(i % w, i / w, i % w + 1, i / w + 1);
            }
        }
        return r;
    }

    static Bitmap bitmapOf(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static File data(String path) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "chapri_data/" + path);
    }

    static View item(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The first placement is 60 x 30 at (130, 164). The two fingers start 40 px apart horizontally
     * and end 80 px apart vertically, so the scale doubles and the person turns a quarter turn: 30
     * x 60 doubled gives 60 x 120. A one-finger drag of (30, 20) then shifts the box by exactly
     * that much.
     */
    @Test
    public void composePutsPersonOverChosenSuitAndTouchMovesZoomsRotatesIt() throws Exception {
        SuitEditActivity a = launch(1);
        assertTrue(BitmapFactory.decodeFile(data("suit/002.png").getPath()).sameAs(bitmapOf(a.binding.imgSuit)));
        assertEquals(View.GONE, a.binding.placeholderLayout.getVisibility());
        // The eraser view is inserted as the first child of editorLayout.
        assertSame(a.eraserView, a.binding.editorLayout.getChildAt(0));
        assertEquals(new Rect(130, 164, 190, 194), person(a));

        View frame = a.binding.flEditor;
        touch(frame, MotionEvent.ACTION_DOWN, 140, 179);
        // POINTER_DOWN carries the index of the new finger (1) in the pointer-index bits of the
        // action.
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 179, 180, 179);
        touch(frame, MotionEvent.ACTION_MOVE, 160, 139, 160, 219);
        touch(frame, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 139, 160, 219);
        touch(frame, MotionEvent.ACTION_UP, 160, 139);
        Rect turned = person(a);
        assertEquals(60, turned.width(), 1);
        assertEquals(120, turned.height(), 1);

        drag(frame, 100, 100, 130, 120);
        Rect moved = person(a);
        assertEquals(turned.left + 30, moved.left);
        assertEquals(turned.top + 20, moved.top);
    }

    /**
     * btnLock's tag "1" means locked: drags leave the person where it is until a second guarded
     * tap sets "0". The flip button swaps the box from 60 x 30 to 30 x 60, so it turns the person
     * rather than mirroring it.
     */
    @Test
    public void lockBlocksTouchesOnlyWhileOnAndFlipTurnsThePerson() throws Exception {
        SuitEditActivity a = launch(0);
        View frame = a.binding.flEditor;
        Rect start = person(a);

        tap(a.binding.btnLock);
        assertEquals("1", a.binding.btnLock.getTag());
        assertEquals(R.drawable.unlock, shadowOf(a.binding.btnLock.getDrawable()).getCreatedFromResId());
        // Locking starts an animation on lockLayer.
        assertNotNull(a.binding.lockLayer.getAnimation());
        drag(frame, 100, 100, 130, 120);
        assertEquals(start, person(a));

        a.binding.btnLock.performClick(); // a second tap within 500 ms is ignored
        assertEquals("1", a.binding.btnLock.getTag());
        tap(a.binding.btnLock);
        assertEquals("0", a.binding.btnLock.getTag());
        drag(frame, 100, 100, 130, 120);
        assertEquals(start.left + 30, person(a).left);

        tap(a.binding.btnFlipImp);
        Rect flipped = person(a);
        assertEquals(30, flipped.width());
        assertEquals(60, flipped.height());
    }

    /**
     * Each tab shows its own panel and hides the others, switches the title and the toolbar
     * buttons, and turns eraser drawing on only for the erase tab. A panel's close button hides
     * it, and selecting the same tab again shows it again.
     */
    @Test
    public void tabsShowTheirPanelCloseButtonsHideItAndReselectReopensIt() throws Exception {
        SuitEditActivity a = launch(0);
        tap(a.binding.btnLock);
        // Waits out the guard after the lock tap, so the next tab click counts as a separate tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tab(a, 1);
        assertEquals("0", a.binding.btnLock.getTag()); // erasing unlocks first
        assertEquals(View.VISIBLE, a.binding.llErase.getVisibility());
        assertEquals(View.GONE, a.binding.llSuit.getVisibility());
        assertEquals("Erase", a.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.btnUndoErase.getVisibility());
        assertEquals(View.GONE, a.binding.btnFlipImp.getVisibility());
        assertEquals(View.GONE, a.binding.btnLock.getVisibility());
        assertTrue(a.eraserView.drawMode);

        tab(a, 2);
        assertEquals(View.VISIBLE, a.binding.conBg.getVisibility());
        assertEquals(View.GONE, a.binding.llErase.getVisibility());
        assertEquals("Editor", a.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.btnFlipImp.getVisibility());
        assertFalse(a.eraserView.drawMode);

        tab(a, 3);
        assertEquals(View.VISIBLE, a.binding.conFilter.getVisibility());
        assertEquals(View.GONE, a.binding.conBg.getVisibility());
        tap(a.binding.btnCloseFilter);
        assertEquals(View.GONE, a.binding.conFilter.getVisibility());
        tab(a, 3);
        assertEquals(View.VISIBLE, a.binding.conFilter.getVisibility());

        tab(a, 0);
        assertEquals(View.VISIBLE, a.binding.llSuit.getVisibility());
        assertEquals(View.GONE, a.binding.conFilter.getVisibility());
        tap(a.binding.btnCloseSuit);
        assertEquals(View.GONE, a.binding.llSuit.getVisibility());
    }

    @Test
    public void changeSuitFromListShowsThatSuit() throws Exception {
        SuitEditActivity a = launch(0);
        item(a.binding.recySuit, 1, R.id.imgSuitClick).performClick();
        assertTrue(BitmapFactory.decodeFile(data("suit/002.png").getPath()).sameAs(bitmapOf(a.binding.imgSuit)));
        // The list's tag records the chosen position as a string, and the chosen row gets the
        // pressed background.
        assertEquals("1", a.binding.recySuit.getTag());
        assertEquals(R.drawable.image_bg_press, shadowOf(item(a.binding.recySuit, 1, R.id.flSuit).getBackground()).getCreatedFromResId());
    }

    /**
     * 640 dp tall at xxhdpi (3x) is 1920 px, and the suit height expected is 500 dp, 500 x 3 =
     * 1500 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aScreen1920TallGetsThe500dpSuit() throws Exception {
        SuitEditActivity a = launch(0);
        assertEquals(1500, a.binding.imgSuit.getLayoutParams().height);
    }

    @Test
    public void eraseStrokeClearsPixelsAboveTheFingerAndUndoRedoReplayIt() throws Exception {
        SuitEditActivity a = launch(0);
        tab(a, 1);
        a.binding.sbSize.setProgress(20); // 25 and below leave the brush as it is
        assertEquals(50f, a.eraserView.eraserPaint.getStrokeWidth(), 0f);
        a.binding.sbSize.setProgress(30);
        assertEquals(30f, a.eraserView.eraserPaint.getStrokeWidth(), 0f);
        a.binding.sbOffset.setProgress(10);

        View frame = a.binding.flEditor;
        touch(frame, MotionEvent.ACTION_DOWN, 145, 199);
        touch(frame, MotionEvent.ACTION_MOVE, 155, 199);
        // Draws a frame while the finger is still down, so the check below shows that the part of
        // the stroke after that frame is still applied on release.
        shot(a.eraserView); // a frame while the finger is down
        touch(frame, MotionEvent.ACTION_UP, 155, 199);
        assertEquals(0, Color.alpha(a.previewBitmap.getPixel(147, 179)));
        assertEquals(0, Color.alpha(a.previewBitmap.getPixel(153, 179))); // the last piece, past the frame drawn
        assertEquals(255, Color.alpha(a.previewBitmap.getPixel(180, 179)));
        assertTrue(a.binding.btnUndoErase.isEnabled());

        tap(a.binding.btnUndoErase);
        assertEquals(255, Color.alpha(a.previewBitmap.getPixel(147, 179)));
        // With a single stroke recorded, one undo empties the undo history and makes redo
        // possible.
        assertFalse(a.binding.btnUndoErase.isEnabled());
        assertTrue(a.binding.btnRedoErase.isEnabled());
        tap(a.binding.btnRedoErase);
        assertEquals(0, Color.alpha(a.previewBitmap.getPixel(153, 179)));

        tap(a.binding.btnUndoErase);
        drag(frame, 175, 199, 185, 199); // a new stroke drops what could be redone
        assertFalse(a.binding.btnRedoErase.isEnabled());
    }

    /**
     * Position 2 maps to background/002.png, and that same bitmap object becomes selectedBitmap.
     * Position 0 leaves imgBackground with a BitmapDrawable holding no bitmap.
     */
    @Test
    public void backgroundListShowsTheChosenPictureAndEntryZeroClearsIt() throws Exception {
        SuitEditActivity a = launch(0);
        tab(a, 2);
        item(a.binding.recyBackground, 2, R.id.imgBgImage).performClick();
        Bitmap chosen = BitmapFactory.decodeFile(data("background/002.png").getPath());
        assertTrue(chosen.sameAs(bitmapOf(a.binding.imgBackground)));
        assertSame(a.selectedBitmap, bitmapOf(a.binding.imgBackground));
        item(a.binding.recyBackground, 0, R.id.imgBgImage).performClick();
        assertNull(bitmapOf(a.binding.imgBackground));
    }

    /**
     * Sliders set the filters on the person. Each change is worked out again from the unfiltered
     * source, so turning saturation back up after the grey step brings the colour back.
     */
    @Test
    public void filterBarsRecomputeThePersonFromTheSource() throws Exception {
        SuitEditActivity a = launch(0);
        tab(a, 3);
        a.binding.sbBrightness.setProgress(50);
        a.binding.sbContrast.setProgress(60);
        a.binding.sbSaturation.setProgress(0);
        // Waits until red equals blue, which means the saturation 0 result has landed.
        Device.idleUntil(() -> Color.red(center(a)) == Color.blue(center(a)), 5000);
        // Weighting (102, 52, 27) by 0.213, 0.715 and 0.072 gives 21.7 + 37.2 + 1.9 = 60.8, within
        // the 2 of slack.
        assertEquals(61, Color.green(center(a)), 2); // grey of (102, 52, 27)

        a.binding.sbBrightness.setProgress(100);
        a.binding.sbSaturation.setProgress(100);
        Device.idleUntil(() -> Color.red(center(a)) != Color.blue(center(a)), 5000);
        // Brightness 100 and saturation 100 give each PERSON channel plus 2: (200, 100, 50)
        // becomes (202, 102, 52).
        assertEquals(Color.rgb(202, 102, 52), center(a));
    }

    @Test
    public void doneHandsTheComposedPictureToThePhotoEditor() throws Exception {
        // The suit file is replaced before launch: 240 x 360 with the top 180 rows transparent and
        // the bottom 180 green, so the handed-on picture shows white at the top and green at the
        // bottom.
        Bitmap suit = Bitmap.createBitmap(240, 360, Bitmap.Config.ARGB_8888); // a suit with no top half
        int[] green = new int[240 * 180];
        java.util.Arrays.fill(green, Color.GREEN);
        suit.setPixels(green, 0, 240, 0, 180, 240, 180);
        Device.png(suit, data("suit/002.png"));
        SuitEditActivity a = launch(1);
        tab(a, 1);
        // Finishing from the erase tab closes the erase panel and brings back the editor title
        // with the suit panel.
        tap(a.binding.btnFinishEditor);
        assertEquals(View.GONE, a.binding.llErase.getVisibility());
        assertEquals("Editor", a.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.llSuit.getVisibility());

        // The handoff to EditPhotoActivity is only seen after 150 ms of main-thread time has
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("suitPos", -1));
        assertTrue(next.getBooleanExtra("isSuit", false));
        Bitmap photo = EditPhotoActivity.photoBitmap;
        // The composed picture has the exact size of flEditor.
        assertEquals(a.binding.flEditor.getWidth(), photo.getWidth());
        assertEquals(a.binding.flEditor.getHeight(), photo.getHeight());
        // White shows where the suit is transparent and no background was chosen.
        assertEquals(Color.WHITE, photo.getPixel(10, 10));
        // At (160, 168) the handed-on picture holds the person's current colour.
        assertEquals(center(a), photo.getPixel(160, 168));
        assertEquals(Color.GREEN, photo.getPixel(160, 300));
    }

    /**
     * Each back press closes the open panel first, btnBackEditor does the same, and with nothing
     * open back asks "Go Back?". No keeps the activity running, and Yes finishes it.
     */
    @Test
    public void backClosesOneLayerPerPressThenAsksBeforeLeaving() throws Exception {
        SuitEditActivity a = launch(0);
        tab(a, 1);
        a.onBackPressed();
        assertEquals(View.GONE, a.binding.llErase.getVisibility());
        assertEquals("Editor", a.binding.titleText.getText().toString());
        tab(a, 3);
        tap(a.binding.btnBackEditor);
        assertEquals(View.GONE, a.binding.conFilter.getVisibility());

        a.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Go Back?", ((TextView) ask.findViewById(R.id.txtGoBackTitle)).getText().toString());
        ask.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBackYes).performClick();
        assertTrue(a.isFinishing());
    }
}
