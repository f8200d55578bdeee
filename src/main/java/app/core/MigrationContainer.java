package app.core;

import java.util.HashMap;

/**
 * Room's migration container: table maps a start version to its migrations by end version.
 */
public class MigrationContainer {
    public Object table;

    public MigrationContainer() {
    }

    public MigrationContainer(int kind) {
        this.table = new HashMap();
    }
}
