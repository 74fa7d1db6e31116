/*
 * Maps FriendMsgBean objects to rows of the FRIEND_MSG_BEAN SQLite table for greenDAO's
 * AbstractDao, which runs the actual inserts, updates and queries. Several places describe the
 * same 21 columns in the same order: the Properties ordinals, the column list in createTable, the
 * 1-based bind indexes in both bindValues methods and the 0-based cursor offsets in both
 * readEntity methods. A column that is added or moved must be changed in every one of them at
 * once. Feed is the only field that goes through a converter, turning a FriendMsgBean.FeedBean
 * into TEXT on write and back on read. The id is a nullable Long that is left unbound on insert
 * and then set from the new row id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.friend.FriendMsgBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "FRIEND_MSG_BEAN".
 */
public class FriendMsgBeanDao extends AbstractDao<FriendMsgBean, Long> {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable, which spell the name
     * out rather than use this constant.
     */
    public static final String TABLENAME = "FRIEND_MSG_BEAN";

    /**
     * Properties of entity FriendMsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 20 give each property's column position. The bind index is the ordinal
         * plus one, and the cursor column is offset plus the ordinal. For example, Message has
         * ordinal 7, so it binds at index 8 and reads from offset + 7. Id is the only primary key
         * and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Birthday = new Property(1, long.class, "birthday", false, "BIRTHDAY");
        public final static Property BadgeId = new Property(2, int.class, "badgeId", false, "BADGE_ID");
        public final static Property DynamicHeadId = new Property(3, int.class, "dynamicHeadId", false, "DYNAMIC_HEAD_ID");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property HeadPendantId = new Property(6, int.class, "headPendantId", false, "HEAD_PENDANT_ID");
        public final static Property Message = new Property(7, String.class, "message", false, "MESSAGE");
        public final static Property UserId = new Property(8, int.class, "userId", false, "USER_ID");
        public final static Property ToUserId = new Property(9, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property ColourNickId = new Property(10, int.class, "colourNickId", false, "COLOUR_NICK_ID");
        public final static Property LevelInfoBean = new Property(11, String.class, "levelInfoBean", false, "LEVEL_INFO_BEAN");
        public final static Property Medal = new Property(12, String.class, "medal", false, "MEDAL");
        /**
         * The Java property name is the capitalised Feed while the column is FEED. The type is
         * String.class because the stored value is the text FeedConverter produces, not the
         * FeedBean the entity holds.
         */
        public final static Property Feed = new Property(13, String.class, "Feed", false, "FEED");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        /**
         * Look is a boolean stored in an INTEGER column as 1 or 0.
         */
        public final static Property Look = new Property(15, boolean.class, "look", false, "LOOK");
        public final static Property Time = new Property(16, long.class, "time", false, "TIME");
        public final static Property HeadPic = new Property(17, String.class, "headPic", false, "HEAD_PIC");
        public final static Property GoodId = new Property(18, int.class, "goodId", false, "GOOD_ID");
        public final static Property Number = new Property(19, int.class, "number", false, "NUMBER");
        public final static Property UserType = new Property(20, int.class, "userType", false, "USER_TYPE");
    }

    /**
     * One converter per DAO instance, shared by both bindValues and both readEntity methods. It is
     * only ever called with non-null values, because nulls are handled before it is reached.
     */
    private final FriendMsgBean.Converter FeedConverter = new FriendMsgBean.Converter();


    public FriendMsgBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public FriendMsgBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table is already there. When it is false, creating an existing table is
        // an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns and object fields get plain nullable TEXT, which
        // is why the read methods check isNull only for the object fields. _id is INTEGER PRIMARY
        // KEY without NOT NULL, so a NULL id on insert lets SQLite choose the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_MSG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 1: birthday
                "\"BADGE_ID\" INTEGER NOT NULL ," + // 2: badgeId
                "\"DYNAMIC_HEAD_ID\" INTEGER NOT NULL ," + // 3: dynamicHeadId
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"HEAD_PENDANT_ID\" INTEGER NOT NULL ," + // 6: headPendantId
                "\"MESSAGE\" TEXT," + // 7: message
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 9: toUserId
                "\"COLOUR_NICK_ID\" INTEGER NOT NULL ," + // 10: colourNickId
                "\"LEVEL_INFO_BEAN\" TEXT," + // 11: levelInfoBean
                "\"MEDAL\" TEXT," + // 12: medal
                "\"FEED\" TEXT," + // 13: Feed
                "\"TYPE\" TEXT," + // 14: type
                "\"LOOK\" INTEGER NOT NULL ," + // 15: look
                "\"TIME\" INTEGER NOT NULL ," + // 16: time
                "\"HEAD_PIC\" TEXT," + // 17: headPic
                "\"GOOD_ID\" INTEGER NOT NULL ," + // 18: goodId
                "\"NUMBER\" INTEGER NOT NULL ," + // 19: number
                "\"USER_TYPE\" INTEGER NOT NULL );"); // 20: userType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendMsgBean entity) {
        // Clearing first matters because the statement is reused. A null field below is simply not
        // bound, and only a cleared parameter is sure to go in as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL so SQLite assigns the key; updateKeyAfterInsert
        // then copies that key back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBirthday());
        stmt.bindLong(3, entity.getBadgeId());
        stmt.bindLong(4, entity.getDynamicHeadId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getHeadPendantId());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(8, message);
        }
        stmt.bindLong(9, entity.getUserId());
        stmt.bindLong(10, entity.getToUserId());
        stmt.bindLong(11, entity.getColourNickId());

        String levelInfoBean = entity.getLevelInfoBean();
        if (levelInfoBean != null) {
            stmt.bindString(12, levelInfoBean);
        }

        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(13, medal);
        }

        FriendMsgBean.FeedBean Feed = entity.getFeed();
        if (Feed != null) {
            // Only a non-null FeedBean is converted; a null one leaves FEED as NULL.
            stmt.bindString(14, FeedConverter.convertToDatabaseValue(Feed));
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(16, entity.getLook() ? 1L : 0L);
        stmt.bindLong(17, entity.getTime());

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(18, headPic);
        }
        stmt.bindLong(19, entity.getGoodId());
        stmt.bindLong(20, entity.getNumber());
        stmt.bindLong(21, entity.getUserType());
    }

    @Override
    public Long getKey(FriendMsgBean entity) {
        // Returns null for a null entity, and also for an entity whose id is still null because it
        // has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendMsgBean entity) {
        // Unlike getKey this dereferences the entity, so the entity must not be null. A result of
        // false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, in line with the three-argument readEntity and updateKeyAfterInsert below,
        // which both change an existing entity in place.
        return true;
    }

    @Override
    public FriendMsgBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code reads a
        // plain query at offset 0 or a wider row where these columns start later. Nullable columns
        // become null through isNull, while NOT NULL columns are read directly. The argument order
        // must match the FriendMsgBean constructor's parameter order.
        FriendMsgBean entity = new FriendMsgBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // birthday
                cursor.getInt(offset + 2), // badgeId
                cursor.getInt(offset + 3), // dynamicHeadId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.getInt(offset + 5), // sex
                cursor.getInt(offset + 6), // headPendantId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // message
                cursor.getInt(offset + 8), // userId
                cursor.getInt(offset + 9), // toUserId
                cursor.getInt(offset + 10), // colourNickId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // levelInfoBean
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // medal
                cursor.isNull(offset + 13) ? null : FeedConverter.convertToEntityProperty(cursor.getString(offset + 13)), // Feed
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // type
                cursor.getShort(offset + 15) != 0, // look
                cursor.getLong(offset + 16), // time
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // headPic
                cursor.getInt(offset + 18), // goodId
                cursor.getInt(offset + 19), // number
                cursor.getInt(offset + 20) // userType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendMsgBean entity, int offset) {
        // Fills an existing entity instead of creating a new one. It reads the same columns at the
        // same offsets as the constructor-based readEntity, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthday(cursor.getLong(offset + 1));
        entity.setBadgeId(cursor.getInt(offset + 2));
        entity.setDynamicHeadId(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setHeadPendantId(cursor.getInt(offset + 6));
        entity.setMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        entity.setToUserId(cursor.getInt(offset + 9));
        entity.setColourNickId(cursor.getInt(offset + 10));
        entity.setLevelInfoBean(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMedal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFeed(cursor.isNull(offset + 13) ? null : FeedConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false.
        entity.setLook(cursor.getShort(offset + 15) != 0);
        entity.setTime(cursor.getLong(offset + 16));
        entity.setHeadPic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGoodId(cursor.getInt(offset + 18));
        entity.setNumber(cursor.getInt(offset + 19));
        entity.setUserType(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(FriendMsgBean entity, long rowId) {
        // rowId is the row id SQLite reports for the insert. Because _id is INTEGER PRIMARY KEY,
        // it equals the stored _id, and storing it makes a later hasKey return true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from column offset + 0, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendMsgBean entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; the
        // two bodies must keep the same order and indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBirthday());
        stmt.bindLong(3, entity.getBadgeId());
        stmt.bindLong(4, entity.getDynamicHeadId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getHeadPendantId());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(8, message);
        }
        stmt.bindLong(9, entity.getUserId());
        stmt.bindLong(10, entity.getToUserId());
        stmt.bindLong(11, entity.getColourNickId());

        String levelInfoBean = entity.getLevelInfoBean();
        if (levelInfoBean != null) {
            stmt.bindString(12, levelInfoBean);
        }

        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(13, medal);
        }

        FriendMsgBean.FeedBean Feed = entity.getFeed();
        if (Feed != null) {
            stmt.bindString(14, FeedConverter.convertToDatabaseValue(Feed));
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        stmt.bindLong(16, entity.getLook() ? 1L : 0L);
        stmt.bindLong(17, entity.getTime());

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(18, headPic);
        }
        stmt.bindLong(19, entity.getGoodId());
        stmt.bindLong(20, entity.getNumber());
        stmt.bindLong(21, entity.getUserType());
    }

}
