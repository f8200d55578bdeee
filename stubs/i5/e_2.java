// Stand-in for Google Play services: a connected service client; o() is its service interface.
package i5;

public abstract class e_2 implements i_2 {
    public abstract Object o();
}
