/*
 * Maps ThirdGameHallsInfoBean objects to the THIRD_GAME_HALLS_INFO_BEAN table, whose gameHallId
 * field is stored in the _id column as an INTEGER PRIMARY KEY and serves as the Long key. Inserts
 * bind both fields, and the two readEntity overloads rebuild or refill objects from cursor columns
 * in property order. readKey, getKey and updateKeyAfterInsert move the key between the entity, the
 * cursor and SQLite's row id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.ThirdGameHallsInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 游戏大厅信息
 */
public class ThirdGameHallsInfoBeanDao extends AbstractDao<ThirdGameHallsInfoBean, Long> {

    public static final String TABLENAME = "THIRD_GAME_HALLS_INFO_BEAN";

    /**
     * Properties of entity ThirdGameHallsInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property GameType = new Property(0, int.class, "gameType", false, "GAME_TYPE");
        /**
         * The true flag marks this property as the primary key; its ordinal 1 is why readKey reads
         * offset + 1 rather than offset + 0.
         */
        public final static Property GameHallId = new Property(1, long.class, "gameHallId", true, "_id");
    }


    public ThirdGameHallsInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ThirdGameHallsInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_GAME_HALLS_INFO_BEAN\" (" +
                "\"GAME_TYPE\" INTEGER NOT NULL ," + // 0: gameType
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 1: gameHallId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_GAME_HALLS_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdGameHallsInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameType());
        // gameHallId is a primitive long, so the key is bound on every insert and has no null
        // case; an entity whose id is still 0 is inserted with _id 0.
        stmt.bindLong(2, entity.getGameHallId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdGameHallsInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameType());
        stmt.bindLong(2, entity.getGameHallId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ThirdGameHallsInfoBean readEntity(Cursor cursor, int offset) {
        ThirdGameHallsInfoBean entity = new ThirdGameHallsInfoBean(
            cursor.getInt(offset + 0), // gameType
            cursor.getLong(offset + 1) // gameHallId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThirdGameHallsInfoBean entity, int offset) {
        entity.setGameType(cursor.getInt(offset + 0));
        entity.setGameHallId(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ThirdGameHallsInfoBean entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's row id, so rowId equals the bound _id; for
        // example inserting gameHallId 42 gives rowId 42, which is written back and returned as
        // the key.
        entity.setGameHallId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ThirdGameHallsInfoBean entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getGameHallId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThirdGameHallsInfoBean entity) {
        // This override throws instead of answering, so callers must not rely on hasKey for this
        // entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
