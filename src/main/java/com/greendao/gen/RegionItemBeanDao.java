/*
 * Maps RegionItemBean objects to rows of the table named RegionItemBean, a quoted mixed-case name,
 * and back. The key _id is the last of four columns, so the Properties ordinals, bind slots 1 to 4
 * and cursor offsets 0 to 3 all put it at the end. Only the name map passes through a converter;
 * image, sort and id are copied as they are.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.RegionItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "RegionItemBean".
 */
public class RegionItemBeanDao extends AbstractDao<RegionItemBean, Long> {

    public static final String TABLENAME = "RegionItemBean";
    /**
     * Turns the name map into the String bound for NAME and back again when a row is read.
     */
    private final MapConverter nameConverter = new MapConverter();

    /**
     * Properties of entity RegionItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        /**
         * Id has ordinal 3, which puts readKey at offset + 3 and the id bind at slot 4.
         */
        public final static Property Id = new Property(3, long.class, "id", true, "_id");
    }


    public RegionItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RegionItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the constructor argument order used in readEntity; sort and _id
        // are NOT NULL, name and image may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RegionItemBean\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 3: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RegionItemBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionItemBean entity) {
        // Cleared first so that a null name or image binds as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        java.util.Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
        // id is bound last, at slot 4, because _id is the fourth column; the primitive is bound
        // every time, 0 included.
        stmt.bindLong(4, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionItemBean entity) {
        // Mirrors the DatabaseStatement overload above for the platform SQLiteStatement; both must
        // change together.
        stmt.clearBindings();

        java.util.Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the fourth column of this entity's block, so it is read three places past
        // offset.
        return cursor.getLong(offset + 3);
    }

    @Override
    public RegionItemBean readEntity(Cursor cursor, int offset) {
        // Arguments go name, image, sort, id, the same order as the columns; only the two TEXT
        // columns are checked with isNull.
        RegionItemBean entity = new RegionItemBean( //
                cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
                cursor.getInt(offset + 2), // sort
                cursor.getLong(offset + 3) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegionItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(RegionItemBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id is the key and is stored back on the
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RegionItemBean entity) {
        // Returns null only for a null entity; otherwise the boxed primitive id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
