package app.worker;

import app.status.JobStatus;

/**
 * One job run on its own executor; status (a JobStatus) records when it is done.
 */
public abstract class BackgroundJob {
    public Object status = new JobStatus();
    public Object executor;

    public abstract void process(Object input, JobStatus status) throws Exception;
}
