/*
 * Stores named URL strings in a two-column table named "host", keyed by the text column urlName.
 * greenDAO writes an entity through bindValues and reads it back through readEntity. readKey,
 * getKey and updateKeyAfterInsert all take the key from urlName rather than from the SQLite row
 * id. Both the column names and the table name stay in the case written here, so any hand-written
 * SQL must quote them the same way.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.base.db.bean.HostUrlData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "host".
*/
public class HostUrlDataDao extends AbstractDao<HostUrlData, String> {

    /**
     * Lower-case table name, used in quotes in the SQL below.
     */
    public static final String TABLENAME = "host";

    /**
     * Properties of entity HostUrlData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column name is the same as the field name.
         */
        public final static Property UrlName = new Property(0, String.class, "urlName", true, "urlName");
        public final static Property UrlValue = new Property(1, String.class, "urlValue", false, "urlValue");
    }


    public HostUrlDataDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HostUrlDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the call succeeds when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"host\" (" + //
                "\"urlName\" TEXT PRIMARY KEY NOT NULL ," + // 0: urlName
                "\"urlValue\" TEXT);"); // 1: urlValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"host\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HostUrlData entity) {
        // The statement can be reused, so parameters are reset to NULL before binding; otherwise a
        // null field would keep the previous entity's value.
        stmt.clearBindings();
 
        String urlName = entity.getUrlName();
        if (urlName != null) {
            // A null urlName stays unbound and so NULL, which the NOT NULL key column refuses on
            // insert.
            stmt.bindString(1, urlName);
        }
 
        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HostUrlData entity) {
        stmt.clearBindings();
 
        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }
 
        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's range in the cursor; a NULL there
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HostUrlData readEntity(Cursor cursor, int offset) {
        // urlName comes from offset + 0 and urlValue from offset + 1, with NULL columns mapped to
        // null.
        HostUrlData entity = new HostUrlData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HostUrlData entity, int offset) {
        // Refills an existing object from the same two columns.
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HostUrlData entity, long rowId) {
        // The text key is not the row id, so rowId is ignored and the key already on the entity is
        // returned.
        return entity.getUrlName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HostUrlData entity) {
        if(entity != null) {
            // Returns the urlName the entity holds; a null entity gives null.
            return entity.getUrlName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HostUrlData entity) {
        // An entity counts as keyed only once its urlName is set.
        return entity.getUrlName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing object through the three-argument
        // readEntity.
        return true;
    }
    
}
