package actions;

import callbacks.ActionCallback;

import state.ActionState;

/**
 * A callback paired with the state it acts on.
 */
public final class ClickAction {
    public final ActionCallback callback;
    public final ActionState state;

    public ClickAction(ActionCallback callback, ActionState state) {
        this.callback = callback;
        this.state = state;
    }
}
