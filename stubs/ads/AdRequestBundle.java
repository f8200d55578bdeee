// Stand-in for the Google Mobile Ads SDK: the builder of an ad request, with its extras.
package ads;

import android.os.Bundle;

public class AdRequestBundle {
    public final Bundle extras = new Bundle();

    public AdRequestBundle() {
    }

    public AdRequestBundle addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
