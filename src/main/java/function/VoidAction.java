/*
 * A no-argument action whose invoke call returns an Object result.
 */
package function;

public interface VoidAction {
    Object invoke();
}
