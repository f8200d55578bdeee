// Stand-in for ML Kit: runs a detector's jobs one after another on the given executor and hands
// each result out through a task.
package z7;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import d6.j_2;
import d6.q_2;

public final class TaskQueue {
    private final Object order = new Object();

    public q_2 c(Executor executor, final Callable<?> job, final j_2 token) {
        final q_2 task = new q_2();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (token != null && token.isCancellationRequested()) {
                    task.setException(new java.util.concurrent.CancellationException());
                    return;
                }
                Object result;
                synchronized (order) {
                    try {
                        result = job.call();
                    } catch (Exception e) {
                        task.setException(e);
                        return;
                    }
                }
                task.setResult(result);
            }
        });
        return task;
    }
}
