package app.imaging;

/**
 * Width and height of the last decoded camera picture, before it is rotated upright.
 */
public final class BitmapSize {
    public static int width;
    public static int height;
}
