/*
 * An Android view that shows the host activity's preview bitmap through an on-screen transform and
 * lets the finger either erase parts of it or pan, pinch-zoom and rotate it. When the view gets a
 * size, resetWithBitmap draws the source bitmap centred on a new crop-sized preview bitmap, keeps
 * a copy of it as the base image, and empties the host's stroke lists. In draw mode a touch builds
 * a smoothed path offset above the finger. On release that path is recorded in the host's
 * tempSuits list and drawn with a clearing paint into the preview bitmap. redrawAll rebuilds the
 * preview bitmap from the base copy and replays every recorded stroke, so the picture can be
 * restored after tempSuits changes.
 */
package app.photoedit.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import java.util.Iterator;

import s2.StrokeRecord;

public final class EraserView extends View {
    public final SuitEditActivity editActivity;
    public boolean drawMode;
    public final Bitmap sourceBitmap;
    /**
     * Copy of the preview taken right after the source was drawn in; redrawAll starts from it.
     */
    public Bitmap maskBitmap;
    /**
     * Draws into the host's previewBitmap, not onto the screen.
     */
    public Canvas canvas;
    public final Paint eraserPaint;
    public final Path currentPath;
    /**
     * Inverse of imageMatrix as it was at the last reset; it maps screen touch points into
     * preview-bitmap coordinates.
     */
    public Matrix pathMatrix;
    public final Matrix imageMatrix;
    public final Matrix savedMatrix;
    /**
     * 0 is idle, 1 is a one-finger drag and 2 is a two-finger pinch; it is only used when not in
     * draw mode.
     */
    public int touchMode;
    public final PointF dragStart;
    public final PointF pinchCenter;
    public float pinchDistance;
    public float angleDegrees;
    public float pinchStartDistance;
    public float pinchStartAngle;
    /**
     * Stays null until a second finger lands; once it is set, a pinch move also rotates the image.
     */
    public float[] pinchCoords;
    public int viewWidth;
    public int viewHeight;
    public float lastX, lastY;
    public static final int DEFAULT_FLAG = 0;
    /**
     * The initial 60,150 puts the cursor somewhere visible before the first touch.
     */
    public float touchX;
    public float touchY;
    public float brushRadius;
    public float circleX;
    public float circleY;
    public final Paint pointPaint;
    // Vertical distance between the finger and the erasing point, so the brush stays visible
    public int yOffset;

    public EraserView(SuitEditActivity hostActivity, SuitEditActivity contextActivity, Bitmap bitmap) {
        super(contextActivity);
        this.drawMode = true;
        this.imageMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.touchMode = 0;
        this.dragStart = new PointF();
        this.pinchCenter = new PointF();
        this.pinchStartDistance = 1.0f;
        this.pinchCoords = null;
        this.pinchStartAngle = 0.0f;
        this.yOffset = 140;
        this.brushRadius = 25.0f;
        this.editActivity = hostActivity;
        this.sourceBitmap = bitmap;
        this.touchX = 60.0f;
        this.touchY = 150.0f;
        // Flag 1 is ANTI_ALIAS_FLAG. The stroke width is twice the radius, so a radius of 25
        // clears a band 50px wide, and the CLEAR mode makes every pixel under it transparent.
        Paint paint = new Paint(1);
        this.eraserPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setColor(contextActivity.getResources().getColor(R.color.eraser_border));
        this.eraserPaint.setDither(true);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeWidth(this.brushRadius * 2.0f);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint paint2 = new Paint(1);
        this.pointPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.pointPaint.setStrokeWidth(5.0f);
        this.pointPaint.setColor(contextActivity.getResources().getColor(R.color.eraser_point_border));
        this.currentPath = new Path();
    }

    /**
     * Gives the distance between the first two pointers. For example, fingers at (0,0) and (30,40)
     * give 50. With only one pointer, getX(1) throws and the cached value is returned unchanged.
     */
    public final float calcPinchDistance(MotionEvent event) {
        try {
            float f = event.getX(0) - event.getX(1);
            float f2 = event.getY(0) - event.getY(1);
            this.pinchDistance = (float) Math.sqrt(f2 * f2 + f * f);
        } catch (Exception e) {
            // fewer than two pointers: keep the last distance
        }
        return this.pinchDistance;
    }

    /**
     * atan2 of dy and dx converted to degrees, in the range -180 to 180. For example, dx = dy > 0
     * gives 45.
     */
    public final float calcPinchAngle(MotionEvent event) {
        try {
            this.angleDegrees = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
        } catch (Exception e) {
            // fewer than two pointers: keep the last angle
        }
        return this.angleDegrees;
    }

    public final void redrawAll() {
        // Resets to the identity matrix so the base copy lands at 0,0. Clearing first removes all
        // earlier erasing before the strokes are replayed.
        this.canvas.setMatrix(new Matrix());
        this.canvas.drawColor(DEFAULT_FLAG, PorterDuff.Mode.CLEAR);
        this.canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, (Paint) null);
        Iterator it = this.editActivity.tempSuits.iterator();
        while (it.hasNext()) {
            StrokeRecord next = (StrokeRecord) it.next();
            // Each stroke is drawn with the matrix stored alongside it, not the current
            // pathMatrix.
            this.canvas.setMatrix(next.matrix);
            this.canvas.drawPath(next.path, next.paint);
        }
    }

    public final void resetWithBitmap(Bitmap bitmap) {
        SuitEditActivity activity = this.editActivity;
        // Replaces the host's preview bitmap, which onDraw displays, with a blank crop-sized one.
        activity.previewBitmap = Bitmap.createBitmap(activity.cropWidth, activity.cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(activity.previewBitmap);
        this.canvas = canvas;
        // Offsets that centre the source. For example, an 800-wide canvas and a 600-wide bitmap
        // give 100.
        int width = (canvas.getWidth() - bitmap.getWidth()) / 2;
        int height = (this.canvas.getHeight() - bitmap.getHeight()) / 2;
        this.pathMatrix = new Matrix();
        this.imageMatrix.invert(this.pathMatrix);
        this.canvas.drawBitmap(bitmap, (float) width, (float) height, (Paint) null);
        new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).setLocalMatrix(new Matrix(this.imageMatrix));
        // Strokes recorded against the old bitmap no longer apply, so both the undo and the redo
        // lists are emptied.
        this.editActivity.tempSuits.clear();
        this.editActivity.tempBackgrounds.clear();
        SuitEditActivity host = this.editActivity;
        // The copy is immutable (false) and serves only as the source for redrawAll.
        this.maskBitmap = host.previewBitmap.copy(host.previewBitmap.getConfig(), false);
        invalidate();
    }

    public final void setDrawMode(boolean enabled) {
        this.drawMode = enabled;
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.editActivity.previewBitmap != null) {
            canvas.drawBitmap(this.editActivity.previewBitmap, this.imageMatrix, (Paint) null);
            if (this.drawMode) {
                this.circleX = this.touchX;
                // The brush circle sits yOffset px above the finger, which is exactly where
                // onTouchEvent places the erase point.
                this.circleY = this.touchY - ((float) this.yOffset);
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(5.0f);
                paint.setColor(this.editActivity.getResources().getColor(R.color.eraser_border));
                canvas.drawCircle(this.circleX, this.circleY, this.brushRadius, paint);
                // Marks the finger itself with a dot of radius viewWidth/40, for example 27px on a
                // 1080px-wide view.
                canvas.drawCircle(this.touchX, this.touchY, (float) (this.viewWidth / 40), this.pointPaint);
                // The in-progress stroke is cleared into the preview bitmap on every frame. The
                // erasing therefore shows while the finger moves, one frame after it is drawn.
                this.canvas.setMatrix(this.pathMatrix);
                this.canvas.drawPath(this.currentPath, this.eraserPaint);
                return;
            }
            return;
        }
        // Reached only when there is no preview bitmap.
        this.eraserPaint.setTextSize(50.0f);
        canvas.drawText("No photo", (float) (this.viewWidth / 4), (float) (this.viewHeight / 2), this.eraserPaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        // Runs on every size change, which rebuilds the preview and discards all stroke history.
        resetWithBitmap(this.sourceBitmap);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        this.touchX = event.getX();
        this.touchY = event.getY();
        boolean movedY = true;
        float f = this.touchX;
        // Erase coordinates are shifted up by yOffset to match the brush circle drawn in onDraw.
        float f2 = this.touchY - ((float) this.yOffset);
        // The masked action codes are 0 DOWN, 1 UP, 2 MOVE and 5 POINTER_DOWN.
        switch (event.getAction() & 255) {
            case 0:
                if (!this.drawMode) {
                    // A drag starts from the current transform, and later moves translate relative
                    // to dragStart.
                    this.savedMatrix.set(this.imageMatrix);
                    this.dragStart.set(event.getX(), event.getY());
                    this.touchMode = 1;
                    break;
                } else {
                    // A new stroke empties the redo list.
                    if (!this.editActivity.tempBackgrounds.isEmpty()) {
                        this.editActivity.tempBackgrounds.clear();
                    }
                    this.currentPath.reset();
                    this.currentPath.moveTo(f, f2);
                    this.lastX = f;
                    this.lastY = f2;
                    break;
                }
            case 1:
                if (this.drawMode) {
                    // Finishes the path at the last control point, because quadTo only reaches the
                    // midpoints.
                    this.currentPath.lineTo(this.lastX, this.lastY);
                    this.editActivity.tempSuits.add(new StrokeRecord(this.currentPath, this.pathMatrix, this.eraserPaint));
                    // The whole stroke reaches the work bitmap before the path is reset.
                    this.canvas.setMatrix(this.pathMatrix);
                    this.canvas.drawPath(this.currentPath, this.eraserPaint);
                    this.currentPath.reset();
                    SuitEditActivity editActivity = this.editActivity;
                    // Refreshes the host's undo and redo buttons from the new sizes of the two
                    // lists.
                    editActivity.binding.btnUndoErase.setEnabled(!editActivity.tempSuits.isEmpty());
                    editActivity.binding.btnRedoErase.setEnabled(!editActivity.tempBackgrounds.isEmpty());
                    editActivity.binding.btnUndoErase.setImageResource(editActivity.tempSuits.isEmpty() ? R.drawable.undo_unpress : R.drawable.undo);
                    editActivity.binding.btnRedoErase.setImageResource(editActivity.tempBackgrounds.isEmpty() ? R.drawable.redo_unpress : R.drawable.redo);
                    break;
                }
                break;
            case 2:
                if (!this.drawMode) {
                    // When a pinch drops to one finger, the drag restarts from the current
                    // transform and position so the image does not jump.
                    if (this.touchMode == 2 && event.getPointerCount() == 1) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.dragStart.set(event.getX(), event.getY());
                        this.touchMode = 1;
                    }
                    if (this.touchMode == 2) {
                        float calcPinchDistance = calcPinchDistance(event);
                        // Distances of 10px or less are ignored as too small to give a stable
                        // scale ratio.
                        if (calcPinchDistance > 10.0f) {
                            this.imageMatrix.set(this.savedMatrix);
                            // Scale is relative to the distance at pinch start. For example, 200
                            // over 100 doubles the saved transform about the pinch centre.
                            float f3 = calcPinchDistance / this.pinchStartDistance;
                            this.imageMatrix.postScale(f3, f3, this.pinchCenter.x, this.pinchCenter.y);
                        }
                        if (this.pinchCoords != null) {
                            // Adds the change in angle since pinch start, rotating about the
                            // view's centre.
                            this.imageMatrix.postRotate(calcPinchAngle(event) - this.pinchStartAngle, (float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
                        } else {
                            this.imageMatrix.set(this.savedMatrix);
                            this.imageMatrix.postTranslate(event.getX() - this.dragStart.x, event.getY() - this.dragStart.y);
                        }
                    } else {
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.dragStart.x, event.getY() - this.dragStart.y);
                    }
                } else {
                    // only extend the stroke once the finger moved at least 4px
                    boolean movedX = Math.abs(f - this.lastX) >= 4.0f;
                    if (Math.abs(f2 - this.lastY) < 4.0f) {
                        movedY = false;
                    }
                    if (movedX || movedY) {
                        // Smooths the stroke by curving to the midpoint with the last point as
                        // control. For example, moving from (100,100) to (110,104) gives control
                        // (100,100) and end (105,102).
                        this.currentPath.quadTo(this.lastX, this.lastY, (this.lastX + f) / 2.0f, (this.lastY + f2) / 2.0f);
                        this.lastX = f;
                        this.lastY = f2;
                        break;
                    }
                }
                break;
            case 5:
                if (!this.drawMode) {
                    this.pinchStartDistance = calcPinchDistance(event);
                    // A pinch starts only when the two fingers are more than 10px apart. Otherwise
                    // touchMode stays as it was.
                    if (this.pinchStartDistance > 10.0f) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.pinchCenter.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                        this.touchMode = 2;
                    }
                    // Setting pinchCoords turns on rotation for the rest of this view's life, and
                    // the angle here is the reference for those rotations.
                    this.pinchCoords = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                    this.pinchStartAngle = calcPinchAngle(event);
                    break;
                }
                break;
        }
        // Every event redraws the view, and returning true keeps the gesture's later events coming
        // to this view.
        invalidate();
        return true;
    }
}
