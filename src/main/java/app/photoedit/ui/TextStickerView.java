/*
 * Text sticker view laid out from text_art, with a text view plus ring, close, rotate, zoom and
 * edit controls. The constructor finds these views and wires them. StickerDragListener drags the
 * sticker from the text view, and StickerTouchListener serves zoom (mode 0) and rotate (mode 1).
 * StickerClickListener handles close (mode 0) and edit (mode 1). dragOffsetX and dragOffsetY are
 * written by the drag listener between a press and its moves.
 */
package app.photoedit.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gradienttext.ValueHolder;

import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.text_sticker.ResizeTextView;

public final class TextStickerView extends RelativeLayout {
    public final EffectActivity activity;
    public final ImageView closeButton;
    public final Context context;
    public int dragOffsetX;
    public int dragOffsetY;
    public final ImageView editTextButton;
    public int fontStylePosition;
    public float lastAngle;
    public final float minScale;
    public final ImageView outRing;
    public RelativeLayout parentLayout;
    public int prevX;
    public int prevY;
    public final ImageView rotateButton;
    public final TextStickerView self;
    public float startRotation;
    public float startScale;
    public final ResizeTextView textView;
    /**
     * The same view as textView, under the name the double-tap handler uses.
     */
    public final ResizeTextView editText;
    public final ImageView zoomButton;
    /**
     * INITIAL_STATE (0) is the mode for the zoom touch listener and the close click listener, and
     * supplies the shadow values in setColorText.
     */
    public static final int INITIAL_STATE = 0;
    public int textColor = -16777216;
    public int colorPosition = 0;
    public int pivotX = 0;
    public int pivotY = 0;

    public TextStickerView(EffectActivity activity, EffectActivity context) {
        super(context);
        this.minScale = 1.0f;
        this.activity = activity;
        this.context = context;
        this.self = this;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.prevX = 0;
        this.prevY = 0;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.text_art, this, true);
        // Initial size is 320 by 160 pixels, given as RelativeLayout params, which the drag
        // listener casts them to before setting margins.
        setLayoutParams(new RelativeLayout.LayoutParams(320, 160));
        ResizeTextView resizeTextView = (ResizeTextView) findViewById(R.id.textviewart);
        this.textView = resizeTextView;
        this.editText = resizeTextView;
        resizeTextView.setText("Double Tap To Enter Text");
        resizeTextView.setTextColor(this.textColor);
        resizeTextView.setGravity(17);
        resizeTextView.setEnableCacheSize(true);
        resizeTextView.setTextSize(900.0f);
        this.outRing = (ImageView) findViewById(R.id.outring);
        this.closeButton = (ImageView) findViewById(R.id.close);
        this.rotateButton = (ImageView) findViewById(R.id.rotate);
        this.zoomButton = (ImageView) findViewById(R.id.zoom);
        this.editTextButton = (ImageView) findViewById(R.id.edit_text);
        resizeTextView.setOnEditorActionListener(new EditorActionListener());
        resizeTextView.setOnTouchListener(new StickerDragListener(this));
        this.zoomButton.setOnClickListener(new StubClickListener(1));
        this.zoomButton.setOnTouchListener(new StickerTouchListener(this, INITIAL_STATE));
        this.rotateButton.setOnClickListener(new StubClickListener(2));
        this.rotateButton.setOnTouchListener(new StickerTouchListener(this, 1));
        this.closeButton.setOnClickListener(new StickerClickListener(this, INITIAL_STATE));
        this.editTextButton.setOnClickListener(new StickerClickListener(this, 1));
    }

    /**
     * Color and font style positions are only stored here; nothing in this view applies them.
     */
    public final int getColorposition() {
        return this.colorPosition;
    }

    public final int getCurrentTextColor() {
        return this.textView.getCurrentTextColor();
    }

    public final int getfontstyleposition() {
        return this.fontStylePosition;
    }

    public final String getstring() {
        return this.textView.getText().toString();
    }

    // Clears the text's stroke, shadow and gradient styling before applying the new color.
    public final void setColorText(int i) {
        this.textColor = i;
        ResizeTextView resizeTextView = this.textView;
        resizeTextView.strokeColor = 0;
        resizeTextView.strokeWidth = 0;
        resizeTextView.shadowColor = 0;
        resizeTextView.getClass();
        int i2 = INITIAL_STATE;
        // Text scale goes back to minScale, 1.0, and the shadow gets a new ValueHolder built from
        // zeros.
        resizeTextView.textScale = this.minScale;
        resizeTextView.shadow = new ValueHolder(i2, i2);
        resizeTextView.invalidate();
        this.self.invalidate();
        resizeTextView.invalidate();
        resizeTextView.refreshStyle();
        invalidate();
        // The color is set last, after refreshStyle, from the stored textColor field.
        // getCurrentTextColor does not read that field; it asks the text view.
        resizeTextView.setTextColor(this.textColor);
    }

    public final void setColorposition(int i) {
        this.colorPosition = i;
    }

    public final void setfontstyleposition(int i) {
        this.fontStylePosition = i;
    }

    public void setnum(int i) {
        // StickerDragListener casts this tag to Integer on every press, so setnum must run before
        // the first touch; a value of 2 makes the close button appear.
        this.textView.setTag(Integer.valueOf(i));
    }

    public final void setstring(String str) {
        this.textView.setText(str);
    }
}
