// Stand-in for the Google Mobile Ads SDK: a native ad's view binding (u: its views and assets,
// k(): the media scale type, l: the renderer told to show them).
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public class ta0 {
    public Views u;
    public Renderer l;

    public ImageView.ScaleType k() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    public interface Views {
        View b();

        Map m();

        Map o();
    }

    public interface Renderer {
        void h(Object ad, View view, Map first, Map second, boolean flag, ImageView.ScaleType scaleType, int kind);
    }
}
