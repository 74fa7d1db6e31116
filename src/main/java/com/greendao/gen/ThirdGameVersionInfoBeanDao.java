/*
 * Maps ThirdGameVersionInfoBean objects to and from the THIRD_GAME_VERSION_INFO_BEAN SQLite table
 * through greenDAO's AbstractDao. The Properties ordinals 0 to 2 set each field's column.
 * bindValues writes the fields as statement parameters 1 to 3, and readEntity reads them from
 * cursor columns offset+0 to offset+2, so all three places must change together. The table has no
 * primary key, so the key type is Void and the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.ThirdGameVersionInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class ThirdGameVersionInfoBeanDao extends AbstractDao<ThirdGameVersionInfoBean, Void> {

    public static final String TABLENAME = "THIRD_GAME_VERSION_INFO_BEAN";

    public static class Properties {
        public final static Property ClientType = new Property(0, String.class, "clientType", false, "CLIENT_TYPE");
        public final static Property ClientVersion = new Property(1, int.class, "clientVersion", false, "CLIENT_VERSION");
        public final static Property Games = new Property(2, String.class, "games", false, "GAMES");
    }


    public ThirdGameVersionInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ThirdGameVersionInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "THIRD_GAME_VERSION_INFO_BEAN" (...), so a repeated call leaves an existing table alone
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_GAME_VERSION_INFO_BEAN\" (" +
                "\"CLIENT_TYPE\" TEXT," + // 0: clientType
                "\"CLIENT_VERSION\" INTEGER NOT NULL ," + // 1: clientVersion
                "\"GAMES\" TEXT);"); // 2: games
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_GAME_VERSION_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdGameVersionInfoBean entity) {
        // Clearing first resets every parameter to NULL. A null clientType or games from this
        // entity is then stored as NULL, not as a value left bound by an earlier entity on the
        // same statement.
        stmt.clearBindings();
 
        String clientType = entity.getClientType();
        if (clientType != null) {
            stmt.bindString(1, clientType);
        }
        // clientVersion is a primitive int in a NOT NULL column, so it is bound unconditionally.
        stmt.bindLong(2, entity.getClientVersion());
 
        String games = entity.getGames();
        if (games != null) {
            stmt.bindString(3, games);
        }
    }

    /**
     * Serves raw Android statements and must bind the same three positions as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdGameVersionInfoBean entity) {
        stmt.clearBindings();
 
        String clientType = entity.getClientType();
        if (clientType != null) {
            stmt.bindString(1, clientType);
        }
        stmt.bindLong(2, entity.getClientVersion());
 
        String games = entity.getGames();
        if (games != null) {
            stmt.bindString(3, games);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ThirdGameVersionInfoBean readEntity(Cursor cursor, int offset) {
        // Example: at offset 0, a row with "a", 12 and NULL yields clientType "a", clientVersion
        // 12 and games null. A nonzero offset shifts every column index by that amount.
        ThirdGameVersionInfoBean entity = new ThirdGameVersionInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // clientType
            cursor.getInt(offset + 1), // clientVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // games
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ThirdGameVersionInfoBean entity, int offset) {
        // Overwrites all three fields of an existing instance, reading the same columns as the
        // constructing readEntity.
        entity.setClientType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClientVersion(cursor.getInt(offset + 1));
        entity.setGames(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * No key column exists, so the row id from the insert is not stored on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(ThirdGameVersionInfoBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(ThirdGameVersionInfoBean entity) {
        return null;
    }

    /**
     * Always false, since these entities carry no key.
     */
    @Override
    public boolean hasKey(ThirdGameVersionInfoBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
