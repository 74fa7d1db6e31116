/*
 * Persists BannerItemBean objects in one SQLite table through greenDAO. Entities are written by
 * the bindValues overloads and rebuilt by readEntity and readKey, using the column order that
 * Properties and createTable share. The name map and regions list each pass through a converter
 * into TEXT, while the start and end times are stored as 64-bit integers. The primitive id sits in
 * the seventh column, is always bound from the entity, and is refreshed from the row id after an
 * insert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANNER_ITEM_BEAN".
*/
public class BannerItemBeanDao extends AbstractDao<BannerItemBean, Long> {

    public static final String TABLENAME = "BANNER_ITEM_BEAN";

    /**
     * Properties of entity BannerItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal is the cursor offset and one less than the bind index; for example, Id at
         * ordinal 6 is bound at 7, and Sort after it at 8.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Link = new Property(2, int.class, "link", false, "LINK");
        public final static Property Uri = new Property(3, String.class, "uri", false, "URI");
        /**
         * Declared long.class and stored in an INTEGER column, so the full 64-bit value survives
         * the round trip.
         */
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property Id = new Property(6, long.class, "id", true, "_id");
        public final static Property Sort = new Property(7, int.class, "sort", false, "SORT");
        /**
         * Typed String because the region list is saved as converted text, so query values must be
         * in that text form.
         */
        public final static Property Regions = new Property(8, String.class, "regions", false, "REGIONS");
    }

    /**
     * Converts the name map to one TEXT value and back; one instance is reused for every row.
     */
    private final MapConverter nameConverter = new MapConverter();
    private final InterConverter regionsConverter = new InterConverter();

    public BannerItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BannerItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive fields are NOT NULL; object fields stay nullable because bindValues
        // skips them when null.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"LINK\" INTEGER NOT NULL ," + // 2: link
                "\"URI\" TEXT," + // 3: uri
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 6: id
                "\"SORT\" INTEGER NOT NULL ," + // 7: sort
                "\"REGIONS\" TEXT);"); // 8: regions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists keeps the drop from failing when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerItemBean entity) {
        // Resets all nine parameters to NULL, so skipped null fields do not inherit values from an
        // earlier entity on a reused statement.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLink());
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        // Times are bound with bindLong directly from the entity's long values, with no narrowing.
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        // Always bound, so an insert uses the entity's id, even 0, instead of a generated one.
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            // A null list leaves column 9 NULL, which readEntity turns back into a null list.
            stmt.bindString(9, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload for a plain SQLiteStatement; both must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLink());
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(9, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the seventh column, offset + 6, matching the Id ordinal.
        return cursor.getLong(offset + 6);
    }    

    @Override
    public BannerItemBean readEntity(Cursor cursor, int offset) {
        // The times are read with getLong, because getInt would truncate values above the 32-bit
        // range.
        BannerItemBean entity = new BannerItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getInt(offset + 2), // link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getLong(offset + 6), // id
            cursor.getInt(offset + 7), // sort
            cursor.isNull(offset + 8) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // regions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BannerItemBean entity, int offset) {
        // Refills an existing entity in place; its offsets must match the constructor path above.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.getInt(offset + 2));
        entity.setUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setId(cursor.getLong(offset + 6));
        entity.setSort(cursor.getInt(offset + 7));
        entity.setRegions(cursor.isNull(offset + 8) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BannerItemBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id returned by the insert is the stored id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BannerItemBean entity) {
        if(entity != null) {
            // Returns null only for a null entity; otherwise the primitive id is boxed.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerItemBean entity) {
        // Always throws; every entity here carries a primitive key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True so that the base class calls updateKeyAfterInsert after inserts.
        return true;
    }
    
}
