/*
 * Maps RedPacketGiftBean objects to rows of the RED_PACKET_GIFT_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the primitive long id stored in "_id". Each Property ordinal
 * fixes one column's position, which is used three ways: as its place in the CREATE TABLE text, as
 * bind index ordinal+1 in bindValues, and as cursor column offset+ordinal in readEntity. Four
 * converter fields turn the map and list fields into TEXT when writing and back into objects when
 * reading. createTable must have run on the database before any bind or read here.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.RedPacketGiftBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "RED_PACKET_GIFT_BEAN".
 */
public class RedPacketGiftBeanDao extends AbstractDao<RedPacketGiftBean, Long> {

    /**
     * Must stay identical to the quoted table name in createTable and dropTable, because those
     * build their SQL from their own literals and not from this constant.
     */
    public static final String TABLENAME = "RED_PACKET_GIFT_BEAN";

    /**
     * Properties of entity RedPacketGiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary-key flag true and column "_id" together make this the key. It
         * binds at index 1 and is read at offset+0, so any column added or reordered must shift
         * all three places in step.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Label = new Property(2, int.class, "label", false, "LABEL");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(7, int.class, "time", false, "TIME");
        public final static Property NobleType = new Property(8, int.class, "nobleType", false, "NOBLE_TYPE");
        /**
         * The column type is given as String because NAME holds the TEXT that nameConverter
         * produces, while the entity field itself is a Map<String, String>.
         */
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Price = new Property(10, int.class, "price", false, "PRICE");
        public final static Property Resource = new Property(11, String.class, "resource", false, "RESOURCE");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        /**
         * Stored as TEXT produced by biographiesConverter from a list of
         * GiftItemBean.BiographiesBean.
         */
        public final static Property Biographies = new Property(13, String.class, "biographies", false, "BIOGRAPHIES");
        public final static Property Send = new Property(14, int.class, "send", false, "SEND");
        public final static Property Show = new Property(15, int.class, "show", false, "SHOW");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        public final static Property Special = new Property(17, int.class, "special", false, "SPECIAL");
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
        /**
         * Holds the TEXT form of a List<Integer>, which regionsConverter builds and parses.
         */
        public final static Property Regions = new Property(28, String.class, "regions", false, "REGIONS");
        /**
         * One of only three long properties, with StartTime and EndTime; readEntity uses getLong
         * for it, so it keeps values too large for int.
         */
        public final static Property Category = new Property(29, long.class, "category", false, "CATEGORY");
        public final static Property TurntableId = new Property(30, int.class, "turntableId", false, "TURNTABLE_ID");
        public final static Property WeekStar = new Property(31, int.class, "weekStar", false, "WEEK_STAR");
        public final static Property IsGraffiti = new Property(32, int.class, "isGraffiti", false, "IS_GRAFFITI");
        public final static Property WeekStarDesc = new Property(33, String.class, "weekStarDesc", false, "WEEK_STAR_DESC");
    }

    /**
     * NAME and WEEK_STAR_DESC each get their own MapConverter instance. What
     * convertToDatabaseValue writes in bindValues must be readable by convertToEntityProperty in
     * readEntity, or a stored map will not come back.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Used only for the BIOGRAPHIES column, at bind index 14 and cursor offset+13.
     */
    private final GiftItemBean.Converter biographiesConverter = new GiftItemBean.Converter();
    /**
     * Used only for the REGIONS column, at bind index 29 and cursor offset+28.
     */
    private final InterConverter regionsConverter = new InterConverter();
    private final MapConverter weekStarDescConverter = new MapConverter();

    /**
     * Builds the DAO from configuration alone, with no DaoSession.
     */
    public RedPacketGiftBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The variant that passes the owning DaoSession to AbstractDao as well.
     */
    public RedPacketGiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so a second
        // call is a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column filled from a primitive getter is INTEGER NOT NULL, and every column that
        // bindValues may skip is plain TEXT. The six nullable columns are IMAGE, NAME, RESOURCE,
        // BIOGRAPHIES, DESC, SENDER_HEAD_PIC_URL, REGIONS and WEEK_STAR_DESC, so a null field can
        // be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RED_PACKET_GIFT_BEAN\" (" + //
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
                "\"TURNTABLE_ID\" INTEGER NOT NULL ," + // 30: turntableId
                "\"WEEK_STAR\" INTEGER NOT NULL ," + // 31: weekStar
                "\"IS_GRAFFITI\" INTEGER NOT NULL ," + // 32: isGraffiti
                "\"WEEK_STAR_DESC\" TEXT);"); // 33: weekStarDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail, so callers
        // that cannot be sure it exists pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RED_PACKET_GIFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RedPacketGiftBean entity) {
        // The statement is reused from one entity to the next, and null fields below are skipped
        // rather than bound. Clearing first leaves each skipped index as SQL NULL; without it, the
        // previous entity's value would be stored again at that index.
        stmt.clearBindings();
        // Index 1 is Id's ordinal 0 plus one; each later index follows the same ordinal+1 rule up
        // to 34.
        stmt.bindLong(1, entity.getId());
 
        // A null image is not bound, so IMAGE is stored as NULL, and readEntity turns it back into
        // null through its isNull check.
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
 
        // A null map leaves NAME as NULL. A non-null map, even an empty one, is passed through
        // nameConverter and stored as whatever text the converter returns.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(10, nameConverter.convertToDatabaseValue(name));
        }
        // Index 11 belongs to Price, ordinal 10; NAME took index 10 only when the map was
        // non-null.
        stmt.bindLong(11, entity.getPrice());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(12, resource);
        }
        stmt.bindLong(13, entity.getType());
 
        // The list is converted to TEXT only when it is non-null, so a null list and an empty list
        // can be stored differently.
        List<GiftItemBean.BiographiesBean> biographies = entity.getBiographies();
        if (biographies != null) {
            stmt.bindString(14, biographiesConverter.convertToDatabaseValue(biographies));
        }
        stmt.bindLong(15, entity.getSend());
        stmt.bindLong(16, entity.getShow());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSpecial());
 
        // Like image, a null description is left unbound and stored as NULL.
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
 
        // A null sender picture URL is stored as NULL through the same skip.
        String senderHeadPicUrl = entity.getSenderHeadPicUrl();
        if (senderHeadPicUrl != null) {
            stmt.bindString(28, senderHeadPicUrl);
        }
 
        // Regions is bound at 29 = ordinal 28 + 1. A null list stays NULL, and a non-null one
        // becomes regionsConverter's text.
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        // getCategory is bound as a long through bindLong at index 30, matching the getLong read
        // at offset+29.
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getTurntableId());
        stmt.bindLong(32, entity.getWeekStar());
        stmt.bindLong(33, entity.getIsGraffiti());
 
        // Index 34 is the last parameter and matches the 34 columns created by createTable.
        Map<String, String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Does the same work for the platform SQLiteStatement as the DatabaseStatement overload does.
     * The two must keep the same indices and null checks, or rows written through each path would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RedPacketGiftBean entity) {
        // Cleared for the same reason as in the other overload, so skipped null fields are stored
        // as NULL.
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
        stmt.bindLong(31, entity.getTurntableId());
        stmt.bindLong(32, entity.getWeekStar());
        stmt.bindLong(33, entity.getIsGraffiti());
 
        Map<String, String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block. With offset 5, for example, it is cursor
        // column 5.
        return cursor.getLong(offset + 0);
    }    

    @Override
    protected final Long updateKeyAfterInsert(RedPacketGiftBean entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, SQLite's rowid is the key. An insert that
        // returns rowId 42 sets the entity's id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RedPacketGiftBean entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed into a Long, so a
        // non-null entity never yields null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RedPacketGiftBean entity) {
        // Always throws, so callers must not use hasKey on this DAO to decide between insert and
        // update. The id is a primitive long and always has some value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh instances it already holds through the
        // three-argument readEntity below.
        return true;
    }
    
    @Override
    public RedPacketGiftBean readEntity(Cursor cursor, int offset) {
        // Arguments are read in ordinal order from offset+0 to offset+33 and must match the
        // constructor's parameter order. Each nullable TEXT column is checked with isNull first,
        // so NULL becomes a null field instead of being passed to a converter; for example, a NULL
        // at offset+13 gives null biographies.
        RedPacketGiftBean entity = new RedPacketGiftBean( //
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
            cursor.getInt(offset + 30), // turntableId
            cursor.getInt(offset + 31), // weekStar
            cursor.getInt(offset + 32), // isGraffiti
            cursor.isNull(offset + 33) ? null : weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 33)) // weekStarDesc
        );
        // The returned object is new and not attached to any cache here; callers of readEntity
        // decide what to do with it.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RedPacketGiftBean entity, int offset) {
        // Overwrites every field of an existing instance using the same column mapping as the
        // constructing variant. The two must change together, or a refresh would put values into
        // the wrong fields.
        entity.setId(cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setNobleType(cursor.getInt(offset + 8));
        // NULL resets name to null; otherwise the stored text is parsed by nameConverter, the same
        // instance that wrote it in bindValues.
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
        // Regions is read from offset+28 and parsed back into a List<Integer>; a NULL column gives
        // a null list, not an empty one.
        entity.setRegions(cursor.isNull(offset + 28) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setCategory(cursor.getLong(offset + 29));
        entity.setTurntableId(cursor.getInt(offset + 30));
        entity.setWeekStar(cursor.getInt(offset + 31));
        entity.setIsGraffiti(cursor.getInt(offset + 32));
        // WEEK_STAR_DESC at offset+33 is the last column of this entity's block, so a following
        // entity's columns in a joined row start at offset+34.
        entity.setWeekStarDesc(cursor.isNull(offset + 33) ? null : weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 33)));
     }
    

}
