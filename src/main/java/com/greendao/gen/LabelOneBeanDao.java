/*
 * Stores LabelOneBean objects in a three-column table (id, name, color) through greenDAO's
 * AbstractDao. The name is a string map, kept as TEXT through a converter field. Color is plain
 * text, and the primitive long id is the primary key and row id. Binding and reading share one
 * column order, which the Properties ordinals record.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.LabelOneBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LABEL_ONE_BEAN".
*/
public class LabelOneBeanDao extends AbstractDao<LabelOneBean, Long> {

    public static final String TABLENAME = "LABEL_ONE_BEAN";

    /**
     * Properties of entity LabelOneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 means id is read at cursor offset plus 0 and bound at position 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
    }

    /**
     * Converts the name map to the TEXT stored in NAME and back. A null map is never passed to it,
     * in either direction.
     */
    private final MapConverter nameConverter = new MapConverter();

    public LabelOneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LabelOneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_ONE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COLOR\" TEXT);"); // 2: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL_ONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelOneBean entity) {
        // Clearing prevents a null name or color from inheriting a value bound for an earlier
        // entity on the same reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String color = entity.getColor();
        if (color != null) {
            // A null color is not bound, so COLOR is stored as NULL and read back as null.
            stmt.bindString(3, color);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelOneBean entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; keep both
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LabelOneBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id, name and color come from indexes 0, 1 and 2; a nonzero offset shifts
        // all three together.
        LabelOneBean entity = new LabelOneBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // color
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LabelOneBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LabelOneBean entity, long rowId) {
        // The returned row id equals _id, because an INTEGER PRIMARY KEY column aliases it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LabelOneBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelOneBean entity) {
        // The primitive id cannot be absent, so asking whether an entity has a key throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill existing instances through the three-argument readEntity.
        return true;
    }
    
}
