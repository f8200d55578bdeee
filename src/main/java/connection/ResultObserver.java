/*
 * A marker interface with no methods; implementers are tagged by type only.
 */
package connection;

public interface ResultObserver {
}
