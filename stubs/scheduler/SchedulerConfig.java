// Stand-in for the Google Android Data Transport runtime: the upload schedule of one priority (delay and maximum delay in ms, and
// the constraints in flags).
package scheduler;

import java.util.Set;

public final class SchedulerConfig {
    public SchedulerConfig(long delay, long maxDelay, Set flags) {
    }
}
