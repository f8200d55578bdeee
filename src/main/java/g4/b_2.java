package g4;

/**
 * Work run under a guard; c() runs it.
 */
public interface b_2 {
    Object c();
}
