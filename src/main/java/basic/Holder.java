package basic;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * An empty request-manager tree node.
 */
public final class Holder implements RequestManagerTreeNode {
    public final int kind;

    public Holder(int kind) {
        this.kind = kind;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
