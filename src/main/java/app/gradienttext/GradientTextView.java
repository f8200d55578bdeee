/*
 * A text view that draws its text with an optional three-colour vertical gradient and an optional
 * stroked outline behind each line. onDraw calls the parent's drawing several times while
 * temporarily changing compound drawables, shadow, colour and shader. During these passes inDraw
 * is true, which makes the invalidate, postInvalidate and requestLayout overrides do nothing. It
 * also makes the compound-padding getters return values saved before the passes. Several string
 * and int properties are only stored and returned through their accessors.
 */
package app.gradienttext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class GradientTextView extends AppCompatTextView {

    /**
     * When all three are 0, plain text colour is used; otherwise they are gradient stops at 40%,
     * 60% and 100% of line height.
     */
    public int startColor = 0;
    public int midColor = 0;
    public int endColor = 0;
    /**
     * The outline is drawn this many pixels plus 5 wide.
     */
    public float strokeWidth;

    //--radius--//
    public String radiusColor;
    public String shaderPath;

    public String translateX;
    public String translateY;
    public int textColorValue;


    /**
     * A non-empty list at construction time switches the view to a software layer.
     */
    public ArrayList layers = new ArrayList();
    /**
     * A non-null value turns the outline on, and its value is the outline colour.
     */
    public ValueHolder shadow;

    public WeakHashMap cache;
    /**
     * True only inside onDraw, between taking the padding snapshot and restoring the drawables.
     */
    public boolean inDraw = false;
    public Drawable foreground;
    /**
     * Padding snapshot in left, right, top, bottom order, filled at the start of each onDraw.
     */
    public int[] compoundPadding;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (cache == null) {
            cache = new WeakHashMap();
        }
        if (layers.size() > 0 || foreground != null) {
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
            setLayerType(1, null);
        }
    }

    /**
     * While drawing, padding comes from the snapshot. The later passes remove the compound
     * drawables, and without the snapshot the text would shift into the space those drawables
     * used.
     */
    @Override
    public int getCompoundPaddingBottom() {
        if (!inDraw) {
            return super.getCompoundPaddingBottom();
        }
        return this.compoundPadding[3];
    }

    @Override
    public int getCompoundPaddingLeft() {
        if (!inDraw) {
            return super.getCompoundPaddingLeft();
        }
        return this.compoundPadding[0];
    }

    @Override
    public int getCompoundPaddingRight() {
        if (!inDraw) {
            return super.getCompoundPaddingRight();
        }
        return this.compoundPadding[1];
    }

    @Override
    public int getCompoundPaddingTop() {
        if (!inDraw) {
            return super.getCompoundPaddingTop();
        }
        return this.compoundPadding[2];
    }

    /**
     * Returns null when no foreground was set; otherwise it returns a new ColorDrawable of the
     * current text colour, not the stored drawable.
     */
    @Override
    public Drawable getForeground() {
        Drawable drawable = this.foreground;
        if (drawable == null) {
            return drawable;
        }
        return new ColorDrawable(getCurrentTextColor());
    }


    /**
     * Changing drawables or colours inside onDraw would otherwise queue a new draw every frame, so
     * redraw requests are dropped while inDraw.
     */
    @Override
    public final void invalidate() {
        if (!inDraw) {
            super.invalidate();
        }
    }

    @Override
    public final void postInvalidate() {
        if (!inDraw) {
            super.postInvalidate();
        }
    }

    @Override
    public final void requestLayout() {
        if (!inDraw) {
            super.requestLayout();
        }
    }

    public void setForegroundDrawable(Drawable drawable) {
        this.foreground = drawable;
    }

    @Override
    public void setTextColor(int color) {
        // Any shadow layer on the paint is removed before the colour is applied.
        getPaint().clearShadowLayer();
        super.setTextColor(color);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String get_shaderpath() {
        return shaderPath;
    }

    public void set_shaderpath(String _shaderPath) {
        this.shaderPath = _shaderPath;
    }

    public int get_tcolor() {
        return textColorValue;
    }

    public void set_tcolor(int _tcolor) {
        this.textColorValue = _tcolor;
    }

    public String get_tx() {
        return translateX;
    }

    public void set_tx(String _tx) {
        this.translateX = _tx;
    }

    public String get_ty() {
        return translateY;
    }

    public void set_ty(String _ty) {
        this.translateY = _ty;
    }

    public String getradious_color() {
        return radiusColor;
    }

    public void setradious_color(String _radius) {
        this.radiusColor = _radius;
    }

    @Override
    public final void invalidate(Rect rect) {
        if (!inDraw) {
            super.invalidate(rect);
        }
    }

    @Override
    public final void invalidate(int i, int i2, int i3, int i4) {
        if (!inDraw) {
            super.invalidate(i, i2, i3, i4);
        }
    }

    @Override
    public final void postInvalidate(int i, int i2, int i3, int i4) {
        if (!inDraw) {
            super.postInvalidate(i, i2, i3, i4);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taken before inDraw is set, so the getters still return the real padding with drawables
        // present.
        this.compoundPadding = new int[]{getCompoundPaddingLeft(), getCompoundPaddingRight(), getCompoundPaddingTop(), getCompoundPaddingBottom()};

        this.inDraw = true;

        Drawable background = getBackground();
        Drawable[] drawables = getCompoundDrawables();
        int currentTextColor = getCurrentTextColor();


        // Removing the drawables and the shadow leaves only the text for the passes below.
        setCompoundDrawables(null, null, null, null);
        setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        super.onDraw(canvas);
        if (this.startColor == 0 && this.midColor == 0 && this.endColor == 0) {
            // setPaintFlags replaces all flags, so after both calls only flag 1 (ANTI_ALIAS_FLAG)
            // remains and underline flag 4 is dropped.
            setPaintFlags(4);
            setPaintFlags(1);
            setTextColor(currentTextColor);
            getPaint().setShader(null);
            super.onDraw(canvas);
        } else {
            setPaintFlags(4);
            // Runs from y 0 to one line height and repeats for each line. Example: with line
            // height 60, rows 0 to 24 are startColor, row 36 is midColor and row 60 is endColor,
            // then the pattern starts again on the next line.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getLineHeight(), new int[]{this.startColor, this.midColor, this.endColor}, new float[]{0.4f, 0.6f, 1.0f}, Shader.TileMode.REPEAT); // 1 = 100 %
            setPaintFlags(1);

            getPaint().clearShadowLayer();
            getPaint().setShader(linearGradient);
            super.onDraw(canvas);

        }
        // The outline is stroked strokeWidth + 5 wide in shadow.value, one line at a time, and the
        // text is drawn again over it.
        if (shadow != null) {
            Paint paint = new Paint();
            paint.setColor(shadow.value);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth + 5.0f);
            paint.setFlags(1);
            paint.setTypeface(getTypeface());
            paint.setTextSize(getTextSize());
            for (int i = 0; i < getLineCount(); i++) {
                // The line's text is cut out of the full text by the layout's start and end
                // offsets for line i.
                String substring = getText().toString().substring(getLayout().getLineStart(i), getLayout().getLineEnd(i));
                Rect rect = new Rect();
                getLineBounds(i, rect);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Baseline is rect.bottom plus leading minus descent for every line but the last,
                // which subtracts fontMetrics.bottom instead. Example: bottom 100, leading 0,
                // descent 8 gives a baseline of 92.
                if (i != getLineCount() - 1) {
                    canvas.drawText(substring, getLayout().getLineLeft(i), (fontMetrics.leading + ((float) rect.bottom)) - fontMetrics.descent, paint);
                } else {
                    canvas.drawText(substring, getLayout().getLineLeft(i), (fontMetrics.leading + ((float) rect.bottom)) - fontMetrics.bottom, paint);
                }
                // The text is drawn again after each stroked line so its fill covers the inner
                // half of the outline.
                super.onDraw(canvas);
            }
        }
        if (drawables != null) {
            // The drawables captured before the passes are put back with their intrinsic bounds.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        this.inDraw = false;
    }
}
