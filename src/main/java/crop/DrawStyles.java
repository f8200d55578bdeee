/*
 * Touch events drive the state: a down starts a fresh path and snapshots the layout, moves extend
 * it, and an up closes it and stores a copy in the shared CropState list. The bounds, the paths
 * and the paint are static, so every instance and the crop screen read and reset the same values.
 * setMain must be called before the first touch, and setZoom before the magnifier can be shown.
 */
package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Lasso over the photo layout: each finger trace becomes a closed path in CropState, the bounds
 * grow to hold it, and the magnifier shows the traced spot at twice its size.
 */
public final class DrawStyles extends View {
    // The traced line; its colour is set to 0 while the layout is drawn for the cut.
    public static final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(6.0f);
    }

    /**
     * The trace in progress; it is emptied after each up once its copy is stored.
     */
    public final Path path = new Path();
    public ImageView zoom;
    public RelativeLayout main;
    public Bitmap snapshot;

    public DrawStyles(Context context) {
        super(context);
        // reset clears the static CropState, so creating a second instance wipes any paths the
        // first one traced.
        reset();
    }

    public final void setZoom(ImageView zoom) {
        this.zoom = zoom;
    }

    public final void setMain(RelativeLayout main) {
        this.main = main;
    }

    // Drops every traced path and the bounds.
    public final void reset() {
        CropState.paths.clear();
        CropState.left = 0;
        CropState.top = 0;
        CropState.right = 0;
        CropState.bottom = 0;
        this.path.reset();
        pathPaint.setColor(Color.RED);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.path.reset();
                this.path.moveTo(x, y);
                // Only the first trace seeds the bounds; later traces can only widen them.
                if (CropState.paths.isEmpty()) {
                    CropState.left = CropState.right = (int) x;
                    CropState.top = CropState.bottom = (int) y;
                }
                // A zero-size layout gets no new snapshot, since createBitmap rejects zero sizes.
                if (this.main.getWidth() > 0 && this.main.getHeight() > 0) {
                    this.snapshot = Bitmap.createBitmap(this.main.getWidth(), this.main.getHeight(), Bitmap.Config.ARGB_8888);
                    this.main.draw(new Canvas(this.snapshot));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                this.path.lineTo(x, y);
                this.path.close();
                // Stored as a copy because this.path is reset on the next line; storing the live
                // object would leave an empty path in the list.
                CropState.paths.add(new Pair<>(new Path(this.path), pathPaint));
                this.path.reset();
                break;
            // Other actions, such as cancel or extra pointers, change neither the path, the bounds
            // nor the magnifier.
            default:
                return true;
        }
        // For a first down at (10.4, 20.7) the seed gives left = right = 10 and top = bottom = 20,
        // then right becomes ceil 11 and bottom 21, so the box covers the fractional point while
        // left and top truncate toward zero.
        CropState.left = Math.min(CropState.left, (int) x);
        CropState.top = Math.min(CropState.top, (int) y);
        CropState.right = Math.max(CropState.right, (int) Math.ceil(x));
        CropState.bottom = Math.max(CropState.bottom, (int) Math.ceil(y));
        // An up hides the magnifier; every other handled action redraws it.
        showZoom(x, y, event.getActionMasked() != MotionEvent.ACTION_UP);
        invalidate();
        return true;
    }

    // The magnifier: the layout as it was when the finger went down, with the trace, centred on
    // the finger at twice the size.
    public final void showZoom(float x, float y, boolean visible) {
        if (this.snapshot == null) {
            return;
        }
        if (!visible) {
            this.zoom.setVisibility(View.GONE);
            return;
        }
        // With a 200-pixel magnifier the origin moves to (100, 100), scales by two and shifts back
        // by the finger, so the snapshot point under the finger lands at the centre and one 10
        // pixels right of it lands 20 pixels right of centre. The width must be a fixed positive
        // size, since createBitmap rejects zero or negative sizes such as MATCH_PARENT.
        int size = this.zoom.getLayoutParams().width;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(size / 2.0f, size / 2.0f);
        canvas.scale(2.0f, 2.0f);
        canvas.translate(-x, -y);
        canvas.drawBitmap(this.snapshot, 0.0f, 0.0f, null);
        canvas.drawPath(this.path, pathPaint);
        this.zoom.setImageBitmap(bitmap);
        this.zoom.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each stored path is drawn with the shared static paint, so a colour change reaches all
        // of them at once.
        for (Pair<Path, Paint> traced : CropState.paths) {
            canvas.drawPath(traced.first, pathPaint);
        }
        canvas.drawPath(this.path, pathPaint);
    }
}
