package app.coordinator;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A layout that hands window insets to its children; lastInsets holds the last insets and
 * drawStatusBarBackground whether they had a top inset.
 */
public class CoordinatorLayout extends ViewGroup {
    public Object lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
