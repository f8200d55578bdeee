// Stand-in for the Google Mobile Ads SDK: the video options of a native ad, under the name
// SelectPhotoCropActivity uses.
package video;

public class VideoSettings {
    public boolean startMuted;

    public VideoSettings() {
    }

    public VideoSettings(VideoSettings builder) {
        this.startMuted = builder.startMuted;
    }
}
