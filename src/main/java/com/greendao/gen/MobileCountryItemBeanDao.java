/*
 * Maps MobileCountryItemBean objects to rows of MOBILE_COUNTRY_ITEM_BEAN for greenDAO's
 * AbstractDao. bindValues writes seven parameters in the column order of createTable, and
 * readEntity reads the same seven columns back from a cursor offset. The primary key is the id,
 * held in the last column, "_id". The name field is a Map<String, String> stored as one TEXT value
 * through a MapConverter, while the other strings are stored as they are and become NULL when they
 * are null.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MobileCountryItemBeanDao extends AbstractDao<MobileCountryItemBean, Long> {

    /**
     * This must stay equal to the quoted name written directly into createTable and dropTable.
     */
    public static final String TABLENAME = "MOBILE_COUNTRY_ITEM_BEAN";

    /**
     * Properties of entity MobileCountryItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property position is a cursor offset and one less than its bind index; AreaCode at
         * 0 is parameter 1, and Id at 6 is parameter 7.
         */
        public final static Property AreaCode = new Property(0, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property Abbr = new Property(5, String.class, "abbr", false, "ABBR");
        /**
         * Id is the primary key and sits in the last column, so readKey reads offset + 6 rather
         * than an earlier offset.
         */
        public final static Property Id = new Property(6, long.class, "id", true, "_id");
    }

    /**
     * This converter is used only for the name column, turning the map into one TEXT value and
     * back.
     */
    private final MapConverter nameConverter = new MapConverter();

    public MobileCountryItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MobileCountryItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATE, SORT and _id are NOT NULL because they hold primitives, while AREA_CODE, NAME,
        // IMAGE_URL and ABBR accept NULL for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MOBILE_COUNTRY_ITEM_BEAN\" (" + //
                "\"AREA_CODE\" TEXT," + // 0: areaCode
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE_URL\" TEXT," + // 2: imageUrl
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"ABBR\" TEXT," + // 5: abbr
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOBILE_COUNTRY_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MobileCountryItemBean entity) {
        // The statement is reused between entities; clearing makes each skipped null field NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null areaCode leaves parameter 1 unbound, so NULL is stored, and readEntity maps NULL
        // back to null.
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(1, areaCode);
        }
 
        // The name map is converted to a single string before binding, and it is skipped entirely
        // when the map is null.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }
        // state and sort are primitives, so they are bound on every call.
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getSort());
 
        String abbr = entity.getAbbr();
        if (abbr != null) {
            stmt.bindString(6, abbr);
        }
        // The id is always bound into "_id", so an insert keeps the entity's current id as the row
        // key.
        stmt.bindLong(7, entity.getId());
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; a
     * change to the columns belongs in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MobileCountryItemBean entity) {
        stmt.clearBindings();
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(1, areaCode);
        }
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(2, nameConverter.convertToDatabaseValue(name));
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getSort());
 
        String abbr = entity.getAbbr();
        if (abbr != null) {
            stmt.bindString(6, abbr);
        }
        stmt.bindLong(7, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For a cursor row that starts at column 0, this reads column 6, the "_id" column.
        return cursor.getLong(offset + 6);
    }    

    /** @inheritdoc */
    @Override
    public MobileCountryItemBean readEntity(Cursor cursor, int offset) {
        // The arguments follow columns 0 to 6; NULL text columns become null, and name passes
        // through the converter only when its column is not NULL.
        MobileCountryItemBean entity = new MobileCountryItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // areaCode
            cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
            cursor.getInt(offset + 3), // state
            cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // abbr
            cursor.getLong(offset + 6) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MobileCountryItemBean entity, int offset) {
        // Fills an existing instance in place from the same columns, for example when the base
        // class refreshes a loaded entity.
        entity.setAreaCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setAbbr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MobileCountryItemBean entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, the row id SQLite reports equals the stored
        // _id, and it is copied back onto the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MobileCountryItemBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities.
        return true;
    }
    
    @Override
    public boolean hasKey(MobileCountryItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
