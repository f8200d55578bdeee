/*
 * A single-method contract; each implementer decides what cancel() undoes.
 */
package backpress;

public interface Cancellable {
    void cancel();
}
