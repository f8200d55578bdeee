// Stand-in for the Google Mobile Ads SDK: the parcel that sends a request configuration.
package adclient;

import ads.RequestConfiguration;

public final class RequestConfigurationTask {
    public RequestConfigurationTask(RequestConfiguration configuration) {
    }
}
