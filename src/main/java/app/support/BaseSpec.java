/*
 * An abstract base with no members, for subclasses to share as a common type.
 */
package app.support;

public abstract class BaseSpec {
}
