/*
 * Wraps another request body, passing its type and length through and writing its bytes through a
 * PassThroughCallback sink.
 */
package app.photoedit.ui;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class LoggingBody extends RequestBody {
    public final RequestBody delegate;

    public LoggingBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // -1 is OkHttp's value for a body whose length is unknown.
            return -1;
        }
    }


    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }



    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ForwardingSink forwardingSink = new PassThroughCallback(sink);
        Logger logger = Logger.getLogger("okio.Okio");
        BufferedSink bufferedSink = Okio.buffer(forwardingSink);
        this.delegate.writeTo(bufferedSink);
        // The buffer holds written bytes until it is flushed, so without this flush the tail of
        // the body would not reach sink.
        bufferedSink.flush();
    }


}
