package crop;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import java.util.ArrayList;

/**
 * The lasso traced on the crop screen: every closed path (in rlTop coordinates) and the bounds
 * of all of them, and the last cut.
 */
public final class CropState {
    public static int left;
    public static int top;
    public static int right;
    public static int bottom;
    public static final ArrayList<Pair<Path, Paint>> paths = new ArrayList<>();
    public static Bitmap croppedBitmap;
}
