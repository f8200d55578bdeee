// Stand-in for the Google Mobile Ads SDK: VideoOptionsParcel made from video.VideoSettings.
package adclient;

import video.VideoSettings;

public class VideoSettingsParcel extends VideoOptionsParcel {
    public VideoSettingsParcel(VideoSettings settings) {
    }
}
