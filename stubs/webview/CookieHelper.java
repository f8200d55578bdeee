// Stand-in for the Google Mobile Ads SDK: reaches the WebView cookie manager.
package webview;

import android.webkit.CookieManager;

public final class CookieHelper {
    /** The WebView cookie manager, or null when WebView is not available. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
