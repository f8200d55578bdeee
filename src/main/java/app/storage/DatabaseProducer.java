/*
 * Produces an object on request; the result's type is left to callers.
 */
package app.storage;

public interface DatabaseProducer {
    Object produce();
}
