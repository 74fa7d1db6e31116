/*
 * Maps RoomTypeModelItemBean objects to a four-column SQLite table for greenDAO. bindValues writes
 * the fields into statement slots 1 to 4, and readKey and the two readEntity methods read columns
 * offset to offset + 3 back from a cursor. The key sits in the last column, position 3. The id is
 * a primitive long written on every insert, so rows keep the entity's id, and updateKeyAfterInsert
 * stores the SQLite row id back afterwards.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_TYPE_MODEL_ITEM_BEAN".
*/
public class RoomTypeModelItemBeanDao extends AbstractDao<RoomTypeModelItemBean, Long> {

    public static final String TABLENAME = "ROOM_TYPE_MODEL_ITEM_BEAN";

    /**
     * Properties of entity RoomTypeModelItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions here fix both the cursor column (offset + n) and the bind slot (n + 1). Id is
         * last, so it is read at offset + 3 and bound at slot 4, and moving it means changing all
         * four methods.
         */
        public final static Property ImageUrl = new Property(0, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property RoomType = new Property(1, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Remarks = new Property(2, String.class, "remarks", false, "REMARKS");
        public final static Property Id = new Property(3, long.class, "id", true, "_id");
    }

    public RoomTypeModelItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RoomTypeModelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROOM_TYPE and _id are NOT NULL because they back primitive fields; the two text columns
        // may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_TYPE_MODEL_ITEM_BEAN\" (" + //
                "\"IMAGE_URL\" TEXT," + // 0: imageUrl
                "\"ROOM_TYPE\" INTEGER NOT NULL ," + // 1: roomType
                "\"REMARKS\" TEXT," + // 2: remarks
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 3: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_TYPE_MODEL_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomTypeModelItemBean entity) {
        // Clears the reused statement so that a null imageUrl or remarks leaves its slot NULL
        // instead of an earlier entity's value.
        stmt.clearBindings();
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(1, imageUrl);
        }
        stmt.bindLong(2, entity.getRoomType());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(3, remarks);
        }
        // Always bound, so inserts use the entity's own id instead of a generated one.
        stmt.bindLong(4, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomTypeModelItemBean entity) {
        stmt.clearBindings();
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(1, imageUrl);
        }
        stmt.bindLong(2, entity.getRoomType());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(3, remarks);
        }
        stmt.bindLong(4, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key lives in the last column, so it is read at offset + 3, not at the offset itself.
        return cursor.getLong(offset + 3);
    }    

    @Override
    public RoomTypeModelItemBean readEntity(Cursor cursor, int offset) {
        RoomTypeModelItemBean entity = new RoomTypeModelItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imageUrl
            cursor.getInt(offset + 1), // roomType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remarks
            cursor.getLong(offset + 3) // id
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place; positions and null handling match the constructing
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, RoomTypeModelItemBean entity, int offset) {
        entity.setImageUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomType(cursor.getInt(offset + 1));
        entity.setRemarks(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomTypeModelItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomTypeModelItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomTypeModelItemBean entity) {
        // With a primitive long key there is no unset state to check, so this throws; do not call
        // it for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
