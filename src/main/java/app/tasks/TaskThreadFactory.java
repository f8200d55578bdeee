/*
 * Makes one thread per runnable, each named fonts.
 */
package app.tasks;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Font fetch threads, at background priority.
 */
public final class TaskThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // The priority is set inside the new thread, because setThreadPriority applies to the
            // thread that calls it.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts");
    }
}
