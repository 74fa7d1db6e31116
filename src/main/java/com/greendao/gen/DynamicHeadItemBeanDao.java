/*
 * Maps DynamicHeadItemBean objects to rows of DYNAMIC_HEAD_ITEM_BEAN and back. The column sequence
 * is name, image, id, regions, and the primary key sits in the middle rather than at the end.
 * Properties ordinals, createTable columns, bind indexes (ordinal + 1) and cursor offsets (offset
 * + ordinal) must all keep that order. Two converters store non-string fields as TEXT: the name
 * map through nameConverter and the list of Integer regions through regionsConverter. Both are
 * applied on write and undone on read.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DYNAMIC_HEAD_ITEM_BEAN".
 */
public class DynamicHeadItemBeanDao extends AbstractDao<DynamicHeadItemBean, Long> {

    public static final String TABLENAME = "DYNAMIC_HEAD_ITEM_BEAN";

    /**
     * Properties of entity DynamicHeadItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        /**
         * Id is ordinal 2, so it binds at index 3 and is read from offset + 2, between image and
         * regions.
         */
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        /**
         * Regions is declared as String because the column holds the converter's text form, while
         * the entity field is a List of Integer.
         */
        public final static Property Regions = new Property(3, String.class, "regions", false, "REGIONS");
    }

    private final MapConverter nameConverter = new MapConverter();
    /**
     * Turns the regions list into the string stored in REGIONS and back; it is used only when the
     * list or column is non-null.
     */
    private final InterConverter regionsConverter = new InterConverter();

    public DynamicHeadItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DynamicHeadItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is NOT NULL, being a primitive that is always bound; the other three columns
        // are nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_HEAD_ITEM_BEAN\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"REGIONS\" TEXT);"); // 3: regions
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_HEAD_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicHeadItemBean entity) {
        // Clearing first means a null name, image or regions leaves its parameter unbound, which
        // stores NULL rather than a value kept from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Map<String,String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        // The id is always bound, so inserts keep the entity's own id, 0 included, instead of
        // having SQLite assign one.
        stmt.bindLong(3, entity.getId());
 
        // Only a non-null list reaches the converter, and readEntity mirrors this by returning
        // null for a NULL column.
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(4, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicHeadItemBean entity) {
        // Same bindings as the DatabaseStatement overload, for Android's statement type; keep both
        // in step.
        stmt.clearBindings();
 
        Map<String,String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getId());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(4, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the third column of this entity's block: with offset 0 it is cursor column 2,
        // and with offset 4 it is column 6.
        return cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public DynamicHeadItemBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before reading, so neither converter is ever
        // handed a NULL string; id is read directly because its column is NOT NULL.
        DynamicHeadItemBean entity = new DynamicHeadItemBean(
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // regions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicHeadItemBean entity, int offset) {
        // Refreshes every field of an existing instance, reading the same positions as the
        // constructor path.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setRegions(cursor.isNull(offset + 3) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DynamicHeadItemBean entity, long rowId) {
        // _id is the rowid, so the row id returned by the insert is the key; it is stored back
        // into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicHeadItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DynamicHeadItemBean entity) {
        // Throws for every entity, since the primitive long key has no null state to check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
