/*
 * Receives a typeface once it is ready, through onTypefaceReady.
 */
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
