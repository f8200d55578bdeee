// Stand-in for the Google Mobile Ads SDK: the native ad options parcel, kept as given.
package com.google.android.gms.internal.ads;

import adclient.AdOptionsHolder;

public final class mj {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final AdOptionsHolder videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGesture;
    public final boolean swipeToClick;
    public final int swipeDirection;

    public mj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, AdOptionsHolder videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGesture, boolean swipeToClick, int swipeDirection) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGesture = swipeGesture;
        this.swipeToClick = swipeToClick;
        this.swipeDirection = swipeDirection;
    }
}
