package g4;

/**
 * Work run under a guard; c() runs it.
 */
public interface CriticalSection {
    Object c();
}
