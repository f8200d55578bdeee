// Stand-in for ML Kit: the face detector. a = closed flag, b = its job queue, c = cancellation of
// its jobs, d = the background executor. One face is the bounding box of the skin-toned pixels of
// the image, with landmarks at fixed places in it; no skin-toned pixel gives no face.
package z7;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import a8.a_2;
import d6.CancellationSource;

public class c_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final TaskQueue b = new TaskQueue();
    public final CancellationSource c = new CancellationSource();
    public final ExecutorService d = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "face-detector");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs on d: finds the face of the image, as a list of zero or one faces. */
    public List<a_2> detect(y7.a_2 image) {
        Bitmap bitmap = image.bitmap;
        int width = image.c;
        int height = image.d;
        int[] row = new int[width];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isSkin(row[x])) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    bottom = y;
                }
            }
        }
        List<a_2> faces = new ArrayList<>();
        if (right >= 0) {
            faces.add(new a_2(new Rect(left, top, right + 1, bottom + 1)));
        }
        return faces;
    }

    /** Opaque enough, reddish and in the usual skin ranges of RGB. */
    static boolean isSkin(int argb) {
        if (Color.alpha(argb) < 128) {
            return false;
        }
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
