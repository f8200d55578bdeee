// Stand-in for the Google Mobile Ads SDK: a loaded native ad, under the name MainActivity uses.
// None is ever loaded by the stand-in.
package nativeads;

public abstract class NativeAdHolder {
    /** Releases the ad. */
    public abstract void destroy();
}
