/*
 * A checked exception with no message, cause or members of its own.
 */
package app.errors;

public class HandlerException extends Exception {
}
