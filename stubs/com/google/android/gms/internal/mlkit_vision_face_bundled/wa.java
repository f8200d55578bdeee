// Stand-in for ML Kit face detection (bundled model internals): the classification mode values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum wa {
    ALL_CLASSIFICATIONS, NO_CLASSIFICATIONS
}
