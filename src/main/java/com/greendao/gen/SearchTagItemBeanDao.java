/*
 * Maps SearchTagItemBean objects to a two-column SQLite table for greenDAO, with the primitive
 * long key first and a nullable TAG text column second. bindValues writes them to slots 1 and 2,
 * and readKey and readEntity read columns offset and offset + 1 from a cursor. Every insert writes
 * the entity's own id, and afterwards updateKeyAfterInsert copies the row id back.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.SearchTagItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_TAG_ITEM_BEAN".
*/
public class SearchTagItemBeanDao extends AbstractDao<SearchTagItemBean, Long> {

    public static final String TABLENAME = "SEARCH_TAG_ITEM_BEAN";

    /**
     * Properties of entity SearchTagItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property positions set the cursor column (offset + n) and the bind slot (n + 1): Tag is
         * read at offset + 1 and bound at slot 2.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
    }

    public SearchTagItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchTagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL, matching the primitive id; TAG may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_TAG_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAG\" TEXT);"); // 1: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_TAG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchTagItemBean entity) {
        // Clears leftover values from the reused statement before binding. The id is bound
        // unconditionally, so an id of 0 is stored as key 0.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        // A null tag skips slot 2, which then binds as NULL after the clear above.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at the offset itself.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SearchTagItemBean readEntity(Cursor cursor, int offset) {
        SearchTagItemBean entity = new SearchTagItemBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchTagItemBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchTagItemBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id equals _id, so this writes back the key that
        // was just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchTagItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchTagItemBean entity) {
        // A primitive key has no unset state, so this throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
