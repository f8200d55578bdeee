package support;

/**
 * Size of the last camera photo as decoded, before any rotation.
 */
public final class TraceSupport {
    public static int width;
    public static int height;
}
