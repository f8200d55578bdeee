package workexec;

import app.core.AlertBuilder;

/**
 * The work queue; processor starts work by id.
 */
public final class WorkManagerQueue {
    public Processor processor;

    public interface Processor {
        boolean startWork(String workSpecId, AlertBuilder runtimeExtras);
    }
}
