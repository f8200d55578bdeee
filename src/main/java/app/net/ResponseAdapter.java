package app.net;

import java.lang.reflect.Type;

/**
 * Turns a remote call into the value a caller gets, for responses of responseType().
 */
public interface ResponseAdapter {
    Object adapt(RemoteCall call);

    Type responseType();
}
