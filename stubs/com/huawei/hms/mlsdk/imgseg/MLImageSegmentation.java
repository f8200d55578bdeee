// Stand-in for the Huawei ML Kit: the result of an image segmentation; getForeground() is the
// input as ARGB_8888 with the background pixels transparent (0).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public final class MLImageSegmentation {
    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
