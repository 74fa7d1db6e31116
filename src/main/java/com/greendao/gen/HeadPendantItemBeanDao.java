/*
 * Stores and loads HeadPendantItemBean objects in a table keyed by a long id that is also the
 * SQLite row id. Two of its fields are not plain columns: the name map and the regions list each
 * pass through a converter to and from a TEXT column. bindValues writes an entity into a
 * statement, readEntity reads it back from a cursor, and readKey, getKey and updateKeyAfterInsert
 * give greenDAO the id. All of them rely on the same column order, with id third (ordinal 2), so
 * the Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must change
 * together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "HEAD_PENDANT_ITEM_BEAN".
 */
public class HeadPendantItemBeanDao extends AbstractDao<HeadPendantItemBean, Long> {

    /**
     * Table name; greenDAO uses this constant when it builds its own SQL for this entity.
     */
    public static final String TABLENAME = "HEAD_PENDANT_ITEM_BEAN";
    /**
     * One converter per DAO instance turns the Map<String, String> name into a single string for
     * the NAME column and back again.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Converts the List<Integer> regions to and from the string kept in the REGIONS column.
     */
    private final InterConverter regionsConverter = new InterConverter();

    /**
     * Properties of entity HeadPendantItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        /**
         * The only property flagged as primary key; its column is "_id", not "ID", and it is a
         * primitive long, so it always has a value.
         */
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        public final static Property Resource = new Property(3, String.class, "resource", false, "RESOURCE");
        public final static Property RoundResource = new Property(4, String.class, "roundResource", false, "ROUND_RESOURCE");
        public final static Property RoundImage = new Property(5, String.class, "roundImage", false, "ROUND_IMAGE");
        /**
         * Declared as String because that is the column's type; the entity field itself is a
         * List<Integer> and goes through regionsConverter.
         */
        public final static Property Regions = new Property(6, String.class, "regions", false, "REGIONS");
    }


    public HeadPendantItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HeadPendantItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is an INTEGER PRIMARY KEY, which in SQLite makes it the row id, so the row id
        // returned by an insert equals this column's value.
        db.execSQL("CREATE TABLE " + constraint + "\"HEAD_PENDANT_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"RESOURCE\" TEXT," + // 3: resource
                "\"ROUND_RESOURCE\" TEXT," + // 4: roundResource
                "\"ROUND_IMAGE\" TEXT," + // 5: roundImage
                "\"REGIONS\" TEXT);"); // 6: regions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEAD_PENDANT_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(HeadPendantItemBean entity) {
        if (entity != null) {
            // Returns the id the entity holds; a null entity gives null instead of failing.
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(HeadPendantItemBean entity) {
        // Any call to hasKey throws, so no path in greenDAO that calls it can be used with this
        // entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 2, where id sits; e.g. with offset 0 that is the
        // third column. No null check is needed since _id is NOT NULL.
        return cursor.getLong(offset + 2);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(HeadPendantItemBean entity, long rowId) {
        // Copies the insert's row id back into the entity, so the object carries the same value as
        // its _id column after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeadPendantItemBean entity) {
        // The statement can be reused across entities, so every parameter is reset to NULL first;
        // otherwise a null field would keep the previous entity's value.
        stmt.clearBindings();

        Map<String, String> name = entity.getName();
        if (name != null) {
            // The map is serialised only when it is non-null; a null map leaves NAME as NULL, and
            // readEntity turns that back into null.
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        // id is bound on every insert, so the entity's own value is stored; an entity whose id is
        // 0 is written with _id 0, not given a new row id.
        stmt.bindLong(3, entity.getId());

        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }

        String roundResource = entity.getRoundResource();
        if (roundResource != null) {
            stmt.bindString(5, roundResource);
        }

        String roundImage = entity.getRoundImage();
        if (roundImage != null) {
            stmt.bindString(6, roundImage);
        }

        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            // Parameter 7 gets the converter's string form of the list; a null list is left
            // unbound and so stored as NULL.
            stmt.bindString(7, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement; keep both in
     * step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeadPendantItemBean entity) {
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

        String roundResource = entity.getRoundResource();
        if (roundResource != null) {
            stmt.bindString(5, roundResource);
        }

        String roundImage = entity.getRoundImage();
        if (roundImage != null) {
            stmt.bindString(6, roundImage);
        }

        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(7, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing object through the three-argument
        // readEntity.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public HeadPendantItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset + ordinal, e.g. regions from offset + 6. The converters run
        // only for non-NULL columns, so a NULL NAME or REGIONS becomes a null field rather than
        // being passed to the converter.
        HeadPendantItemBean entity = new HeadPendantItemBean( //
                cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
                cursor.getLong(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resource
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roundResource
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // roundImage
                cursor.isNull(offset + 6) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // regions
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HeadPendantItemBean entity, int offset) {
        // Sets every field on an existing object from the same column positions and converter
        // rules used by the constructor path.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // id is read without a null check because _id is NOT NULL.
        entity.setId(cursor.getLong(offset + 2));
        entity.setResource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoundResource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoundImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegions(cursor.isNull(offset + 6) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

}
