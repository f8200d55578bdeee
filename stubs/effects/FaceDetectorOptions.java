// Stand-in for ML Kit: the face detector options (landmark mode; 2 = all landmarks).
package effects;

public final class FaceDetectorOptions {
    public FaceDetectorOptions(int landmarkMode) {
    }
}
