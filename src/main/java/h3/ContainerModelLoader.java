package h3;

import app.core.MigrationContainer;

/**
 * A model loader over the given container.
 */
public final class ContainerModelLoader implements g3.ModelLoader {
    public final MigrationContainer container;

    public ContainerModelLoader(MigrationContainer container) {
        this.container = container;
    }
}
