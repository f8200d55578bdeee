package app.photoedit.ui;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import syranor.photoedit.chaprimaker.EffectActivity;

/**
 * Receives the scanned path and URI and takes no action on them.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Bitmap sharedBitmap = EffectActivity.sharedBitmap;

    }
}
