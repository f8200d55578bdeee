package fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A fragment activity whose controller host and lifecycle registry can be read directly.
 */
public abstract class HostActivity extends FragmentActivity {
    public final Controller controller = new Controller(new FragmentHost(getSupportFragmentManager()));
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public static final class Controller {
        public final Object host;

        public Controller(Object host) {
            this.host = host;
        }
    }
}
