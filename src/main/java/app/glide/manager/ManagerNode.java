/*
 * A Glide tree node whose implementers need no methods of their own.
 */
package app.glide.manager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * A request-manager tree node with no descendants.
 */
public interface ManagerNode extends RequestManagerTreeNode {
    /**
     * Collections.emptySet is immutable and shared, so callers cannot add to the returned set.
     */
    @Override
    default Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
