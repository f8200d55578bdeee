package fragment;

import androidx.fragment.app.FragmentManager;

/**
 * The host behind an activity's fragment controller; manager is its fragment manager.
 */
public final class FragmentHost {
    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }
}
