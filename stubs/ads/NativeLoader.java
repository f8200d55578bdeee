// Stand-in for the Google Mobile Ads SDK: AdLoader under the name SelectPhotoCropActivity uses.
package ads;

import k4.c_2;

public class NativeLoader extends AdLoader {
    public NativeLoader(c_2 adListener) {
        super(adListener);
    }
}
