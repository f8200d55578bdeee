package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Binding of a one-button dialog layout; kind 11 is dialog_invelid_image.
 */
public final class SimpleBinding {
    public final RelativeLayout root;
    public final int kind;
    public final ImageView child;

    public SimpleBinding(RelativeLayout root, int kind, ImageView child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }
}
