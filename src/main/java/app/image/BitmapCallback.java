package app.image;

import android.graphics.Bitmap;

/**
 * Receives a bitmap loaded off the UI thread.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
