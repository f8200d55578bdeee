// Stand-in for ML Kit: the input image of a detection, made from a bitmap (c = width, d = height).
package y7;

import android.graphics.Bitmap;
import android.util.Log;

public class a_2 {
    public final Bitmap bitmap;
    public final int c;
    public final int d;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.c = bitmap.getWidth();
        this.d = bitmap.getHeight();
    }

    /** Logs the creation of an input image (format, source, size, bytes, rotation, time). */
    public static void a(int format, int source, int height, int width, int byteCount, int rotation, long elapsedRealtime) {
        Log.d("InputImage", "bitmap " + width + "x" + height + ", " + byteCount + " bytes, rotation " + rotation);
    }
}
