// Stand-in for ML Kit face detection (bundled model internals): a log event's face detector part.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class va {
    public va(z3.n_2 options) {
    }
}
