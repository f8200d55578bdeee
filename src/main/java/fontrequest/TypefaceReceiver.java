/*
 * A callback that is handed one TypefaceResult through onTypefaceResult.
 */
package fontrequest;

import app.tasks.TypefaceResult;

public interface TypefaceReceiver {
    void onTypefaceResult(TypefaceResult result);
}
