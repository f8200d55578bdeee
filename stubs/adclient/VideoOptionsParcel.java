// Stand-in for the Google Mobile Ads SDK: the parcel of the native ad video options.
package adclient;

import options.VideoOptions;

public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions options) {
    }

    protected VideoOptionsParcel() {
    }
}
