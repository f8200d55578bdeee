// Stand-in for ML Kit face detection (bundled model internals): the executor handle.
package w7;

public final class f_2 {
    public static final Object b = new Object();
}
