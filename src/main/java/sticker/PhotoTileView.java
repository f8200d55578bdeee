package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.R;

/**
 * One image placed over the photo. Its RelativeLayout parent positions it by the left and top
 * margins: dragging the body moves it, the bottom-right handle scales and turns it around its
 * centre, and the top-left handle deletes it. The border and both handles show only while the
 * tile is selected. A tap without a drag reports the tile as selected.
 */
public class PhotoTileView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    public final ImageView imageView;
    public final ImageView deleteHandle;
    public final ImageView scaleHandle;
    public final PhotoTileListener listener;

    // Which accessory the tile carries. The editor swaps the image of, or removes, every tile of
    // one kind by these flags.
    public boolean isChain;
    public boolean isTattoo;
    public boolean isCap;
    public boolean isEarrings;
    public boolean isScarf;
    public boolean isHeadbend;
    public boolean isBeard;
    public boolean isTopItem;
    public boolean isEyelens;
    public boolean isGoggles;
    public boolean isBottomItem;
    public boolean isSticker;

    /**
     * Position on the colour bar last used to tint this tile; 0 is untinted.
     */
    private int selectedColor;
    /**
     * Image alpha last set from the opacity bar; 0 means it was never set.
     */
    private int saveAlpha;
    private boolean controlsShown;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private int downLeft;
    private int downTop;
    private boolean moved;

    private float centerX;
    private float centerY;
    private float startDistance;
    private float startAngle;
    private float startRotation;
    private int startWidth;
    private int startHeight;

    public PhotoTileView(Context context, PhotoTileListener listener) {
        super(context);
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        int handleSize = (int) (28 * density);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        deleteHandle = new ImageView(context);
        deleteHandle.setImageResource(R.drawable.sticker_delete);
        LayoutParams deleteParams = new LayoutParams(handleSize, handleSize);
        deleteParams.addRule(ALIGN_PARENT_LEFT);
        deleteParams.addRule(ALIGN_PARENT_TOP);
        addView(deleteHandle, deleteParams);
        deleteHandle.setOnClickListener(this);

        scaleHandle = new ImageView(context);
        scaleHandle.setImageResource(R.drawable.sticker_scale);
        LayoutParams scaleParams = new LayoutParams(handleSize, handleSize);
        scaleParams.addRule(ALIGN_PARENT_RIGHT);
        scaleParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(scaleHandle, scaleParams);
        scaleHandle.setOnTouchListener(this);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        deselect();
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Marks this tile as the selected one and shows its controls.
     */
    public void select() {
        activate();
    }

    /**
     * Shows the border and the handles.
     */
    public void activate() {
        controlsShown = true;
        deleteHandle.setVisibility(VISIBLE);
        scaleHandle.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Hides the border and the handles.
     */
    public void deselect() {
        controlsShown = false;
        deleteHandle.setVisibility(GONE);
        scaleHandle.setVisibility(GONE);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getsaveAlpha() {
        return saveAlpha;
    }

    public void setsaveAlpha(int alpha) {
        this.saveAlpha = alpha;
        imageView.setImageAlpha(alpha);
    }

    /**
     * Negative end margins keep the RelativeLayout parent from shrinking a tile that reaches past
     * its right or bottom edge.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).rightMargin = -1000;
            ((MarginLayoutParams) params).bottomMargin = -1000;
        }
        super.setLayoutParams(params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (controlsShown) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }

    /**
     * The delete handle.
     */
    @Override
    public void onClick(View view) {
        listener.onRemoved(this);
    }

    /**
     * Moves the tile by its margins. A touch that ends without moving past the touch slop is a
     * tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!moved && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                moved = true;
                params.leftMargin = downLeft + Math.round(dx);
                params.topMargin = downTop + Math.round(dy);
                setLayoutParams(params);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    listener.onSelected(this);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The scale handle: the distance from the tile's centre to the finger sets the size, keeping
     * the aspect ratio, and the turn of that line around the centre adds to the rotation. The
     * centre stays where it was.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        int[] parentLocation = new int[2];
        ((View) getParent()).getLocationOnScreen(parentLocation);
        float fingerX = event.getRawX() - parentLocation[0];
        float fingerY = event.getRawY() - parentLocation[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                startWidth = getWidth() > 0 ? getWidth() : params.width;
                startHeight = getHeight() > 0 ? getHeight() : params.height;
                centerX = params.leftMargin + startWidth / 2f;
                centerY = params.topMargin + startHeight / 2f;
                startDistance = (float) Math.hypot(fingerX - centerX, fingerY - centerY);
                startAngle = (float) Math.toDegrees(Math.atan2(fingerY - centerY, fingerX - centerX));
                startRotation = getRotation();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (startDistance <= 0 || startWidth <= 0) {
                    return true;
                }
                float scale = (float) Math.hypot(fingerX - centerX, fingerY - centerY) / startDistance;
                int minSize = deleteHandle.getLayoutParams().width * 2;
                int width = Math.max(minSize, Math.round(startWidth * scale));
                int height = Math.round(startHeight * (width / (float) startWidth));
                params.width = width;
                params.height = height;
                params.leftMargin = Math.round(centerX - width / 2f);
                params.topMargin = Math.round(centerY - height / 2f);
                setLayoutParams(params);
                float angle = (float) Math.toDegrees(Math.atan2(fingerY - centerY, fingerX - centerX));
                setRotation(startRotation + angle - startAngle);
                return true;
            }
            default:
                return true;
        }
    }
}
