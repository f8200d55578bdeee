/*
 * Receives the media scanner's completion callback for a scanned file and does nothing with it.
 */
package app.photoedit.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;


public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
