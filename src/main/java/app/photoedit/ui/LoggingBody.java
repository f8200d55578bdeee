package app.photoedit.ui;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.logging.Logger;

import app.io.BufferedSink;
import app.io.DataSink;
import app.io.IoLogger;
import app.net.ContentBody;
import app.net.MediaType;
import app.net.StreamableBody;

/**
 * Wraps another body. Length and type come from it, and its bytes pass through a buffered sink
 * over the given sink.
 */
public final class LoggingBody extends StreamableBody {
    public final StreamableBody delegate;

    public LoggingBody(ContentBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from the delegate is reported as length -1 instead of being thrown.
            return -1;
        }
    }


    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }



    @Override
    public void writeTo(DataSink sink) throws FileNotFoundException, InterruptedIOException {
        ForwardingSink forwardingSink = new ForwardingSink(sink);
        Logger logger = IoLogger.logger;
        BufferedSink bufferedSink = new BufferedSink(forwardingSink);
        this.delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would not reach the sink.
        bufferedSink.flush();
    }


}
