package workexec;

/**
 * Told when the named work has finished, and whether it should run again.
 */
public interface StringResultCallback {
    void onComplete(String workSpecId, boolean needsReschedule);
}
