/*
 * Okio ForwardingSink that passes every write unchanged to its wrapped sink. The protected
 * constructor wraps null.
 */
package app.photoedit.ui;

public final class PassThroughCallback extends okio.ForwardingSink {
    @Override
    public final void write(okio.Buffer source, long byteCount) throws java.io.IOException {
        super.write(source, byteCount);
    }

    protected PassThroughCallback() {
        super(null);
    }

    public PassThroughCallback(okio.Sink sink) {
        super(sink);
    }
}
