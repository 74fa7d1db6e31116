/*
 * Maps CarItemBean objects to one SQLite table through greenDAO, using a nullable Long id. When
 * the id is null, nothing is bound for _id, so SQLite assigns the row id, and updateKeyAfterInsert
 * copies it back into the entity. The bindValues overloads write fields and the readEntity
 * overloads and readKey read them back, all in the column order that Properties and createTable
 * share. The name map and regions list are stored as TEXT through converter fields. hasKey tells
 * entities that already have an id from those still waiting for one.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.CarItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_ITEM_BEAN".
*/
public class CarItemBeanDao extends AbstractDao<CarItemBean, Long> {

    public static final String TABLENAME = "CAR_ITEM_BEAN";

    /**
     * Properties of entity CarItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal equals cursor offset and is one less than the bind index; for example, Id at
         * ordinal 4 is bound at 5 and read at offset + 4.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property LargeImage = new Property(2, String.class, "largeImage", false, "LARGE_IMAGE");
        public final static Property Resource = new Property(3, String.class, "resource", false, "RESOURCE");
        /**
         * Long.class rather than long.class, so the key can be absent until the row is inserted.
         */
        public final static Property Id = new Property(4, Long.class, "id", true, "_id");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property Time = new Property(6, int.class, "time", false, "TIME");
        /**
         * Stored as converted text, hence String here, although the entity holds a list.
         */
        public final static Property Regions = new Property(7, String.class, "regions", false, "REGIONS");
        public final static Property PagResource = new Property(8, String.class, "pagResource", false, "PAG_RESOURCE");
    }

    /**
     * Converts the name map to one TEXT value and back; it is shared by all bind and read calls.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Converts the integer region list to one TEXT value and back.
     */
    private final InterConverter regionsConverter = new InterConverter();

    public CarItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CarItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no NOT NULL, unlike the other DAOs' keys, so inserting NULL makes SQLite pick
        // the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"LARGE_IMAGE\" TEXT," + // 2: largeImage
                "\"RESOURCE\" TEXT," + // 3: resource
                "\"_id\" INTEGER PRIMARY KEY ," + // 4: id
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"REGIONS\" TEXT," + // 7: regions
                "\"PAG_RESOURCE\" TEXT);"); // 8: pagResource
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarItemBean entity) {
        // Clearing first keeps skipped fields, including a null id, as NULL instead of reusing
        // values from the last entity bound to this statement.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String largeImage = entity.getLargeImage();
        if (largeImage != null) {
            stmt.bindString(3, largeImage);
        }
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
 
        // A null id is left unbound and so stays NULL; for example, a new car with no id gets the
        // next row id from SQLite, such as 5 if 4 is the highest.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
        // The primitive int fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getTime());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(8, regionsConverter.convertToDatabaseValue(regions));
        }
 
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(9, pagResource);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain SQLiteStatement; the nine indices must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String largeImage = entity.getLargeImage();
        if (largeImage != null) {
            stmt.bindString(3, largeImage);
        }
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getTime());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(8, regionsConverter.convertToDatabaseValue(regions));
        }
 
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(9, pagResource);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks for NULL before getLong, because getLong on a NULL column would give 0 instead of
        // an absent key.
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }    

    @Override
    public CarItemBean readEntity(Cursor cursor, int offset) {
        // Every object column is checked with isNull, so NULL becomes null; the id keeps its
        // nullability through Long.
        CarItemBean entity = new CarItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // largeImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resource
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id
            cursor.getInt(offset + 5), // sort
            cursor.getInt(offset + 6), // time
            cursor.isNull(offset + 7) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 7)), // regions
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // pagResource
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CarItemBean entity, int offset) {
        // Refills an existing entity using the same offsets as the constructor path above.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLargeImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setTime(cursor.getInt(offset + 6));
        entity.setRegions(cursor.isNull(offset + 7) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setPagResource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CarItemBean entity, long rowId) {
        // Stores the id SQLite assigned, so an entity inserted with a null id carries its real key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CarItemBean entity) {
        if(entity != null) {
            // May return null for an entity that has not been inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarItemBean entity) {
        // True once the entity has an id, whether set by the caller, read from a row, or written
        // back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True so that the base class calls updateKeyAfterInsert after inserts, which fills in
        // generated ids.
        return true;
    }
    
}
