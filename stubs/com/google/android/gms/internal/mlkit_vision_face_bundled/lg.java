// Stand-in for ML Kit face detection (bundled model internals): detector options as ints (a performance, b landmarks, c classifications, d contours;
// 2 turns one on), e tracking, f the minimum face size.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class lg {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;
    public float f;
}
