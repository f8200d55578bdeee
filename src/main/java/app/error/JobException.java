/*
 * A checked exception that only wraps another throwable as its cause.
 */
package app.error;

public final class JobException extends Exception {
    public JobException(Throwable cause) {
        super(cause);
    }
}
