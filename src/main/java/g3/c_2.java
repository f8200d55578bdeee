package g3;

/**
 * A model-loader factory.
 */
public interface c_2 {
    x_2 l(c0_2 factory);
}
