/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package viewhooks;

public interface ViewCallback {
}
