// Stand-in for the Google Mobile Ads SDK: the background executor module of the signal graph.
package common;

import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.zd0;

public enum BackgroundModule implements zd0, cl1 {
    INSTANCE
}
