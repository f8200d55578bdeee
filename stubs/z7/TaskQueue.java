// Stand-in for ML Kit: runs a detector's job on the given executor (the detector's single
// background thread, so jobs run one after another) and hands its result out through a task.
package z7;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import d6.j_2;
import d6.q_2;

public final class TaskQueue {
    public q_2 c(Executor executor, final Callable<?> job, j_2 token) {
        final q_2 task = new q_2();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = job.call();
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                task.setResult(result);
            }
        });
        return task;
    }
}
