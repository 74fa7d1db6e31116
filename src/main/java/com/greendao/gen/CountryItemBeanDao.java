/*
 * Maps CountryItemBean objects to rows of the CountryItemBean SQLite table and back. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in bindValues and
 * the cursor offsets in readEntity all follow one sequence: name, image, sort, code, id. A column
 * that is added or moved must change in all four places together. The name map is stored as text
 * through nameConverter in both directions, and the primitive long id is the table's INTEGER
 * PRIMARY KEY, which is SQLite's rowid.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CountryItemBean".
 */
public class CountryItemBeanDao extends AbstractDao<CountryItemBean, Long> {

    public static final String TABLENAME = "CountryItemBean";

    /**
     * Properties of entity CountryItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        /**
         * Id comes last in column order, so its ordinal 4 gives bind index 5 and cursor column
         * offset + 4; readKey depends on that position.
         */
        public final static Property Id = new Property(4, long.class, "id", true, "_id");
    }

    /**
     * Turns the name map into the string stored in NAME and back again; it is shared by both
     * bindValues overloads and both readEntity methods.
     */
    private final MapConverter nameConverter = new MapConverter();

    public CountryItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CountryItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SORT and _id are NOT NULL because they hold primitives that are always bound; _id as
        // INTEGER PRIMARY KEY stands for the row's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"CountryItemBean\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"CODE\" TEXT," + // 3: code
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 4: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CountryItemBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryItemBean entity) {
        // Clears values left on this statement by an earlier entity, so a null name, image or code
        // stays unbound and is stored as NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Map<String,String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
        // id is a primitive and is always bound, so an insert stores whatever id the entity holds,
        // 0 included, rather than letting SQLite choose one.
        stmt.bindLong(5, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryItemBean entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's own statement
        // type; the two bodies must stay identical.
        stmt.clearBindings();
 
        Map<String,String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
        stmt.bindLong(5, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: with offset 0 the key is
        // column 4, and with offset 5 in a wider cursor it is column 9.
        return cursor.getLong(offset + 4);
    }    

    /** @inheritdoc */
    @Override
    public CountryItemBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so neither the converter nor
        // getString sees NULL; sort and id are read without a check because their columns are NOT
        // NULL.
        CountryItemBean entity = new CountryItemBean(
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getInt(offset + 2), // sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.getLong(offset + 4) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CountryItemBean entity, int offset) {
        // Overwrites every field of an existing instance, reading the same cursor positions as the
        // constructor path above.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CountryItemBean entity, long rowId) {
        // Because _id is the rowid, the row id returned by the insert is the key; it is written
        // back into the entity and then returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CountryItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CountryItemBean entity) {
        // Throws for every entity, because the key is a primitive long and has no null state to
        // test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
