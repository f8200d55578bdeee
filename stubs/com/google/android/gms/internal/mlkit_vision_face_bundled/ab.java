// Stand-in for ML Kit face detection (bundled model internals): face detector options for the log, built from the options builder.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.appcompat.widget.w_2;

public class ab {
    public ab(w_2 builder) {
    }
}
