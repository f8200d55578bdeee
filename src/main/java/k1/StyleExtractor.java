package k1;

/**
 * Reads the weight (i) and italic flag (k) of a font entry.
 */
public interface StyleExtractor {
    int i(Object font);

    boolean k(Object font);
}
