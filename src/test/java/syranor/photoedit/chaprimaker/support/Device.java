package syranor.photoedit.chaprimaker.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import net.lingala.zip4j.ZipFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** What the tests need of the device the app runs on: shared storage, the unpacked data, time passing. */
public final class Device {
    private Device() {
    }

    /** Gives the device shared storage, so getExternalMediaDirs() has the folder the app saves into. */
    public static File storage() {
        return ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The app's saved-images folder: <external media dir>/<app name>. */
    public static File savedImages() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getExternalMediaDirs()[0], context.getString(syranor.photoedit.chaprimaker.R.string.app_name));
        dir.mkdirs();
        return dir;
    }

    /** Unpacks assets/chapri_data.zip into the files dir, as the main screen does on the first run. */
    public static void unpackData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getCacheDir(), "chapri_data.zip");
        try (InputStream in = context.getAssets().open("chapri_data.zip")) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        new ZipFile(zip).extractAll(context.getFilesDir() + "/");
    }

    /** Runs the main looper, letting background threads work, until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
        }
    }

    /** A plain background with a skin-toned oval "face" in the middle. */
    public static Bitmap face(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 90, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawOval(width * 0.3f, height * 0.2f, width * 0.7f, height * 0.8f, paint);
        return bitmap;
    }

    /** Writes the bitmap as a PNG file. */
    public static File png(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
