// Stand-in for the Google Mobile Ads SDK: a provider module of the signal graph.
package common;

import com.google.android.gms.internal.ads.cl1;

public enum CacheModule implements cl1 {
    INSTANCE
}
