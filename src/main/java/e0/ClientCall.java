package e0;

/**
 * A remote call: f runs it on the client and completes the result holder.
 */
public interface ClientCall {
    void f(i5.i_2 client, Object resultHolder);
}
