// Stand-in for Google Play services: parcel helpers of the app-set-id service.
package u5;

public final class a_2 {
    public static final int a = 0;
}
