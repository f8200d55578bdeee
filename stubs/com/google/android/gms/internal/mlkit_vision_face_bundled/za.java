// Stand-in for ML Kit face detection (bundled model internals): the performance mode values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum za {
    ACCURATE, FAST
}
