/*
 * Single-method interface whose createPair returns an untyped Object defined by each implementer.
 */
package listeners;

public interface ActionListener {
    Object createPair();
}
