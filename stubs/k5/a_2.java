// Stand-in for Google Play services: the proxy of a one-way service.
package k5;

import com.google.android.gms.internal.ads.wc;

public class a_2 extends wc {
}
