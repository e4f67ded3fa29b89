/*
 * Room's concrete database. createOpenHelper wires the delegate that creates, drops and opens the
 * single table, the invalidation tracker watches that table, and userActionDao lazily returns one
 * ShowTimeDao bound to this object. clearAllTables deletes every row in a transaction, then
 * compacts the file.
 */
package com.elritix.data.useraction.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.showtime.EntityStore;
import app.showtime.ShowTimeDao;

import java.util.HashMap;
import java.util.Set;

/**
 * The user-action database at schema version 1: one table, user_action_show_time, holding when
 * each popup was last shown. Room.databaseBuilder loads this class by name; the DAO is created
 * once per database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the lock-free read in userActionDao sees a fully built DAO made by another
     * thread.
     */
    private volatile EntityStore _userActionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings after the delegate are the identity hashes that RoomOpenHelper compares
        // with the one stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps creation from failing when the table is already there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Validation always reports the schema as valid without inspecting the table.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "user_action_show_time_v1", "user_action_show_time_v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_action_show_time");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_action_show_time`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed: the checkpoint flushes the WAL into the main file,
            // and VACUUM, which SQLite rejects inside a transaction, is skipped while an outer one
            // is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EntityStore userActionDao() {
        // Double-checked locking: the outer check skips the lock once the DAO exists, and the
        // inner one keeps two threads from each creating a DAO.
        if (_userActionDao != null) {
            return _userActionDao;
        }
        synchronized (this) {
            if (_userActionDao == null) {
                _userActionDao = new ShowTimeDao(this);
            }
            return _userActionDao;
        }
    }
}
