package loader;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

import app.photoedit.ui.CropResultRunnable;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;

/**
 * Loads a picked image off the UI thread: CropResultRunnable 0 shows the progress dialog, the uri
 * is decoded and turned upright by its MediaStore orientation, and CropResultRunnable 1 hands the
 * bitmap (null when it cannot be decoded) to the screen.
 */
public final class PhotoLoadTask implements Runnable {
    public final SelectPhotoCropActivity activity;
    public final Uri uri;
    public ProgressDialog progressDialog;
    public Bitmap bitmap;

    public PhotoLoadTask(SelectPhotoCropActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new CropResultRunnable(this, 0));
        try (InputStream stream = this.activity.getContentResolver().openInputStream(this.uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(stream);
            int orientation = this.activity.getImageOrientation(this.activity, this.uri);
            if (decoded != null && orientation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
            this.bitmap = decoded;
        } catch (Exception e) {
            this.bitmap = null;
        }
        this.activity.runOnUiThread(new CropResultRunnable(this, 1));
    }
}
