/*
 * Creates an object on demand through construct, given no arguments.
 */
package app.json;

public interface ObjectFactory {
    Object construct();
}
