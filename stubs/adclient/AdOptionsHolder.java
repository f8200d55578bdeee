// Stand-in for the Google Mobile Ads SDK: the parcel of the native ad video options.
package adclient;

import options.AdOptionsBuilder;

public class AdOptionsHolder {
    public AdOptionsHolder(AdOptionsBuilder options) {
    }

    protected AdOptionsHolder() {
    }
}
