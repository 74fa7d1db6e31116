/*
 * Maps GiftItemBean objects to and from rows of the SQLite table GiftListDB through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and the Properties ordinals fix the
 * column order that createTable declares, the two bindValues methods write and the two readEntity
 * methods read. Four converter fields, built once per DAO instance, turn the map and list fields
 * into TEXT and back. Primitive fields go to NOT NULL INTEGER columns, while strings and converted
 * collections may be stored as NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.InterConverter;
import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Entities are keyed by a Long id, which is stored in the _id column and is the only key column of
 * the table.
 */
public class GiftItemBeanDao extends AbstractDao<GiftItemBean, Long>
{

    /**
     * The same table name is also written out literally inside the SQL of createTable and
     * dropTable, so a rename has to change all three places.
     */
    public static final String TABLENAME = "GiftListDB";
    /**
     * Turns the name map into the text stored in NAME and back again; it is a separate
     * MapConverter instance from weekStarDescConverter, although both have the same class.
     */
    private final MapConverter nameConverter;

    /**
     * Turns the biographies list into the text of the BIOGRAPHIES column and back into a list of
     * GiftItemBean.BiographiesBean when read.
     */
    private final GiftItemBean.Converter biographiesConverter;

    /**
     * Turns the regions list into the text of the REGIONS column and back.
     */
    private final InterConverter regionsConverter;

    /**
     * Turns the weekStarDesc map into the text of WEEK_STAR_DESC and back.
     */
    private final MapConverter weekStarDescConverter;

    /**
     * Column metadata for greenDAO queries, where each Property takes an ordinal, a Java type, a
     * field name, a primary-key flag and a column name. The ordinal is the cursor column read in
     * readEntity (added to offset) and one less than the bind index used in bindValues; for
     * example, Price has ordinal 10, is read at offset + 10 and is bound at index 11.
     */
    public static class Properties
    {

        /**
         * The only property flagged as primary key; its column is named _id, not ID as the naming
         * pattern of the other columns would give.
         */
        public static final Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public static final Property Label = new Property(2, Integer.TYPE, "label", false, "LABEL");
        public static final Property Number = new Property(3, Integer.TYPE, "number", false, "NUMBER");
        public static final Property Sort = new Property(4, Integer.TYPE, "sort", false, "SORT");
        public static final Property StartTime = new Property(5, Long.TYPE, "startTime", false, "START_TIME");
        public static final Property EndTime = new Property(6, Long.TYPE, "endTime", false, "END_TIME");
        public static final Property Time = new Property(7, Integer.TYPE, "time", false, "TIME");
        public static final Property NobleType = new Property(8, Integer.TYPE, "nobleType", false, "NOBLE_TYPE");
        public static final Property Name = new Property(9, String.class, "name", false, "NAME");
        public static final Property Price = new Property(10, Integer.TYPE, "price", false, "PRICE");
        public static final Property Resource = new Property(11, String.class, "resource", false, "RESOURCE");
        public static final Property Type = new Property(12, Integer.TYPE, "type", false, "TYPE");
        /**
         * Declared as String because the column holds converter output, while the entity field
         * itself is a list.
         */
        public static final Property Biographies = new Property(13, String.class, "biographies", false, "BIOGRAPHIES");
        public static final Property Send = new Property(14, Integer.TYPE, "send", false, "SEND");
        public static final Property Show = new Property(15, Integer.TYPE, "show", false, "SHOW");
        public static final Property Status = new Property(16, Integer.TYPE, "status", false, "STATUS");
        public static final Property Special = new Property(17, Integer.TYPE, "special", false, "SPECIAL");
        /**
         * DESC here and LIMIT below are SQL keywords, and they work as column names only because
         * createTable and the generated queries quote each identifier.
         */
        public static final Property Desc = new Property(18, String.class, "desc", false, "DESC");
        public static final Property SendLevel = new Property(19, Integer.TYPE, "sendLevel", false, "SEND_LEVEL");
        public static final Property Limit = new Property(20, Integer.TYPE, "limit", false, "LIMIT");
        public static final Property NewGift = new Property(21, Integer.TYPE, "newGift", false, "NEW_GIFT");
        public static final Property Wall = new Property(22, Integer.TYPE, "wall", false, "WALL");
        public static final Property CharmNum = new Property(23, Integer.TYPE, "charmNum", false, "CHARM_NUM");
        public static final Property SettlementNum = new Property(24, Integer.TYPE, "settlementNum", false, "SETTLEMENT_NUM");
        public static final Property SettlementType = new Property(25, Integer.TYPE, "settlementType", false, "SETTLEMENT_TYPE");
        public static final Property SenderId = new Property(26, Integer.TYPE, "senderId", false, "SENDER_ID");
        public static final Property SenderHeadPicUrl = new Property(27, String.class, "senderHeadPicUrl", false, "SENDER_HEAD_PIC_URL");
        public static final Property Regions = new Property(28, String.class, "regions", false, "REGIONS");
        /**
         * Category is a long, unlike most numeric fields, so both readEntity methods read it with
         * getLong rather than getInt.
         */
        public static final Property Category = new Property(29, Long.TYPE, "category", false, "CATEGORY");
        public static final Property TurntableId = new Property(30, Integer.TYPE, "turntableId", false, "TURNTABLE_ID");
        public static final Property WeekStar = new Property(31, Integer.TYPE, "weekStar", false, "WEEK_STAR");
        public static final Property IsGraffiti = new Property(32, Integer.TYPE, "isGraffiti", false, "IS_GRAFFITI");
        public static final Property WeekStarDesc = new Property(33, String.class, "weekStarDesc", false, "WEEK_STAR_DESC");

        public Properties()
        {
        }
    }


    /**
     * Builds fresh converters for this DAO, and the session-aware constructor below does the same,
     * so converter state is never shared between DAO instances.
     */
    public GiftItemBeanDao(DaoConfig config)
    {
        super(config);
        nameConverter = new MapConverter();
        biographiesConverter = new GiftItemBean.Converter();
        regionsConverter = new InterConverter();
        weekStarDescConverter = new MapConverter();
    }

    /**
     * Same as the constructor above, but also hands the DaoSession to the base class.
     */
    public GiftItemBeanDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
        nameConverter = new MapConverter();
        biographiesConverter = new GiftItemBean.Converter();
        regionsConverter = new InterConverter();
        weekStarDescConverter = new MapConverter();
    }

    /**
     * The column list must stay in the same order and count as Properties. With ifNotExists true
     * the statement starts CREATE TABLE IF NOT EXISTS "GiftListDB", so it does nothing on an
     * existing table; with false, SQLite reports an error if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid, which is why
        // updateKeyAfterInsert can store the returned rowId as the entity id.
        db.execSQL((new StringBuilder("CREATE TABLE ")).append(constraint).append("\"GiftListDB\" (").append("\"_id\" INTEGER PRIMARY KEY NOT NULL ,").append("\"IMAGE\" TEXT,").append("\"LABEL\" INTEGER NOT NULL ,").append("\"NUMBER\" INTEGER NOT NULL ,").append("\"SORT\" INTEGER NOT NULL ,").append("\"START_TIME\" INTEGER NOT NULL ,").append("\"END_TIME\" INTEGER NOT NULL ,").append("\"TIME\" INTEGER NOT NULL ,").append("\"NOBLE_TYPE\" INTEGER NOT NULL ,").append("\"NAME\" TEXT,").append("\"PRICE\" INTEGER NOT NULL ,").append("\"RESOURCE\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"BIOGRAPHIES\" TEXT,").append("\"SEND\" INTEGER NOT NULL ,").append("\"SHOW\" INTEGER NOT NULL ,").append("\"STATUS\" INTEGER NOT NULL ,").append("\"SPECIAL\" INTEGER NOT NULL ,").append("\"DESC\" TEXT,").append("\"SEND_LEVEL\" INTEGER NOT NULL ,").append("\"LIMIT\" INTEGER NOT NULL ,").append("\"NEW_GIFT\" INTEGER NOT NULL ,").append("\"WALL\" INTEGER NOT NULL ,").append("\"CHARM_NUM\" INTEGER NOT NULL ,").append("\"SETTLEMENT_NUM\" INTEGER NOT NULL ,").append("\"SETTLEMENT_TYPE\" INTEGER NOT NULL ,").append("\"SENDER_ID\" INTEGER NOT NULL ,").append("\"SENDER_HEAD_PIC_URL\" TEXT,").append("\"REGIONS\" TEXT,").append("\"CATEGORY\" INTEGER NOT NULL ,").append("\"TURNTABLE_ID\" INTEGER NOT NULL ,").append("\"WEEK_STAR\" INTEGER NOT NULL ,").append("\"IS_GRAFFITI\" INTEGER NOT NULL ,").append("\"WEEK_STAR_DESC\" TEXT);").toString());
    }

    /**
     * With ifExists false, SQLite reports an error when the table does not exist; with true, the
     * drop is skipped silently.
     */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = (new StringBuilder("DROP TABLE ")).append(ifExists ? "IF EXISTS " : "").append("\"GiftListDB\"").toString();
        db.execSQL(sql);
    }

    /**
     * Fills the 34 one-based parameters of an insert or update statement from the entity. The
     * overload below does the same against greenDAO's DatabaseStatement wrapper, so any column
     * change has to be made in both.
     */
    protected final void bindValues(SQLiteStatement stmt, GiftItemBean entity)
    {
        // Clearing resets every parameter to NULL, so a null string or collection leaves its slot
        // NULL instead of keeping the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String image = entity.getImage();
        if (image != null)
        {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLabel());
        stmt.bindLong(4, entity.getNumber());
        // getSort returns a boxed value that is unboxed with intValue, so a null sort throws
        // NullPointerException here; SORT is NOT NULL in the table.
        stmt.bindLong(5, entity.getSort().intValue());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getNobleType());
        // Map and List are used raw here; the converter returns the string form that the TEXT
        // column stores.
        Map name = entity.getName();
        if (name != null)
        {
            // Reached only for a non-null map, so the converter never receives null.
            stmt.bindString(10, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(11, entity.getPrice());
        String resource = entity.getResource();
        if (resource != null)
        {
            stmt.bindString(12, resource);
        }
        stmt.bindLong(13, entity.getType());
        List biographies = entity.getBiographies();
        if (biographies != null)
        {
            stmt.bindString(14, biographiesConverter.convertToDatabaseValue(biographies));
        }
        stmt.bindLong(15, entity.getSend());
        stmt.bindLong(16, entity.getShow());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSpecial());
        String desc = entity.getDesc();
        if (desc != null)
        {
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
        if (senderHeadPicUrl != null)
        {
            stmt.bindString(28, senderHeadPicUrl);
        }
        List regions = entity.getRegions();
        if (regions != null)
        {
            // Index 29 is REGIONS, ordinal 28; CATEGORY follows at index 30.
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getTurntableId());
        stmt.bindLong(32, entity.getWeekStar());
        stmt.bindLong(33, entity.getIsGraffiti());
        Map weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null)
        {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Binds the same columns, in the same order and with the same null rules, as the
     * SQLiteStatement overload above.
     */
    protected final void bindValues(DatabaseStatement stmt, GiftItemBean entity)
    {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String image = entity.getImage();
        if (image != null)
        {
            stmt.bindString(2, image);
        }
        stmt.bindLong(3, entity.getLabel());
        stmt.bindLong(4, entity.getNumber());
        // The same unboxing as in the overload above, so a null sort throws here as well.
        stmt.bindLong(5, entity.getSort().intValue());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getNobleType());
        Map name = entity.getName();
        if (name != null)
        {
            stmt.bindString(10, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(11, entity.getPrice());
        String resource = entity.getResource();
        if (resource != null)
        {
            stmt.bindString(12, resource);
        }
        stmt.bindLong(13, entity.getType());
        List biographies = entity.getBiographies();
        if (biographies != null)
        {
            stmt.bindString(14, biographiesConverter.convertToDatabaseValue(biographies));
        }
        stmt.bindLong(15, entity.getSend());
        stmt.bindLong(16, entity.getShow());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSpecial());
        String desc = entity.getDesc();
        if (desc != null)
        {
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
        if (senderHeadPicUrl != null)
        {
            stmt.bindString(28, senderHeadPicUrl);
        }
        List regions = entity.getRegions();
        if (regions != null)
        {
            stmt.bindString(29, regionsConverter.convertToDatabaseValue(regions));
        }
        stmt.bindLong(30, entity.getCategory());
        stmt.bindLong(31, entity.getTurntableId());
        stmt.bindLong(32, entity.getWeekStar());
        stmt.bindLong(33, entity.getIsGraffiti());
        Map weekStarDesc = entity.getWeekStarDesc();
        if (weekStarDesc != null)
        {
            stmt.bindString(34, weekStarDescConverter.convertToDatabaseValue(weekStarDesc));
        }
    }

    /**
     * Returns the id of the entity, boxed, or null when no entity is given.
     */
    public Long getKey(GiftItemBean entity)
    {
        if (entity != null)
        {
            return entity.getId();
        } else
        {
            return null;
        }
    }

    /**
     * Throws UnsupportedOperationException for any entity, whatever its id.
     */
    public boolean hasKey(GiftItemBean entity)
    {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Called with the rowid that SQLite returns after an insert. Because _id aliases the rowid,
     * writing it back keeps the object in memory equal to its stored row.
     */
    protected final Long updateKeyAfterInsert(GiftItemBean entity, long rowId)
    {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * The key is the first column of this entity's slice of the cursor row, at offset + 0.
     */
    public Long readKey(Cursor cursor, int offset)
    {
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new entity from one cursor row. Every index is shifted by offset so the columns can
     * start partway through a wider row; with offset 5, for example, PRICE is read from column 15.
     * Each nullable column is checked with isNull first, so a NULL stays null and the converters
     * only ever see real strings.
     */
    public GiftItemBean readEntity(Cursor cursor, int offset)
    {
        // Stays null unless the BIOGRAPHIES column holds a value, since the branch below only
        // assigns on non-null.
        List<GiftItemBean.BiographiesBean> biographies = null;
        long id = cursor.getLong(offset + 0);
        // The Object-typed locals here and below are cast back to String, Map or List when the
        // constructor is called.
        Object image;
        if (cursor.isNull(offset + 1))
        {
            image = null;
        } else
        {
            image = cursor.getString(offset + 1);
        }
        int label = cursor.getInt(offset + 2);
        int number = cursor.getInt(offset + 3);
        int sort = cursor.getInt(offset + 4);
        long startTime = cursor.getLong(offset + 5);
        long endTime = cursor.getLong(offset + 6);
        int time = cursor.getInt(offset + 7);
        int nobleType = cursor.getInt(offset + 8);
        Object name;
        if (cursor.isNull(offset + 9))
        {
            name = null;
        } else
        {
            // Converted back to a map for the entity's name; the string is not handed to the
            // entity as it is.
            name = nameConverter.convertToEntityProperty(cursor.getString(offset + 9));
        }
        int price =  cursor.getInt(offset + 10);
        Object resource ;
        if (cursor.isNull(offset + 11))
        {
            resource = null;
        } else
        {
            resource =  cursor.getString(offset + 11);
        }
        int type = cursor.getInt(offset + 12);
        if (!cursor.isNull(offset + 13))
        {
            // The converter returns a typed list of BiographiesBean, which is why this local is
            // declared with a generic type while the others are raw.
            biographies = biographiesConverter.convertToEntityProperty(cursor.getString(offset + 13));
        }
        int send = cursor.getInt(offset + 14);
        int show = cursor.getInt(offset + 15);
        int status = cursor.getInt(offset + 16);
        int special = cursor.getInt(offset + 17);
        Object desc;
        if (cursor.isNull(offset + 18))
        {
            desc = null;
        } else
        {
            desc =  cursor.getString(offset + 18);
        }
        int sendLevel = cursor.getInt(offset + 19);
        int limit = cursor.getInt(offset + 20);
        int newGift = cursor.getInt(offset + 21);
        int wall = cursor.getInt(offset + 22);
        int charmNum = cursor.getInt(offset + 23);
        int settlementNum = cursor.getInt(offset + 24);
        int settlementType = cursor.getInt(offset + 25);
        int senderId = cursor.getInt(offset + 26);
        Object senderHeadPicUrl;
        if (cursor.isNull(offset + 27))
        {
            senderHeadPicUrl = null;
        } else
        {
            senderHeadPicUrl = cursor.getString(offset + 27);
        }
        Object regions;
        if (cursor.isNull(offset + 28))
        {
            regions = null;
        } else
        {
            regions = regionsConverter.convertToEntityProperty(cursor.getString(offset + 28));
        }
        // Read as a long to match the Long.TYPE declared for Category.
        long category = cursor.getLong(offset + 29);
        int turntableId = cursor.getInt(offset + 30);
        int weekStar = cursor.getInt(offset + 31);
        int isGraffiti = cursor.getInt(offset + 32);
        Object weekStarDesc;
        if (cursor.isNull(offset + 33))
        {
            weekStarDesc = null;
        } else
        {
            weekStarDesc = weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 33));
        }
        // Arguments follow the Properties ordinal order, 0 to 33, so the constructor's parameter
        // order has to match that order.
        GiftItemBean entity = new GiftItemBean(id, ((String) (image)), label, number, sort, startTime, endTime, time, nobleType, ((Map) (name)), price, ((String) (resource)), type, biographies, send, show, status, special, ((String) (desc)), sendLevel, limit, newGift, wall, charmNum, settlementNum, settlementType, senderId, ((String) (senderHeadPicUrl)), ((List) (regions)), category, turntableId, weekStar, isGraffiti, ((Map) (weekStarDesc)));
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, using the same column
     * indices as the method above. The locals value, map and list are reused across several
     * columns, so each branch assigns them afresh before the setter is called.
     */
    public void readEntity(Cursor cursor, GiftItemBean entity, int offset)
    {
        entity.setId(cursor.getLong(offset + 0));
        String value;
        if (cursor.isNull(offset + 1))
        {
            value = null;
        } else
        {
            value = cursor.getString(offset + 1);
        }
        entity.setImage(value);
        entity.setLabel(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        // getInt gives a primitive int here; setSort takes it directly, so no unboxing happens on
        // this path.
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setNobleType(cursor.getInt(offset + 8));
        Map map;
        if (cursor.isNull(offset + 9))
        {
            map = null;
        } else
        {
            map = nameConverter.convertToEntityProperty(cursor.getString(offset + 9));
        }
        entity.setName(map);
        entity.setPrice(cursor.getInt(offset + 10));
        if (cursor.isNull(offset + 11))
        {
            value = null;
        } else
        {
            value = cursor.getString(offset + 11);
        }
        entity.setResource(value);
        entity.setType(cursor.getInt(offset + 12));
        // Biographies are read in two steps, first the raw string and then the conversion, but the
        // result matches the method above: a NULL column gives a null list.
        if (cursor.isNull(offset + 13))
        {
            value = null;
        } else
        {
            value = cursor.getString(offset + 13);
        }
        List list;
        if (value == null)
        {
            list = null;
        } else
        {
            list = biographiesConverter.convertToEntityProperty(value);
        }
        entity.setBiographies(list);
        entity.setSend(cursor.getInt(offset + 14));
        entity.setShow(cursor.getInt(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setSpecial(cursor.getInt(offset + 17));
        if (cursor.isNull(offset + 18))
        {
            value = null;
        } else
        {
            value = cursor.getString(offset + 18);
        }
        entity.setDesc(value);
        entity.setSendLevel(cursor.getInt(offset + 19));
        entity.setLimit(cursor.getInt(offset + 20));
        entity.setNewGift(cursor.getInt(offset + 21));
        entity.setWall(cursor.getInt(offset + 22));
        entity.setCharmNum(cursor.getInt(offset + 23));
        entity.setSettlementNum(cursor.getInt(offset + 24));
        entity.setSettlementType(cursor.getInt(offset + 25));
        entity.setSenderId(cursor.getInt(offset + 26));
        if (cursor.isNull(offset + 27))
        {
            value = null;
        } else
        {
            value = cursor.getString(offset + 27);
        }
        entity.setSenderHeadPicUrl(value);
        // The regions text is converted straight to a list, reusing the same list local that
        // biographies used.
        if (cursor.isNull(offset + 28))
        {
            list = null;
        } else
        {
            list = regionsConverter.convertToEntityProperty(cursor.getString(offset + 28));
        }
        entity.setRegions(list);
        entity.setCategory(cursor.getLong(offset + 29));
        entity.setTurntableId(cursor.getInt(offset + 30));
        entity.setWeekStar(cursor.getInt(offset + 31));
        entity.setIsGraffiti(cursor.getInt(offset + 32));
        // The map local is reused from NAME, and reassigned in both branches so no earlier value
        // carries over.
        if (cursor.isNull(offset + 33))
        {
            map = null;
        } else
        {
            map = weekStarDescConverter.convertToEntityProperty(cursor.getString(offset + 33));
        }
        entity.setWeekStarDesc(map);
    }

    /**
     * Returns true on every call, so the base DAO treats GiftItemBean instances as objects it may
     * write back to, such as when the id is set after an insert.
     */
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

}
