package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Invalidation tracker: keeps the database's triggers in step and queues one refresh at a time.
 */
public abstract class InvalidationTracker {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public BaseDatabase database;
    public Runnable refreshRunnable;

    public abstract void syncTriggers(SupportSQLiteDatabase db);
}
