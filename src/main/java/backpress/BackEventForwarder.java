package backpress;

/**
 * Kinds 0 (invoked, API 34+) and 2 (API 33) hand the press to the dispatcher; 1 (cancelled)
 * clears the current callback.
 */
public final class BackEventForwarder implements Runnable {
    public final BackPressDispatcher dispatcher;
    public final int kind;

    public BackEventForwarder(BackPressDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.dispatcher.currentCallback = null;
                break;
            default:
                this.dispatcher.onBackPressed();
                break;
        }
    }
}
