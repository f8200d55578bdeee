/*
 * Shows an image through a mask bitmap owned by the host activity, and lets the user pan and zoom
 * it or erase parts of it by touch. onTouchEvent branches on the bottom bar's selected index.
 * Index 0 edits imageMatrix. Indices 1 and 4 build a brush path that is cleared onto the mask.
 * Index 2 (on move) and index 3 (on up) map the touch into bitmap coordinates and queue work on
 * single-thread executors. Two scanline flood fills make matching pixels transparent: floodFill
 * uses a fixed ±20 colour band, and eraseFlood uses a band that narrows toward the edge of a
 * circular brush. maskCanvas and inverseMatrix only exist after loadImage, which onSizeChanged
 * calls, so drawing strokes depends on a size change having happened first.
 */
package eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import callbacks.ResultCallback;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import model.EraseHistoryItem;
import storage.FileSaveTask;
import app.core.TaskRunnable;
import app.photoedit.ui.FillTask;
import app.photoedit.ui.SelectionTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EraseView extends View {
    /**
     * Idle value of touchMode; the touch handler uses 1 for a one-finger drag and 2 for a
     * two-finger pinch.
     */
    public static final int NONE = 0;
    public final ErasePhotoActivity host;

    public final Matrix imageMatrix;
    public final Matrix savedMatrix;
    public int touchMode;
    public final PointF downPoint;
    public final PointF midPoint;
    public float startPinchDistance;
    public final Path path;
    public final Paint brushPaint;
    public final Paint touchPointPaint;
    public float previewX;
    public float previewY;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Set when a second finger goes down in mode 0; while it is null during a pinch, a move also
     * translates the image.
     */
    public float[] pinchCoords;
    /**
     * Squared brush radius, compared against squared pixel distances in isInEraseRange to avoid a
     * square root per pixel.
     */
    public int brushRadiusSquared;
    public File cacheFile;
    /**
     * Fade-tolerance bounds from setFadeTolerance; red and green are stored at their bit position
     * in the packed colour so they compare directly with a masked pixel.
     */
    public int fillBlueMin;
    public int fillBlueMax;
    public int fillGreenMin;
    public Point seedPoint;
    public Point centerPoint;
    public int fillRedMin;
    /**
     * Fixed-tolerance bounds from setTolerance, stored shifted like the fill bounds so
     * colorMatchDistance compares masked channels without shifting them back.
     */
    public int loBlue;
    public int loGreen;
    public int loRed;
    public int hiBlue;
    public int hiGreen;
    public int hiRed;
    /**
     * Set when a mode-2 selection task is queued; while it is true, further moves queue nothing.
     */
    public boolean isFilling = false;
    /**
     * Single thread, so tasks submitted here run one after another in submission order.
     */
    public final ExecutorService fillExecutor = Executors.newSingleThreadExecutor();
    public int fillGreenMax;
    public int fillRedMax;
    /**
     * Copy of the mask pixels taken on ACTION_DOWN in mode 2, laid out with viewWidth as the row
     * stride.
     */
    public int[] pixelBuffer;
    public float lastPinchDistance;
    public int radiusMode2;
    /**
     * Vertical offsets between finger and working point for modes 2 and 3; they stay 0 unless
     * assigned elsewhere.
     */
    public int offsetYMode2;
    public int offsetYMode3;

    public float touchY;
    public Bitmap displayBitmap;
    /**
     * Filled by setFadeTolerance as 20/(i+1) truncated, giving 20, 10, 6, 5, 4, 3, 2, 2, 2, 2.
     */
    public final int[] stepSizes = new int[10];
    /**
     * Squares of ten evenly spaced radii from setFadeTolerance; with brushRadius 50 the radii are
     * 5, 10 … 50 and the squares 25 … 2500.
     */
    public final int[] squaredRadii = new int[10];
    public final Bitmap originalBitmap;
    public int viewWidth;
    public Canvas maskCanvas;
    public float touchX;
    public final ErasePhotoActivity eraseActivity;
    /**
     * Brush preview and stroke points sit this many pixels above the touch point in modes 1 and 4.
     */
    public int defaultOffsetY;
    public int blueLowMargin;
    public int blueHighMargin;
    public float brushSize;
    /**
     * Copy of the mask made just before a mode-2 selection task is queued.
     */
    public Bitmap snapshotBitmap;
    /**
     * Inverse of imageMatrix as it stood when loadImage ran; it maps view coordinates onto the
     * mask.
     */
    public Matrix inverseMatrix;
    public BitmapShader patternShader;
    public final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
    /**
     * Guard for mode 3: set before the fill task is submitted, and while it is true no new fill is
     * started.
     */
    public boolean isProcessing = false;
    public int brushRadius;
    public int greenHighMargin;
    public int redHighMargin;
    public int greenLowMargin;
    public int redLowMargin;
    /**
     * Re-entry guard for eraseFlood; a call made while another is running returns at once.
     */
    public boolean isBusy;
    public int viewHeight;

    /**
     * host and eraseActivity are stored separately; context goes to the superclass and supplies
     * the paint colours.
     */
    public EraseView(ErasePhotoActivity host, ErasePhotoActivity eraseActivity, ErasePhotoActivity context, Bitmap bitmap) {
        super(context);

        this.host = host;
        this.eraseActivity = eraseActivity;

        this.imageMatrix = new Matrix();
        this.savedMatrix = new Matrix();

        this.touchMode = NONE;
        this.downPoint = new PointF();
        this.midPoint = new PointF();

        // Non-zero start value; the pinch handler divides by it, and only replaces it once two
        // fingers are more than 10 px apart.
        this.startPinchDistance = 1f;


        // Init vars
        this.pinchCoords = null;
        this.defaultOffsetY = 140;
        this.brushSize = 25;
        this.originalBitmap = bitmap;
        this.touchX = 60;
        this.touchY = 150;

        this.brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setColor(context.getResources().getColor(R.color.eraser_border));
        this.brushPaint.setDither(true);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // A stroke width of twice brushSize covers brushSize on each side of the path, matching
        // the preview circle of radius brushSize drawn in onDraw.
        this.brushPaint.setStrokeWidth(brushSize * 2);
        // CLEAR turns every pixel the stroke touches fully transparent on the mask.
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.touchPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.touchPointPaint.setStyle(Paint.Style.FILL);
        this.touchPointPaint.setStrokeWidth(5);
        this.touchPointPaint.setColor(context.getResources().getColor(R.color.eraser_point_border));


        this.path = new Path();
    }

    /**
     * Builds a ±20 band around each channel of colour for colorMatchDistance, clamped to 0–255.
     * For 0xC83205, red 200 gives 180<<16 to 220<<16, green 50 gives 30<<8 to 70<<8, and blue 5
     * gives 0 to 25.
     */
    public final void setTolerance(int color) {
        // Helper for calculating a color-match range
        int red = (color & 0xff0000) >> 16;
        this.loRed = red - 20;
        if (this.loRed < 0) {
            // A clamped zero needs no shift, because zero is zero at any bit position.
            this.loRed = 0;
        } else {
            this.loRed = this.loRed << 16;
        }
        this.hiRed = red + 20;
        if (this.hiRed > 0xff) {
            // 0xff0000 is 255 already placed in the red position.
            this.hiRed = 0xff0000;
        } else {
            this.hiRed = this.hiRed << 16;
        }

        int green = (color & 0xff00) >> 8;
        this.loGreen = green - 20;
        if (this.loGreen < 0) {
            this.loGreen = 0;
        } else {
            this.loGreen = this.loGreen << 8;
        }
        this.hiGreen = green + 20;
        if (this.hiGreen > 0xff) {
            this.hiGreen = 0xff00;
        } else {
            this.hiGreen = this.hiGreen << 8;
        }

        // Blue sits in the low byte, so its bounds are kept unshifted.
        this.loBlue = (color & 0xff) - 20;
        if (this.loBlue < 0) {
            this.loBlue = 0;
        }
        this.hiBlue = (color & 0xff) + 20;
        if (this.hiBlue > 0xff) {
            this.hiBlue = 0xff;
        }
    }

    /**
     * Works like setTolerance, but also records each channel's margin, meaning how far the band
     * reaches below and above the channel after clamping. isInEraseRange shrinks the band by these
     * margins. For red 10, the minimum is 0 and the low margin is 10. For red 250, the high margin
     * is 20-270+255 = 5.
     */
    public final void setFadeTolerance(int color) {
        // Helper for calculating a color-match range
        int channel = (color & 0xff0000) >> 16;

        this.fillRedMin = channel - 20;
        if (this.fillRedMin <= 0) {
            this.redLowMargin = this.fillRedMin + 20;
            this.fillRedMin = 0;
        } else {
            this.redLowMargin = 20;
            this.fillRedMin = this.fillRedMin << 16;
        }
        this.fillRedMax = channel + 20;
        if (this.fillRedMax > 0xff) {
            this.redHighMargin = 20 - this.fillRedMax + 0xff;
            this.fillRedMax = 0xff0000;
        } else {
            this.redHighMargin = 20;
            this.fillRedMax = this.fillRedMax << 16;
        }

        channel = (color & 0xff00) >> 8;
        this.fillGreenMin = channel - 20;
        if (this.fillGreenMin < 0) {
            this.greenLowMargin = this.fillGreenMin + 20;
            this.fillGreenMin = 0;
        } else {
            this.greenLowMargin = 20;
            this.fillGreenMin = this.fillGreenMin << 8;
        }
        this.fillGreenMax = channel + 20;
        if (this.fillGreenMax > 0xff) {
            this.greenHighMargin = 20 - this.fillGreenMax + 0xff;
            this.fillGreenMax = 0xff00;
        } else {
            this.greenHighMargin = 20;
            this.fillGreenMax = this.fillGreenMax << 8;
        }

        // Blue bounds stay unshifted, like loBlue and hiBlue.
        this.fillBlueMin = (color & 0xff) - 20;
        if (this.fillBlueMin < 0) {
            this.blueLowMargin = this.fillBlueMin + 20;
            this.fillBlueMin = 0;
        } else {
            this.blueLowMargin = 20;
        }
        this.fillBlueMax = (color & 0xff) + 20;
        if (this.fillBlueMax > 0xff) {
            this.blueHighMargin = 20 - this.fillBlueMax + 0xff;
            this.fillBlueMax = 0xff;
        } else {
            this.blueHighMargin = 20;
        }

        // Fills the step and radius tables. The radii use brushRadius as it stands when this
        // method is called.
        for (int stepIndex = 0; stepIndex < 10; stepIndex += 1) {
            this.stepSizes[stepIndex] = (int) (20 / (float) (stepIndex + 1));

            int newRadius = (int) (0.1 * brushRadius * (stepIndex + 1));
            squaredRadii[stepIndex] = newRadius * newRadius;
        }
    }

    /**
     * Scanline flood fill that starts at point and sets every connected pixel inside the ±20 band
     * of color to 0 (transparent). It works on a pixel copy, which is written back to bitmap at
     * the end.
     */
    public final void floodFill(Bitmap bitmap, Point point, int color) {
        try {
            this.setTolerance(color);
            this.seedPoint = new Point();
            this.seedPoint.x = point.x;
            this.seedPoint.y = point.y;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int length = width * height;
            // Marks pixels already queued, so each pixel enters the queue at most once.
            boolean[] visited = new boolean[length];
            for (int i = 0; i < length; i += 1) {
                visited[i] = false;
            }
            visited[point.y * width + point.x] = true;

            int[] n = new int[length];
            // Pixels are edited in this array and written back in one setPixels call.
            bitmap.getPixels(n, 0, width, 0, 0, width, height);

            LinkedList<Point> pointq = new LinkedList<>();

            // For each queued point, walk left to the start of its matching run, then clear
            // rightwards, queuing unvisited matching pixels directly above and below.
            do {
                int x = point.x;
                int y = point.y;

                // Scan left while neighbouring pixels still match
                while (x > 0 && colorMatchDistance(n[y * width + x - 1], x - 1, y) >= 0) {
                    --x;
                }

                int iMax = y * width;

                int match = colorMatchDistance(n[iMax + x], x, y);

                while (x < width && match >= 0) {
                    n[iMax + x] = 0;

                    int above = (y - 1) * width + x;
                    if (y > 0 && colorMatchDistance(n[above], x, y - 1) >= 0 && !visited[above]) {
                        visited[above] = true;
                        pointq.add(new Point(x, y - 1));
                    }

                    int below = (y + 1) * width + x;
                    if (y < height - 1 && colorMatchDistance(n[below], x, y + 1) >= 0 && !visited[below]) {
                        visited[below] = true;
                        pointq.add(new Point(x, y + 1));
                    }
                    x++;

                    // Reads the next pixel only while x is still inside the row, so the last
                    // column does not index into the next row.
                    if (x < width) {
                        match = colorMatchDistance(n[iMax + x], x, y);
                    }

                }

                // poll returns null once the queue is empty, which ends the loop.
                point = pointq.poll();

            } while (point != null);

            bitmap.setPixels(n, 0, width, 0, 0, width, height);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Flood fill limited to a circle of radius around point, using the fading tolerance from
     * setFadeTolerance. Matching reads sourcePixels while clearing writes the copy n, so cleared
     * pixels never affect later matches. The seed colour is read with viewWidth as the row stride
     * and the scan uses the bitmap width, so both strides must be equal.
     */
    public final void eraseFlood(int[] sourcePixels, Bitmap bitmap, Point point, int radius) {
        if (this.isBusy) {
            return;
        }
        // isBusy is cleared after the try, so it is reset even when the fill throws.
        this.isBusy = true;
        try {
            this.setFadeTolerance(sourcePixels[point.y * this.viewWidth + point.x]);
            this.centerPoint = new Point();
            this.brushRadius = radius;
            this.centerPoint.x = point.x;
            this.centerPoint.y = point.y;
            this.brushRadiusSquared = radius * radius;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int length = width * height;
            boolean[] visited = new boolean[length];

            for (int i = 0; i < length; i += 1) {
                visited[i] = false;
            }
            visited[point.y * width + point.x] = true;

            int[] n = new int[length];
            bitmap.getPixels(n, 0, width, 0, 0, width, height);
            LinkedList<Point> pointq = new LinkedList<>();

            do {
                int startX = point.x;
                int rowY = point.y;

                int index = startX + rowY * width;

                // index tracks startX so sourcePixels[index - 1] is the left neighbour on the same
                // row.
                while (startX > 0) {
                    int leftColor = sourcePixels[index - 1];
                    if (!this.isInEraseRange(leftColor, startX - 1, rowY)) {
                        break;
                    }
                    --startX;
                    --index;
                }
                int currentX = startX;
                while (currentX < width && isInEraseRange(sourcePixels[index], currentX, rowY)) {
                    n[index] = 0;
                    // index - width and index + width are the same column one row up and one row
                    // down.
                    if (rowY > 0 && isInEraseRange(sourcePixels[index - width], currentX, rowY - 1) && !visited[index - width]) {
                        visited[index - width] = true;
                        pointq.add(new Point(currentX, rowY - 1));
                    }

                    if (rowY < height - 1 && isInEraseRange(sourcePixels[index + width], currentX, rowY + 1) && !visited[index + width]) {
                        visited[index + width] = true;
                        pointq.add(new Point(currentX, rowY + 1));
                    }

                    currentX++;
                    // Recomputed after the step so the loop condition tests the new pixel.
                    index = currentX + width * rowY;
                }

                point = pointq.poll();

            } while (point != null);

            bitmap.setPixels(n, 0, width, 0, 0, width, height);
        } catch (Exception exception) {
            // empty catch block
        }
        this.isBusy = false;
    }

    /**
     * Euclidean distance between the first two pointers. It is cached so that if reading pointer 1
     * throws, the last good distance is returned instead.
     */
    public final float getPinchDistance(MotionEvent motionEvent) {
        try {
            float dx = motionEvent.getX(0) - motionEvent.getX(1);
            float dy = motionEvent.getY(0) - motionEvent.getY(1);
            this.lastPinchDistance = (float) Math.sqrt(dx * dx + dy * dy);
            return (float) Math.sqrt(dx * dx + dy * dy);
        } catch (Exception ex) {
            return lastPinchDistance;
        }
    }

    /**
     * Returns -1 if any channel of color falls outside the setTolerance band. Otherwise it returns
     * the squared distance from seedPoint, for example 25 for a pixel 3 right and 4 below the
     * seed. Callers only test the sign. seedPoint must be set first, as floodFill does.
     */
    public final int colorMatchDistance(int color, int px, int py) {
        int distance = (px - this.seedPoint.x) * (px - this.seedPoint.x) + (py - this.seedPoint.y) * (py - this.seedPoint.y);
        int red = color & 0xff0000;
        int green = color & 0xff00;
        int blue = color & 0xff;
        if (red < this.loRed) return -1;
        if (red > this.hiRed) {
            return -1;
        }
        if (green < this.loGreen) {
            return -1;
        }
        if (green > this.hiGreen) {
            return -1;
        }
        if (blue < this.loBlue) {
            return -1;
        }
        if (blue > this.hiBlue) {
            return -1;
        }
        return distance;
    }

    /**
     * A pixel qualifies only if it lies within brushRadius of centerPoint and its channels fall
     * inside the fill band, shrunk by the margins scaled by fade.
     */
    public final boolean isInEraseRange(int color, int px, int py) {
        if ((px - this.centerPoint.x) * (px - this.centerPoint.x) + (py - this.centerPoint.y) * (py - this.centerPoint.y) > this.brushRadiusSquared) {
            return false;
        }

        int red = color & 0xff0000;
        int green = color & 0xff00;
        int blue = color & 0xff;

        // Tolerance narrows towards the edge of the brush
        float fade = (float) Math.max(Math.abs(px - this.centerPoint.x), Math.abs(py - this.centerPoint.y)) / this.brushRadius;
        int redLowShift = (int) ((float) this.redLowMargin * fade);
        int greenLowShift = (int) ((float) this.greenLowMargin * fade);
        int blueLowShift = (int) ((float) this.blueLowMargin * fade);
        int redHighShift = (int) ((float) this.redHighMargin * fade);
        int greenHighShift = (int) ((float) this.greenHighMargin * fade);
        int blueHighShift = (int) (fade * (float) this.blueHighMargin);
        if (red < this.fillRedMin + redLowShift) {
            return false;
        }
        if (red > this.fillRedMax - redHighShift) {
            return false;
        }
        if (green < this.fillGreenMin + greenLowShift) {
            return false;
        }
        if (green > this.fillGreenMax - greenHighShift) {
            return false;
        }
        if (blue < this.fillBlueMin + blueLowShift) {
            return false;
        }
        return blue <= this.fillBlueMax - blueHighShift;
    }


    /**
     * With undo steps present, starts a thread running FileSaveTask for the newest step's id.
     * Otherwise it resets the mask to displayBitmap.
     */
    public final void redrawHistory() {
        if (this.host.undoHistory.size() > 0) {
            ArrayList<EraseHistoryItem> arrayList = this.host.undoHistory;
            final String lastId = arrayList.get(arrayList.size() - 1).id;
            ResultCallback callback = new ResultCallback(4, this);
            new Thread(new FileSaveTask(this, lastId, callback, 5)).start();
        } else {
            // Identity matrix, so displayBitmap lands at the mask origin even after strokes left
            // inverseMatrix set on the canvas.
            this.maskCanvas.setMatrix(new Matrix());
            this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.maskCanvas.drawBitmap(this.displayBitmap, 0.0f, 0.0f, (Paint) null);


            for (EraseHistoryItem historyItem : (ArrayList<EraseHistoryItem>) eraseActivity.undoHistory) {
                this.maskCanvas.setMatrix(null);
                this.maskCanvas.drawPath(null, null);
            }
        }
    }

    /**
     * Creates a transparent mask the size of the host's image container and draws bitmap centred
     * on it. It then resets both histories and keeps an immutable copy of the composed mask in
     * displayBitmap as the base that redrawHistory restores.
     */
    public final void loadImage(Bitmap bitmap) {
        this.displayBitmap = bitmap;


        host.maskBitmap = Bitmap.createBitmap(
                host.binding.imageContainer.getWidth(),
                host.binding.imageContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        this.maskCanvas = new Canvas(host.maskBitmap);

        // Centring offsets; a 1080x1500 container and an 800x1000 bitmap give xPos 140 and yPos
        // 250.
        int xPos = (this.maskCanvas.getWidth() - bitmap.getWidth()) / 2;
        int yPos = (this.maskCanvas.getHeight() - bitmap.getHeight()) / 2;

        this.inverseMatrix = new Matrix();
        // Inverts imageMatrix as it stands now; later pans and zooms do not update inverseMatrix.
        this.imageMatrix.invert(this.inverseMatrix);
        this.maskCanvas.drawBitmap(bitmap, xPos, yPos, null);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        this.patternShader = new BitmapShader(bitmap, tileMode, tileMode);
        this.patternShader.setLocalMatrix(new Matrix(this.imageMatrix));

        // Each newly loaded image starts with empty undo and redo lists.
        eraseActivity.undoHistory.clear();
        eraseActivity.redoHistory.clear();


        // Copies the mask after the centred draw, so the base includes the centring offsets.
        displayBitmap = host.maskBitmap.copy(Bitmap.Config.ARGB_8888, false);

        invalidate();
    }

    /**
     * Draws the mask through imageMatrix, then the cursor for the selected mode. In modes 1 and 4
     * it also re-applies the current brush path to the mask.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (host.maskBitmap != null) {
            canvas.drawBitmap(host.maskBitmap, this.imageMatrix, (Paint) null);
            previewX = touchX;
            AnimatedBottomBar bottomBar = host.binding.bottomBar;
            // Modes 1 and 4 draw a brush circle of radius brushSize at the offset point and a dot
            // of radius viewWidth/40 at the finger, 27 px for a 1080-wide view.
            if (bottomBar.getSelectedIndex() == 1 || bottomBar.getSelectedIndex() == 4) {
                previewY = touchY - defaultOffsetY;
                int touchPointRadius = viewWidth / 40;
                Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cursorPaint.setStyle(Paint.Style.FILL);
                cursorPaint.setStrokeWidth(5.0f);
                cursorPaint.setColor(this.host.getResources().getColor(R.color.eraser_border));
                canvas.drawCircle(previewX, previewY, brushSize, cursorPaint);
                canvas.drawCircle(touchX, touchY, touchPointRadius, this.touchPointPaint);
                // The brush path is in view coordinates. The inverse matrix maps it onto the mask,
                // and brushPaint's CLEAR mode erases it there on every draw.
                this.maskCanvas.setMatrix(this.inverseMatrix);
                this.maskCanvas.drawPath(this.path, this.brushPaint);
            } else if (bottomBar.getSelectedIndex() == 2) {
                previewY = touchY - offsetYMode2;
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringPaint.setStrokeWidth(4.0f);
                ringPaint.setColor(this.host.getResources().getColor(R.color.eraser_border));
                ringPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(previewX, previewY, radiusMode2, ringPaint);
                ringPaint.setStyle(Paint.Style.FILL);
                ringPaint.setColor(this.host.getResources().getColor(R.color.eraser_border));
                canvas.drawCircle(previewX, previewY, 5.0f, ringPaint);
                canvas.drawCircle(touchX, touchY, 25.0f, this.touchPointPaint);
            } else if (bottomBar.getSelectedIndex() == 3) {
                previewY = touchY - offsetYMode3;
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringPaint.setStrokeWidth(4.0f);
                ringPaint.setColor(this.host.getResources().getColor(R.color.eraser_border));
                ringPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(previewX, previewY, 80.0f, ringPaint);
                ringPaint.setColor(this.host.getResources().getColor(R.color.eraser_border));
                ringPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(previewX, previewY, 5.0f, ringPaint);
                canvas.drawCircle(touchX, touchY, 25.0f, this.touchPointPaint);
            }
        } else {
            // No mask yet: placeholder text at a quarter of the width and half the height.
            this.brushPaint.setTextSize(50.0f);
            canvas.drawText("No photo", viewWidth / 4, viewHeight / 2, this.brushPaint);
        }

    }

    /**
     * Records the new size and reloads originalBitmap so the mask matches the container. Because
     * loadImage runs again, every size change also clears the undo and redo lists.
     */
    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        this.viewWidth = width;
        this.viewHeight = height;

        this.loadImage(originalBitmap);
    }

    @SuppressWarnings("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        touchX = event.getX();
        touchY = event.getY();
        // The working point sits above the finger by the offset of the active mode, the same
        // offset onDraw uses, so it falls under the preview marker.
        float pointX = touchX;
        float pointY = touchY - defaultOffsetY;
        AnimatedBottomBar bottomBar = host.binding.bottomBar;
        if (bottomBar.getSelectedIndex() == 2) {
            pointY = touchY - offsetYMode2;
        } else if (bottomBar.getSelectedIndex() == 3) {
            pointY = touchY - offsetYMode3;
        }
        // Masking with 0xFF drops the pointer-index bits, so ACTION_POINTER_DOWN is recognised for
        // any added finger.
        switch (event.getAction() & 0xFF) {

            case MotionEvent.ACTION_DOWN:
                // Mode 0 starts a drag; moves then rebuild imageMatrix from this saved copy plus
                // the finger's offset from downPoint.
                if (bottomBar.getSelectedIndex() == 0) {
                    this.savedMatrix.set(this.imageMatrix);
                    this.downPoint.set(event.getX(), event.getY());
                    this.touchMode = 1;
                } else {
                    // Any edit in the other modes discards the redo list.
                    if (!this.eraseActivity.redoHistory.isEmpty()) {
                        this.eraseActivity.redoHistory.clear();
                    }
                    if (bottomBar.getSelectedIndex() == 1 || bottomBar.getSelectedIndex() == 4) {
                        this.path.reset();
                        this.path.moveTo(pointX, pointY);
                        this.lastTouchX = pointX;
                        this.lastTouchY = pointY;
                    } else if (bottomBar.getSelectedIndex() == 2) {
                        // getPixels throws if viewWidth or viewHeight exceed the mask's size,
                        // since the region must lie inside the bitmap.
                        this.pixelBuffer = new int[this.viewWidth * this.viewHeight];
                        this.host.maskBitmap.getPixels(this.pixelBuffer, 0, this.viewWidth, 0, 0, this.viewWidth, this.viewHeight);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (bottomBar.getSelectedIndex() == 0) {
                    // A pinch starts only if the fingers are more than 10 px apart; scaling is
                    // centred on their midpoint.
                    this.startPinchDistance = this.getPinchDistance(event);
                    if (this.startPinchDistance > 10.0f) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                        this.touchMode = 2;
                    }

                    this.pinchCoords = new float[4];
                    this.pinchCoords[0] = event.getX(0);
                    this.pinchCoords[1] = event.getX(1);
                    this.pinchCoords[2] = event.getY(0);
                    this.pinchCoords[3] = event.getY(1);

                    try {
                        Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                        Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                    } catch (Exception ignored) {
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (bottomBar.getSelectedIndex() == 0) {
                    // When a pinch drops to one finger, the drag is re-based at the current
                    // position, so translation is measured from there rather than from the first
                    // touch.
                    if (this.touchMode == 2 && event.getPointerCount() == 1) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.downPoint.set(event.getX(), event.getY());
                        this.touchMode = 1;
                    }

                    if (this.touchMode == 2) {
                        float pinchDistance = this.getPinchDistance(event);
                        if (pinchDistance > 10.0f) {
                            this.imageMatrix.set(this.savedMatrix);
                            // A ratio to the starting distance, applied to the saved matrix so it
                            // does not compound; 200 px growing to 300 px gives scale 1.5.
                            float scale = pinchDistance / this.startPinchDistance;
                            this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }

                        if (this.pinchCoords == null) {
                            this.imageMatrix.set(this.savedMatrix);
                            this.imageMatrix.postTranslate(event.getX() - this.downPoint.x, event.getY() - this.downPoint.y);
                        }
                    } else {
                        // A finger moving from (100,200) to (130,260) gives postTranslate(30,60)
                        // on the saved matrix.
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.downPoint.x, event.getY() - this.downPoint.y);
                    }
                } else if (bottomBar.getSelectedIndex() == 1 || bottomBar.getSelectedIndex() == 4) {

                    float dx = Math.abs(pointX - this.lastTouchX);
                    float dy = Math.abs(pointY - this.lastTouchY);
                    // A new segment is added only after the finger moves 4 px in either axis. The
                    // previous point becomes the control point and the midpoint becomes the end,
                    // which smooths the stroke.
                    if (dx >= 4 || dy >= 4) {
                        this.path.quadTo(this.lastTouchX, this.lastTouchY, (this.lastTouchX + pointX) / 2.0f, (this.lastTouchY + pointY) / 2.0f);
                        this.lastTouchX = pointX;
                        this.lastTouchY = pointY;
                    }
                } else if (bottomBar.getSelectedIndex() == 2 && !this.isFilling) {
                    // Maps the working point into bitmap coordinates using only translation
                    // (values 2 and 5) and scale (values 0 and 4). The offset is clamped to
                    // 0…size×scale, then divided by scale. With scale 2, translate 100 and pointX
                    // 300, bitmapX is 100.
                    float[] values = new float[9];
                    this.imageMatrix.getValues(values);
                    float translateX = values[2];
                    float translateY = values[5];
                    float scX = values[0];
                    float scY = values[4];
                    int offsetX = (int) (pointX - translateX);
                    int nonNegativeX = Math.max(offsetX, 0);
                    int scaledX = (int) ((float) this.viewWidth * scX);
                    int fx = Math.min(nonNegativeX, scaledX);
                    int offsetY = (int) (pointY - translateY);
                    int nonNegativeY = Math.max(offsetY, 0);
                    int scaledY = (int) ((float) this.viewHeight * scY);
                    int fy = Math.min(nonNegativeY, scaledY);
                    int bitmapX = (int) ((float) fx / scX);
                    int bitmapY = (int) ((float) fy / scY);
                    if (!this.isFilling) {
                        this.isFilling = true;
                        // Copies the current mask before the task is queued.
                        this.snapshotBitmap = Bitmap.createBitmap(this.host.maskBitmap.getWidth(), this.host.maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(this.snapshotBitmap);
                        canvas.drawBitmap(this.host.maskBitmap, 0.0f, 0.0f, (Paint) null);
                        SelectionTask eraseTask = new SelectionTask(this, bitmapX, bitmapY);
                        // On the single-thread executor, the TaskRunnable holding this future
                        // starts only after the selection task has finished.
                        Future<?> future = this.fillExecutor.submit(eraseTask);
                        this.fillExecutor.submit(new TaskRunnable(this, 7, future));
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (bottomBar.getSelectedIndex() == 1 || bottomBar.getSelectedIndex() == 4) {
                    // Closes the stroke at the last smoothed point, since quadTo stops at
                    // midpoints.
                    this.path.lineTo(this.lastTouchX, this.lastTouchY);
                    // The whole stroke reaches the mask before the step is saved and the path reset.
                    this.maskCanvas.setMatrix(this.inverseMatrix);
                    this.maskCanvas.drawPath(this.path, this.brushPaint);
                    EraseHistoryItem history = new EraseHistoryItem();
                    // The id is the list size before adding, so ids run "0", "1", "2" … in order.
                    history.id = "" + host.undoHistory.size();
                    host.undoHistory.add(history);
                    new Thread(new TaskRunnable(this, 8, history.id)).start();
                    // Button states and icons follow whether each history list is empty.
                    this.host.binding.undoButton.setEnabled(!host.undoHistory.isEmpty());
                    this.host.binding.redoButton.setEnabled(!host.redoHistory.isEmpty());
                    this.host.binding.undoButton.setImageResource(!host.undoHistory.isEmpty() ? R.drawable.undo : R.drawable.undo_unpress);
                    this.host.binding.redoButton.setImageResource(!host.redoHistory.isEmpty() ? R.drawable.redo : R.drawable.redo_unpress);
                    this.path.reset();
                } else if (bottomBar.getSelectedIndex() == 2) {
                    // Mode 2 records an undo step on release, with no path of its own.
                    EraseHistoryItem history = new EraseHistoryItem();
                    history.id = "" + this.host.undoHistory.size();
                    this.host.undoHistory.add(history);
                    String historyId = history.id;
                    (new Thread(new TaskRunnable(this, 8, historyId))).start();
                    this.host.binding.undoButton.setEnabled(!this.host.undoHistory.isEmpty());
                    this.host.binding.redoButton.setEnabled(!this.host.redoHistory.isEmpty());
                    this.host.binding.undoButton.setImageResource(!this.host.undoHistory.isEmpty() ? R.drawable.undo : R.drawable.undo_unpress);
                    this.host.binding.redoButton.setImageResource(!this.host.redoHistory.isEmpty() ? R.drawable.redo : R.drawable.redo_unpress);
                } else if (bottomBar.getSelectedIndex() == 3 && !this.isProcessing) {
                    float[] values = new float[9];
                    this.imageMatrix.getValues(values);
                    float translateX = values[2];
                    float translateY = values[5];
                    float scaleX = values[0];
                    float scaleY = values[4];
                    int offsetX = (int) (pointX - translateX);
                    int nonNegativeX = Math.max(offsetX, 0);
                    // Clamping to size minus one keeps the coordinate on the last pixel; at scale
                    // 1 in a 1080-wide view, any x past the edge becomes 1079.
                    int scaledWidth = (int) ((float) (this.viewWidth - 1) * scaleX);
                    int clampedX = Math.min(nonNegativeX, scaledWidth);
                    int offsetY = (int) (pointY - translateY);
                    int nonNegativeY = Math.max(offsetY, 0);
                    int scaledHeight = (int) ((float) (this.viewHeight - 1) * scaleY);
                    int clampedY = Math.min(nonNegativeY, scaledHeight);
                    int bitmapX = (int) ((float) clampedX / scaleX);
                    int bitmapY = (int) ((float) clampedY / scaleY);
                    if (!this.isProcessing) {
                        // Set before the dialog and task are created. The non-cancellable dialog
                        // is handed to FillTask, which runs on workerExecutor, separate from
                        // fillExecutor.
                        this.isProcessing = true;
                        final ProgressDialog dialog = new ProgressDialog(this.host, R.style.DimAlertDialog);
                        dialog.setCancelable(false);
                        dialog.setMessage("Please wait...");
                        dialog.show();
                        FillTask floodTask = new FillTask(this, bitmapX, bitmapY, dialog);
                        this.workerExecutor.submit(floodTask);
                    }
                }
                break;

            default:
                break;
        }
        // Redraws after every event so the cursor and mask follow the finger.
        invalidate();

        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
