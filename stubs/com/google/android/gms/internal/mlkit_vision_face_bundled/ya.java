// Stand-in for ML Kit face detection (bundled model internals): the landmark mode values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum ya {
    ALL_LANDMARKS, NO_LANDMARKS
}
