package app.status;

/**
 * A job's state: 0 running, 1 done.
 */
public final class JobStatus {
    public volatile int state;
}
