// Stand-in for the Play services tasks API: the task executors; a runs on the main thread.
package d6;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public static final p_2 a = new p_2() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private i_2() {
    }
}
