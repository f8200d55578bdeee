package app.color;

public final class ColorHelper {
    /**
     * The colour with its alpha byte replaced by alpha (0 to 255).
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
