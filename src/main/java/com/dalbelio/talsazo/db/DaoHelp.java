/*
 * Wraps an ORMLite Dao for one entity class stored in a SQLite file named dbName plus .db, opened
 * through the nested Helper. The constructor builds the Helper and its Dao at once and turns a
 * SQLException into IllegalStateException. After that, the read and write methods log a
 * SQLException and fall back to null, an empty list or no action. delectData is the exception: it
 * lets the SQLException reach the caller.
 */
package com.dalbelio.talsazo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * One ORMLite table of T in its own database dbName; a new version drops and recreates the table.
 */
public class DaoHelp<T> {
    /**
     * The id type is a wildcard, so this class works only with whole objects and query or delete
     * builders.
     */
    private final Dao<T, ?> dao;

    public DaoHelp(String dbName, int version, Context context, Class<T> clazz) {
        try {
            // A SQLException from getDao becomes an unchecked IllegalStateException, so
            // construction either leaves a usable Dao in the field or fails.
            dao = new Helper<>(context, dbName, version, clazz).getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save(T data) {
        try {
            dao.create(data);
        } catch (SQLException e) {
            Log.e("==``", e.toString());
        }
    }

    public T queryForFirst() {
        try {
            // Returns the first row the query yields, or null when the table is empty or the query
            // fails.
            return dao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            Log.e("==``", e.toString());
            return null;
        }
    }

    public List<T> queryAllData() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            Log.e("==``", e.toString());
            // A failed query gives an empty list, which callers cannot tell apart from an empty
            // table.
            return new ArrayList<>();
        }
    }

    public void deleteAll() {
        try {
            // A delete builder with no where clause removes every row in the table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            Log.e("==``", e.toString());
        }
    }

    public void delectData(T data) throws SQLException {
        // Deletes the row matching data's id; unlike the other methods, a SQLException reaches the
        // caller.
        dao.delete(data);
    }

    private static class Helper<T> extends OrmLiteSqliteOpenHelper {
        private final Class<T> clazz;

        Helper(Context context, String dbName, int version, Class<T> clazz) {
            // The file name gets a .db suffix, and the null factory selects the default cursor
            // factory.
            super(context, dbName + ".db", null, version);
            this.clazz = clazz;
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                // Runs when the database file is first created; a failure aborts opening with
                // IllegalStateException.
                TableUtils.createTable(connectionSource, clazz);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            try {
                // Any upgrade, for example from version 1 to 2, loses all stored rows: the table
                // is dropped, with errors ignored if it is absent, and then recreated empty.
                TableUtils.dropTable(connectionSource, clazz, true);
                TableUtils.createTable(connectionSource, clazz);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
