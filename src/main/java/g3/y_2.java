package g3;

/**
 * Converts raw bytes to the data class b().
 */
public interface y_2 {
    Class b();

    Object o(byte[] bytes);
}
