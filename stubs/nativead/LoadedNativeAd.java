// Stand-in for the Google Mobile Ads SDK: a loaded native ad. None is ever loaded by the stand-in.
package nativead;

public abstract class LoadedNativeAd {
    /** Releases the ad. */
    public abstract void destroy();
}
