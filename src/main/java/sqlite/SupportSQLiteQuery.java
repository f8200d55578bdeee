package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A query that can bind its own arguments to a compiled program.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
