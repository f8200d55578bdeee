// Stand-in for ML Kit: a face landmark (type and position in image pixels), as the editor reads it.
package effects;

import android.graphics.PointF;

public class FaceLandmark {
    public final int type;
    public final PointF point;

    public FaceLandmark(int type, PointF point) {
        this.type = type;
        this.point = point;
    }
}
