/*
 * Collects settings for building the database, with the database class fixed to WorkDatabase.
 * addMigrations records every start and end version in migrationVersions. It also files each
 * migration into migrationContainer's table, keyed first by start version and then by end version.
 */
package app.database;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.core.MigrationContainer;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final Class databaseClass;
    public final String name;
    public HashSet migrationVersions;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public boolean allowMainThreadQueries;
    public SupportSQLiteOpenHelper.Factory openHelper;
    public boolean writeAheadLogging = true;
    public final MigrationContainer migrationContainer = new MigrationContainer(4);
    public ArrayList typeConverters;
    public boolean fallbackToDestructiveMigration;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.databaseClass = WorkDatabase.class;
        this.name = name;
    }

    public final void addMigrations(Migration... migrations) {
        // Created lazily, so it stays null until the first addMigrations call.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (Migration migration : migrations) {
            // Both ends are recorded: adding 3 to 4 puts 3 and 4 in the set, and duplicates
            // collapse.
            this.migrationVersions.add(Integer.valueOf(migration.startVersion));
            this.migrationVersions.add(Integer.valueOf(migration.endVersion));
        }
        MigrationContainer container = this.migrationContainer;
        container.getClass();
        // Migrations are indexed by start version, then by end version.
        for (Migration migration : migrations) {
            int i = migration.startVersion;
            HashMap hashMap = (HashMap) container.table;
            TreeMap treeMap = (TreeMap) hashMap.get(i);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(i, treeMap);
            }
            int i2 = migration.endVersion;
            Migration migration2 = (Migration) treeMap.get(i2);
            // A second migration with the same start and end replaces the first after a warning.
            // For example, 1 to 2 added twice leaves only the later one, while 1 to 3 sits beside
            // it under start 1.
            if (migration2 != null) {
                Log.w("ROOM", "Overriding migration " + migration2 + " with " + migration);
            }
            treeMap.put(i2, migration);
        }
    }
}
