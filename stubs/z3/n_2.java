// Stand-in for ML Kit face detection (bundled model internals): the detector part of a log event (b: the options, c: the event data).
package z3;

public class n_2 {
    public Object b;
    public Object c;

    public n_2(int kind, int flags) {
    }
}
