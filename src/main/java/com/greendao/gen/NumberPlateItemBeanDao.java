/*
 * Maps NumberPlateItemBean objects to a six-column table and back through greenDAO's AbstractDao.
 * The primary key _id is the third column, at ordinal 2, so readKey, the binders and the readers
 * all locate it there. The name map and region list are kept as TEXT through converter fields.
 * Image and resource are nullable text, and sort is a NOT NULL integer. Every method depends on
 * the single column order that createTable declares.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NUMBER_PLATE_ITEM_BEAN".
*/
public class NumberPlateItemBeanDao extends AbstractDao<NumberPlateItemBean, Long> {

    public static final String TABLENAME = "NUMBER_PLATE_ITEM_BEAN";

    /**
     * Properties of entity NumberPlateItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        /**
         * Ordinal 2 means the key is read at offset plus 2 and bound at position 3.
         */
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        public final static Property Resource = new Property(3, String.class, "resource", false, "RESOURCE");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property Regions = new Property(5, String.class, "regions", false, "REGIONS");
    }

    /**
     * Converts between the name map and NAME's TEXT; it is skipped whenever the value is null.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Converts between the region list and REGIONS' TEXT, under the same null rule.
     */
    private final InterConverter regionsConverter = new InterConverter();

    public NumberPlateItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NumberPlateItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the only NOT NULL text-free key column. name, image, resource and regions accept
        // NULL, which is how null fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"NUMBER_PLATE_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"RESOURCE\" TEXT," + // 3: resource
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"REGIONS\" TEXT);"); // 5: regions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NUMBER_PLATE_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NumberPlateItemBean entity) {
        // A reused statement keeps old bindings unless cleared, so a null field would otherwise
        // carry over the previous entity's value.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        // The primitive id is bound on every call at position 3, its ordinal plus one.
        stmt.bindLong(3, entity.getId());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
        stmt.bindLong(5, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(6, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NumberPlateItemBean entity) {
        // Duplicate of the DatabaseStatement overload for the raw Android statement; both need
        // identical positions.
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
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
        stmt.bindLong(5, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(6, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key comes from index 2; with offset 6, from index 8.
        return cursor.getLong(offset + 2);
    }    

    @Override
    public NumberPlateItemBean readEntity(Cursor cursor, int offset) {
        // Column k is read at offset plus k, so the constructor gets id as its third argument.
        NumberPlateItemBean entity = new NumberPlateItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resource
            cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // regions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NumberPlateItemBean entity, int offset) {
        // Repeats the constructor form's mapping through setters, for refilling an instance the
        // caller already holds.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setResource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setRegions(cursor.isNull(offset + 5) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NumberPlateItemBean entity, long rowId) {
        // After an insert, the SQLite row id is the _id just stored, so it becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NumberPlateItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NumberPlateItemBean entity) {
        // The primitive id always exists, so this check is not supported and throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class reuse instances by refilling them through the three-argument
        // readEntity.
        return true;
    }
    
}
