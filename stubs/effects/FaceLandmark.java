// Stand-in for ML Kit: a face landmark (type and position in image pixels), as the editor reads it.
package effects;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int MOUTH_BOTTOM = 0;
    public static final int LEFT_CHEEK = 1;
    public static final int LEFT_EAR = 3;
    public static final int LEFT_EYE = 4;
    public static final int MOUTH_LEFT = 5;
    public static final int NOSE_BASE = 6;
    public static final int RIGHT_CHEEK = 7;
    public static final int RIGHT_EAR = 9;
    public static final int RIGHT_EYE = 10;
    public static final int MOUTH_RIGHT = 11;

    public final int type;
    public final PointF point;

    public FaceLandmark(int type, PointF point) {
        this.type = type;
        this.point = point;
    }
}
