/*
 * Maps RocketGiftBean objects to rows of the SQLite table ROCKET_GIFT_BEAN through the greenDAO
 * AbstractDao base class. createTable and dropTable manage the schema. The two bindValues methods
 * write an entity's fields into statement positions 1 to 33, in column order. readKey and both
 * readEntity methods read cursor columns offset+0 to offset+32 back into an entity. Four converter
 * fields turn the map and list properties into TEXT and back. The column list, bind positions,
 * cursor offsets and Properties ordinals must all stay in the same order, because each is
 * addressed only by number.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.RocketGiftBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type is Long, but the id property is a primitive long, so every entity carries a key
 * value, including the default 0.
 */
public class RocketGiftBeanDao extends AbstractDao<RocketGiftBean, Long> {

    /**
     * The SQL in dropTable and createTable spells out the table name instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ROCKET_GIFT_BEAN";

    /**
     * With ifExists false, dropping a table that does not exist makes SQLite report an error. With
     * true, the statement becomes DROP TABLE IF EXISTS "ROCKET_GIFT_BEAN" and quietly does
     * nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROCKET_GIFT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Column order here sets each field's position: column n is bound at n+1 and read at offset+n.
     * Names are double-quoted because DESC and LIMIT are SQL keywords and would not parse bare.
     * TEXT columns accept NULL, while INTEGER columns are NOT NULL to match the primitive fields.
     * "_id" INTEGER PRIMARY KEY makes _id the SQLite rowid.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROCKET_GIFT_BEAN\" (" + //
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

    public RocketGiftBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a session. The other constructor passes only the configuration.
     */
    public RocketGiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills a prepared statement with one entity. Positions are 1-based, so column n goes to
     * position n+1; for example, image (column 1) binds at 2 and weekStarDesc (column 32) at 33.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RocketGiftBean entity) {
        // The statement is reused for many rows. A null field skips its bind, and an unbound
        // position counts as NULL. Clearing first stops the previous row's value from staying in a
        // skipped position.
        stmt.clearBindings();
        // The id is always bound explicitly, so SQLite stores this value as _id instead of
        // choosing one. Two new entities that both keep id 0 would therefore collide on the
        // primary key.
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
 
        // The map is stored as a single TEXT value made by nameConverter. A null map leaves
        // position 10 unbound, which is read back as null.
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
 
        // The list is flattened to one string by biographiesConverter. readEntity turns it back
        // using the same converter type, so both directions must agree on the format.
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
 
        // The Integer list is stored as TEXT through regionsConverter, and a null list is stored
        // as NULL.
        List<Integer> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getWeekStar());
        stmt.bindLong(32, entity.getIsGraffiti());
 
        // weekStarDesc has its own MapConverter instance, separate from nameConverter, but it is
        // converted the same way.
        Map<String, String> weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null) {
            stmt.bindString(33, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * change to positions or converters must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RocketGiftBean entity) {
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
     * The key is the first entity column. offset is where this entity's columns start in the
     * cursor, which lets the same code read rows whose columns are shifted, for example by a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by passing the 33 values to RocketGiftBean's constructor in column
     * order, so the argument order must match that constructor exactly. Each nullable TEXT column
     * is checked with isNull first, and its converter runs only on a non-null string. With offset
     * 5, for instance, image is read from cursor column 6 and weekStarDesc from column 37.
     */
    @Override
    public RocketGiftBean readEntity(Cursor cursor, int offset) {
        RocketGiftBean entity = new RocketGiftBean( //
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
     
    /**
     * Overwrites every field of an existing entity in place from the same cursor positions the
     * constructor variant uses. A field whose column is NULL is set to null rather than left
     * unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, RocketGiftBean entity, int offset) {
        // The id is also overwritten, so after this call the entity takes the identity of the row
        // it was read from.
        entity.setId(cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setNobleType(cursor.getInt(offset + 8));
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
    
    /**
     * After an insert, the SQLite rowid is written back into the entity and returned as the key.
     * Since _id is the rowid alias, this equals the _id that was stored, which is the id bound
     * during the insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(RocketGiftBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key. Otherwise the primitive id is boxed, so an entity that was
     * never stored returns 0, not null.
     */
    @Override
    public Long getKey(RocketGiftBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws UnsupportedOperationException. A primitive long id has no unset state, so
     * whether an entity has a key cannot be told from its value.
     */
    @Override
    public boolean hasKey(RocketGiftBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true allows existing rows to be updated and entities to be refreshed through the
     * readEntity overload that fills a given object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The converters are instance fields, and their initializers run after the super(config) call
     * returns. The base-class constructor therefore cannot use them, but bindValues and readEntity
     * can, since they run after construction.
     */
    private final MapConverter nameConverter = new MapConverter();
    /**
     * biographiesConverter translates the biographies list for column 13 in both directions, in
     * bindValues and readEntity.
     */
    private final GiftItemBean.Converter biographiesConverter = new GiftItemBean.Converter();
    /**
     * regionsConverter handles column 28, turning the Integer list into TEXT and back.
     */
    private final InterConverter regionsConverter = new InterConverter();
    private final MapConverter weekStarDescConverter = new MapConverter();

    /**
     * Properties of entity RocketGiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column index and cursor offset, and its last argument
         * is the quoted column name from createTable. Only Id is marked as the primary key.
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
         * Name, Biographies, Regions and WeekStarDesc are declared as String because the column
         * holds the converted text. A query condition on them must compare against the converted
         * string form, not the map or list.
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
        /**
         * Category is a long, like StartTime and EndTime, which is why readEntity reads it with
         * getLong instead of getInt.
         */
        public final static Property Category = new Property(29, long.class, "category", false, "CATEGORY");
        public final static Property WeekStar = new Property(30, int.class, "weekStar", false, "WEEK_STAR");
        public final static Property IsGraffiti = new Property(31, int.class, "isGraffiti", false, "IS_GRAFFITI");
        /**
         * The last ordinal is 32, which matches the final cursor offset read in readEntity and the
         * 33rd bind position.
         */
        public final static Property WeekStarDesc = new Property(32, String.class, "weekStarDesc", false, "WEEK_STAR_DESC");
    }

}
