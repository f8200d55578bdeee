package backpress;

/**
 * Receives the start (0) and progress (1) of a predictive back gesture; no screen animates it.
 */
public final class BackInvokedTrigger {
    public final BackPressDispatcher dispatcher;
    public final int kind;

    public BackInvokedTrigger(BackPressDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public final void accept(BackEventData backEventData) {
    }
}
