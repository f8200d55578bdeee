// Stand-in for ML Kit: the face detector client the editor holds, made with its options.
package loading;

import effects.FaceDetectorOptions;

public class FaceDetector extends z7.c_2 {
    public FaceDetector(FaceDetectorOptions options) {
    }
}
