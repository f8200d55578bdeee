/*
 * Backs an InsetsWrapper; isConsumed reports whether the insets were consumed.
 */
package app.viewcompat;

public interface InsetsImpl {
    boolean isConsumed();
}
