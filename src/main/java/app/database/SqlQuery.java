/*
 * Pooled query that carries SQL plus typed arguments and binds them onto a program. obtain takes
 * the smallest pooled instance with enough capacity, or makes a new one. Callers bind values by
 * 1-based index, and bindTo copies them over. release puts the instance back into the shared pool
 * keyed by capacity.
 */
package app.database;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SupportSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class SqlQuery implements SupportSQLiteQuery, Closeable {
    public int argCount;
    public final int capacity;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public final int[] bindingTypes;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public volatile String sql;
    /**
     * Maps capacity to a free instance; all access locks on the map itself.
     */
    public static final TreeMap queryPool = new TreeMap();

    public SqlQuery(int i) {
        this.capacity = i;
        // Arrays get one extra slot because binding indexes start at 1; slot 0 is never read by
        // bindTo.
        int i2 = i + 1;
        this.bindingTypes = new int[i2];
        this.longArgs = new long[i2];
        this.doubleArgs = new double[i2];
        this.stringArgs = new String[i2];
        this.blobArgs = new byte[i2][];
    }

    // Reuses the smallest pooled query with room for the given argument count.
    public static SqlQuery obtain(int i, String str) {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // ceilingEntry picks the smallest capacity not below i. With capacities 2, 5 and 10
            // pooled, obtain(3) removes and returns the 5, with argCount set to 3.
            Map.Entry<Integer, SqlQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                SqlQuery value = ceilingEntry.getValue();
                value.sql = str;
                value.argCount = i;
                return value;
            }
        }
        SqlQuery sqlQuery = new SqlQuery(i);
        sqlQuery.sql = str;
        sqlQuery.argCount = i;
        return sqlQuery;
    }

    public final void bindLong(int i, long j) {
        this.bindingTypes[i] = 2;
        this.longArgs[i] = j;
    }

    public final void bindNull(int i) {
        this.bindingTypes[i] = 1;
    }

    public final void bindString(int i, String str) {
        this.bindingTypes[i] = 4;
        this.stringArgs[i] = str;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    // Returns this query to the pool and trims the pool once it holds more than 15 entries.
    public final void release() {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // An instance whose capacity is already a key replaces the pooled one.
            treeMap.put(Integer.valueOf(this.capacity), this);
            if (treeMap.size() > 15) {
                // Past 15 entries the largest capacities go first until 10 remain, so 16 entries
                // lose their 6 largest.
                int size = treeMap.size() - 10;
                Iterator descendingIterator = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size > 0) {
                        descendingIterator.next();
                        descendingIterator.remove();
                        size = i;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
        for (int i = 1; i <= this.argCount; i++) {
            // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; any other code,
            // including the default 0, binds nothing at that index.
            int i2 = this.bindingTypes[i];
            if (i2 == 1) {
                supportSQLiteProgram.bindNull(i);
            } else if (i2 == 2) {
                supportSQLiteProgram.bindLong(i, this.longArgs[i]);
            } else if (i2 == 3) {
                supportSQLiteProgram.bindDouble(i, this.doubleArgs[i]);
            } else if (i2 == 4) {
                supportSQLiteProgram.bindString(i, this.stringArgs[i]);
            } else if (i2 == 5) {
                supportSQLiteProgram.bindBlob(i, this.blobArgs[i]);
            }
        }
    }
}
