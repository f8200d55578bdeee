package workexec;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one worker for its spec and records the result.
 */
public abstract class WorkerRunner {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture innerFuture;
    public ListenableWorker.Result result = ListenableWorker.Result.failure();

    /**
     * Called once the worker has ended, however it ended.
     */
    public abstract void finishWork();
}
