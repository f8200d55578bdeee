// Stand-in for the Google Mobile Ads SDK: the ad formats.
package app.ads;

public enum AdFormatType {
    BANNER
}
