package utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import util.AppPrefs;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A new bitmap turned 90 degrees clockwise.
     */
    public static Bitmap rotate(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the bitmap, keeping its ratio, to the largest size that fits inside the screen.
     */
    public static Bitmap scaleToScreen(Bitmap bitmap, int screenWidth, int screenHeight) {
        return AppPrefs.scaleBitmap(bitmap, screenWidth, screenHeight);
    }

    /**
     * A mutable ARGB_8888 copy.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
