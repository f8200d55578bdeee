/*
 * An empty class with no members, usable only as a plain type.
 */
package app.input;

public class RequestData {
}
