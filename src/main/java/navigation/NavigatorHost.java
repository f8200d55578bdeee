package navigation;

import backpress.BackPressDispatcher;
import backpress.BackPressedCallback;

/**
 * A nested navigation stack: pops to its root while its own callback is enabled, else hands the
 * press on to its parent dispatcher.
 */
public abstract class NavigatorHost {
    public BackPressedCallback state;
    public BackPressDispatcher stack;

    public abstract void setBusy(boolean busy);

    public abstract void popToRoot();
}
