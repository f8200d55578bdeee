package h3;

import app.core.MigrationContainer;

/**
 * A model loader over the given container.
 */
public final class a_2 implements g3.x_2 {
    public final MigrationContainer container;

    public a_2(MigrationContainer container) {
        this.container = container;
    }
}
