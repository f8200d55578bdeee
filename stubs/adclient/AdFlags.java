// Stand-in for the Google Mobile Ads SDK: the server-side flag store. Every flag is off.
package adclient;

public final class AdFlags {
    public Object a(Object flag) {
        return Boolean.FALSE;
    }

    public Object read(Object flag) {
        return Boolean.FALSE;
    }
}
