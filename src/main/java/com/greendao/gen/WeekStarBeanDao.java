/*
 * Maps WeekStarBean objects to and from the WEEK_STAR_BEAN table through greenDAO's AbstractDao,
 * keyed by the long id stored in the _id INTEGER PRIMARY KEY column. Ten fields keep the
 * Properties ordinal order everywhere. bindValues binds them as parameters 1 to 10, readEntity
 * reads cursor columns offset+0 to offset+9, and readKey reads only offset+0. The name field is a
 * Map<String, String> kept as TEXT through a MapConverter. After an insert, updateKeyAfterInsert
 * copies the SQLite row id back into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.WeekStarBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class WeekStarBeanDao extends AbstractDao<WeekStarBean, Long> {

    public static final String TABLENAME = "WEEK_STAR_BEAN";

    public static class Properties {
        /**
         * The only property marked as primary key; its column name _id differs from the field name
         * id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property ActivityUrl = new Property(6, String.class, "activityUrl", false, "ACTIVITY_URL");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Region = new Property(8, long.class, "region", false, "REGION");
        public final static Property Category = new Property(9, long.class, "category", false, "CATEGORY");
    }

    /**
     * Converts only the name field, in both bindValues overloads and both readEntity methods.
     */
    private final MapConverter nameConverter = new MapConverter();

    public WeekStarBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public WeekStarBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the table's row id. That is why
        // updateKeyAfterInsert can take the key straight from the insert result.
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_STAR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMAGE\" TEXT," + // 1: image
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"NAME\" TEXT," + // 5: name
                "\"ACTIVITY_URL\" TEXT," + // 6: activityUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"REGION\" INTEGER NOT NULL ," + // 8: region
                "\"CATEGORY\" INTEGER NOT NULL );"); // 9: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_STAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekStarBean entity) {
        // Clearing all bindings first leaves the skipped image, name and activityUrl parameters
        // NULL rather than holding values from a previous entity.
        stmt.clearBindings();
        // id is a primitive long, so it is bound unconditionally at position 1.
        stmt.bindLong(1, entity.getId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
 
        Map<String, String> name = entity.getName();
        // A null map skips the converter and stays NULL.
        if (name != null) {
            stmt.bindString(6, nameConverter.convertToDatabaseValue(name));
        }
 
        String activityUrl = entity.getActivityUrl();
        if (activityUrl != null) {
            stmt.bindString(7, activityUrl);
        }
        // status, region and category are primitives in NOT NULL columns, so they are bound
        // unconditionally.
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getRegion());
        stmt.bindLong(10, entity.getCategory());
    }

    /**
     * Serves raw Android statements and must bind the same ten positions, with the same name
     * conversion, as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekStarBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(6, nameConverter.convertToDatabaseValue(name));
        }
 
        String activityUrl = entity.getActivityUrl();
        if (activityUrl != null) {
            stmt.bindString(7, activityUrl);
        }
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getRegion());
        stmt.bindLong(10, entity.getCategory());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the id is available without building a whole entity.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WeekStarBean readEntity(Cursor cursor, int offset) {
        // Example: at offset 0, a row with _id 5, IMAGE NULL and NAME NULL gives id 5, image null
        // and name null, not an empty map. The primitive columns are read without isNull checks
        // because the schema declares them NOT NULL.
        WeekStarBean entity = new WeekStarBean(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getInt(offset + 2), // sort
            cursor.getLong(offset + 3), // startTime
            cursor.getLong(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 5)), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // activityUrl
            cursor.getInt(offset + 7), // status
            cursor.getLong(offset + 8), // region
            cursor.getLong(offset + 9) // category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeekStarBean entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same column
        // mapping and null handling as the constructing readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setActivityUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setRegion(cursor.getLong(offset + 8));
        entity.setCategory(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeekStarBean entity, long rowId) {
        // Stores the new row id on the entity and returns it as the key. For example, if SQLite
        // assigns row 42, setId(42) runs and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeekStarBean entity) {
        // A null entity yields a null key instead of a dereference failure.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekStarBean entity) {
        // Throws on every call; the id is a primitive long and therefore never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
