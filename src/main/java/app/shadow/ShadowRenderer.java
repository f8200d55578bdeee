/*
 * Holds the paints and colours used to draw a shadow. applyBaseColor turns one colour into three
 * variants with alpha 68, 20 and 0 and sets the shadow paint to the strongest. The static colour
 * and stop arrays are shared by every instance.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorHelper;

public final class ShadowRenderer {
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[4];
    /**
     * The two leading zero stops make the first two colours start at the same point.
     */
    public static final float[] edgePositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public int startShadowColor;
    public int endShadowColor;
    public int strokeShadowColor;
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint border;

    public ShadowRenderer() {
        // -16777216 is opaque black (0xFF000000), the default base colour.
        applyBaseColor(-16777216);
        transparentPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; border is copied from this paint, so it starts with the
        // same dither and fill style.
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        this.border = new Paint(cornerPaint);
    }

    public final void applyBaseColor(int shadowColor) {
        this.startShadowColor = ColorHelper.withAlpha(shadowColor, 68);
        this.endShadowColor = ColorHelper.withAlpha(shadowColor, 20);
        this.strokeShadowColor = ColorHelper.withAlpha(shadowColor, 0);
        this.shadowPaint.setColor(this.startShadowColor);
    }
}
