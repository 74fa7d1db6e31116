/*
 * Maps LuckyGiftBean objects to rows of the LUCKY_GIFT_BEAN SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods copy an
 * entity into an insert or update statement, and the two readEntity methods rebuild or refresh an
 * entity from a cursor row. Column position is the shared contract: property ordinal n is bind
 * index n+1 and cursor column offset+n. The schema, Properties, both bindValues and both
 * readEntity methods must therefore change together. Four collection-valued fields go through
 * converter instances held by this DAO, which turn them into TEXT on write and back on read.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyGiftBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

/**
 * DAO for table "LUCKY_GIFT_BEAN".
*/
public class LuckyGiftBeanDao extends AbstractDao<LuckyGiftBean, Long> {

    /**
     * Must equal the quoted table name used literally in createTable and dropTable; changing one
     * without the others points the DAO at a different table.
     */
    public static final String TABLENAME = "LUCKY_GIFT_BEAN";

    /**
     * Properties of entity LuckyGiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; the column is "_id" and the Java type is primitive
         * long, so every entity carries some id value even before it is inserted.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Each Property's first argument is its column position; it must match the order in
         * createTable, the bind index minus one in bindValues, and the cursor offset in
         * readEntity.
         */
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Label = new Property(2, int.class, "label", false, "LABEL");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(7, int.class, "time", false, "TIME");
        public final static Property NobleType = new Property(8, int.class, "nobleType", false, "NOBLE_TYPE");
        /**
         * Declared as String because the column stores the converter's text form of the entity's
         * Map, not the Map itself.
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
         * DESC, LIMIT and SHOW are SQL keywords as column names; they work only because
         * createTable wraps every column name in double quotes.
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
        /**
         * Stored as text produced by regionsConverter from a List of Integer, so the Property type
         * is String rather than List.
         */
        public final static Property Regions = new Property(28, String.class, "regions", false, "REGIONS");
        public final static Property Category = new Property(29, long.class, "category", false, "CATEGORY");
        public final static Property TurntableId = new Property(30, int.class, "turntableId", false, "TURNTABLE_ID");
        public final static Property WeekStar = new Property(31, int.class, "weekStar", false, "WEEK_STAR");
        public final static Property IsGraffiti = new Property(32, int.class, "isGraffiti", false, "IS_GRAFFITI");
        /**
         * Last column, ordinal 33, bound at index 34; it holds text from weekStarDescConverter.
         */
        public final static Property WeekStarDesc = new Property(33, String.class, "weekStarDesc", false, "WEEK_STAR_DESC");
    }

    /**
     * Turns the entity's Map name into the TEXT stored at column 9 and back; used by both
     * bindValues and both readEntity methods.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * Converts the List of GiftItemBean.BiographiesBean in column 13; it is the nested converter
     * class of GiftItemBean, reused here for this entity.
     */
    private final GiftItemBean.Converter biographiesConverter = new GiftItemBean.Converter();
    /**
     * Converts the List of Integer regions to and from the TEXT in column 28.
     */
    private final InterConverter regionsConverter = new InterConverter();
    /**
     * A second MapConverter instance, separate from nameConverter, for the weekStarDesc Map in
     * column 33.
     */
    private final MapConverter weekStarDescConverter = new MapConverter();

    /**
     * Builds the DAO with no session; only the config's table and column metadata are passed on.
     */
    public LuckyGiftBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public LuckyGiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LUCKY_GIFT_BEAN"
        // (...), which does nothing when the table already exists; with false, creating an
        // existing table raises an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become INTEGER NOT NULL and reference fields become nullable TEXT,
        // which matches bindValues skipping null references and readEntity checking isNull only on
        // TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"LUCKY_GIFT_BEAN\" (" + //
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
        // With ifExists false this is a plain DROP TABLE, and SQLite reports an error if the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LUCKY_GIFT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a statement whose placeholders follow the createTable column order,
     * for example the image at placeholder 2 and weekStarDesc at 34.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LuckyGiftBean entity) {
        // The statement object is reused across entities, so old values must be cleared first;
        // otherwise a null field skipped below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // Placeholder 1 is ordinal 0; the primitive id is always bound, so a new entity with id 0
        // is written as key 0.
        stmt.bindLong(1, entity.getId());
 
        String image = entity.getImage();
        // A null image leaves placeholder 2 unbound, which SQLite treats as NULL; readEntity turns
        // that NULL back into null.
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
 
        Map<String,String> name = entity.getName();
        // Only a non-null Map reaches the converter; a null Map is stored as NULL in column NAME.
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
        // The biographies list is serialized to one TEXT value; a null list is stored as NULL.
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
        // Regions are flattened to text by regionsConverter; a null list leaves placeholder 29 as
        // NULL.
        if (regions != null) {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        // category is a long in the entity, so it is bound without narrowing, unlike the int
        // fields around it.
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getTurntableId());
        stmt.bindLong(32, entity.getWeekStar());
        stmt.bindLong(33, entity.getIsGraffiti());
 
        Map<String,String> weekStarDesc = entity.getWeekStarDesc();
        // The last placeholder, 34; a null Map leaves the WEEK_STAR_DESC column NULL.
        if (weekStarDesc != null) {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; its index order and null handling must stay
     * identical to the DatabaseStatement version or the two paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LuckyGiftBean entity) {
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
 
        Map<String,String> name = entity.getName();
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
 
        Map<String,String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Returns the id boxed as a Long; only a null entity gives null, since the primitive id can
     * never be null.
     */
    @Override
    public Long getKey(LuckyGiftBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Any call throws UnsupportedOperationException; per its message, a primitive id that is never
     * null leaves no unset state to test.
     */
    @Override
    public boolean hasKey(LuckyGiftBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets the base class run updates on entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the row at the given offset: column offset+n feeds ordinal n, so
     * with offset 0 the id comes from column 0 and weekStarDesc from column 33. A non-zero offset
     * selects a later block of columns within a wider row.
     */
    @Override
    public LuckyGiftBean readEntity(Cursor cursor, int offset) {
        // Each TEXT column is checked with isNull before use, so converters never receive null and
        // null fields stay null; INTEGER columns are NOT NULL and are read directly.
        LuckyGiftBean entity = new LuckyGiftBean( //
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
        // Each constructor argument is read from the cursor, so no field keeps a default.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place using the same column mapping as the constructor path;
     * every field is overwritten, and a NULL text column sets the field to null.
     */
    @Override
    public void readEntity(Cursor cursor, LuckyGiftBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setNobleType(cursor.getInt(offset + 8));
        // The stored text goes back through nameConverter to rebuild the Map; a NULL column yields
        // a null Map rather than an empty one.
        entity.setName(cursor.isNull(offset + 9) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setPrice(cursor.getInt(offset + 10));
        entity.setResource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        // Rebuilds the biographies list from its TEXT form; NULL yields null.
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
        // regionsConverter parses the text back into a List of Integer; NULL gives null.
        entity.setRegions(cursor.isNull(offset + 28) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setCategory(cursor.getLong(offset + 29));
        entity.setTurntableId(cursor.getInt(offset + 30));
        entity.setWeekStar(cursor.getInt(offset + 31));
        entity.setIsGraffiti(cursor.getInt(offset + 32));
        // Last column, offset+33, parsed by the second MapConverter.
        entity.setWeekStarDesc(cursor.isNull(offset + 33) ? null : weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 33)));
     }
    
    /**
     * Copies the rowId returned by the insert into the entity. Because "_id" is declared INTEGER
     * PRIMARY KEY, SQLite makes it the row id, so an insert that returns 42 sets id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(LuckyGiftBean entity, long rowId) {
        entity.setId(rowId);
        // The same value is returned so the base class can use it as the entity's key.
        return rowId;
    }
    
    /**
     * Reads only the key column at offset+0 as a long; a row is identified without building the
     * whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
    
}
