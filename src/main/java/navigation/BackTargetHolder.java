/*
 * Declares no methods, so implementing it only tags a class with this type.
 */
package navigation;

public interface BackTargetHolder {
}
