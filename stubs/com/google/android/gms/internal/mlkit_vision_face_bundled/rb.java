// Stand-in for ML Kit face detection (bundled model internals): the data logged with a detector event.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class rb {
}
