// Stand-in for the Google Mobile Ads SDK: an ad request. It carries nothing the stand-in reads.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
