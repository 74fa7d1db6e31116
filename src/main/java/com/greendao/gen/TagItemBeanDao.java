/*
 * Maps TagItemBean objects to a three-column SQLite table for greenDAO. The name field is a string
 * map that nameConverter turns into one TEXT value on write and back into a map on read. Color is
 * plain nullable text, and the primitive long id sits in the last column. bindValues fills slots 1
 * to 3 and the readKey and readEntity methods read columns offset to offset + 2, so these
 * positions must match the Properties ordinals.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.TagItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAG_ITEM_BEAN".
*/
public class TagItemBeanDao extends AbstractDao<TagItemBean, Long> {

    public static final String TABLENAME = "TAG_ITEM_BEAN";

    /**
     * Properties of entity TagItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Position n is cursor column offset + n and bind slot n + 1: Id (2) is read at offset + 2
         * and bound at slot 3.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
    }

    /**
     * Shared by bindValues and both readEntity methods, so the stored text format for names is
     * whatever this converter writes and reads.
     */
    private final MapConverter nameConverter = new MapConverter();

    public TagItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"COLOR\" TEXT," + // 1: color
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagItemBean entity) {
        stmt.clearBindings();
 
        // Only a non-null map goes through the converter; a null one leaves slot 1 NULL after
        // clearBindings.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
        // The id is always bound, so an insert stores the entity's own key instead of a generated
        // one.
        stmt.bindLong(3, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TagItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
        stmt.bindLong(3, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 2);
    }    

    /**
     * A NULL NAME column gives a null map without calling the converter; text that the converter
     * cannot parse also yields null.
     */
    @Override
    public TagItemBean readEntity(Cursor cursor, int offset) {
        TagItemBean entity = new TagItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // color
            cursor.getLong(offset + 2) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TagItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TagItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagItemBean entity) {
        // A primitive key has no unset state to check, so this throws; callers must not use it for
        // this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
