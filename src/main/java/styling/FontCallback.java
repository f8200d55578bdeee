// No package is named "fonts": a fonts/ folder on the class path hides the framework fonts Robolectric loads.
package styling;

import android.graphics.Typeface;

public interface FontCallback {
    void applyTypeface(Typeface typeface);
}
