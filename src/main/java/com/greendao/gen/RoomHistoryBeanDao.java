/*
 * Maps RoomHistoryBean objects to rows of a seven-column SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it creates the table, inserts, loads and updates. Column position
 * is the shared rule: the Property ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets all follow the same order. A column added or moved must therefore
 * be changed in all of them at once. On insert, a null id is left unbound so SQLite assigns one,
 * and updateKeyAfterInsert then copies that row id back into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.room.RoomHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_HISTORY_BEAN".
*/
public class RoomHistoryBeanDao extends AbstractDao<RoomHistoryBean, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ROOM_HISTORY_BEAN";

    /**
     * Properties of entity RoomHistoryBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 makes this the first column, and the true flag marks it as the primary key,
         * stored in "_id" rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties typed with primitive classes (long, int) match NOT NULL columns in
         * createTable, while the boxed Long id and the String fields may hold NULL.
         */
        public final static Property RoomId = new Property(1, long.class, "roomId", false, "ROOM_ID");
        public final static Property RoomPicUrl = new Property(2, String.class, "roomPicUrl", false, "ROOM_PIC_URL");
        public final static Property RoomTitle = new Property(3, String.class, "roomTitle", false, "ROOM_TITLE");
        public final static Property RoomCountryId = new Property(4, int.class, "roomCountryId", false, "ROOM_COUNTRY_ID");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property TagId = new Property(6, long.class, "tagId", false, "TAG_ID");
    }


    public RoomHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RoomHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 1: roomId
                "\"ROOM_PIC_URL\" TEXT," + // 2: roomPicUrl
                "\"ROOM_TITLE\" TEXT," + // 3: roomTitle
                "\"ROOM_COUNTRY_ID\" INTEGER NOT NULL ," + // 4: roomCountryId
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"TAG_ID\" INTEGER NOT NULL );"); // 6: tagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomHistoryBean entity) {
        // The statement is reused from row to row, so old values are cleared first; a null field
        // that is then skipped stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left as NULL, so the AUTOINCREMENT key makes SQLite pick the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based and one more than the Property ordinal: roomId has ordinal 1
        // and binds at index 2.
        stmt.bindLong(2, entity.getRoomId());
 
        String roomPicUrl = entity.getRoomPicUrl();
        if (roomPicUrl != null) {
            stmt.bindString(3, roomPicUrl);
        }
 
        String roomTitle = entity.getRoomTitle();
        if (roomTitle != null) {
            stmt.bindString(4, roomTitle);
        }
        stmt.bindLong(5, entity.getRoomCountryId());
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getTagId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomHistoryBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
 
        String roomPicUrl = entity.getRoomPicUrl();
        if (roomPicUrl != null) {
            stmt.bindString(3, roomPicUrl);
        }
 
        String roomTitle = entity.getRoomTitle();
        if (roomTitle != null) {
            stmt.bindString(4, roomTitle);
        }
        stmt.bindLong(5, entity.getRoomCountryId());
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getTagId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor: with offset 0 the key is
        // column 0, and with offset 7 (after another entity's seven columns) it is column 7. A
        // NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomHistoryBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity in column order; primitive fields are read without a null check,
        // which relies on their NOT NULL columns.
        RoomHistoryBean entity = new RoomHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomPicUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomTitle
            cursor.getInt(offset + 4), // roomCountryId
            cursor.getLong(offset + 5), // userId
            cursor.getLong(offset + 6) // tagId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomHistoryBean entity, int offset) {
        // Refills an existing instance from the row, using the same offsets and null handling as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getLong(offset + 1));
        entity.setRoomPicUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomCountryId(cursor.getInt(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setTagId(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomHistoryBean entity, long rowId) {
        // SQLite's row id is the value of an INTEGER PRIMARY KEY column, so storing it as the id
        // lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomHistoryBean entity) {
        // Returns null for a null entity, whereas hasKey below calls getId directly and expects a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class change entities in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}
