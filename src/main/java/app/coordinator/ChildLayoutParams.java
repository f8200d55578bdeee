package app.coordinator;

import android.view.ViewGroup;

/**
 * Layout params of a coordinator child; behavior is the child's attached behaviour, if any.
 */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
