/*
 * Persists LevelInfoBean pairs of level and score in a two-column table that declares no primary
 * key, so the DAO's key type is Void. Binding writes both primitive fields, and reading rebuilds
 * them from a cursor at the given offset. Each key method reports that there is no key, so the
 * base class cannot find or address a single row through one.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.user.LevelInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEVEL_INFO_BEAN".
*/
public class LevelInfoBeanDao extends AbstractDao<LevelInfoBean, Void> {

    public static final String TABLENAME = "LEVEL_INFO_BEAN";

    /**
     * Properties of entity LevelInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Neither property is flagged as the primary key; level is just an integer column.
         */
        public final static Property Level = new Property(0, int.class, "level", false, "LEVEL");
        public final static Property Score = new Property(1, long.class, "score", false, "SCORE");
    }

    public LevelInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LevelInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL and no key is declared. SQLite still keeps a hidden row id,
        // but this DAO never reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"LEVEL_INFO_BEAN\" (" + //
                "\"LEVEL\" INTEGER NOT NULL ," + // 0: level
                "\"SCORE\" INTEGER NOT NULL );"); // 1: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEVEL_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LevelInfoBean entity) {
        stmt.clearBindings();
        // Both fields are primitives, so each is bound on every call and neither column is ever
        // left NULL.
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LevelInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getScore());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, this returns null whatever the cursor holds.
        return null;
    }    

    @Override
    public LevelInfoBean readEntity(Cursor cursor, int offset) {
        // Level comes from offset plus 0 and score from offset plus 1; with offset 4, they come
        // from indexes 4 and 5.
        LevelInfoBean entity = new LevelInfoBean( //
            cursor.getInt(offset + 0), // level
            cursor.getLong(offset + 1) // score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LevelInfoBean entity, int offset) {
        entity.setLevel(cursor.getInt(offset + 0));
        entity.setScore(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(LevelInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(LevelInfoBean entity) {
        // Returns null for every entity, matching the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(LevelInfoBean entity) {
        // Reports false for every entity, so the base class never treats one as already keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
