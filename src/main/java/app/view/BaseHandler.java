package app.view;

/**
 * A handler of one kind of request.
 */
public abstract class BaseHandler {
    public final int kind;

    public BaseHandler(int kind) {
        this.kind = kind;
    }
}
