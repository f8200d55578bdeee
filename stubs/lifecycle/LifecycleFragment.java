// Stand-in for Google Play services: the fragment that hosts lifecycle callbacks; lifecycleState
// counts how far it has come (0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed).
package lifecycle;

import android.os.Bundle;

public class LifecycleFragment {
    public int lifecycleState;
    public Bundle savedState;
}
