// Stand-in for the Google Mobile Ads SDK: the parcel of the native ad video options.
package adclient;

import options.AdOptionsBuilder;

public class AdOptionsHolder {
    public final boolean startMuted;

    public AdOptionsHolder(AdOptionsBuilder options) {
        this(options.optionEnabled);
    }

    protected AdOptionsHolder(boolean startMuted) {
        this.startMuted = startMuted;
    }
}
