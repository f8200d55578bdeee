package backpress;

import java.util.ArrayList;
import java.util.List;

import function.VoidAction;

/**
 * One back handler; the dispatcher runs the newest enabled one.
 */
public class BackPressedCallback {
    public boolean enabled;
    public final List<CallbackHandle> handles = new ArrayList<>();
    public VoidAction cancelAction;

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }
}
