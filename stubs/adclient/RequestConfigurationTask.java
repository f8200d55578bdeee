// Stand-in for the Google Mobile Ads SDK: the parcel that sends a request configuration.
package adclient;

import ads.TransitionCompletion;

public final class RequestConfigurationTask {
    public final int primaryTag;
    public final int secondaryTag;

    public RequestConfigurationTask(TransitionCompletion configuration) {
        this.primaryTag = configuration.primaryTag;
        this.secondaryTag = configuration.secondaryTag;
    }
}
