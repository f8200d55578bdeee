package k1;

/**
 * Reads the weight (i) and italic flag (k) of a font entry.
 */
public interface d_2 {
    int i(Object font);

    boolean k(Object font);
}
