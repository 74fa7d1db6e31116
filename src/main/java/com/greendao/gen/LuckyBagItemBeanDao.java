/*
 * Converts LuckyBagItemBean objects to rows of a nine-column table and back through greenDAO's
 * AbstractDao. Unlike tables keyed in the first column, the primary key _id here is the sixth
 * column, so readKey, bindValues and readEntity all find it at ordinal 5. Name is a string map and
 * regions an integer list; both are stored as TEXT through converter fields. The remaining values
 * are either nullable text or primitive integers in NOT NULL columns. createTable, the binders,
 * the readers and Properties must all keep the same column order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LUCKY_BAG_ITEM_BEAN".
*/
public class LuckyBagItemBeanDao extends AbstractDao<LuckyBagItemBean, Long> {

    public static final String TABLENAME = "LUCKY_BAG_ITEM_BEAN";

    /**
     * Properties of entity LuckyBagItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Resource = new Property(2, String.class, "resource", false, "RESOURCE");
        public final static Property Price = new Property(3, int.class, "price", false, "PRICE");
        public final static Property TurntableId = new Property(4, int.class, "turntableId", false, "TURNTABLE_ID");
        /**
         * Ordinal 5 ties id to cursor offset plus 5 and bind position 6, even though it is the
         * primary key.
         */
        public final static Property Id = new Property(5, long.class, "id", true, "_id");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Regions = new Property(7, String.class, "regions", false, "REGIONS");
        public final static Property Wall = new Property(8, int.class, "wall", false, "WALL");
    }

    /**
     * Turns the name map into NAME's TEXT value and back.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Turns the region list into REGIONS' TEXT value and back.
     */
    private final InterConverter regionsConverter = new InterConverter();

    public LuckyBagItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LuckyBagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id sits mid-table, yet as INTEGER PRIMARY KEY it still aliases the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"LUCKY_BAG_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"IMAGE\" TEXT," + // 1: image
                "\"RESOURCE\" TEXT," + // 2: resource
                "\"PRICE\" INTEGER NOT NULL ," + // 3: price
                "\"TURNTABLE_ID\" INTEGER NOT NULL ," + // 4: turntableId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 5: id
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"REGIONS\" TEXT," + // 7: regions
                "\"WALL\" INTEGER NOT NULL );"); // 8: wall
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LUCKY_BAG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LuckyBagItemBean entity) {
        // Clearing first keeps skipped null fields (name, image, resource, regions) as NULL
        // instead of values left from the previous entity.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(3, resource);
        }
        stmt.bindLong(4, entity.getPrice());
        stmt.bindLong(5, entity.getTurntableId());
        // Position 6 is id's ordinal 5 plus one. Moving the column in createTable would require
        // changing this and readKey together.
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            // Bound only when the list is non-null; otherwise REGIONS stays NULL.
            stmt.bindString(8, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(9, entity.getWall());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LuckyBagItemBean entity) {
        // Binds the same nine values in the same positions on the plain Android statement; keep it
        // aligned with the overload above.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(3, resource);
        }
        stmt.bindLong(4, entity.getPrice());
        stmt.bindLong(5, entity.getTurntableId());
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getSort());
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(8, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(9, entity.getWall());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the sixth column, so with offset 0 it is read from index 5, and with offset 3
        // from index 8.
        return cursor.getLong(offset + 5);
    }    

    @Override
    public LuckyBagItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, so the constructor receives id sixth, between
        // turntableId and sort.
        LuckyBagItemBean entity = new LuckyBagItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resource
            cursor.getInt(offset + 3), // price
            cursor.getInt(offset + 4), // turntableId
            cursor.getLong(offset + 5), // id
            cursor.getInt(offset + 6), // sort
            cursor.isNull(offset + 7) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 7)), // regions
            cursor.getInt(offset + 8) // wall
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LuckyBagItemBean entity, int offset) {
        // Refills an existing instance with the same index mapping as the constructor form;
        // changes must be made in both.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.getInt(offset + 3));
        entity.setTurntableId(cursor.getInt(offset + 4));
        entity.setId(cursor.getLong(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setRegions(cursor.isNull(offset + 7) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setWall(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LuckyBagItemBean entity, long rowId) {
        // The insert's row id is the _id value, so it is written back as the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LuckyBagItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LuckyBagItemBean entity) {
        // Every entity carries a primitive id, so asking whether it has a key throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to refill an existing instance via the three-argument readEntity.
        return true;
    }
    
}
