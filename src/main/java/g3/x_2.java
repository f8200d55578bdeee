package g3;

/**
 * A model loader.
 */
public interface x_2 {
}
