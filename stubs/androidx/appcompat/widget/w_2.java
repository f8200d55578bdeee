// Stand-in for ML Kit face detection (bundled model internals): the face detector options builder (a landmarks, b classifications,
// c performance, d contours, e tracking, f minimum face size).
package androidx.appcompat.widget;

public class w_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public boolean e;
    public float f;
}
