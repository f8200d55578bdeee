package app.strictmode;

/**
 * A fragment strict-mode violation.
 */
public class Violation extends RuntimeException {
}
