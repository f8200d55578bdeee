// Stand-in for the Google Android Data Transport runtime: the upload scheduler: a clock and the schedule of each priority.
package scheduler;

import java.util.Map;

import time.Clock;

public final class SchedulerImpl {
    public SchedulerImpl(Clock clock, Map configs) {
    }
}
