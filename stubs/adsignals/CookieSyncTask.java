// Stand-in for the Google Mobile Ads SDK: the signal task that reports the WebView cookie setting.
package adsignals;

import android.content.Context;
import android.webkit.WebView;

public class CookieSyncTask {
    public Context context;
    public WebView webView;
}
