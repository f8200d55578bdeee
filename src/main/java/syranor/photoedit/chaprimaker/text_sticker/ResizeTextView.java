package syranor.photoedit.chaprimaker.text_sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.gradienttext.GradientTextView;

import java.util.HashMap;

/**
 * Text of a text sticker that fits itself to its box. The size set with setTextSize is the largest
 * allowed; adjustTextSize picks the largest size up to it at which the whole text, wrapped at word
 * boundaries, fits the view's width and height. With the cache on, a size found for the same text,
 * box, font and scale is reused.
 */
public class ResizeTextView extends GradientTextView {

    public int strokeColor;
    public int shadowColor;
    public float textScale = 1.0f;

    private float maxTextSize;
    private float minTextSize;
    private boolean enableCacheSize;
    private final HashMap<String, Float> sizeCache = new HashMap<>();

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    public void setEnableCacheSize(boolean enable) {
        enableCacheSize = enable;
        sizeCache.clear();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        adjustTextSize();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        adjustTextSize();
    }

    /**
     * Applies the style fields: the horizontal text scale, a soft shadow in shadowColor (none for
     * 0) and the outline colour strokeColor; then refits the text.
     */
    public void refreshStyle() {
        setTextScaleX(textScale);
        setShadowLayer(shadowColor == 0 ? 0.0f : 4.0f, 0.0f, 0.0f, shadowColor);
        shadow.value = strokeColor;
        adjustTextSize();
        invalidate();
    }

    /**
     * Sets the largest text size, up to the maximum, that fits the current box. Does nothing
     * before the view has a size.
     */
    public void adjustTextSize() {
        // Called from the TextView constructor before this class's fields exist.
        if (sizeCache == null) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        String key = text + "|" + width + "|" + height + "|" + maxTextSize + "|" + getTypeface() + "|" + textScale;
        Float size = enableCacheSize ? sizeCache.get(key) : null;
        if (size == null) {
            float low = Math.min(minTextSize, maxTextSize);
            float high = maxTextSize;
            // Halve the range until it is under half a pixel; low always fits or is the minimum.
            while (high - low > 0.5f) {
                float middle = (low + high) / 2;
                if (fits(text, middle, width, height)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            size = fits(text, high, width, height) ? high : low;
            if (enableCacheSize) {
                sizeCache.put(key, size);
            }
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(String text, float size, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        return layout.getHeight() <= height;
    }
}
