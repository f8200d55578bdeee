// Stand-in for the Google Mobile Ads SDK: the video options of a native ad (start muted), built
// by the copy constructor.
package options;

public class AdOptionsBuilder {
    public boolean optionEnabled;

    public AdOptionsBuilder() {
    }

    public AdOptionsBuilder(AdOptionsBuilder builder) {
        this.optionEnabled = builder.optionEnabled;
    }
}
