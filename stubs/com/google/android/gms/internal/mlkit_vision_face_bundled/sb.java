// Stand-in for ML Kit face detection (bundled model internals): the logged event values.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum sb {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE, OPTIONAL_MODULE_FACE_DETECTION_INFERENCE
}
