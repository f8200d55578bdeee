// Stand-in for the Huawei ML Kit image segmentation: the background is the image's border
// colour; the pixels that differ from it are kept and the rest made transparent, so the cut-out
// is computed from the input (see removebg.BorderColourCutout).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.common.MLFrame;

import removebg.BorderColourCutout;

public final class MLImageSegmentationAnalyzer {
    public MLImageSegmentationAnalyzer() {
    }

    /** Segments the frame at once, on the calling thread. */
    public MLImageSegmentation analyseFrame(MLFrame frame) {
        Bitmap input = frame.readBitmap();
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        BorderColourCutout.cut(pixels, width, height);
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        return new MLImageSegmentation(foreground);
    }
}
