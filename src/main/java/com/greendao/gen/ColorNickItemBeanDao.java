/*
 * Stores ColorNickItemBean rows in COLOR_NICK_ITEM_BEAN. The name map and the region list are
 * turned into text by two converter fields and parsed back when reading. The id is a primitive
 * long mapped to the _id primary key declared NOT NULL, so every entity carries a key, and after
 * an insert the row id is written back into the entity. Nullable fields are bound only when
 * non-null and read back as null when the column is NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLOR_NICK_ITEM_BEAN".
*/
public class ColorNickItemBeanDao extends AbstractDao<ColorNickItemBean, Long> {

    public static final String TABLENAME = "COLOR_NICK_ITEM_BEAN";

    /**
     * Properties of entity ColorNickItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        /**
         * Id is ordinal 4, so it is bound at parameter 5 and read from offset + 4. It is the only
         * property flagged as primary key.
         */
        public final static Property Id = new Property(4, long.class, "id", true, "_id");
        public final static Property Regions = new Property(5, String.class, "regions", false, "REGIONS");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods. The DAO holds one instance
     * of each converter for its lifetime.
     */
    private final MapConverter nameConverter = new MapConverter();
    private final InterConverter regionsConverter = new InterConverter();

    public ColorNickItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ColorNickItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_NICK_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"COLOR\" TEXT," + // 2: color
                "\"IMAGE\" TEXT," + // 3: image
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 4: id
                "\"REGIONS\" TEXT);"); // 5: regions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_NICK_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorNickItemBean entity) {
        // Clearing first matters because null fields below are skipped. Without it, a value bound
        // for a previous entity would stay on the reused statement and be written into this row.
        stmt.clearBindings();
 
        // A null map leaves parameter 1 unbound, which SQLite treats as NULL. readEntity turns
        // that NULL back into a null map without calling the converter.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getType());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        // Bound unconditionally because getId returns a primitive. For example, an entity with id
        // 7 binds 7 at parameter 5, so the key always comes from the entity.
        stmt.bindLong(5, entity.getId());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(6, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorNickItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getType());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getId());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(6, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor; with offset 0 the key is
        // column 4, matching the _id position in createTable.
        return cursor.getLong(offset + 4);
    }    

    @Override
    public ColorNickItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow property ordinals 0 to 5, so the entity constructor's parameter order
        // must match the column order.
        ColorNickItemBean entity = new ColorNickItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getLong(offset + 4), // id
            cursor.isNull(offset + 5) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // regions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColorNickItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setType(cursor.getInt(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.getLong(offset + 4));
        entity.setRegions(cursor.isNull(offset + 5) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColorNickItemBean entity, long rowId) {
        // Overwrites the entity's id with the row id SQLite reported; for an INTEGER PRIMARY KEY
        // column the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColorNickItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColorNickItemBean entity) {
        // Calling this always throws UnsupportedOperationException, so any path that asks this DAO
        // whether an entity has a key fails.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
