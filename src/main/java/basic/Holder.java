package basic;

import app.glide.manager.ManagerNode;

/**
 * An empty request-manager tree node.
 */
public final class Holder implements ManagerNode {
    public final int kind;

    public Holder(int kind) {
        this.kind = kind;
    }
}
