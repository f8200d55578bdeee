// Stand-in for Google Play services: parcel helpers of a remote service.
package v5;

public final class b_2 {
    public static final int a = 0;
}
