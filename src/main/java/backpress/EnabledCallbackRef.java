/*
 * A no-argument function object bound to a BackPressDispatcher. Invoking it reruns
 * updateEnabledCallbacks on that dispatcher and returns the unit value.
 */
package backpress;

import core.UnitValue;
import function.VoidAction;
import reference.FunctionRef;

public final class EnabledCallbackRef extends FunctionRef implements VoidAction {
    public final int variant;

    /**
     * obj must be a BackPressDispatcher, because invoke casts the receiver to that type.
     */
    public EnabledCallbackRef(int variant, Object obj) {
        super(0, obj, BackPressDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V");
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        ((BackPressDispatcher) this.receiver).updateEnabledCallbacks();
        return UnitValue.INSTANCE;
    }
}
