/*
 * Stores PlayListBean objects in a three-column table (id, name, img) through greenDAO's
 * AbstractDao. Here the key is a nullable Long. An entity with no id is inserted with _id left
 * NULL, and the row id SQLite assigns is copied back afterwards. The DAO keeps the DaoSession
 * given to its second constructor and hands it to each entity attached by the base class.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.room.PlayListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAY_LIST_BEAN".
*/
public class PlayListBeanDao extends AbstractDao<PlayListBean, Long> {

    public static final String TABLENAME = "PLAY_LIST_BEAN";

    /**
     * Properties of entity PlayListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The id type is the boxed Long, so a missing key is represented by null rather than a
         * number.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
    }

    public PlayListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and null is what attachEntity passes on.
     */
    private DaoSession daoSession;

    public PlayListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the other tables, _id has no NOT NULL, so an insert that binds no id lets SQLite
        // choose the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG\" TEXT);"); // 2: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayListBean entity) {
        // Clearing keeps any unbound field as NULL instead of a value from a previously bound
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, position 1 stays NULL, so the insert gets a fresh row id, which
        // updateKeyAfterInsert then records.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayListBean entity) {
        // Same bindings on the plain Android statement; keep it in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
    }

    @Override
    protected final void attachEntity(PlayListBean entity) {
        // Lets the base class do its own attaching first, then passes the stored session to the
        // entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as null when _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlayListBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id, name and img come from indexes 0, 1 and 2; each NULL becomes null.
        PlayListBean entity = new PlayListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // img
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlayListBean entity, long rowId) {
        // Writes the generated row id into an entity that may have been inserted with a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayListBean entity) {
        // An entity counts as keyed only once its id is non-null, for example after an insert has
        // set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
