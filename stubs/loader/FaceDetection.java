// Stand-in for ML Kit: makes a face detector client for the options.
package loader;

import effects.FaceDetectorOptions;
import loading.FaceDetector;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
