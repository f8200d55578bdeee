// Stand-in for Google Play services: the app-set-id client.
package u5;

public abstract class b_2 extends i5.e_2 {
}
