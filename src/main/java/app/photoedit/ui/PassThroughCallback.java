package app.photoedit.ui;

public final class PassThroughCallback extends x9.i_2 {
    /**
     * Forwards unchanged to the superclass.
     */
    @Override
    public final void t(x9.e_2 source, long byteCount) {
        super.t(source, byteCount);
    }

    protected PassThroughCallback() {
        super(null);
    }
}
