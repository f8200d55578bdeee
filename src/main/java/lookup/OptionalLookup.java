/*
 * findOptional takes a key of any type and returns an untyped Object.
 */
package lookup;

public interface OptionalLookup {
    Object findOptional(Object key);
}
