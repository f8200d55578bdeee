package d0;

/**
 * A font entry: b its weight, c whether it is italic.
 */
public final class g_2 {
    public int b;
    public boolean c;
}
