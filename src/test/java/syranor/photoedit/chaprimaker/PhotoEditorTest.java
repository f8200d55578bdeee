/*
 * Robolectric tests drive the accessory photo editor (EditPhotoActivity) through its own views and
 * touch events. open() puts the photo and a mask copy in the activity's static fields, starts it,
 * and advances the main looper in 50 ms steps until face detection has ended and the progress
 * dialog is dismissed; every later check relies on the layout and face data that step produces.
 * pick() chooses an item from a tool's strip, tiles() finds the placed PhotoTileView children of
 * the editor, and touch() and tap() send touches in editor coordinates. The cases cover placement
 * with and without a face, panels, swap and removal per category, colour and opacity, dragging and
 * scaling, before/after, back handling and the hand-off to EffectActivity.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import editphoto.ui.EditPhotoBinding;
import sticker.PhotoTileView;
import syranor.photoedit.chaprimaker.support.Device;

/** The accessory photo editor (EditPhotoActivity), driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    private static void run(long ms) {
        // Moves the main looper's clock forward by ms, running every task posted to be due in that
        // span; the editor's delays and debounces only advance this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the editor on the photo and waits until face detection has ended and the dialog closed. */
    private static EditPhotoActivity open(Bitmap photo, boolean isSuit) throws Exception {
        Device.unpackData();
        // The activity reads the photo from static fields, so they have to be set before the
        // activity is built.
        EditPhotoActivity.photoBitmap = photo;
        EditPhotoActivity.maskBitmap = photo.copy(Bitmap.Config.ARGB_8888, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class).putExtra("isSuit", isSuit);
        EditPhotoActivity act = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The dialog must be showing straight after setup, which shows that detection finishes
        // later than onCreate.
        assertTrue(act.progressDialog.isShowing());
        Device.idleUntil(() -> {
            // The looper is advanced inside the predicate, so results that detection posts to the
            // main thread are delivered while the wait lasts (up to 15000 ms).
            run(50);
            return !act.progressDialog.isShowing();
        }, 15000);
        return act;
    }

    /**
     * A flat single-colour 300x400 picture has no face, which the no-face test relies on to get
     * the free-sticker path.
     */
    private static Bitmap plain() {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 200));
        return bitmap;
    }

    /** Opens the tool's panel by its tab and taps item n of its strip. */
    private static void pick(View tab, RecyclerView strip, int n) {
        // Waiting 301 ms first gets past the editor's 300 ms guard against quick tab changes, so
        // the tab click is not ignored.
        run(301);
        tab.performClick();
        run(50);
        strip.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.rlTile).performClick();
        run(50);
    }

    private static List<PhotoTileView> tiles(EditPhotoActivity act, Predicate<PhotoTileView> which) {
        List<PhotoTileView> list = new ArrayList<>();
        for (int i = 0; i < act.binding.editorLayout.getChildCount(); i++) {
            View child = act.binding.editorLayout.getChildAt(i);
            // Only direct children of editorLayout are looked at, in their child order, and only
            // those passing the predicate are kept.
            if (child instanceof PhotoTileView && which.test((PhotoTileView) child)) {
                list.add((PhotoTileView) child);
            }
        }
        return list;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap file(String folder, int n) {
        // For n from 1 to 9 this builds a three-digit name such as 001.png inside the unpacked
        // chapri_data folder.
        return BitmapFactory.decodeFile(RuntimeEnvironment.getApplication().getFilesDir() + "/chapri_data/" + folder + "/00" + n + ".png");
    }

    private static int background(RecyclerView strip, int n) {
        // Gives the drawable resource the tile background was inflated from, which shows whether a
        // strip item is marked as chosen.
        return shadowOf(strip.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.rlTile).getBackground()).getCreatedFromResId();
    }

    private static ViewGroup.MarginLayoutParams params(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    /** A touch on the editor at (x, y) of the editor, with screen coordinates as a device gives them. */
    private static void touch(EditPhotoActivity act, int action, float x, float y) {
        int[] at = new int[2];
        act.binding.editorLayout.getLocationOnScreen(at);
        // The event is made at screen coordinates and then shifted back by the editor's screen
        // position, so getX/getY are editor-relative while getRawX/getRawY carry the screen
        // position, as on a device.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + at[0], y + at[1], 0);
        event.offsetLocation(-at[0], -at[1]);
        act.binding.editorLayout.dispatchTouchEvent(event);
        event.recycle();
        // After each touch 20 ms of looper time passes, so handlers posted by the touch run before
        // the next step.
        run(20);
    }

    private static void tap(EditPhotoActivity act, View tile) {
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        touch(act, MotionEvent.ACTION_DOWN, x, y);
        touch(act, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void faceDetectionOnEntryStoresFaceAndLandmarks() throws Exception {
        EditPhotoActivity act = open(Device.face(400, 600), false);
        Bitmap photo = EditPhotoActivity.photoBitmap;
        // the photo is fitted to the editor, and the editor to the photo
        assertEquals(photo.getWidth(), act.binding.editorLayout.getWidth());
        assertEquals(photo.getHeight(), act.binding.editorLayout.getHeight());
        // isLoadingHair is true only when a face was found; the no-face test expects false.
        assertTrue(act.isLoadingHair);
        // the face in the picture, an oval over 0.3 to 0.7 of its width and 0.2 to 0.8 of its height, sizes the accessories
        double faceWidth = photo.getWidth() * 0.4;
        double faceHeight = photo.getHeight() * 0.6;
        int[] types = {act.leftEye.type, act.rightEye.type, act.mouthRight.type, act.mouthBottom.type,
                act.mouthLeft.type, act.leftEar.type, act.rightEar.type};
        // Each landmark's type value is fixed, in this order of the fields read.
        assertEquals("[4, 10, 11, 0, 5, 3, 9]", java.util.Arrays.toString(types));
        // The test expects the difference of touchX and touchY to match the face width, and of
        // previousY and previousX the face height, within 2 pixels.
        assertEquals(faceWidth, act.touchX - act.touchY, 2);
        assertEquals(faceHeight, act.previousY - act.previousX, 2);
        assertEquals(View.VISIBLE, act.binding.removeHairStyleButton.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // a hairstyle lands on the face, 1.35 times its width
        pick(act.binding.hairLayout, act.binding.hairStyleRecyclerView, 0);
        PhotoTileView hair = tiles(act, t -> true).get(0);
        // The width of the hair tile is 1.35 times the face width, within 3 pixels.
        assertEquals(faceWidth * 1.35, params(hair).width, 3);
        float centreX = params(hair).leftMargin + params(hair).width / 2f;
        assertTrue(centreX > photo.getWidth() * 0.3 && centreX < photo.getWidth() * 0.7);
    }

    @Test
    public void noFaceTellsAndPlacesFreeStickerInTheMiddle() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        EditPhotoBinding b = act.binding;
        assertFalse(act.isLoadingHair);
        assertEquals("Face Not Detected", ShadowToast.getTextOfLatestToast());
        for (View remove : new View[] {b.removeHairStyleButton, b.removeChainButton, b.removeGogglesButton, b.removeCapButton,
                b.removeEarringsButton, b.removeBeardButton, b.removeMustacheButton, b.removeEyeLensButton, b.removeScarfButton,
                b.removeHeadbandButton}) {
            // Without a face every remove button stays hidden.
            assertEquals(View.GONE, remove.getVisibility());
        }
        pick(b.beardLayout, b.beardRecyclerView, 0);
        PhotoTileView tile = tiles(act, t -> true).get(0);
        assertSame(tile, act.selectedStickerView);
        // With no face a beard tile has a fixed width of 450, so its centre is leftMargin + 225,
        // and the test expects that to equal half of selectedHairIndex.
        assertEquals(450, params(tile).width);
        assertEquals(act.selectedHairIndex / 2, params(tile).leftMargin + 225);
        // The top margin is half of selectedChainIndex minus the tile height of 450, which centres
        // the tile vertically.
        assertEquals((act.selectedChainIndex - 450) / 2, params(tile).topMargin);
        // Placed as a free sticker, the tile does not carry the isBeard flag a face-fitted beard
        // would.
        assertFalse(tile.isBeard);
        assertEquals(View.VISIBLE, tile.deleteHandle.getVisibility());
        assertTrue(shown(tile.imageView).sameAs(file("Beard", 1)));
        // the strip marks the chosen item
        assertEquals(R.drawable.image_bg_press, background(b.beardRecyclerView, 0));
        assertEquals(R.drawable.image_bg_unpress, background(b.beardRecyclerView, 1));
        // Without a face a second pick adds another tile instead of swapping, and the selection
        // moves to the new tile, which hides the first one's delete handle.
        pick(b.beardLayout, b.beardRecyclerView, 1);
        assertEquals(2, tiles(act, t -> true).size());
        assertEquals(View.GONE, tile.deleteHandle.getVisibility());
    }

    @Test
    public void tabsOpenTheirPanelAndCloseButtonsShutIt() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        EditPhotoBinding b = act.binding;
        View[] tabs = {b.hairLayout, b.beardLayout, b.mustacheLayout, b.lensLayout, b.gogglesLayout, b.capLayout, b.scarfLayout,
                b.headBandLayout, b.chainLayout, b.earringsLayout, b.tattooLayout};
        View[] panels = {b.hairStyleConstraintLayout, b.beardConstraintLayout, b.mustacheConstraintLayout, b.eyeLensConstraintLayout,
                b.gogglesConstraintLayout, b.capConstraintLayout, b.scarfConstraintLayout, b.headbandConstraintLayout,
                b.chainConstraintLayout, b.earringConstraintLayout, b.tattooConstraintLayout};
        View[] closes = {b.hairStyleCloseButton, b.beardCloseButton, b.mustacheCloseButton, b.eyeLensCloseButton, b.gogglesCloseButton,
                b.capCloseButton, b.scarfCloseButton, b.headbandCloseButton, b.chainCloseButton, b.earringsCloseButton,
                b.tattooCloseButton};
        View[] indicators = {b.hairIndicatorImage, b.beardIndicatorImage, b.mustacheIndicatorImage, b.lensIndicatorImage,
                b.gogglesIndicatorImage, b.capIndicatorImage, b.scarfIndicatorImage, b.headBandIndicatorImage, b.chainIndicatorImage,
                b.earringsIndicatorImage, b.tattooIndicatorImage};
        for (int i = 0; i < tabs.length; i++) {
            // Each round waits past the 300 ms guard before switching tabs.
            run(301);
            tabs[i].performClick();
            for (int j = 0; j < tabs.length; j++) {
                // Exactly one panel and one indicator are visible: those of the tab just clicked.
                assertEquals("tab " + i + " panel " + j, i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
                assertEquals(i == j ? View.VISIBLE : View.GONE, indicators[j].getVisibility());
            }
            closes[i].performClick();
            assertEquals("close " + i, View.GONE, panels[i].getVisibility());
            // the same tab opens its panel again at once
            tabs[i].performClick();
            assertEquals(View.VISIBLE, panels[i].getVisibility());
        }
        // a second tab within 300 ms of the first is ignored while a panel is open
        run(301);
        tabs[0].performClick();
        // Tab 1 comes right after tab 0 with no wait, so it is ignored and panel 0 stays open.
        tabs[1].performClick();
        assertEquals(View.VISIBLE, panels[0].getVisibility());
        assertEquals(View.GONE, panels[1].getVisibility());
    }

    /** One accessory category: tab, strip, remove button, the flag its tiles carry, folder, tiles per pick, fitted size. */
    private static final class Category {
        final View tab;
        final RecyclerView strip;
        final View remove;
        /**
         * The field each category's tiles carry, as the editor sets it; for earrings and eye lens
         * the predicate accepts either of two flags because one pick places two tiles.
         */
        final Predicate<PhotoTileView> flag;
        final String folder;
        final int count;
        /**
         * The expected width, worked out from the face box width w, the face box height h, or
         * selectedGogglesIndex.
         */
        final int size;

        Category(View tab, RecyclerView strip, View remove, Predicate<PhotoTileView> flag, String folder, int count, int size) {
            this.tab = tab;
            this.strip = strip;
            this.remove = remove;
            this.flag = flag;
            this.folder = folder;
            this.count = count;
            this.size = size;
        }
    }

    @Test
    public void accessoriesFitTheFaceSwapAndComeOff() throws Exception {
        EditPhotoActivity act = open(Device.face(400, 600), false);
        EditPhotoBinding b = act.binding;
        Rect box = act.placedFace.bounds;
        float w = box.width();
        float h = box.height();
        // Earrings and lenses are sized from this index instead of the face box.
        int g = act.selectedGogglesIndex;
        Category[] categories = {
                new Category(b.hairLayout, b.hairStyleRecyclerView, b.removeHairStyleButton, t -> t.isChain, "hairstyle", 1, (int) (w * 1.35f)),
                new Category(b.chainLayout, b.chainRecyclerView, b.removeChainButton, t -> t.isTattoo, "chain", 1, (int) (h * 1.35f)),
                new Category(b.gogglesLayout, b.gogglesRecyclerView, b.removeGogglesButton, t -> t.isCap, "goggles", 1, (int) (w * 1.15f)),
                new Category(b.capLayout, b.capRecyclerView, b.removeCapButton, t -> t.isEarrings, "cap", 1, (int) (w * 1.25f)),
                new Category(b.earringsLayout, b.earringRecyclerView, b.removeEarringsButton, t -> t.isScarf || t.isHeadbend, "earrings", 2, (int) (g * 1.1f)),
                new Category(b.beardLayout, b.beardRecyclerView, b.removeBeardButton, t -> t.isBeard, "Beard", 1, (int) (w * 1.35f)),
                new Category(b.mustacheLayout, b.mustacheRecyclerView, b.removeMustacheButton, t -> t.isTopItem, "Mustache", 1, (int) (w * 0.9f)),
                new Category(b.lensLayout, b.eyeLensRecyclerView, b.removeEyeLensButton, t -> t.isEyelens || t.isGoggles, "eyelensdisplay", 2, g),
                new Category(b.scarfLayout, b.scarfRecyclerView, b.removeScarfButton, t -> t.isBottomItem, "scarf", 1, (int) (h * 1.35f)),
                new Category(b.headBandLayout, b.headbandRecyclerView, b.removeHeadbandButton, t -> t.isSticker, "headbend", 1, (int) (w * 1.1f)),
        };
        for (Category c : categories) {
            pick(c.tab, c.strip, 0);
            List<PhotoTileView> placed = tiles(act, c.flag);
            // The flag count must equal the total number of tiles, which also shows the previous
            // category was fully removed at the end of its round.
            assertEquals(c.folder, c.count, placed.size());
            assertEquals(c.count, tiles(act, t -> true).size());
            PhotoTileView tile = placed.get(0);
            assertEquals(c.folder, c.size, params(tile).width);
            float centreX = params(tile).leftMargin + c.size / 2f;
            // Only the horizontal centre is checked, and it must fall inside the face box.
            assertTrue(c.folder + " at " + centreX, centreX >= box.left && centreX <= box.right);
            assertTrue(shown(tile.imageView).sameAs(file(c.folder, 1)));
            // another item of the same category swaps the image on the same tiles
            pick(c.tab, c.strip, 1);
            // Picking item 1 keeps the same tile objects in the same order and only replaces the
            // image, from 001.png to 002.png.
            assertEquals(placed, tiles(act, c.flag));
            assertTrue(c.folder, shown(tile.imageView).sameAs(file(c.folder, 2)));
            c.remove.performClick();
            assertEquals(c.folder, 0, tiles(act, t -> true).size());
            // the category can be put on again
            pick(c.tab, c.strip, 0);
            assertEquals(c.count, tiles(act, c.flag).size());
            // Removing again leaves the editor empty, because the next category's total count
            // expects only its own tiles.
            c.remove.performClick();
        }
    }

    @Test
    public void removeTakesOffTilesOfItsKindLyingSideBySide() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        EditPhotoBinding b = act.binding;
        // Each flag is paired with the remove button expected to clear it; the earrings and
        // eye-lens buttons each appear twice because each clears two flags.
        List<Map.Entry<View, Consumer<PhotoTileView>>> kinds = List.of(
                Map.entry(b.removeHairStyleButton, t -> t.isChain = true), Map.entry(b.removeChainButton, t -> t.isTattoo = true),
                Map.entry(b.removeGogglesButton, t -> t.isCap = true), Map.entry(b.removeCapButton, t -> t.isEarrings = true),
                Map.entry(b.removeEarringsButton, t -> t.isScarf = true), Map.entry(b.removeEarringsButton, t -> t.isHeadbend = true),
                Map.entry(b.removeBeardButton, t -> t.isBeard = true), Map.entry(b.removeMustacheButton, t -> t.isTopItem = true),
                Map.entry(b.removeEyeLensButton, t -> t.isEyelens = true), Map.entry(b.removeEyeLensButton, t -> t.isGoggles = true),
                Map.entry(b.removeScarfButton, t -> t.isBottomItem = true), Map.entry(b.removeHeadbandButton, t -> t.isSticker = true));
        for (Map.Entry<View, Consumer<PhotoTileView>> kind : kinds) {
            for (int n = 0; n < 2; n++) {
                // Two bare tiles are added directly, next to each other, so removal has to take
                // off neighbouring children and not just the first match.
                PhotoTileView tile = new PhotoTileView(act, null);
                kind.getValue().accept(tile);
                b.editorLayout.addView(tile);
            }
            kind.getKey().performClick();
            // Every round must end with no tiles, or the following round's count would be wrong.
            assertEquals(0, tiles(act, t -> true).size());
        }
    }

    @Test
    public void tattooIsAFreeStickerEvenOnAFace() throws Exception {
        EditPhotoActivity act = open(Device.face(400, 600), false);
        pick(act.binding.tattooLayout, act.binding.tattooRecyclerView, 0);
        PhotoTileView tile = act.selectedStickerView;
        assertEquals(tiles(act, t -> true), List.of(tile));
        Bitmap art = file("tattoo", 1);
        assertTrue(shown(tile.imageView).sameAs(art));
        // A tattoo keeps the art's own width and is centred using half of selectedHairIndex and
        // half of selectedChainIndex, even when a face was found.
        assertEquals(art.getWidth(), params(tile).width);
        assertEquals(act.selectedHairIndex / 2 - art.getWidth() / 2, params(tile).leftMargin);
        assertEquals((act.selectedChainIndex - art.getHeight()) / 2, params(tile).topMargin);
        assertEquals(View.VISIBLE, tile.deleteHandle.getVisibility());
        pick(act.binding.tattooLayout, act.binding.tattooRecyclerView, 1);
        // Like the free beard, a second tattoo pick adds a tile instead of swapping.
        assertEquals(2, tiles(act, t -> true).size());
    }

    @Test
    public void selectedStickerTakesColourAndOpacityAndIsDeleted() throws Exception {
        EditPhotoActivity act = open(Device.face(400, 600), false);
        EditPhotoBinding b = act.binding;
        pick(b.hairLayout, b.hairStyleRecyclerView, 0);
        PhotoTileView tile = tiles(act, t -> true).get(0);
        // A face-fitted tile is placed unselected, so its delete handle is hidden until it is
        // tapped.
        assertEquals(View.GONE, tile.deleteHandle.getVisibility());
        tap(act, tile);
        assertSame(tile, act.selectedStickerView);
        assertEquals(View.VISIBLE, b.colorConstraintLayout.getVisibility());
        assertEquals(View.GONE, b.hairStyleConstraintLayout.getVisibility());
        assertEquals(View.VISIBLE, tile.deleteHandle.getVisibility());
        // The opacity bar starts at 255, fully opaque.
        assertEquals(255, b.opacitySeekBar.getProgress());

        // the right end of the colour bar is black: the tint turns the sticker black
        float end = b.colorSeekBar.getWidth() - 1;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, b.colorSeekBar.getHeight() / 2f, 0);
        b.colorSeekBar.dispatchTouchEvent(down);
        // Touching the right end of the colour bar sets the tile's selected colour to 100, and its
        // centre pixel is then opaque black.
        assertEquals(100, tile.getSelectedColor());
        Bitmap drawn = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.imageView.draw(new Canvas(drawn));
        int pixel = drawn.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
        assertEquals(255, Color.alpha(pixel));
        assertEquals(Color.BLACK, pixel);

        b.opacitySeekBar.setProgress(100);
        // The opacity bar's progress becomes the image alpha of the selected tile.
        assertEquals(100, tile.imageView.getImageAlpha());

        // a touch on the photo drops the selection and the colour panel
        touch(act, MotionEvent.ACTION_DOWN, 2, act.selectedChainIndex - 2);
        touch(act, MotionEvent.ACTION_UP, 2, act.selectedChainIndex - 2);
        assertNull(act.selectedStickerView);
        assertEquals(View.GONE, b.colorConstraintLayout.getVisibility());
        assertEquals(View.GONE, tile.deleteHandle.getVisibility());

        // selecting it again brings back its opacity; the panel's close button deselects
        b.opacitySeekBar.setProgress(30);
        tap(act, tile);
        assertEquals(100, b.opacitySeekBar.getProgress());
        b.closeColorButton.performClick();
        assertEquals(View.GONE, b.colorConstraintLayout.getVisibility());
        assertNull(act.selectedStickerView);

        tap(act, tile);
        tile.deleteHandle.performClick();
        assertEquals(0, tiles(act, t -> true).size());
        assertEquals(View.GONE, b.colorConstraintLayout.getVisibility());
        // After the selected tile is deleted, isLoadingChain is false.
        assertFalse(act.isLoadingChain);
    }

    @Test
    public void stickerDragsScalesAndTurns() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        pick(act.binding.tattooLayout, act.binding.tattooRecyclerView, 0);
        PhotoTileView tile = act.selectedStickerView;
        run(50);
        int left = tile.getLeft();
        int top = tile.getTop();
        float x = left + tile.getWidth() / 2f;
        float y = top + tile.getHeight() / 2f;
        touch(act, MotionEvent.ACTION_DOWN, x, y);
        touch(act, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        touch(act, MotionEvent.ACTION_UP, x + 40, y + 30);
        // Dragging the tile's centre by (40, 30) moves its left and top by exactly that.
        assertEquals(left + 40, tile.getLeft());
        assertEquals(top + 30, tile.getTop());
        // A drag on a sticker does not open the colour panel.
        assertEquals(View.GONE, act.binding.colorConstraintLayout.getVisibility());

        // the corner handle: twice as far from the centre and a quarter turn on
        int size = tile.getWidth();
        float cx = tile.getLeft() + size / 2f;
        float cy = tile.getTop() + size / 2f;
        // Being 5 pixels inside the corner at (cx + d, cy + d) puts the touch on the corner
        // handle.
        float d = size / 2f - 5;
        touch(act, MotionEvent.ACTION_DOWN, cx + d, cy + d);
        // Moving to (cx - 2d, cy + 2d) doubles the distance from the centre, from d times root 2
        // to 2d times root 2, and moves the angle from 45 to 135 degrees, so the tile should
        // double in size and turn 90 degrees.
        touch(act, MotionEvent.ACTION_MOVE, cx - 2 * d, cy + 2 * d);
        touch(act, MotionEvent.ACTION_UP, cx - 2 * d, cy + 2 * d);
        assertEquals(2 * size, tile.getWidth(), 2);
        assertEquals(90, tile.getRotation(), 1);
        // The scale and turn keep the tile's centre where it was, within a pixel.
        assertEquals(cx, tile.getLeft() + tile.getWidth() / 2f, 1);
        assertEquals(cy, tile.getTop() + tile.getHeight() / 2f, 1);
    }

    @Test
    public void beforeAfterShowsTheOriginalAndBack() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        EditPhotoBinding b = act.binding;
        b.originalImageButton.performClick();
        assertEquals(View.VISIBLE, b.originalLayout.getVisibility());
        // The before view shows the mask bitmap object itself, which open() made as a copy of the
        // photo.
        assertSame(EditPhotoActivity.maskBitmap, shown(b.originalImage));
        assertEquals(R.drawable.before_after_press, shadowOf(b.originalImageButton.getDrawable()).getCreatedFromResId());
        b.originalImageButton.performClick();
        assertEquals(View.GONE, b.originalLayout.getVisibility());
        assertEquals(R.drawable.before_after_unpress, shadowOf(b.originalImageButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backClosesTheColourPanelThenAsksBeforeLeaving() throws Exception {
        EditPhotoActivity act = open(plain(), false);
        pick(act.binding.tattooLayout, act.binding.tattooRecyclerView, 0);
        tap(act, act.selectedStickerView);
        assertEquals(View.VISIBLE, act.binding.colorConstraintLayout.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();

        act.onBackPressed();
        assertEquals(View.GONE, act.binding.colorConstraintLayout.getVisibility());
        // Back with the colour panel open only closes the panel: no new dialog and no finish.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(act.isFinishing());

        act.binding.backEditButton.performClick();
        // The back button in the layout asks every time; a new dialog object is shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotSame(before, ask);
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(act.isFinishing());

        act.binding.backEditButton.performClick();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnGoBackYes).performClick();
        assertFalse(ask.isShowing());
        assertTrue(act.isFinishing());
    }

    @Test
    public void nextHandsTheComposedPictureToEffects() throws Exception {
        EditPhotoActivity act = open(Device.face(400, 600), true);
        pick(act.binding.hairLayout, act.binding.hairStyleRecyclerView, 0);
        PhotoTileView tile = tiles(act, t -> true).get(0);
        tap(act, tile);
        act.binding.saveImageButton.performClick();
        // Saving first clears the selection, so the colour panel and delete handle are hidden
        // before the picture is captured.
        assertEquals(View.GONE, act.binding.colorConstraintLayout.getVisibility());
        assertEquals(View.GONE, tile.deleteHandle.getVisibility());
        // The hand-off to EffectActivity happens after a delay, so 150 ms of looper time passes
        // before the started intent is read.
        run(150);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), next.getComponent().getClassName());
        // The isSuit extra given to the editor is passed on to EffectActivity.
        assertTrue(next.getBooleanExtra("isSuit", false));
        Bitmap picture = EffectActivity.sharedBitmap;
        assertEquals(act.binding.editorLayout.getWidth(), picture.getWidth());
        assertEquals(act.binding.editorLayout.getHeight(), picture.getHeight());
        Bitmap art = shown(tile.imageView);
        // The centre pixel of the picture under the tile matches the centre of the tile's art, so
        // stickers are drawn into the picture.
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2),
                picture.getPixel(tile.getLeft() + tile.getWidth() / 2, tile.getTop() + tile.getHeight() / 2));
        // A corner pixel outside every tile still matches the photo.
        assertEquals(EditPhotoActivity.photoBitmap.getPixel(1, 1), picture.getPixel(1, 1));
    }
}
