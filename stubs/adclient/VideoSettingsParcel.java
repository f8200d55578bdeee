// Stand-in for the Google Mobile Ads SDK: AdOptionsHolder made from video.VideoSettings.
package adclient;

import video.VideoSettings;

public class VideoSettingsParcel extends AdOptionsHolder {
    public VideoSettingsParcel(VideoSettings settings) {
    }
}
