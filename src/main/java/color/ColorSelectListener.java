package color;

/**
 * Told when a colour is picked on a ColorSeekBar: its position on the bar and the colour there.
 */
public interface ColorSelectListener {

    void onColorSelected(int position, int color);
}
