// Stand-in for the Google Mobile Ads SDK: a signal module of the signal graph.
package common;

import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.qu0;

public enum SessionModule implements qu0, cl1 {
    INSTANCE
}
