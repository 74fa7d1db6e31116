/*
 * Reads and writes GameItemBean rows in GAME_ITEM_BEAN. The name is a string map turned into text
 * by MapConverter, and the _id primary key sits at position 2 of the column list. Most fields are
 * boxed or object types, bound only when non-null and read as null from NULL columns. transparent
 * is the lone primitive and is always written. Insert results feed back into the entity's id
 * through updateKeyAfterInsert, and getKey and hasKey read that same id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GameItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAME_ITEM_BEAN".
*/
public class GameItemBeanDao extends AbstractDao<GameItemBean, Long> {

    public static final String TABLENAME = "GAME_ITEM_BEAN";

    /**
     * Properties of entity GameItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        /**
         * Id is ordinal 2, so it is bound at parameter 3 and read from offset + 2, not from the
         * first column.
         */
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
        public final static Property Uri = new Property(3, String.class, "uri", false, "URI");
        /**
         * sort and gameType are Integer, so a missing value is stored as NULL rather than a
         * number, and their columns carry no NOT NULL.
         */
        public final static Property Sort = new Property(4, Integer.class, "sort", false, "SORT");
        public final static Property GameType = new Property(5, Integer.class, "gameType", false, "GAME_TYPE");
        public final static Property GameSmallUri = new Property(6, String.class, "gameSmallUri", false, "GAME_SMALL_URI");
        /**
         * transparent is a primitive int, which matches its NOT NULL column. It is bound last, at
         * parameter 8, with no null check.
         */
        public final static Property Transparent = new Property(7, int.class, "transparent", false, "TRANSPARENT");
    }

    /**
     * Converts the Map<String, String> name to the TEXT of column NAME and back; one instance
     * serves every read and write of this DAO.
     */
    private final MapConverter nameConverter = new MapConverter();

    public GameItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GameItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"_id\" INTEGER PRIMARY KEY ," + // 2: id
                "\"URI\" TEXT," + // 3: uri
                "\"SORT\" INTEGER," + // 4: sort
                "\"GAME_TYPE\" INTEGER," + // 5: gameType
                "\"GAME_SMALL_URI\" TEXT," + // 6: gameSmallUri
                "\"TRANSPARENT\" INTEGER NOT NULL );"); // 7: transparent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameItemBean entity) {
        // Clearing first is required because seven of the eight parameters are skipped when their
        // field is null. Otherwise a value left from an earlier entity would be inserted with this
        // one.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        // A null id leaves parameter 3 unbound, so SQLite assigns the INTEGER PRIMARY KEY on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
 
        // bindLong widens the Integer: for example, sort 5 is bound as 5L, and a null sort stays
        // NULL.
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
 
        Integer gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindLong(6, gameType);
        }
 
        String gameSmallUri = entity.getGameSmallUri();
        if (gameSmallUri != null) {
            stmt.bindString(7, gameSmallUri);
        }
        stmt.bindLong(8, entity.getTransparent());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameItemBean entity) {
        // Must bind exactly like the DatabaseStatement overload, parameter for parameter, so both
        // statement types write identical rows.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
 
        Integer gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindLong(6, gameType);
        }
 
        String gameSmallUri = entity.getGameSmallUri();
        if (gameSmallUri != null) {
            stmt.bindString(7, gameSmallUri);
        }
        stmt.bindLong(8, entity.getTransparent());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key comes from column 2; a NULL there yields a null key.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    @Override
    public GameItemBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 7, so id is the third argument and
        // transparent the last.
        GameItemBean entity = new GameItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // gameType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameSmallUri
            cursor.getInt(offset + 7) // transparent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameItemBean entity, int offset) {
        // Null checks mirror bindValues, so a NULL NAME column gives a null map without invoking
        // nameConverter.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGameType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGameSmallUri(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransparent(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameItemBean entity, long rowId) {
        // Writes SQLite's row id into the entity; because _id is an INTEGER PRIMARY KEY, the two
        // are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameItemBean entity) {
        // A null entity gives a null key; otherwise the possibly null id is returned as is.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameItemBean entity) {
        // True once id is non-null, for example after updateKeyAfterInsert has run for a fresh
        // insert or after readEntity loaded a stored row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
