/*
 * Maps GiftCategoryBean objects to rows of an eight-column SQLite table and back, on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the table. The two bindValues overloads
 * write an entity's fields into a prepared statement, and readKey and the readEntity methods
 * rebuild them from a cursor. All of them rely on one column order: id, name, image, start time,
 * end time, status, regions, sort, which also fixes the ordinals in Properties. The name map and
 * the region list pass through two converter fields as text in both directions, and the primitive
 * long id doubles as SQLite's row id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_CATEGORY_BEAN".
*/
public class GiftCategoryBeanDao extends AbstractDao<GiftCategoryBean, Long> {

    public static final String TABLENAME = "GIFT_CATEGORY_BEAN";

    /**
     * Properties of entity GiftCategoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the column's cursor offset and its bind
         * position minus one. The true flag marks the primary key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Regions = new Property(6, String.class, "regions", false, "REGIONS");
        public final static Property Sort = new Property(7, int.class, "sort", false, "SORT");
    }

    /**
     * Turns the name map into the TEXT value of NAME when binding and back into a map when
     * reading. One instance serves every call on this DAO.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Does the same for the region list and the REGIONS column.
     */
    private final InterConverter regionsConverter = new InterConverter();

    public GiftCategoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftCategoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while name, image and regions may hold NULL. An
        // _id declared INTEGER PRIMARY KEY is an alias for the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_CATEGORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT," + // 2: image
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"REGIONS\" TEXT," + // 6: regions
                "\"SORT\" INTEGER NOT NULL );"); // 7: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_CATEGORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftCategoryBean entity) {
        // The statement can be reused for several entities. Clearing first makes a field skipped
        // for being null bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        // Bind positions are one-based, so position k holds the column with ordinal k minus one;
        // here id sits at 1.
        stmt.bindLong(1, entity.getId());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            // Skipped when the map is null, which leaves NAME as NULL; readEntity turns that back
            // into null.
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getStatus());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(7, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(8, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftCategoryBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but on the plain Android
        // statement. The two must change together, or rows written through one path will differ
        // from the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getStatus());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(7, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(8, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so with offset 0 the key
        // comes from index 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public GiftCategoryBean readEntity(Cursor cursor, int offset) {
        // Column k is read at offset plus k. For example, with offset 2, status is read from index
        // 7.
        GiftCategoryBean entity = new GiftCategoryBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.getLong(offset + 3), // startTime
            cursor.getLong(offset + 4), // endTime
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // regions
            cursor.getInt(offset + 7) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GiftCategoryBean entity, int offset) {
        // Refills an existing instance using the same mapping as the constructor form above, so
        // both must stay in step.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setRegions(cursor.isNull(offset + 6) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setSort(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GiftCategoryBean entity, long rowId) {
        // Because _id is the row id, the row id SQLite returns after an insert is the stored key,
        // and it is copied back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GiftCategoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftCategoryBean entity) {
        // The primitive id is present on every entity, so any call that asks whether an entity has
        // a key fails with this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that an existing instance may be refilled in place through the
        // three-argument readEntity.
        return true;
    }
    
}
