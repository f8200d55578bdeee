// Stand-in for the Google Mobile Ads SDK: an ad error (code, message, domain).
package ads;

public class AdError {
    /** The error code; 3 is "no fill". */
    public final int b;
    /** The message. */
    public final String c;
    /** The domain. */
    public final String d;

    public AdError(int code, String message, String domain) {
        this.b = code;
        this.c = message;
        this.d = domain;
    }
}
