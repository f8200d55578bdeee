/*
 * A back callback that carries a target object and a type code. BackPressDispatcher.onBackPressed
 * switches on the code to cast the target and run that screen's handling.
 */
package backpress;

import navigation.BackTargetHolder;

public final class TypedBackCallback extends BackPressedCallback {

    // Selects which screen's back handling BackPressDispatcher.onBackPressed runs for the target.
    public final int type;
    public final Object target;

    public TypedBackCallback(Object target, boolean enabled, int type) {
        super(enabled);
        this.type = type;
        this.target = target;
    }

    /**
     * This constructor always uses type 0.
     */
    public TypedBackCallback(BackTargetHolder target, boolean enabled) {
        super(enabled);
        this.type = 0;
        this.target = target;
    }
}
