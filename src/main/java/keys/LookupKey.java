/*
 * Declares no methods, so implementing it only tags a class with this type.
 */
package keys;

public interface LookupKey {
}
