/*
 * Maps BackGroundItemBean objects to rows of one SQLite table through greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a prepared
 * statement, while readKey and the two readEntity overloads read it back from a cursor, all in the
 * column order Properties lists. The name map passes through one MapConverter into a TEXT column.
 * The key is a primitive long, so it is always written from the entity, and after an insert the
 * row id is copied back into it.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BACK_GROUND_ITEM_BEAN".
*/
public class BackGroundItemBeanDao extends AbstractDao<BackGroundItemBean, Long> {

    public static final String TABLENAME = "BACK_GROUND_ITEM_BEAN";

    /**
     * Properties of entity BackGroundItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals follow the column order of createTable. That order is the cursor offset used
         * when reading and one less than the statement bind index; for example, Id at ordinal 8 is
         * bound at 9 and read at offset + 8.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property BackGroundImageUrl = new Property(1, String.class, "backGroundImageUrl", false, "BACK_GROUND_IMAGE_URL");
        public final static Property Price = new Property(2, int.class, "price", false, "PRICE");
        public final static Property ValidityDay = new Property(3, int.class, "validityDay", false, "VALIDITY_DAY");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property PagResource = new Property(6, String.class, "pagResource", false, "PAG_RESOURCE");
        public final static Property StaticResource = new Property(7, String.class, "staticResource", false, "STATIC_RESOURCE");
        public final static Property Id = new Property(8, long.class, "id", true, "_id");
    }

    /**
     * Turns the name map into one TEXT value and back. One instance serves every row, used by
     * bindValues and by both readEntity overloads.
     */
    private final MapConverter nameConverter = new MapConverter();

    public BackGroundItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BackGroundItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive fields get NOT NULL, since bindValues always binds them; object
        // fields stay nullable because they are skipped when null.
        db.execSQL("CREATE TABLE " + constraint + "\"BACK_GROUND_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"BACK_GROUND_IMAGE_URL\" TEXT," + // 1: backGroundImageUrl
                "\"PRICE\" INTEGER NOT NULL ," + // 2: price
                "\"VALIDITY_DAY\" INTEGER NOT NULL ," + // 3: validityDay
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"PAG_RESOURCE\" TEXT," + // 6: pagResource
                "\"STATIC_RESOURCE\" TEXT," + // 7: staticResource
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 8: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists lets the drop succeed when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACK_GROUND_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BackGroundItemBean entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // stored as NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String backGroundImageUrl = entity.getBackGroundImageUrl();
        if (backGroundImageUrl != null) {
            stmt.bindString(2, backGroundImageUrl);
        }
        stmt.bindLong(3, entity.getPrice());
        stmt.bindLong(4, entity.getValidityDay());
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getSort());
 
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(7, pagResource);
        }
 
        String staticResource = entity.getStaticResource();
        if (staticResource != null) {
            stmt.bindString(8, staticResource);
        }
        // The id is always bound, so an insert stores the entity's own id, including 0, instead of
        // letting SQLite choose one.
        stmt.bindLong(9, entity.getId());
    }

    /**
     * Binds the same indices as the DatabaseStatement overload, but for a plain SQLiteStatement;
     * change both together or the two paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BackGroundItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String backGroundImageUrl = entity.getBackGroundImageUrl();
        if (backGroundImageUrl != null) {
            stmt.bindString(2, backGroundImageUrl);
        }
        stmt.bindLong(3, entity.getPrice());
        stmt.bindLong(4, entity.getValidityDay());
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getSort());
 
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(7, pagResource);
        }
 
        String staticResource = entity.getStaticResource();
        if (staticResource != null) {
            stmt.bindString(8, staticResource);
        }
        stmt.bindLong(9, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 8);
    }    

    @Override
    public BackGroundItemBean readEntity(Cursor cursor, int offset) {
        // The isNull checks yield null for an empty column instead of passing it to the converter
        // or getString.
        BackGroundItemBean entity = new BackGroundItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // backGroundImageUrl
            cursor.getInt(offset + 2), // price
            cursor.getInt(offset + 3), // validityDay
            cursor.getInt(offset + 4), // state
            cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pagResource
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // staticResource
            cursor.getLong(offset + 8) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BackGroundItemBean entity, int offset) {
        // Refills an existing entity from the same offsets as the constructor path; both overloads
        // must keep one column order.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setBackGroundImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.getInt(offset + 2));
        entity.setValidityDay(cursor.getInt(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setPagResource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStaticResource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BackGroundItemBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id is that same value, and copying it
        // back keeps the entity matched to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BackGroundItemBean entity) {
        // Null only for a null entity; otherwise the primitive id is boxed, so a key is always
        // returned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BackGroundItemBean entity) {
        // Always throws UnsupportedOperationException; with a primitive id every entity already
        // carries a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes the base class call updateKeyAfterInsert after each insert.
        return true;
    }
    
}
