/*
 * Maps RegionGameBean objects to rows of the REGION_GAME_BEAN table and back, through the greenDAO
 * AbstractDao base class. createTable fixes the column order, and the Properties ordinals, the
 * 1-based bind slots in bindValues and the 0-based cursor offsets in readEntity all follow that
 * same order. The name map and the regions list pass through the two converter fields, to TEXT on
 * write and back on read; the other fields are copied as they are. The _id column holds the key,
 * which readKey reads, getKey returns and updateKeyAfterInsert fills from the row id SQLite
 * assigns.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.RegionGameBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "REGION_GAME_BEAN".
 */
public class RegionGameBeanDao extends AbstractDao<RegionGameBean, Long> {

    public static final String TABLENAME = "REGION_GAME_BEAN";
    /**
     * One converter instance per DAO is shared by every bind and read call; the name map is stored
     * as the String from convertToDatabaseValue and restored with convertToEntityProperty.
     */
    private final MapConverter nameConverter = new MapConverter();
    private final InterConverter regionsConverter = new InterConverter();

    /**
     * Properties of entity RegionGameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        /**
         * Id is the only primary-key property, and its column _id sits at ordinal 1 rather than 0,
         * which is why readKey reads offset + 1.
         */
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Uri = new Property(3, String.class, "uri", false, "URI");
        public final static Property GameType = new Property(4, int.class, "gameType", false, "GAME_TYPE");
        public final static Property GameSmallUri = new Property(5, String.class, "gameSmallUri", false, "GAME_SMALL_URI");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Transparent = new Property(7, int.class, "transparent", false, "TRANSPARENT");
        public final static Property Regions = new Property(8, String.class, "regions", false, "REGIONS");
    }


    public RegionGameBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RegionGameBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position; reordering one without the others loads values into the wrong fields.
        // Primitive fields get NOT NULL columns, and String-backed ones may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION_GAME_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"IMAGE\" TEXT," + // 2: image
                "\"URI\" TEXT," + // 3: uri
                "\"GAME_TYPE\" INTEGER NOT NULL ," + // 4: gameType
                "\"GAME_SMALL_URI\" TEXT," + // 5: gameSmallUri
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"TRANSPARENT\" INTEGER NOT NULL ," + // 7: transparent
                "\"REGIONS\" TEXT);"); // 8: regions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION_GAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionGameBean entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field is
        // then left unbound and goes in as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        java.util.Map<String, String> name = entity.getName();
        if (name != null) {
            // Bind slots are 1-based, so each slot is the property ordinal plus one: name (ordinal
            // 0) goes to slot 1, regions (ordinal 8) to slot 9.
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        // id is a primitive long bound on every call, so the row key is whatever the entity holds,
        // 0 included.
        stmt.bindLong(2, entity.getId());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getGameType());

        String gameSmallUri = entity.getGameSmallUri();
        if (gameSmallUri != null) {
            stmt.bindString(6, gameSmallUri);
        }
        stmt.bindLong(7, entity.getSort());
        stmt.bindLong(8, entity.getTransparent());

        // Only a null list leaves REGIONS NULL; an empty list is still handed to the converter.
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(9, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionGameBean entity) {
        stmt.clearBindings();

        java.util.Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getId());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getGameType());

        String gameSmallUri = entity.getGameSmallUri();
        if (gameSmallUri != null) {
            stmt.bindString(6, gameSmallUri);
        }
        stmt.bindLong(7, entity.getSort());
        stmt.bindLong(8, entity.getTransparent());

        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(9, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the second of
        // them, _id.
        return cursor.getLong(offset + 1);
    }

    @Override
    public RegionGameBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so NULL becomes a null field and never
        // reaches a converter; the NOT NULL integer columns are read directly.
        return new RegionGameBean(
                cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
                cursor.getInt(offset + 4), // gameType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gameSmallUri
                cursor.getInt(offset + 6), // sort
                cursor.getInt(offset + 7), // transparent
                cursor.isNull(offset + 8) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // regions
        );
    }

    @Override
    public void readEntity(Cursor cursor, RegionGameBean entity, int offset) {
        // Refills an existing entity with the same column-to-field mapping as the constructor form
        // above, so the two must stay in step.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGameType(cursor.getInt(offset + 4));
        entity.setGameSmallUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setTransparent(cursor.getInt(offset + 7));
        entity.setRegions(cursor.isNull(offset + 8) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }

    @Override
    protected final Long updateKeyAfterInsert(RegionGameBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id of the new row is its key; writing
        // it back ties the object to that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RegionGameBean entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so a non-null
        // entity never yields null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionGameBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
