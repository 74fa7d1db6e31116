/*
 * Maps RichesLevelBean objects, a level and a score, to the two NOT NULL integer columns of
 * RICHES_LEVEL_BEAN and back. The table declares no primary key and the key type is Void, so rows
 * are written and read by position only and no method yields a key. Both bindValues overloads put
 * level in slot 1 and score in slot 2, and both readEntity forms read them from offset and offset
 * + 1.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.user.RichesLevelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "RICHES_LEVEL_BEAN".
 */
public class RichesLevelBeanDao extends AbstractDao<RichesLevelBean, Void> {

    public static final String TABLENAME = "RICHES_LEVEL_BEAN";

    /**
     * Properties of entity RichesLevelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Level = new Property(0, int.class, "level", false, "LEVEL");
        public final static Property Score = new Property(1, long.class, "score", false, "SCORE");
    }


    public RichesLevelBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RichesLevelBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No _id column is declared, so each row has only SQLite's hidden rowid, which this DAO
        // never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"RICHES_LEVEL_BEAN\" (" + //
                "\"LEVEL\" INTEGER NOT NULL ," + // 0: level
                "\"SCORE\" INTEGER NOT NULL );"); // 1: score
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RICHES_LEVEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RichesLevelBean entity) {
        // Both fields are primitives bound on every call, so neither column is ever left NULL;
        // clearing only drops the previous values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RichesLevelBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getScore());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row gives a null key.
        return null;
    }    

    @Override
    public RichesLevelBean readEntity(Cursor cursor, int offset) {
        RichesLevelBean entity = new RichesLevelBean( //
                cursor.getInt(offset + 0), // level
                cursor.getLong(offset + 1) // score
        );
        // Level comes from offset and score from offset + 1, the order of the two columns in
        // createTable.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RichesLevelBean entity, int offset) {
        entity.setLevel(cursor.getInt(offset + 0));
        entity.setScore(cursor.getLong(offset + 1));
     }
    
    /**
     * The inserted row id is dropped, as the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(RichesLevelBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RichesLevelBean entity) {
        // The entity has no key field, so null comes back for every entity.
        return null;
    }

    @Override
    public boolean hasKey(RichesLevelBean entity) {
        // Always false, consistent with getKey giving null for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
