/*
 * Shares one compiled statement, built from the subclass's createQuery SQL, between callers by
 * guarding it with the inUse flag. acquire hands the cached statement to whoever claims the flag,
 * compiling it on first use. A caller that finds the flag claimed gets a freshly compiled
 * statement instead. release clears the flag only for the cached statement.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqliteimpl.SupportSQLiteDatabaseImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedStatement {
    public final BaseDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile FrameworkSQLiteStatement cachedStatement;

    public abstract String createQuery();

    public SharedStatement(BaseDatabase baseDatabase) {
        this.database = baseDatabase;
    }

    // Hands out the cached statement when free, otherwise compiles a fresh one.
    public final FrameworkSQLiteStatement acquire() {
        BaseDatabase baseDatabase = this.database;
        baseDatabase.assertNotMainThread();
        AtomicBoolean atomicBoolean = this.inUse;
        if (atomicBoolean.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                String createQuery = createQuery();
                baseDatabase.assertNotMainThread();
                baseDatabase.assertNotSuspendingTransaction();
                this.cachedStatement = new FrameworkSQLiteStatement(((SupportSQLiteDatabaseImpl) baseDatabase.openHelper.getWritableDatabase()).delegate.compileStatement(createQuery));
            }
            return this.cachedStatement;
        }
        String createQuery2 = createQuery();
        baseDatabase.assertNotMainThread();
        baseDatabase.assertNotSuspendingTransaction();
        return new FrameworkSQLiteStatement(((SupportSQLiteDatabaseImpl) baseDatabase.openHelper.getWritableDatabase()).delegate.compileStatement(createQuery2));
    }

    /**
     * Every acquire must be paired with release; if the cached statement is never released, each
     * later acquire compiles a new one. Passing any other statement does nothing.
     */
    public final void release(FrameworkSQLiteStatement supportSQLiteStatementImpl) {
        if (supportSQLiteStatementImpl == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
