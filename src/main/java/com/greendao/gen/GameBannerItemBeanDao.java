/*
 * Maps GameBannerItemBean objects to rows of the GAME_BANNER_ITEM_BEAN table for greenDAO's
 * AbstractDao. The ten columns share one order across Properties, createTable, the bind indexes
 * and the cursor offsets. The _id key sits at ordinal 6, not first. Two fields go through
 * converters, both stored as TEXT: the name map through MapConverter and the regions list through
 * InterConverter. The id is a primitive long, so it is always written on insert and never left for
 * SQLite to assign.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "GAME_BANNER_ITEM_BEAN".
 */
public class GameBannerItemBeanDao extends AbstractDao<GameBannerItemBean, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "GAME_BANNER_ITEM_BEAN";

    /**
     * Properties of entity GameBannerItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Name and Regions are declared as String.class to match their TEXT columns, even though
         * the entity holds a Map<String, String> and a List<Integer>.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Link = new Property(2, int.class, "link", false, "LINK");
        public final static Property Uri = new Property(3, String.class, "uri", false, "URI");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        /**
         * Id is the primary key at ordinal 6, so it binds at index 7 and reads from offset + 6.
         */
        public final static Property Id = new Property(6, long.class, "id", true, "_id");
        public final static Property Sort = new Property(7, int.class, "sort", false, "SORT");
        public final static Property Seat = new Property(8, int.class, "seat", false, "SEAT");
        public final static Property Regions = new Property(9, String.class, "regions", false, "REGIONS");
    }

    /**
     * Each converter is used only for non-null values, in both bindValues and both readEntity
     * methods.
     */
    private final MapConverter nameConverter = new MapConverter();
    private final InterConverter regionsConverter = new InterConverter();


    public GameBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public GameBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement gets IF NOT EXISTS; otherwise creating an
        // existing table is an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id here is INTEGER PRIMARY KEY NOT NULL, which matches the always-bound long id.
        // Columns for primitive fields are NOT NULL and the rest are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_BANNER_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"LINK\" INTEGER NOT NULL ," + // 2: link
                "\"URI\" TEXT," + // 3: uri
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 6: id
                "\"SORT\" INTEGER NOT NULL ," + // 7: sort
                "\"SEAT\" INTEGER NOT NULL ," + // 8: seat
                "\"REGIONS\" TEXT);"); // 9: regions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_BANNER_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameBannerItemBean entity) {
        // Clearing is needed because null fields are skipped below and must reach the database as
        // NULL, not as the previous entity's value.
        stmt.clearBindings();

        Map<String, String> name = entity.getName();
        if (name != null) {
            // The map is written as the single string MapConverter returns; a null map leaves NAME
            // as NULL.
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLink());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        // Bound with no null check, so the row key is whatever id the entity carries, 0 included;
        // SQLite does not pick one.
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getSort());
        stmt.bindLong(9, entity.getSeat());

        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            // A null list leaves REGIONS as NULL; otherwise the list is stored in InterConverter's
            // string form.
            stmt.bindString(10, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long getKey(GameBannerItemBean entity) {
        // Boxes the primitive id; only a null entity yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameBannerItemBean entity) {
        // Calling this always throws, because a primitive long id cannot be absent, so there is no
        // answer to whether a key exists.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GameBannerItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, with id seventh. Nullable TEXT columns become
        // null through isNull before any converter runs.
        GameBannerItemBean entity = new GameBannerItemBean( //
                cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
                cursor.getInt(offset + 2), // link
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
                cursor.getLong(offset + 4), // startTime
                cursor.getLong(offset + 5), // endTime
                cursor.getLong(offset + 6), // id
                cursor.getInt(offset + 7), // sort
                cursor.getInt(offset + 8), // seat
                cursor.isNull(offset + 9) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 9)) // regions
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameBannerItemBean entity, int offset) {
        // Fills an existing entity from the same columns and offsets as the constructor-based
        // readEntity; keep both in step.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.getInt(offset + 2));
        entity.setUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setId(cursor.getLong(offset + 6));
        entity.setSort(cursor.getInt(offset + 7));
        entity.setSeat(cursor.getInt(offset + 8));
        entity.setRegions(cursor.isNull(offset + 9) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    @Override
    protected final Long updateKeyAfterInsert(GameBannerItemBean entity, long rowId) {
        // Overwrites the id with the row id SQLite reports. Because _id is INTEGER PRIMARY KEY and
        // was bound, this is the same id the entity already had.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 6, not offset + 0, because _id is the seventh column. There
        // is no isNull check because the column is NOT NULL.
        return cursor.getLong(offset + 6);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameBannerItemBean entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; both
        // must keep the same order and indexes.
        stmt.clearBindings();

        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLink());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getSort());
        stmt.bindLong(9, entity.getSeat());

        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(10, regionsConverter.convertToDatabaseValue(regions));
        }
    }

}
