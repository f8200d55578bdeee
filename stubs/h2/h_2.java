// Stand-in for ML Kit face detection (bundled model internals): a log event builder (d: the model type, e: the detector part).
package h2;

public class h_2 {
    public Object d;
    public Object e;

    public h_2(int kind) {
    }
}
