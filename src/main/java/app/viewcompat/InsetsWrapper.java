package app.viewcompat;

/**
 * Window insets: impl holds them, getTopInset() is their top system inset.
 */
public final class InsetsWrapper {
    public InsetsImpl impl;
    public int topInset;

    public int getTopInset() {
        return topInset;
    }
}
