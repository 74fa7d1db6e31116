/*
 * Maps GiftFreeItemBean objects to rows of the SQLite table GiftFreeListDB and back for greenDAO's
 * AbstractDao, keyed by the long id stored in column _id. Properties fixes each field's ordinal
 * and column name, and createTable and dropTable manage the schema. bindValues writes an entity
 * into a prepared statement at index ordinal plus one, and the two readEntity methods rebuild an
 * entity from cursor column offset plus ordinal. Four map or list fields are stored as TEXT
 * through converter instances held by the DAO: name and weekStarDesc go through MapConverter,
 * biographies through GiftFreeItemBean.Converter, and regions through InterConverter. The
 * ordinals, the column list in createTable and the positions used when binding and reading must
 * all stay in the same order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftFreeItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "GiftFreeListDB".
 */
public class GiftFreeItemBeanDao extends AbstractDao<GiftFreeItemBean, Long> {

    /**
     * Table name used for queries; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "GiftFreeListDB";
    /**
     * Converter for name
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Converter for biographies
     */
    private final GiftFreeItemBean.Converter biographiesConverter = new GiftFreeItemBean.Converter();
    /**
     * Converter for regions
     */
    private final InterConverter regionsConverter = new InterConverter();
    /**
     * Properties of entity GiftFreeItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and its cursor offset
         * in readEntity, and it is one less than its bind index. Only Id is the primary key, and
         * it is mapped to column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Label = new Property(2, int.class, "label", false, "LABEL");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        /**
         * StartTime, EndTime and Category are the long-typed columns besides Id and are read with
         * getLong, while the other numeric columns use getInt.
         */
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(7, int.class, "time", false, "TIME");
        public final static Property NobleType = new Property(8, int.class, "nobleType", false, "NOBLE_TYPE");
        /**
         * Name, Biographies, Regions and WeekStarDesc are typed String here because the database
         * holds them as converted text, although the entity's own fields are maps or lists.
         */
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Price = new Property(10, int.class, "price", false, "PRICE");
        public final static Property Resource = new Property(11, String.class, "resource", false, "RESOURCE");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Biographies = new Property(13, String.class, "biographies", false, "BIOGRAPHIES");
        public final static Property Send = new Property(14, int.class, "send", false, "SEND");
        public final static Property Show = new Property(15, int.class, "show", false, "SHOW");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        public final static Property Special = new Property(17, int.class, "special", false, "SPECIAL");
        /**
         * DESC and LIMIT are SQL keywords; createTable and dropTable quote every identifier, so
         * these still work as column names.
         */
        public final static Property Desc = new Property(18, String.class, "desc", false, "DESC");
        public final static Property SendLevel = new Property(19, int.class, "sendLevel", false, "SEND_LEVEL");
        public final static Property Limit = new Property(20, int.class, "limit", false, "LIMIT");
        public final static Property NewGift = new Property(21, int.class, "newGift", false, "NEW_GIFT");
        public final static Property Wall = new Property(22, int.class, "wall", false, "WALL");
        public final static Property CharmNum = new Property(23, int.class, "charmNum", false, "CHARM_NUM");
        public final static Property SettlementNum = new Property(24, int.class, "settlementNum", false, "SETTLEMENT_NUM");
        public final static Property SettlementType = new Property(25, int.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property SenderId = new Property(26, int.class, "senderId", false, "SENDER_ID");
        public final static Property SenderHeadPicUrl = new Property(27, String.class, "senderHeadPicUrl", false, "SENDER_HEAD_PIC_URL");
        public final static Property Regions = new Property(28, String.class, "regions", false, "REGIONS");
        public final static Property Category = new Property(29, long.class, "category", false, "CATEGORY");
        public final static Property WeekStar = new Property(30, int.class, "weekStar", false, "WEEK_STAR");
        public final static Property IsGraffiti = new Property(31, int.class, "isGraffiti", false, "IS_GRAFFITI");
        public final static Property WeekStarDesc = new Property(32, String.class, "weekStarDesc", false, "WEEK_STAR_DESC");
    }

    /**
     * Converter for weekStarDesc
     */
    private final MapConverter weekStarDescConverter = new MapConverter();


    /**
     * Builds a DAO without a session; the base class takes the table and column metadata from
     * config.
     */
    public GiftFreeItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession, which the base class keeps alongside the config.
     */
    public GiftFreeItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get INTEGER NOT NULL columns and object fields get nullable TEXT. This
        // matches bindValues, which leaves a slot unbound only for nulls, and readEntity, which
        // checks isNull only on the TEXT columns. _id is INTEGER PRIMARY KEY, so SQLite uses it as
        // the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftFreeListDB\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMAGE\" TEXT," + // 1: image
                "\"LABEL\" INTEGER NOT NULL ," + // 2: label
                "\"NUMBER\" INTEGER NOT NULL ," + // 3: number
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 6: endTime
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"NOBLE_TYPE\" INTEGER NOT NULL ," + // 8: nobleType
                "\"NAME\" TEXT," + // 9: name
                "\"PRICE\" INTEGER NOT NULL ," + // 10: price
                "\"RESOURCE\" TEXT," + // 11: resource
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"BIOGRAPHIES\" TEXT," + // 13: biographies
                "\"SEND\" INTEGER NOT NULL ," + // 14: send
                "\"SHOW\" INTEGER NOT NULL ," + // 15: show
                "\"STATUS\" INTEGER NOT NULL ," + // 16: status
                "\"SPECIAL\" INTEGER NOT NULL ," + // 17: special
                "\"DESC\" TEXT," + // 18: desc
                "\"SEND_LEVEL\" INTEGER NOT NULL ," + // 19: sendLevel
                "\"LIMIT\" INTEGER NOT NULL ," + // 20: limit
                "\"NEW_GIFT\" INTEGER NOT NULL ," + // 21: newGift
                "\"WALL\" INTEGER NOT NULL ," + // 22: wall
                "\"CHARM_NUM\" INTEGER NOT NULL ," + // 23: charmNum
                "\"SETTLEMENT_NUM\" INTEGER NOT NULL ," + // 24: settlementNum
                "\"SETTLEMENT_TYPE\" INTEGER NOT NULL ," + // 25: settlementType
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 26: senderId
                "\"SENDER_HEAD_PIC_URL\" TEXT," + // 27: senderHeadPicUrl
                "\"REGIONS\" TEXT," + // 28: regions
                "\"CATEGORY\" INTEGER NOT NULL ," + // 29: category
                "\"WEEK_STAR\" INTEGER NOT NULL ," + // 30: weekStar
                "\"IS_GRAFFITI\" INTEGER NOT NULL ," + // 31: isGraffiti
                "\"WEEK_STAR_DESC\" TEXT);"); // 32: weekStarDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftFreeListDB\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for an insert or update. The bind index is the property
     * ordinal plus one, so id goes to slot 1 and weekStarDesc to slot 33. The SQLiteStatement
     * overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftFreeItemBean entity) {
        // The statement may be reused between entities. Clearing first resets every slot to NULL,
        // so a null field, whose bind is skipped, stores NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        // id is a primitive long and is bound on every call, so the statement always carries the
        // entity's current id value and never NULL.
        stmt.bindLong(1, entity.getId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLabel());
        stmt.bindLong(4, entity.getNumber());
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getNobleType());
 
        // nameConverter turns the map into a string for the TEXT column; a null map leaves slot 10
        // unbound and therefore NULL.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(10, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(11, entity.getPrice());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(12, resource);
        }
        stmt.bindLong(13, entity.getType());
 
        // The biography list goes through the entity's own Converter to become text; readEntity
        // reverses this from column 13.
        List<GiftItemBean.BiographiesBean> biographies = entity.getBiographies();
        if (biographies != null) {
            stmt.bindString(14, biographiesConverter.convertToDatabaseValue(biographies));
        }
        stmt.bindLong(15, entity.getSend());
        stmt.bindLong(16, entity.getShow());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSpecial());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(19, desc);
        }
        stmt.bindLong(20, entity.getSendLevel());
        stmt.bindLong(21, entity.getLimit());
        stmt.bindLong(22, entity.getNewGift());
        stmt.bindLong(23, entity.getWall());
        stmt.bindLong(24, entity.getCharmNum());
        stmt.bindLong(25, entity.getSettlementNum());
        stmt.bindLong(26, entity.getSettlementType());
        stmt.bindLong(27, entity.getSenderId());
 
        String senderHeadPicUrl = entity.getSenderHeadPicUrl();
        if (senderHeadPicUrl != null) {
            stmt.bindString(28, senderHeadPicUrl);
        }
 
        // regionsConverter turns the list of integers into text, and readEntity reverses it with
        // convertToEntityProperty on column 28.
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getWeekStar());
        stmt.bindLong(32, entity.getIsGraffiti());
 
        // weekStarDesc uses its own MapConverter instance, separate from nameConverter, and is
        // bound last at slot 33, matching the final column.
        Map<String, String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(33, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload but on Android's
     * SQLiteStatement; any column that is added or moved must be changed in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftFreeItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLabel());
        stmt.bindLong(4, entity.getNumber());
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getNobleType());
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(10, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(11, entity.getPrice());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(12, resource);
        }
        stmt.bindLong(13, entity.getType());
 
        List<GiftItemBean.BiographiesBean> biographies = entity.getBiographies();
        if (biographies != null) {
            stmt.bindString(14, biographiesConverter.convertToDatabaseValue(biographies));
        }
        stmt.bindLong(15, entity.getSend());
        stmt.bindLong(16, entity.getShow());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSpecial());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(19, desc);
        }
        stmt.bindLong(20, entity.getSendLevel());
        stmt.bindLong(21, entity.getLimit());
        stmt.bindLong(22, entity.getNewGift());
        stmt.bindLong(23, entity.getWall());
        stmt.bindLong(24, entity.getCharmNum());
        stmt.bindLong(25, entity.getSettlementNum());
        stmt.bindLong(26, entity.getSettlementType());
        stmt.bindLong(27, entity.getSenderId());
 
        String senderHeadPicUrl = entity.getSenderHeadPicUrl();
        if (senderHeadPicUrl != null) {
            stmt.bindString(28, senderHeadPicUrl);
        }
 
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getWeekStar());
        stmt.bindLong(32, entity.getIsGraffiti());
 
        Map<String, String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(33, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * The key sits in the first column of the entity's block of columns, so for a row starting at
     * offset 5 the id is read from cursor column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GiftFreeItemBean readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal for each property and passes the values positionally,
        // so their order must match the GiftFreeItemBean constructor's parameters. TEXT columns
        // are checked with isNull first and yield null. Converted columns call
        // convertToEntityProperty only on non-null text. With offset 3, weekStarDesc comes from
        // column 35.
        GiftFreeItemBean entity = new GiftFreeItemBean(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.getInt(offset + 2), // label
            cursor.getInt(offset + 3), // number
            cursor.getInt(offset + 4), // sort
            cursor.getLong(offset + 5), // startTime
            cursor.getLong(offset + 6), // endTime
            cursor.getInt(offset + 7), // time
            cursor.getInt(offset + 8), // nobleType
            cursor.isNull(offset + 9) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 9)), // name
            cursor.getInt(offset + 10), // price
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // resource
            cursor.getInt(offset + 12), // type
            cursor.isNull(offset + 13) ? null : biographiesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // biographies
            cursor.getInt(offset + 14), // send
            cursor.getInt(offset + 15), // show
            cursor.getInt(offset + 16), // status
            cursor.getInt(offset + 17), // special
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // desc
            cursor.getInt(offset + 19), // sendLevel
            cursor.getInt(offset + 20), // limit
            cursor.getInt(offset + 21), // newGift
            cursor.getInt(offset + 22), // wall
            cursor.getInt(offset + 23), // charmNum
            cursor.getInt(offset + 24), // settlementNum
            cursor.getInt(offset + 25), // settlementType
            cursor.getInt(offset + 26), // senderId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // senderHeadPicUrl
            cursor.isNull(offset + 28) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 28)), // regions
            cursor.getLong(offset + 29), // category
            cursor.getInt(offset + 30), // weekStar
            cursor.getInt(offset + 31), // isGraffiti
            cursor.isNull(offset + 32) ? null : weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 32)) // weekStarDesc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftFreeItemBean entity, int offset) {
        // Overwrites every field of an existing instance instead of allocating a new one. It must
        // read the same positions and use the same conversions as the constructor-based readEntity
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setNobleType(cursor.getInt(offset + 8));
        // A NULL name column sets the map to null without calling the converter, matching the
        // skipped bind on write.
        entity.setName(cursor.isNull(offset + 9) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setPrice(cursor.getInt(offset + 10));
        entity.setResource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setBiographies(cursor.isNull(offset + 13) ? null : biographiesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setSend(cursor.getInt(offset + 14));
        entity.setShow(cursor.getInt(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setSpecial(cursor.getInt(offset + 17));
        entity.setDesc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSendLevel(cursor.getInt(offset + 19));
        entity.setLimit(cursor.getInt(offset + 20));
        entity.setNewGift(cursor.getInt(offset + 21));
        entity.setWall(cursor.getInt(offset + 22));
        entity.setCharmNum(cursor.getInt(offset + 23));
        entity.setSettlementNum(cursor.getInt(offset + 24));
        entity.setSettlementType(cursor.getInt(offset + 25));
        entity.setSenderId(cursor.getInt(offset + 26));
        entity.setSenderHeadPicUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRegions(cursor.isNull(offset + 28) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setCategory(cursor.getLong(offset + 29));
        entity.setWeekStar(cursor.getInt(offset + 30));
        entity.setIsGraffiti(cursor.getInt(offset + 31));
        entity.setWeekStarDesc(cursor.isNull(offset + 32) ? null : weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 32)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GiftFreeItemBean entity, long rowId) {
        // After an insert, the row id that SQLite reports becomes the entity's id and is also
        // returned as the key. Because _id is INTEGER PRIMARY KEY, this equals the stored _id
        // value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GiftFreeItemBean entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive id is
        // boxed into a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on these entities, using
        // bindValues and the id key.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftFreeItemBean entity) {
        // Every call throws. The id is a primitive long, so there is no null state that could mark
        // an entity as having no key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
