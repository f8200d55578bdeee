/*
 * Robolectric tests drive the saved-images screen (MyImageActivity) through its bound views and
 * check the lists it keeps. Each test starts from an emptied saved folder, writes small red
 * bitmaps under chosen names with saved(), then calls open(), which builds the activity and idles
 * until the background scan has set its adapter. Only after that are activity.allImages,
 * activity.creations and the grid worth checking. tile() has to lay the grid out before any view
 * holder can be looked up, and click() fails the test when a view has no click listener. The cases
 * cover listing order, the empty state, select mode, deletion with rescan, back handling and
 * opening the preview.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.photoedit.ui.ViewBindingHolder;
import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class MyImagesTest {

    /** The device's shared storage outlives a test, so each test starts with an empty saved folder. */
    @Before
    public void emptySavedFolder() {
        Device.storage();
        // Only entries directly in the folder are deleted; the loop does not descend into
        // subfolders.
        for (File file : Device.savedImages().listFiles()) {
            file.delete();
        }
    }

    /**
     * Every call writes the same 8x8 red bitmap, so only the name differs between files and the
     * content can later be checked by colour alone.
     */
    private static File saved(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return Device.png(bitmap, new File(Device.savedImages(), name));
    }

    /** Opens the screen and waits for the background scan to attach the grid. */
    private static MyImageActivity open() throws Exception {
        MyImageActivity activity = Robolectric.buildActivity(MyImageActivity.class).setup().get();
        // Polls for up to 10000 ms; the scan runs off the main thread, so the adapter is still
        // null right after setup().
        Device.idleUntil(() -> activity.adapter != null, 10000);
        return activity;
    }

    /** Lays the grid out and gives the tile at the position. */
    private static ViewBindingHolder tile(MyImageActivity activity, int position) {
        // The grid is measured and laid out on each call, because no frame is drawn under
        // Robolectric and findViewHolderForAdapterPosition gives null until a layout pass has
        // created the holders.
        RecyclerView grid = (RecyclerView) activity.binding.eighth;
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        // Returns null when the position has no holder, so a later .binding access fails the test
        // at once.
        return (ViewBindingHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private static void click(Object view) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of silently doing nothing.
        assertTrue(((View) view).performClick());
    }

    @Test
    public void listsSavedImagesNewestFirstInAGrid() throws Exception {
        File older = saved("photo_20240101_090000.jpg");
        File newer = saved("photo_20240301_090000.png");
        // A .txt file sits in the same folder, so the expected two-entry list shows that only
        // image files are picked up.
        saved("notes.txt");
        MyImageActivity activity = open();

        // The file whose name sorts later comes first, even though it is a .png and the other a
        // .jpg.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), activity.allImages);
        assertEquals(Arrays.asList(false, false), activity.creations);
        // The latest dialog the screen created must already be dismissed once the grid is
        // attached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ((View) activity.binding.eighth).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.twelfth).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.fifth).getVisibility());
        // Outside select mode the tick icon on each tile is hidden.
        assertEquals(View.GONE, tile(activity, 0).binding.second.getVisibility());
        assertEquals(2, ((RecyclerView) activity.binding.eighth).getChildCount());
        ImageView thumb = (ImageView) tile(activity, 0).binding.fourth;
        // The thumbnail loads after the tile is bound, so the test waits for a drawable before
        // drawing it.
        Device.idleUntil(() -> thumb.getDrawable() != null, 10000);
        Bitmap shown = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        thumb.getDrawable().setBounds(0, 0, 8, 8);
        thumb.getDrawable().draw(new Canvas(shown));
        // Drawing the drawable into an 8x8 bitmap and reading the centre pixel shows the tile
        // displays the red content saved by saved().
        assertEquals(Color.RED, shown.getPixel(4, 4));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        MyImageActivity activity = open();

        // With no files the scan still finishes and attaches an adapter, since open() waited for
        // it.
        assertTrue(activity.allImages.isEmpty());
        assertEquals(View.GONE, ((View) activity.binding.eighth).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.fifth).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.twelfth).getVisibility());
    }

    @Test
    public void tickedPhotosAreDeletedAfterConfirmAndTheListIsRescanned() throws Exception {
        File a = saved("photo_20240101_090000.jpg");
        File b = saved("photo_20240201_090000.jpg");
        File c = saved("photo_20240301_090000.jpg");
        MyImageActivity activity = open();

        // Entering select mode shows the bar bound to seventh and the tick icon on every tile.
        click(activity.binding.fifth);
        assertEquals(View.VISIBLE, ((View) activity.binding.seventh).getVisibility());
        assertEquals(View.VISIBLE, tile(activity, 0).binding.second.getVisibility());
        // In select mode a tap on the picture ticks it, as does the tick icon itself.
        click(tile(activity, 0).binding.fourth);
        click(tile(activity, 2).binding.second);
        // Positions 0 and 2 are ticked, so the newest and the oldest file (c and a) are the ones
        // to delete.
        assertEquals(Arrays.asList(true, false, true), activity.creations);
        assertEquals(2, activity.selectedCount);

        // Delete asks first; nothing is removed until the dialog's Yes button is pressed.
        click(activity.binding.fourth);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(c.exists());
        Object oldAdapter = activity.adapter;
        // Threads alive before the confirm are recorded so the ones the rescan starts can be told
        // apart afterwards.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        click(dialog.findViewById(R.id.btnGoBackYes));

        assertFalse(c.exists());
        assertTrue(b.exists());
        assertFalse(a.exists());
        // Each deleted path is passed to the media scanner, so the gallery can drop it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(Arrays.asList(a.getAbsolutePath(), c.getAbsolutePath())));
        assertFalse(dialog.isShowing());
        // The rescan runs on a worker while the old grid stays attached; a frame laid out once the
        // worker is done still sees the lists that grid was given.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default "Thread-" name prefix are joined, each for up to
            // 10000 ms, so the rescan has finished before the grid is laid out again.
            if (!running.contains(worker) && worker.getName().startsWith("Thread-")) {
                worker.join(10000);
            }
        }
        tile(activity, 2);
        // The grid still holds the three-item lists it was given, even though the files are gone,
        // until the new adapter replaces it.
        assertEquals(3, ((RecyclerView) activity.binding.eighth).getAdapter().getItemCount());
        Device.idleUntil(() -> activity.adapter != oldAdapter, 10000);
        assertEquals(Arrays.asList(b.getPath()), activity.allImages);
        assertEquals(View.GONE, ((View) activity.binding.seventh).getVisibility());
        // After deleting, the screen stays open and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void selectAllThenNoneAndDeleteNeedsASelection() throws Exception {
        File a = saved("photo_20240101_090000.jpg");
        saved("photo_20240201_090000.jpg");
        MyImageActivity activity = open();
        click(activity.binding.fifth);

        click(activity.binding.sixth);
        assertEquals(Arrays.asList(true, true), activity.creations);
        // The select-all icon keeps its state in its tag: "1" after ticking all, "0" after
        // clearing all.
        assertEquals("1", ((ImageView) activity.binding.sixth).getTag());
        click(activity.binding.sixth);
        assertEquals(Arrays.asList(false, false), activity.creations);
        assertEquals("0", ((ImageView) activity.binding.sixth).getTag());

        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.binding.fourth);
        assertEquals("Please select a photo", ShadowToast.getTextOfLatestToast());
        // Pressing delete with nothing ticked only shows a toast; no new dialog is created and no
        // file is removed.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertTrue(a.exists());
    }

    @Test
    public void backLeavesSelectModeElseReturnsToMain() throws Exception {
        saved("photo_20240101_090000.jpg");
        MyImageActivity activity = open();
        click(activity.binding.fifth);
        click(tile(activity, 0).binding.second);

        // The first back press leaves select mode, clears the ticks and hides the tick icons
        // instead of closing the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, ((View) activity.binding.seventh).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.fifth).getVisibility());
        assertEquals(Arrays.asList(false), activity.creations);
        assertEquals(View.GONE, tile(activity, 0).binding.second.getVisibility());
        assertFalse(activity.isFinishing());

        // The view bound to third leaves the screen: it starts MainActivity and finishes this one.
        click(activity.binding.third);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tileOpensThePreviewOnceWithPathAndPosition() throws Exception {
        saved("photo_20240101_090000.jpg");
        File newer = saved("photo_20240201_090000.jpg");
        MyImageActivity activity = open();

        click(tile(activity, 0).binding.fourth);
        // The second tap on the same tile must not start a second preview, which the null check
        // below confirms.
        click(tile(activity, 0).binding.fourth);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getPath(), next.getStringExtra("imagepath"));
        // Position 0 is sent because the newest file sits at the top of the grid.
        assertEquals(0, next.getIntExtra("position", -1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
