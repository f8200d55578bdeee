/*
 * position is the only state. setProgress clamps it, onDraw turns it into the thumb's x offset and
 * fill colour, and onTouchEvent maps a finger's x back onto it before reporting. colorAt blends
 * the same evenly spaced stops that the LinearGradient draws, so the thumb's fill matches the bar
 * beneath it. onSizeChanged lays out barRect and builds the shader, so drawing and touch mapping
 * rely on it having run.
 */
package syranor.photoedit.chaprimaker.color_seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import color.ColorSelectListener;

/**
 * A horizontal colour bar with positions 0 to 100. Position 0 is white, which leaves a MULTIPLY
 * tint unchanged, and 100 is black; the hues lie in between. Dragging along the bar reports the
 * position and its colour to the listener. setProgress only moves the thumb.
 */
public class ColorSeekBar extends View {

    public static final int MAX_POSITION = 100;
    /**
     * These are eight stops. With null positions the gradient spaces them evenly at 0, 1/7, and so
     * on up to 1 of the bar, which is the same spacing colorAt uses.
     */
    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.BLACK};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private ColorSelectListener listener;
    private int position;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setColor(Color.GRAY);
        thumbBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to a position (clamped to 0..100) without telling the listener.
     */
    public void setProgress(int position) {
        // For example, -5 becomes 0 and 130 becomes 100.
        this.position = Math.max(0, Math.min(MAX_POSITION, position));
        invalidate();
    }

    /**
     * The colour at a position, blended between the two nearest of the evenly spaced colours.
     */
    private static int colorAt(int position) {
        // Position 50 gives scaled 3.5, index 3 and fraction 0.5, which is halfway from GREEN to
        // CYAN: rgb(0, 255, 128), since 127.5 rounds up.
        float scaled = position * (COLORS.length - 1) / (float) MAX_POSITION;
        // The index is capped at 6 so that position 100 (scaled 7) uses the CYAN-to-BLACK pair...
        // more precisely the last pair, MAGENTA to BLACK, with fraction 1, instead of reading past
        // the end of the array.
        int index = Math.min((int) scaled, COLORS.length - 2);
        float fraction = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    private float thumbRadius() {
        // Taking half the height minus the border stroke keeps the stroked circle inside the view
        // vertically.
        return getHeight() / 2f - thumbBorderPaint.getStrokeWidth();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float radius = thumbRadius();
        float barHeight = height / 3f;
        // Both ends are inset by the thumb radius so that a thumb centred at position 0 or 100
        // still shows its whole circle. The bar itself takes the middle third of the height.
        barRect.set(getPaddingLeft() + radius, (height - barHeight) / 2f, width - getPaddingRight() - radius,
                (height + barHeight) / 2f);
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        // Position 0 puts the thumb centre at the bar's left end and 100 at its right end; 50 puts
        // it at the midpoint.
        float thumbX = barRect.left + barRect.width() * position / MAX_POSITION;
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius(), thumbPaint);
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius(), thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                // This stops a scrolling parent from taking over the drag once the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Before layout the width is 0, so a touch maps to position 0 instead of dividing by
            // zero. Touches past either end give fractions outside 0..1, which setProgress clamps.
            float fraction = barRect.width() > 0 ? (event.getX() - barRect.left) / barRect.width() : 0;
            setProgress(Math.round(fraction * MAX_POSITION));
            if (listener != null) {
                // The listener is called on every down, move and up, so it may receive the same
                // position several times.
                listener.onColorSelected(position, colorAt(position));
            }
        }
        // The method returns true for every action, including unhandled ones, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }
}
