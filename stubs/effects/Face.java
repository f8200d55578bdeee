// Stand-in for ML Kit: a detected face (bounding box, head rotation, landmarks), as the editor
// reads it.
package effects;

import android.graphics.Rect;

public abstract class Face {
    public final Rect bounds;
    /** Head rotation around the axis out of the picture, in degrees. */
    public final float angle;

    protected Face(Rect bounds, float angle) {
        this.bounds = bounds;
        this.angle = angle;
    }

    /** The landmark of the given type, or null if the face has none of that type. */
    public abstract FaceLandmark getLandmark(int type);
}
