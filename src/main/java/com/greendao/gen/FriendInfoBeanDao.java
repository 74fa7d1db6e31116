/*
 * Maps FriendInfoBean objects to rows of the FRIEND_INFO_BEAN SQLite table through greenDAO's
 * AbstractDao. Properties fixes each field's column ordinal and name, and createTable builds the
 * columns in that same order. The bindValues overloads write fields into statement parameters at
 * ordinal plus one, and the readEntity variants read cursor columns at offset plus ordinal. These
 * four orderings must stay aligned, or fields land in the wrong columns. Three converter instances
 * turn the nested dress-up, level and rich-and-charm beans into TEXT and back, and friendUserId,
 * stored as _id, is the row key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * The Long key type is the entity's friendUserId, which getKey boxes and readKey reads back from
 * the _id column.
 */
public class FriendInfoBeanDao extends AbstractDao<FriendInfoBean, Long> {

    /**
     * Must equal the quoted table name written in createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "FRIEND_INFO_BEAN";

    /**
     * Properties of entity FriendInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, used as the cursor offset and, plus
         * one, as the bind position; for example City has ordinal 2, so it is bound at parameter 3
         * and read at offset + 2.
         */
        public final static Property Birthday = new Property(0, long.class, "birthday", false, "BIRTHDAY");
        public final static Property FriendTime = new Property(1, long.class, "friendTime", false, "FRIEND_TIME");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        /**
         * The true flag marks this as the primary key, mapped to the _id column; its ordinal 3 is
         * why readKey reads offset + 3 and the bind methods use parameter 4.
         */
        public final static Property FriendUserId = new Property(3, long.class, "friendUserId", true, "_id");
        public final static Property HeadPicUrl = new Property(4, String.class, "headPicUrl", false, "HEAD_PIC_URL");
        public final static Property Intimacy = new Property(5, int.class, "intimacy", false, "INTIMACY");
        /**
         * Declared as Long.class rather than long.class, so this is the one numeric column that
         * may hold NULL; createTable leaves it without NOT NULL to match.
         */
        public final static Property LastUpdateTime = new Property(6, Long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property NickName = new Property(8, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property UserType = new Property(10, int.class, "userType", false, "USER_TYPE");
        public final static Property VersionTime = new Property(11, long.class, "versionTime", false, "VERSION_TIME");
        public final static Property UserCountry = new Property(12, String.class, "userCountry", false, "USER_COUNTRY");
        public final static Property NobleType = new Property(13, int.class, "nobleType", false, "NOBLE_TYPE");
        /**
         * These three columns hold the converter output for the nested beans as text, while the
         * entity exposes them as DressUpBean, LevelInfoBean and RichAndCharmBean objects.
         */
        public final static Property DressBean = new Property(14, String.class, "dressBean", false, "DRESS_BEAN");
        public final static Property LevelInfoBean = new Property(15, String.class, "levelInfoBean", false, "LEVEL_INFO_BEAN");
        public final static Property RichesAndCharm = new Property(16, String.class, "richesAndCharm", false, "RICHES_AND_CHARM");
        public final static Property PinYinIndex = new Property(17, String.class, "pinYinIndex", false, "PIN_YIN_INDEX");
        public final static Property Remarks = new Property(18, String.class, "remarks", false, "REMARKS");
        public final static Property Surfing = new Property(19, String.class, "surfing", false, "SURFING");
    }

    /**
     * Each DAO instance keeps one converter per nested-bean column and uses it in both directions:
     * bindValues serializes the beans and readEntity parses them back.
     */
    private final FriendInfoBean.DressUp_Converter dressBeanConverter = new FriendInfoBean.DressUp_Converter();
    private final FriendInfoBean.LevelInfo_Converter levelInfoBeanConverter = new FriendInfoBean.LevelInfo_Converter();
    private final FriendInfoBean.RichAndCharm_Converter richesAndCharmConverter = new FriendInfoBean.RichAndCharm_Converter();

    public FriendInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning session to AbstractDao in addition to the table configuration.
     */
    public FriendInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(final Database db, final boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        final String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitive fields are NOT NULL, and columns backed by String, Long or
        // converted beans accept NULL; the column order here matches the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_INFO_BEAN\" (" +
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 0: birthday
                "\"FRIEND_TIME\" INTEGER NOT NULL ," + // 1: friendTime
                "\"CITY\" TEXT," + // 2: city
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 3: friendUserId
                "\"HEAD_PIC_URL\" TEXT," + // 4: headPicUrl
                "\"INTIMACY\" INTEGER NOT NULL ," + // 5: intimacy
                "\"LAST_UPDATE_TIME\" INTEGER," + // 6: lastUpdateTime
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"NICK_NAME\" TEXT," + // 8: nickName
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 10: userType
                "\"VERSION_TIME\" INTEGER NOT NULL ," + // 11: versionTime
                "\"USER_COUNTRY\" TEXT," + // 12: userCountry
                "\"NOBLE_TYPE\" INTEGER NOT NULL ," + // 13: nobleType
                "\"DRESS_BEAN\" TEXT," + // 14: dressBean
                "\"LEVEL_INFO_BEAN\" TEXT," + // 15: levelInfoBean
                "\"RICHES_AND_CHARM\" TEXT," + // 16: richesAndCharm
                "\"PIN_YIN_INDEX\" TEXT," + // 17: pinYinIndex
                "\"REMARKS\" TEXT," + // 18: remarks
                "\"SURFING\" TEXT);"); // 19: surfing
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(final Database db, final boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQLite error
        // instead of doing nothing.
        final String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendInfoBean entity) {
        // Clearing first matters because null fields below are skipped rather than bound; without
        // it a reused statement would keep the previous entity's value at that position instead of
        // binding NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBirthday());
        stmt.bindLong(2, entity.getFriendTime());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        // The primary key is a primitive, so it is always bound, even when it is 0.
        stmt.bindLong(4, entity.getFriendUserId());

        String headPicUrl = entity.getHeadPicUrl();
        if (headPicUrl != null) {
            stmt.bindString(5, headPicUrl);
        }
        stmt.bindLong(6, entity.getIntimacy());

        // A null lastUpdateTime is left unbound, so after clearBindings the column receives NULL
        // rather than 0.
        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime);
        }
        stmt.bindLong(8, entity.getLevel());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
        stmt.bindLong(10, entity.getSex());
        stmt.bindLong(11, entity.getUserType());
        stmt.bindLong(12, entity.getVersionTime());

        String userCountry = entity.getUserCountry();
        if (userCountry != null) {
            stmt.bindString(13, userCountry);
        }
        stmt.bindLong(14, entity.getNobleType());

        // The converter is only called for a non-null bean; a null bean leaves parameter 15
        // unbound, so NULL is stored.
        DressUpBean dressBean = entity.getDressBean();
        if (dressBean != null) {
            stmt.bindString(15, dressBeanConverter.convertToDatabaseValue(dressBean));
        }

        LevelInfoBean levelInfoBean = entity.getLevelInfoBean();
        if (levelInfoBean != null) {
            stmt.bindString(16, levelInfoBeanConverter.convertToDatabaseValue(levelInfoBean));
        }

        RichAndCharmBean richesAndCharmBean = entity.getRichesAndCharm();
        if (richesAndCharmBean != null) {
            stmt.bindString(17, richesAndCharmConverter.convertToDatabaseValue(richesAndCharmBean));
        }

        // The last three text columns follow the same skip-when-null rule and occupy parameters 18
        // to 20, the final positions matching the 20 columns of the table.
        String pinYinIndex = entity.getPinYinIndex();
        if (pinYinIndex != null) {
            stmt.bindString(18, pinYinIndex);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }

        String surfing = entity.getSurfing();
        if (surfing != null) {
            stmt.bindString(20, surfing);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload but for Android's native
     * SQLiteStatement; the two must stay identical in positions and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBirthday());
        stmt.bindLong(2, entity.getFriendTime());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        stmt.bindLong(4, entity.getFriendUserId());

        String headPicUrl = entity.getHeadPicUrl();
        if (headPicUrl != null) {
            stmt.bindString(5, headPicUrl);
        }
        stmt.bindLong(6, entity.getIntimacy());

        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime);
        }
        stmt.bindLong(8, entity.getLevel());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
        stmt.bindLong(10, entity.getSex());
        stmt.bindLong(11, entity.getUserType());
        stmt.bindLong(12, entity.getVersionTime());

        String userCountry = entity.getUserCountry();
        if (userCountry != null) {
            stmt.bindString(13, userCountry);
        }
        stmt.bindLong(14, entity.getNobleType());

        DressUpBean dressBean = entity.getDressBean();
        if (dressBean != null) {
            stmt.bindString(15, dressBeanConverter.convertToDatabaseValue(dressBean));
        }

        LevelInfoBean levelInfoBean = entity.getLevelInfoBean();
        if (levelInfoBean != null) {
            stmt.bindString(16, levelInfoBeanConverter.convertToDatabaseValue(levelInfoBean));
        }

        RichAndCharmBean richesAndCharmBean = entity.getRichesAndCharm();
        if (richesAndCharmBean != null) {
            stmt.bindString(17, richesAndCharmConverter.convertToDatabaseValue(richesAndCharmBean));
        }

        String pinYinIndex = entity.getPinYinIndex();
        if (pinYinIndex != null) {
            stmt.bindString(18, pinYinIndex);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }

        String surfing = entity.getSurfing();
        if (surfing != null) {
            stmt.bindString(20, surfing);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key without building an entity; offset lets the row start at a later
        // cursor column, and 3 is the primary key's ordinal.
        return cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public FriendInfoBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose parameter order follows the
        // column ordinals. Nullable columns are checked with isNull first so that, for example, a
        // NULL LAST_UPDATE_TIME becomes null rather than the 0 that getLong would return, and the
        // converters never receive a NULL string.
        FriendInfoBean entity = new FriendInfoBean( //
            cursor.getLong(offset + 0), // birthday
            cursor.getLong(offset + 1), // friendTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
            cursor.getLong(offset + 3), // friendUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPicUrl
            cursor.getInt(offset + 5), // intimacy
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // lastUpdateTime
            cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickName
            cursor.getInt(offset + 9), // sex
            cursor.getInt(offset + 10), // userType
            cursor.getLong(offset + 11), // versionTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userCountry
            cursor.getInt(offset + 13), // nobleType
            cursor.isNull(offset + 14) ? null : dressBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)), // dressBean
            cursor.isNull(offset + 15) ? null : levelInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 15)), // levelInfoBean
            cursor.isNull(offset + 16) ? null : richesAndCharmConverter.convertToEntityProperty(cursor.getString(offset + 16)), // richesAndCharm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pinYinIndex
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remarks
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // surfing
        );
        // The returned object is new on every call; the overload below fills an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendInfoBean entity, int offset) {
        // Overwrites every field of the given entity from the current cursor row, including the
        // key, using the same offsets and null checks as the constructor-based read.
        entity.setBirthday(cursor.getLong(offset + 0));
        entity.setFriendTime(cursor.getLong(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriendUserId(cursor.getLong(offset + 3));
        entity.setHeadPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIntimacy(cursor.getInt(offset + 5));
        entity.setLastUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setUserType(cursor.getInt(offset + 10));
        entity.setVersionTime(cursor.getLong(offset + 11));
        entity.setUserCountry(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNobleType(cursor.getInt(offset + 13));
        // As in the constructor-based read, each converter only sees non-NULL text, and a NULL
        // column resets the nested bean to null.
        entity.setDressBean(cursor.isNull(offset + 14) ? null : dressBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLevelInfoBean(cursor.isNull(offset + 15) ? null : levelInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setRichesAndCharm(cursor.isNull(offset + 16) ? null : richesAndCharmConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setPinYinIndex(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemarks(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSurfing(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendInfoBean entity, long rowId) {
        // After an insert, the SQLite row id is copied into friendUserId; because _id is declared
        // INTEGER PRIMARY KEY, that row id is the stored key value.
        entity.setFriendUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FriendInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getFriendUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FriendInfoBean entity) {
        // Every call throws, whatever the entity, because the primitive long key cannot be absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be written back with
        // update operations keyed by _id.
        return true;
    }
    
}
