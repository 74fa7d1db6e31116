/*
 * Maps ProfilePendantItemBean objects to rows of a five-column SQLite table for greenDAO's
 * AbstractDao. Writes go through bindValues, which fills statement slots in column order. Reads go
 * through readKey and the two readEntity methods, which take the same columns from a cursor
 * starting at a given offset. The name field is a string map that nameConverter turns into one
 * TEXT value and back. The key is a primitive long bound on every write, and after an insert
 * updateKeyAfterInsert copies the SQLite row id into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROFILE_PENDANT_ITEM_BEAN".
*/
public class ProfilePendantItemBeanDao extends AbstractDao<ProfilePendantItemBean, Long> {

    public static final String TABLENAME = "PROFILE_PENDANT_ITEM_BEAN";

    /**
     * Properties of entity ProfilePendantItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first number is the column position: readEntity reads column offset + n and
         * bindValues binds slot n + 1, so Sort (3) is read at offset + 3 and bound at slot 4. True
         * marks the key, and the last string is the SQL column name.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property Resource = new Property(4, String.class, "resource", false, "RESOURCE");
    }

    /**
     * One converter per DAO, used on writes to turn the name map into text and on reads to turn it
     * back.
     */
    private final MapConverter nameConverter = new MapConverter();

    public ProfilePendantItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProfilePendantItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the row id; SORT is NOT NULL to
        // match the primitive int it is read into.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE_PENDANT_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"RESOURCE\" TEXT);"); // 4: resource
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE_PENDANT_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfilePendantItemBean entity) {
        // The statement is reused across entities, so old values are cleared first; a slot skipped
        // below for a null field then binds as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        // The id is a primitive and always bound, so an insert writes the id the entity holds, 0
        // included, instead of letting SQLite pick one.
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getSort());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(5, resource);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfilePendantItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getSort());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(5, resource);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 2);
    }    

    @Override
    public ProfilePendantItemBean readEntity(Cursor cursor, int offset) {
        ProfilePendantItemBean entity = new ProfilePendantItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getLong(offset + 2), // id
            cursor.getInt(offset + 3), // sort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // resource
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProfilePendantItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setResource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProfilePendantItemBean entity, long rowId) {
        // In an INTEGER PRIMARY KEY table the row id equals _id, so this stores the inserted key
        // back into the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProfilePendantItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProfilePendantItemBean entity) {
        // The key is a primitive long with no null state to test, so this throws instead of
        // answering; callers must not use it with this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
