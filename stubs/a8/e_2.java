// Stand-in for ML Kit: a face landmark as the detector hands it out. Types: 0 MOUTH_BOTTOM,
// 1 LEFT_CHEEK, 3 LEFT_EAR, 4 LEFT_EYE, 5 MOUTH_LEFT, 6 NOSE_BASE, 7 RIGHT_CHEEK, 9 RIGHT_EAR,
// 10 RIGHT_EYE, 11 MOUTH_RIGHT.
package a8;

import android.graphics.PointF;

import effects.FaceLandmark;

public class e_2 extends FaceLandmark {
    public e_2(int type, PointF point) {
        super(type, point);
    }
}
