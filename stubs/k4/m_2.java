// Stand-in for the Google Mobile Ads SDK: the error handed to a failed ad load.
package k4;

import ads.AdError;

public class m_2 extends AdError {
    public m_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
