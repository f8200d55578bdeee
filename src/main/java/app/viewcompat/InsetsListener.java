/*
 * Takes a view's insets and returns the insets that result.
 */
package app.viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsWrapper onApplyInsets(View view, InsetsWrapper insets);
}
