// Stand-in for ML Kit face detection (bundled model internals): the detector's event logger (i: last log time per event, e: the task that gives the
// app id, g: the library name).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.HashMap;

public class fg {
    public final HashMap i = new HashMap();
    public d6.q_2 e = new d6.q_2();
    public Object g = "face-detection";
}
