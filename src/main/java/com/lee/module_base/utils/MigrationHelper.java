/*
 * Upgrades a greenDAO schema and keeps the rows. migrate runs three phases in a fixed order.
 * First, generateTempTables copies each existing DAO table into a temporary table named with the
 * _TEMP suffix. Next, the listener drops all tables and creates them again in the new shape. Last,
 * restoreData copies back the columns found both in the copy and in the new DAO definition, then
 * drops the copy. The phases pass data only through those temporary tables, so a table whose copy
 * failed is skipped on restore and stays as the listener created it.
 */
package com.lee.module_base.utils;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade for greenDAO that keeps the data: every table of the given DAOs is copied to a
 * temporary table, all tables are dropped and created again in the new shape through the listener,
 * then the rows are copied back for the columns both shapes share, and the temporary tables are
 * dropped.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    /**
     * Appended to a table name to name its copy; restoreData builds the same name again to find
     * it.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Drops and creates all tables (DaoMaster.dropAllTables / createAllTables).
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        LogUtils.dTag(TAG, "migrate start");
        // The copies must exist before the listener drops the tables, or the rows are lost.
        generateTempTables(db, daoClasses);
        if (listener != null) {
            // Dropping with ifExists true tolerates tables that are missing. The create that
            // follows uses ifNotExists false and relies on this drop having removed every table.
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
        }
        restoreData(db, daoClasses);
        LogUtils.dTag(TAG, "migrate done");
    }

    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            // A table that does not exist yet, because it is new in the schema, has no rows to
            // keep and gets no copy.
            if (!tableExists(db, table)) continue;
            String temp = table + TEMP_SUFFIX;
            try {
                // A copy left behind by an earlier run is dropped first, so that CREATE ... AS
                // SELECT starts from this table's current rows.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                // CREATE TEMPORARY TABLE ... AS SELECT keeps the old column names, which
                // getColumns reads during restore.
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            } catch (Exception e) {
                LogUtils.eTag(TAG, "copy of " + table + " failed", e);
            }
        }
    }

    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + TEMP_SUFFIX;
            // No copy means the table is new or its copy failed, and it keeps whatever the
            // listener created.
            if (!tableExists(db, temp)) continue;
            try {
                List<String> oldColumns = getColumns(db, temp);
                List<String> common = new ArrayList<>();
                // Only columns of the new DAO that also exist in the copy are restored. New
                // columns are left to their column defaults, and dropped columns are lost: for old
                // columns (A, B) and new columns (A, C), only A is copied.
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) common.add("\"" + column + "\"");
                }
                if (!common.isEmpty()) {
                    String columns = TextUtils.join(",", common);
                    // REPLACE lets a copied row overwrite a row with the same key in the recreated
                    // table instead of failing.
                    db.execSQL("REPLACE INTO \"" + table + "\" (" + columns + ") SELECT " + columns
                            + " FROM \"" + temp + "\"");
                }
                // The copy is dropped even when no column matched.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            } catch (Exception e) {
                LogUtils.eTag(TAG, "restore of " + table + " failed", e);
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        // Temporary tables are listed in sqlite_temp_master, the others in sqlite_master.
        String sql = "SELECT COUNT(*) FROM (SELECT name FROM sqlite_master WHERE type='table' AND name=?"
                + " UNION ALL SELECT name FROM sqlite_temp_master WHERE type='table' AND name=?)";
        // Counts matching names in both catalogues, so the temporary copy is found as well as a
        // normal table. Any query error reads as "does not exist".
        try (Cursor cursor = db.rawQuery(sql, new String[]{table, table})) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the column names. On failure the list is
        // empty, so nothing is restored for that table.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            if (cursor != null) return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            LogUtils.eTag(TAG, "columns of " + table, e);
        }
        return new ArrayList<>();
    }
}
