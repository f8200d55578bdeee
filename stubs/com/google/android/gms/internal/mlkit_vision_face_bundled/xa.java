// Stand-in for ML Kit face detection (bundled model internals): the contour mode values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum xa {
    ALL_CONTOURS, NO_CONTOURS
}
