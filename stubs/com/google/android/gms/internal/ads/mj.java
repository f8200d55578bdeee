// Stand-in for the Google Mobile Ads SDK: the native ad options parcel; nothing reads it back.
package com.google.android.gms.internal.ads;

import adclient.VideoOptionsParcel;

public final class mj {
    public mj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGesture, boolean swipeToClick, int swipeDirection) {
    }
}
