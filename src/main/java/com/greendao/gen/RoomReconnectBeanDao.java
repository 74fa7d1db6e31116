/*
 * Maps RoomReconnectBean objects to a two-column SQLite table for greenDAO. bindValues writes the
 * fields into statement slots, and readKey and readEntity read them back from a cursor at a given
 * offset. The id is a nullable Long, so an entity can be inserted without one and receive the row
 * id SQLite assigns, which updateKeyAfterInsert copies back.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.RoomReconnectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_RECONNECT_BEAN".
*/
public class RoomReconnectBeanDao extends AbstractDao<RoomReconnectBean, Long> {

    public static final String TABLENAME = "ROOM_RECONNECT_BEAN";

    /**
     * Properties of entity RoomReconnectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, long.class, "roomId", false, "ROOM_ID");
    }

    public RoomReconnectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RoomReconnectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so an insert with no id bound makes SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_RECONNECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOM_ID\" INTEGER NOT NULL );"); // 1: roomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_RECONNECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomReconnectBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, and clearBindings has reset it to NULL, so the insert
        // gets a generated key; an id that is set is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomReconnectBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Keeps a NULL key column as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomReconnectBean readEntity(Cursor cursor, int offset) {
        RoomReconnectBean entity = new RoomReconnectBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // roomId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomReconnectBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomReconnectBean entity, long rowId) {
        // Runs after an insert; an entity inserted with a null id first gets its key here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomReconnectBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomReconnectBean entity) {
        // Reports whether the entity already carries a key, either set by the caller or copied in
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
