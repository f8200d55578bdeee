package app.viewcompat;

/**
 * Window insets: impl holds them, getTopInset() is their top system inset.
 */
public final class InsetsWrapper {
    public final InsetsImpl impl;
    public final int topInset;

    public InsetsWrapper(InsetsImpl impl, int topInset) {
        this.impl = impl;
        this.topInset = topInset;
    }

    public int getTopInset() {
        return topInset;
    }
}
