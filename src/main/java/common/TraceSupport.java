package common;

public final class TraceSupport {
    /**
     * Section tracing is off.
     */
    public static boolean isEnabled() {
        return false;
    }
}
