// Stand-in for Google Play services: library versions; c.a(name) gives the version of a library.
package i5;

public final class k_2 {
    public static final k_2 c = new k_2();

    public String a(Object libraryName) {
        return "UNKNOWN";
    }
}
