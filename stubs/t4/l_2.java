// Stand-in for the Google Mobile Ads SDK: the LMD overlay state of an ad (a: open, b: the ad
// unit, c: the request); f() reports a named event.
package t4;

import java.util.Map;

public class l_2 {
    public boolean a;
    public String b;
    public Object c;

    public void f(String eventName, Map params) {
    }
}
