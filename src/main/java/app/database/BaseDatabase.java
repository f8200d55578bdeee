/*
 * Base for a database wrapper whose subclasses supply the open helper and the invalidation
 * tracker. Queries and transactions run on the writable database of openHelper, cast to
 * SupportSQLiteDatabaseImpl. They first pass guards against main-thread use, which are skipped
 * when allowMainThreadQueries is set, and against a stray suspending-transaction id. Ending the
 * outermost transaction queues a tracker refresh on queryExecutor.
 */
package app.database;

import android.database.Cursor;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import sqlite.SupportSQLiteQuery;

import sqliteimpl.SupportSQLiteDatabaseImpl;

public abstract class BaseDatabase {
    public boolean allowMainThreadQueries;
    public volatile SupportSQLiteDatabase cachedDatabase;
    public final InvalidationTracker invalidationTracker;
    public SupportSQLiteOpenHelper openHelper;
    /**
     * endTransaction posts the tracker's refresh runnable to this executor, so it must be set
     * before the first transaction ends.
     */
    public Executor queryExecutor;
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final ThreadLocal suspendingTransactionId = new ThreadLocal();
    public boolean transactionActive;
    public List callbacks;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration);

    public abstract InvalidationTracker createInvalidationTracker();

    public BaseDatabase() {
        new ConcurrentHashMap();
        // createInvalidationTracker runs during construction, before subclass field initializers,
        // so an override must not depend on subclass fields.
        this.invalidationTracker = createInvalidationTracker();
    }

    public final void assertNotMainThread() {
        if (this.allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void assertNotSuspendingTransaction() {
        // Throws only when both hold: no transaction is open on the writable database, and this
        // thread has a suspending-transaction id set. Inside an open transaction the id is
        // tolerated.
        if (!((SupportSQLiteDatabaseImpl) this.openHelper.getWritableDatabase()).delegate.inTransaction() && this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void beginTransaction() {
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = this.openHelper.getWritableDatabase();
        InvalidationTracker tracker = this.invalidationTracker;
        // Triggers are synced on the same writable database before beginTransaction, so that work
        // falls outside the new transaction.
        tracker.syncTriggers(writableDatabase);
        ((SupportSQLiteDatabaseImpl) writableDatabase).beginTransaction();
    }

    public final void endTransaction() {
        ((SupportSQLiteDatabaseImpl) this.openHelper.getWritableDatabase()).endTransaction();
        // Once the outermost transaction has ended, schedule a single invalidation refresh.
        if (!((SupportSQLiteDatabaseImpl) this.openHelper.getWritableDatabase()).delegate.inTransaction()) {
            InvalidationTracker tracker = this.invalidationTracker;
            // Only the call that flips pending from false to true posts refreshRunnable; while
            // pending stays true, later ends queue nothing more.
            if (tracker.pending.compareAndSet(false, true)) {
                tracker.database.queryExecutor.execute(tracker.refreshRunnable);
            }
        }
    }

    public final Cursor query(SupportSQLiteQuery supportSQLiteQuery) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return ((SupportSQLiteDatabaseImpl) this.openHelper.getWritableDatabase()).query(supportSQLiteQuery);
    }

    /**
     * Has no thread guards. Under Android's SQLite rules it belongs between beginTransaction and
     * endTransaction, and only a transaction marked this way commits.
     */
    public final void setTransactionSuccessful() {
        ((SupportSQLiteDatabaseImpl) this.openHelper.getWritableDatabase()).setTransactionSuccessful();
    }
}
