/*
 * Tests SelectSuitActivity: with the data unpacked it lists the suits in a grid, and tapping one
 * opens SelectPhotoCropActivity with that suit's position and isSuit true; the back button and
 * system back both finish it.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class SelectSuitTest {

    @Test
    public void tappingASuitOpensPhotoPickingForThatSuit() throws Exception {
        // The data must be unpacked before the activity is built, or the grid has nothing to list.
        Device.unpackData();
        SelectSuitActivity activity = Robolectric.buildActivity(SelectSuitActivity.class).setup().get();
        // Runs the queued main-thread work so the adapter is filled and its rows are laid out;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.binding.recySuit;
        assertEquals(2, grid.getAdapter().getItemCount());
        // Adapter positions follow the file order: position 1 is suit/002.png.
        assertTrue(activity.suitPaths.get(1).endsWith("/chapri_data/suit/002.png"));

        // The click is on the imageSuit view inside the row, not on the row's root view.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageSuit).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPhotoCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("suitPos", -1));
        assertTrue(next.getBooleanExtra("isSuit", false));
    }

    @Test
    public void backButtonAndSystemBackClose() {
        // A separate activity for each way out, since the first one is already finishing.
        SelectSuitActivity byButton = Robolectric.buildActivity(SelectSuitActivity.class).setup().get();
        byButton.binding.btnBackSelectSuit.performClick();
        assertTrue(byButton.isFinishing());

        SelectSuitActivity bySystem = Robolectric.buildActivity(SelectSuitActivity.class).setup().get();
        bySystem.onBackPressed();
        assertTrue(bySystem.isFinishing());
    }
}
