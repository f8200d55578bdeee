// Stand-in for ML Kit: the detection job the face detector queues (kind 4: detect faces in the
// image).
package u4;

import java.util.concurrent.Callable;

public final class g0_2 implements Callable<Object> {
    public final z7.c_2 detector;
    public final y7.a_2 image;

    public g0_2(z7.c_2 detector, int kind, y7.a_2 image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        return detector.detect(image);
    }
}
