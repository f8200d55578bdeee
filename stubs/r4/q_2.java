// Stand-in for the Google Mobile Ads SDK: the client singleton (d) whose flag store (c) reads
// every flag as off.
package r4;

import adclient.AdFlags;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final AdFlags c = new AdFlags();
}
