package h3;

import app.core.InsetsBuilder;

/**
 * A model loader over the given container.
 */
public final class a_2 implements g3.x_2 {
    public final InsetsBuilder container;

    public a_2(InsetsBuilder container) {
        this.container = container;
    }
}
