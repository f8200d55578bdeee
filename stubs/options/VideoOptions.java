// Stand-in for the Google Mobile Ads SDK: the video options of a native ad (start muted), built
// by the copy constructor.
package options;

public class VideoOptions {
    public boolean startMuted;

    public VideoOptions() {
    }

    public VideoOptions(VideoOptions builder) {
        this.startMuted = builder.startMuted;
    }
}
