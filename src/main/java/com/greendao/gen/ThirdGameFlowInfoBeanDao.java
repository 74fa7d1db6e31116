/*
 * Maps ThirdGameFlowInfoBean objects to rows of the THIRD_GAME_FLOW_INFO_BEAN table through
 * greenDAO's AbstractDao. AbstractDao calls the bind methods when writing and the read methods
 * when turning cursor rows back into entities. The table has two columns, a required integer and a
 * nullable text, and no primary key, so the key type is Void and every key method answers null or
 * false. The static createTable must run on the database before the DAO reads or writes.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.ThirdGameFlowInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 游戏流水
 */
public class ThirdGameFlowInfoBeanDao extends AbstractDao<ThirdGameFlowInfoBean, Void> {

    public static final String TABLENAME = "THIRD_GAME_FLOW_INFO_BEAN";

    /**
     * Properties of entity ThirdGameFlowInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 and 1 are the cursor column offsets used by readEntity; statement
         * bind indexes are one higher because SQL parameters start at 1.
         */
        public final static Property MinUserId = new Property(0, int.class, "minUserId", false, "MIN_USER_ID");
        public final static Property Ending = new Property(1, String.class, "ending", false, "ENDING");
    }


    public ThirdGameFlowInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ThirdGameFlowInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_GAME_FLOW_INFO_BEAN\" (" +
                "\"MIN_USER_ID\" INTEGER NOT NULL ," + // 0: minUserId
                "\"ENDING\" TEXT);"); // 1: ending
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_GAME_FLOW_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdGameFlowInfoBean entity) {
        // Clearing first matters because statements are reused: when ending is null, parameter 2
        // is left unbound and is written as NULL instead of the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMinUserId());
 
        String ending = entity.getEnding();
        if (ending != null) {
            stmt.bindString(2, ending);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdGameFlowInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMinUserId());
 
        String ending = entity.getEnding();
        if (ending != null) {
            stmt.bindString(2, ending);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column serves as a key, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ThirdGameFlowInfoBean readEntity(Cursor cursor, int offset) {
        // A NULL ENDING column is read back as null rather than passed to getString.
        ThirdGameFlowInfoBean entity = new ThirdGameFlowInfoBean(
            cursor.getInt(offset + 0), // minUserId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ending
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThirdGameFlowInfoBean entity, int offset) {
        entity.setMinUserId(cursor.getInt(offset + 0));
        entity.setEnding(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ThirdGameFlowInfoBean entity, long rowId) {
        return null;
    }
    
    @Override
    public  Void getKey(ThirdGameFlowInfoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ThirdGameFlowInfoBean entity) {
        // Returning false tells AbstractDao the entity carries no key, which matches the Void key
        // type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
