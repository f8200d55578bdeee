/*
 * Robolectric tests of EffectActivity, the editor that lays picture stickers and text stickers
 * over a photo, changes brightness, contrast and saturation, and saves the result. start() hands
 * the photo in through the static sharedBitmap and launches the screen with an isSuit extra. tab()
 * taps the bottom bar, where index 0 opens the sticker panel, 1 the add-text dialog and 2 the
 * filter panel. Stickers and texts are added as children of binding.root, so tests count and index
 * its children. The static sharedTextItem follows the text last added or tapped. Saving shows a
 * progress dialog, and save() waits with Device.idleUntil until PreviewActivity is started with
 * the JPEG path.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.gradienttext.ValueHolder;
import app.photoedit.ui.TextStickerView;
import sticker.PhotoTileView;
import syranor.photoedit.chaprimaker.support.Device;
import syranor.photoedit.chaprimaker.text_sticker.ResizeTextView;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * The colour the tests expect at pixel (5, 5) of Device.face, its background.
     */
    private static final int BLUE = Color.rgb(40, 90, 200);

    private EffectActivity start(Bitmap photo, boolean isSuit) throws Exception {
        // Storage and the unpacked data are prepared before the activity is built.
        Device.storage();
        Device.unpackData();
        EffectActivity.sharedBitmap = photo;
        // sharedTextItem is static, so it is cleared to keep a text from an earlier test out of
        // this one.
        EffectActivity.sharedTextItem = null;
        Intent intent = new Intent().putExtra("isSuit", isSuit);
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        // Runs the layout posted after setup, so views have sizes before the tests measure them.
        layout();
        return activity;
    }

    private static void layout() {
        // 100 ms of main-looper time is enough to run pending layout and posted tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tab(EffectActivity a, int index) {
        // The tap goes straight to the bar's child, with no wait between taps, then layout runs.
        a.binding.bottomBar.getChildAt(index).performClick();
        layout();
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Down time is 0 and the event time is the caller's, so the gap between down and up
        // decides tap, drag or double tap.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after being sent, since MotionEvent.obtain takes it from a pool.
        event.recycle();
    }

    /** Opens the text tab, types the text into the add-text dialog and confirms it. */
    private static TextStickerView addText(EffectActivity a, String text) {
        tab(a, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText(text);
        dialog.findViewById(R.id.btnOkText).performClick();
        layout();
        // The new text sticker is the one the activity stores in sharedTextItem.
        return EffectActivity.sharedTextItem;
    }

    private static int shownPixel(EffectActivity a, int x, int y) {
        // Reads from the bitmap inside the preview's BitmapDrawable, which the filter bars
        // replace.
        return ((BitmapDrawable) a.binding.previewImage.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void tabsOpenTheirPanelAndCloseButtonsHideIt() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        tab(a, 0);
        // Each tab shows its own panel and hides the others.
        assertEquals(View.VISIBLE, a.findViewById(R.id.conSticker).getVisibility());
        tab(a, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.conFilter).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.conSticker).getVisibility());
        // The filter panel's close button hides it.
        a.findViewById(R.id.btnCloseFilter).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.conFilter).getVisibility());
        tab(a, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text tab opens the add-text dialog instead of a panel.
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.edtEnterText));
        tab(a, 0);
        a.findViewById(R.id.btnStickerClose).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.conSticker).getVisibility());
    }

    @Test
    public void stickerTapAddsTileThatSelectsAndRemoves() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        tab(a, 0);
        // The child count before adding, so new stickers can be found at index before and before +
        // 1.
        int before = a.binding.root.getChildCount();
        a.binding.stickerList.getChildAt(0).findViewById(R.id.rlTile).performClick();
        a.binding.stickerList.getChildAt(1).findViewById(R.id.rlTile).performClick();
        layout();
        // Each tile tap appends one PhotoTileView to root.
        assertEquals(before + 2, a.binding.root.getChildCount());
        PhotoTileView first = (PhotoTileView) a.binding.root.getChildAt(before);
        PhotoTileView second = (PhotoTileView) a.binding.root.getChildAt(before + 1);
        Bitmap sticker = BitmapFactory.decodeFile((String) a.stickerPaths.get(0));
        // The tile shows the file named by the first stickerPaths entry.
        assertEquals(sticker.getPixel(80, 80), ((BitmapDrawable) first.imageView.getDrawable()).getBitmap().getPixel(80, 80));
        // The new tile's left margin is derived from contrastValue: contrastValue / 2 - 80.
        assertEquals(a.contrastValue / 2 - 80, ((RelativeLayout.LayoutParams) first.getLayoutParams()).leftMargin);
        assertEquals(View.VISIBLE, second.deleteHandle.getVisibility());
        // Only the newest tile shows its delete handle.
        assertEquals(View.GONE, first.deleteHandle.getVisibility());

        // A touch on the photo deselects the stickers and closes the panel.
        touch(a.binding.root, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertEquals(View.GONE, second.deleteHandle.getVisibility());
        // The touch on the photo both hides the handle and closes the sticker panel.
        assertEquals(View.GONE, a.findViewById(R.id.conSticker).getVisibility());

        touch(first, MotionEvent.ACTION_DOWN, 80, 80, 0);
        // A down and an up 50 ms apart count as a tap.
        touch(first, MotionEvent.ACTION_UP, 80, 80, 50);
        assertSame(first, a.selectedSticker);
        assertEquals(View.VISIBLE, first.deleteHandle.getVisibility());
        assertEquals(View.GONE, second.deleteHandle.getVisibility());
        // Selecting a tile moves it to the last child, drawn above the others.
        assertSame(first, a.binding.root.getChildAt(a.binding.root.getChildCount() - 1));

        first.deleteHandle.performClick();
        // indexOfChild returns -1 once the tile is no longer in root.
        assertEquals(-1, a.binding.root.indexOfChild(first));
        assertNull(a.selectedSticker);
    }

    @Test
    public void textDialogAddsAndEditsATextSticker() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        tab(a, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty field only gives a toast and leaves the dialog open.
        dialog.findViewById(R.id.btnOkText).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Hello");
        dialog.findViewById(R.id.btnOkText).performClick();
        layout();
        assertFalse(dialog.isShowing());
        TextStickerView text = EffectActivity.sharedTextItem;
        // The text sticker is added to root in black with the first typeface, and the text panel
        // opens.
        assertSame(a.binding.root, text.getParent());
        assertEquals("Hello", text.getstring());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertSame(a.typefaces.get(0), text.textView.getTypeface());
        assertEquals(View.VISIBLE, a.findViewById(R.id.conTextSticker).getVisibility());
        // The text is fitted to its box, far below the 900 sp it asks for.
        assertTrue(text.textView.getTextSize() < text.textView.getHeight());

        a.findViewById(R.id.btnTxtStickerClose).performClick();
        TextStickerView other = addText(a, "Other");
        // Touching a text makes it the current one before its edit button is used.
        touch(text.textView, MotionEvent.ACTION_DOWN, 5, 5, 0);
        text.editTextButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edtEnterText);
        assertEquals("Hello", edit.getText().toString());
        // Editing reuses the same dialog, filled with the old text and titled for updating.
        assertEquals("Update Text", ((TextView) dialog.findViewById(R.id.txtAddTextTitle)).getText().toString());
        edit.setText("World");
        dialog.findViewById(R.id.btnOkText).performClick();
        assertEquals("World", text.getstring());
        assertEquals("Other", other.getstring());
        // Editing a text leaves effectPaths at two entries rather than adding one.
        assertEquals(2, a.effectPaths.size());

        assertEquals(View.VISIBLE, a.findViewById(R.id.conTextSticker).getVisibility());
        text.editTextButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog without OK ends editing and hides the text panel without changing the
        // text.
        dialog.findViewById(R.id.btnCloseDl).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isEditingText);
        assertEquals(View.GONE, a.findViewById(R.id.conTextSticker).getVisibility());
        assertEquals("World", text.getstring());
    }

    @Test
    public void fontAndColourGoToTheTappedText() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        TextStickerView first = addText(a, "One");
        // A typeface tap applies to the current text, here the one just added.
        a.binding.typefaceList.getChildAt(1).findViewById(R.id.txtFont).performClick();
        assertSame(a.typefaces.get(1), first.textView.getTypeface());
        View bar = a.findViewById(R.id.txtColorSeekbar);
        // A tap in the middle of the colour bar gives rgb(0, 255, 128) at position 50.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 10);
        assertEquals(Color.rgb(0, 255, 128), first.getCurrentTextColor());
        assertEquals(50, first.getColorposition());

        a.findViewById(R.id.btnTxtStickerClose).performClick();
        TextStickerView second = addText(a, "Two");
        assertSame(second, EffectActivity.sharedTextItem);
        // A new text starts black; the previous text's colour is not carried over.
        assertEquals(Color.BLACK, second.getCurrentTextColor());
        // Counted so the test can show that touching a text opens no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        touch(first.textView, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertSame(first, EffectActivity.sharedTextItem);
        // Touching the first text makes it current and sets pos to 1, opens the text panel and
        // selects bar index 1.
        assertEquals(1, a.pos);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.conTextSticker).getVisibility());
        assertEquals(1, a.binding.bottomBar.getSelectedIndex());
    }

    @Test
    public void textHandlesDragResizeRotateDoubleTapAndDelete() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        TextStickerView text = addText(a, "Double Tap To Enter Text");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;
        // The finger goes through the window, as on a device, so the text view must take it.
        View window = a.getWindow().getDecorView();
        int[] at = new int[2];
        text.textView.getLocationInWindow(at);
        touch(window, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0);
        touch(window, MotionEvent.ACTION_MOVE, at[0] + 40, at[1] + 30, 20);
        touch(window, MotionEvent.ACTION_UP, at[0] + 40, at[1] + 30, 40);
        // A move of (30, 20) in window coordinates moves the margins by the same (30, 20).
        assertEquals(left + 30, params.leftMargin);
        assertEquals(top + 20, params.topMargin);
        // After the drag the zoom handle and outer ring show the text as selected.
        assertEquals(View.VISIBLE, text.zoomButton.getVisibility());
        assertEquals(View.VISIBLE, text.outRing.getVisibility());

        // Double tap clears the placeholder text.
        for (int t = 100; t <= 200; t += 100) {
            // Two taps 100 ms apart form a double tap, which clears the placeholder text.
            touch(text.textView, MotionEvent.ACTION_DOWN, 130, 120, t);
            touch(text.textView, MotionEvent.ACTION_UP, 130, 120, t + 10);
        }
        assertEquals("", text.getstring());
        // A short text is set so the resize below has something to grow.
        text.setstring("Hi");
        layout();

        float size = text.textView.getTextSize();
        // A drag of (30, 40) on the zoom handle makes the box 380 x 240 and enlarges the text.
        touch(text.zoomButton, MotionEvent.ACTION_DOWN, 200, 200, 0);
        touch(text.zoomButton, MotionEvent.ACTION_MOVE, 230, 240, 20);
        touch(text.zoomButton, MotionEvent.ACTION_UP, 230, 240, 40);
        layout();
        assertEquals(380, text.getWidth(), 3);
        assertEquals(240, text.getHeight(), 3);
        assertTrue(text.textView.getTextSize() > size);

        int[] origin = new int[2];
        a.binding.root.getLocationOnScreen(origin);
        // The box's centre in screen coordinates: root's screen origin plus the margins plus half
        // the size.
        float cx = origin[0] + params.leftMargin + text.getWidth() / 2f;
        float cy = origin[1] + params.topMargin + text.getHeight() / 2f;
        // The handle goes from 100 px above the centre to 100 px right of it, a quarter turn, so
        // the rotation is about 90 degrees.
        touch(text.rotateButton, MotionEvent.ACTION_DOWN, cx, cy - 100, 0);
        touch(text.rotateButton, MotionEvent.ACTION_MOVE, cx + 100, cy, 20);
        assertEquals(90f, text.getRotation(), 1f);
        // Turned a quarter, a sideways drag of the handle works on the box's height.
        touch(text.zoomButton, MotionEvent.ACTION_DOWN, 200, 200, 0);
        // After the quarter turn a purely sideways drag of 30 leaves the width at 380 and changes
        // the height from 240 to 180.
        touch(text.zoomButton, MotionEvent.ACTION_MOVE, 230, 200, 20);
        touch(text.zoomButton, MotionEvent.ACTION_UP, 230, 200, 40);
        layout();
        assertEquals(380, text.getWidth(), 3);
        assertEquals(180, text.getHeight(), 3);

        // The close button removes the text from root and hides the text panel.
        text.closeButton.performClick();
        assertNull(text.getParent());
        assertEquals(View.GONE, a.findViewById(R.id.conTextSticker).getVisibility());
    }

    @Test
    public void outlineStaysUnderTheTextAndAClearedGradientLeavesItsColour() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        ResizeTextView view = addText(a, "Hello").textView;
        // Black pixels of the plain text, the baseline for the checks below.
        int fill = drawn(view, Color.BLACK);
        assertTrue(fill > 100);
        view.shadow = new ValueHolder(Color.RED, 0);
        // Adding a red outline must keep at least 90 % of those black pixels, so the outline lies
        // under the fill.
        assertTrue(drawn(view, Color.BLACK) > fill * 0.9);
        view.shadow = null;
        view.startColor = view.midColor = view.endColor = Color.GREEN;
        // A gradient with all three stops green draws the text green.
        assertTrue(drawn(view, Color.GREEN) > fill * 0.9);
        view.startColor = view.midColor = view.endColor = 0;
        // With every stop at 0 no green is drawn, so the earlier green colour is gone.
        assertEquals(0, drawn(view, Color.GREEN));
    }

    /** Draws the view and counts its opaque pixels close to the colour. */
    private static int drawn(View view, int colour) {
        // A bitmap the view's own size, so every pixel the view draws is counted.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Counts only fully opaque pixels whose summed RGB distance from the colour is
                // under 60: (20, 20, 20) against black sums to 60 and is left out.
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 60) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void adjustBarsRecomputeThePhotoFromTheOriginal() throws Exception {
        Bitmap photo = Device.face(200, 300);
        EffectActivity a = start(photo, false);
        tab(a, 2);
        // Bright, high-contrast and fully desaturated, so the corner should come out as a light
        // grey.
        a.binding.brightnessSeekBar.setProgress(200);
        a.binding.contrastSeekBar.setProgress(60);
        a.binding.saturationSeekBar.setProgress(0);
        // Filtering is not done synchronously, so the test polls for up to 10 s until the pixel is
        // grey and above 140.
        Device.idleUntil(() -> {
            int p = shownPixel(a, 5, 5);
            return Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p) && Color.red(p) > 140;
        }, 10000);
        // The photo passed in is unchanged; each result is worked out from the original.
        assertEquals(BLUE, photo.getPixel(5, 5));
        a.binding.saturationSeekBar.setProgress(100);
        a.binding.brightnessSeekBar.setProgress(100);
        // Saturation back to 100 and brightness back to 100 bring back the blue, whose blue
        // channel is 160 above its red.
        Device.idleUntil(() -> Color.blue(shownPixel(a, 5, 5)) > Color.red(shownPixel(a, 5, 5)) + 100, 10000);
    }

    @Test
    public void saveWritesTrimmedJpegAndOpensPreview() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        tab(a, 0);
        a.binding.stickerList.getChildAt(0).findViewById(R.id.rlTile).performClick();
        layout();
        // The new sticker is the last child of root.
        View sticker = a.binding.root.getChildAt(a.binding.root.getChildCount() - 1);
        int expected = BitmapFactory.decodeFile((String) a.stickerPaths.get(0)).getPixel(80, 80);
        File jpeg = save(a);
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        // The saved photo fits root's height keeping 200:300, so a 600 px tall root gives 400 px
        // wide, with 2 px of slack.
        int shown = Math.round(200 * a.binding.root.getHeight() / 300f);
        assertEquals(shown, saved.getWidth(), 2);
        assertEquals(a.binding.root.getHeight(), saved.getHeight());
        // The sticker's point in root is shifted left by the trimmed side margin, half of the
        // width difference.
        int pixel = saved.getPixel(sticker.getLeft() + 80 - (a.binding.root.getWidth() - saved.getWidth()) / 2, sticker.getTop() + 80);
        // Each channel gets 12 of slack for JPEG compression.
        assertEquals(Color.red(expected), Color.red(pixel), 12);
        assertEquals(Color.green(expected), Color.green(pixel), 12);
        assertEquals(Color.blue(expected), Color.blue(pixel), 12);
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        // The saved file is passed to the media scanner, and the editor finishes after opening the
        // preview.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpeg.getPath()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void suitPhotoIsSavedUntrimmed() throws Exception {
        EffectActivity a = start(Device.face(200, 300), true);
        Bitmap saved = BitmapFactory.decodeFile(save(a).getPath());
        // With isSuit true nothing is trimmed: the saved image is root's full size.
        assertEquals(a.binding.root.getWidth(), saved.getWidth());
        assertEquals(a.binding.root.getHeight(), saved.getHeight());
    }

    @Test
    public void aFailedSaveSaysSoAndStaysInTheEditor() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        // A file stands where the saved-images folder goes, so the photo cannot be written.
        File folder = Device.savedImages();
        // A plain file replaces the saved-images folder, so writing the photo fails.
        assertTrue(folder.delete() && folder.createNewFile());
        a.findViewById(R.id.btnSaveImage).performClick();
        Device.idleUntil(() -> !a.progressDialog.isShowing(), 20000);
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
        // After a failed save no preview is started and the editor stays open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The file is removed so later tests find no file in the folder's place.
        assertTrue(folder.delete());
    }

    private static File save(EffectActivity a) throws Exception {
        a.findViewById(R.id.btnSaveImage).performClick();
        // peek keeps the intent so getNextStartedActivity can take it on the next line.
        Device.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 20000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        File jpeg = new File(next.getStringExtra("imagepath"));
        // The JPEG goes straight into the saved-images folder.
        assertEquals(Device.savedImages(), jpeg.getParentFile());
        // The name is "photo_" plus 8 digits, "_", 6 digits and ".jpg".
        assertTrue(jpeg.getName().matches("photo_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(jpeg.isFile());
        return jpeg;
    }

    @Test
    public void backClosesPanelsFirstThenAsks() throws Exception {
        EffectActivity a = start(Device.face(200, 300), false);
        tab(a, 0);
        // While a panel is open, the back button only closes it and no dialog is shown.
        a.findViewById(R.id.btnBackEffect).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.conSticker).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the editor open; a second back and Yes finishes it.
        dialog.findViewById(R.id.btnGoBackNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBackYes).performClick();
        assertTrue(a.isFinishing());
    }
}
