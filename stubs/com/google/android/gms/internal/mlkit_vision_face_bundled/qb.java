// Stand-in for ML Kit face detection (bundled model internals): the model type values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum qb {
    TYPE_THICK
}
