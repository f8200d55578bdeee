/*
 * Forwards transaction calls straight to the wrapped SQLiteDatabase. It runs a SupportSQLiteQuery
 * through a cursor factory, so the query binds its own arguments once the framework has compiled
 * it.
 */
package sqliteimpl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import sqlite.SupportSQLiteQuery;

/**
 * Wraps one framework SQLiteDatabase.
 */
public class SupportSQLiteDatabaseImpl {
    /**
     * Every method dereferences this field, so it has to be assigned before any call.
     */
    public SQLiteDatabase delegate;

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    /**
     * Runs the query's SQL, binding its arguments through bindTo before the cursor is made.
     */
    public Cursor query(SupportSQLiteQuery query) {
        return delegate.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            // The empty String array passed below carries no arguments, so bindTo supplies all of
            // them here.
            query.bindTo(new FrameworkSQLiteProgram(sqLiteQuery));
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query.getSql(), new String[0], null);
    }
}
