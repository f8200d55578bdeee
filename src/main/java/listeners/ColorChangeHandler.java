package listeners;

import color.ColorSelectListener;

import syranor.photoedit.chaprimaker.EffectActivity;

/**
 * Colour bar listener of the effect screen (kind 7): the picked colour goes to the current text
 * sticker, which also keeps the bar position so it can be restored when the text is tapped again.
 * With no current text the pick is ignored.
 */
public final class ColorChangeHandler implements ColorSelectListener {
    public final int kind;

    public ColorChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onColorSelected(int position, int color) {
        if (EffectActivity.sharedTextItem != null) {
            EffectActivity.sharedTextItem.setColorText(color);
            EffectActivity.sharedTextItem.setColorposition(position);
        }
    }
}
