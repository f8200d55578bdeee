package loaders;

/**
 * One database migration step; runMigration gets the database.
 */
public interface MigrationStep {
    Object runMigration(Object db);
}
