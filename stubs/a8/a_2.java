// Stand-in for ML Kit: a detected face as the detector hands it out. a = bounding box (the same
// Rect as bounds), f and g = head rotation around the vertical and horizontal axes, a(type) = a
// landmark. The stand-in detects only upright faces, so every angle is 0.
package a8;

import android.graphics.PointF;
import android.graphics.Rect;

import effects.Face;
import effects.FaceLandmark;

import static effects.FaceLandmark.*;

public class a_2 extends Face {
    /** Landmark positions as fractions of the box: type, x, y. LEFT is the smaller x. */
    private static final float[][] LANDMARKS = {
            {MOUTH_BOTTOM, 0.50f, 0.85f},
            {LEFT_CHEEK, 0.25f, 0.65f},
            {LEFT_EAR, 0.02f, 0.50f},
            {LEFT_EYE, 0.32f, 0.42f},
            {MOUTH_LEFT, 0.36f, 0.76f},
            {NOSE_BASE, 0.50f, 0.62f},
            {RIGHT_CHEEK, 0.75f, 0.65f},
            {RIGHT_EAR, 0.98f, 0.50f},
            {RIGHT_EYE, 0.68f, 0.42f},
            {MOUTH_RIGHT, 0.64f, 0.76f},
    };

    public final Rect a;
    public final float f;
    public final float g;
    private final e_2[] landmarks = new e_2[12];

    public a_2(Rect box) {
        super(box, 0f);
        this.a = box;
        this.f = 0f;
        this.g = 0f;
        for (float[] spec : LANDMARKS) {
            int type = (int) spec[0];
            landmarks[type] = new e_2(type, new PointF(box.left + spec[1] * box.width(), box.top + spec[2] * box.height()));
        }
    }

    public e_2 a(int type) {
        return type >= 0 && type < landmarks.length ? landmarks[type] : null;
    }

    @Override
    public FaceLandmark getLandmark(int type) {
        return a(type);
    }
}
