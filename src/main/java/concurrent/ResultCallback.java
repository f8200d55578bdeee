package concurrent;

/**
 * Completes a pending result with a value.
 */
public interface ResultCallback {
    void complete(Object value);
}
