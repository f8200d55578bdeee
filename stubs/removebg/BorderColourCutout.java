// Shared by the stand-ins of the Huawei image segmentation and of the background-removal web
// service: the background is the image's border colour (the most frequent colour of its outer
// pixels); the pixels that differ from it are kept, the rest become transparent (0).
package removebg;

import java.util.HashMap;
import java.util.Map;

public final class BorderColourCutout {
    /** Largest difference per channel still counted as the border colour. */
    public static final int TOLERANCE = 24;

    private BorderColourCutout() {
    }

    /** Clears, in place, the pixels (ARGB, row by row) that match the border colour. */
    public static void cut(int[] argb, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int background = borderColour(argb, width, height);
        for (int i = 0; i < width * height; i++) {
            if (matches(argb[i], background)) {
                argb[i] = 0;
            }
        }
    }

    /** The most frequent colour of the outer rows and columns. */
    public static int borderColour(int[] argb, int width, int height) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < width; x++) {
            count(counts, argb[x]);
            count(counts, argb[(height - 1) * width + x]);
        }
        for (int y = 1; y < height - 1; y++) {
            count(counts, argb[y * width]);
            count(counts, argb[y * width + width - 1]);
        }
        int best = argb[0];
        int bestCount = -1;
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                best = entry.getKey();
                bestCount = entry.getValue();
            }
        }
        return best;
    }

    private static void count(Map<Integer, Integer> counts, int colour) {
        Integer n = counts.get(colour);
        counts.put(colour, n == null ? 1 : n + 1);
    }

    static boolean matches(int a, int b) {
        for (int shift = 0; shift <= 24; shift += 8) {
            if (Math.abs(((a >>> shift) & 0xff) - ((b >>> shift) & 0xff)) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }
}
