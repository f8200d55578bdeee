/*
 * Public class that declares no fields, constructors or methods of its own.
 */
package state;

public class ActionState {
}
