/*
 * Persists FamilyMessageBean records in FAMILY_MESSAGE_BEAN, a 21-column table whose first column
 * _id is a nullable Long primary key. Two matching bindValues overloads fill parameters 1 to 21 in
 * property order. They encode the look flag as 0 or 1 and turn the nested FeedBean into text with
 * the entity's own Converter, and readEntity reverses each step from a cursor offset. An entity
 * with a null id gets one from SQLite on insert, updateKeyAfterInsert copies it back, and hasKey
 * reports whether an id is present.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.family.FamilyMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAMILY_MESSAGE_BEAN".
*/
public class FamilyMessageBeanDao extends AbstractDao<FamilyMessageBean, Long> {

    public static final String TABLENAME = "FAMILY_MESSAGE_BEAN";

    /**
     * Properties of entity FamilyMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a boxed Long while the other numeric fields are primitives. That makes it the only
         * numeric value that can be null and the only one null-checked when binding.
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
         * Holds a FeedBean object rather than a plain string. It is stored as TEXT through
         * FeedConverter at ordinal 13, which is bound parameter 14.
         */
        public final static Property Feed = new Property(13, String.class, "Feed", false, "FEED");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        /**
         * look is a boolean stored in an INTEGER NOT NULL column: true is written as 1 and false
         * as 0, and reading treats any non-zero value as true.
         */
        public final static Property Look = new Property(15, boolean.class, "look", false, "LOOK");
        public final static Property Time = new Property(16, long.class, "time", false, "TIME");
        public final static Property HeadPic = new Property(17, String.class, "headPic", false, "HEAD_PIC");
        public final static Property GoodId = new Property(18, int.class, "goodId", false, "GOOD_ID");
        public final static Property Number = new Property(19, int.class, "number", false, "NUMBER");
        public final static Property UserType = new Property(20, int.class, "userType", false, "USER_TYPE");
    }

    /**
     * Used only for the Feed column, in both bindValues overloads and both readEntity methods.
     */
    private final FamilyMessageBean.Converter FeedConverter = new FamilyMessageBean.Converter();

    public FamilyMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FamilyMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column has no NOT NULL, so an insert that leaves parameter 1 unbound gets a row
        // id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_MESSAGE_BEAN\" (" + //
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

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyMessageBean entity) {
        // Clearing is needed because id, the string fields and Feed are skipped when null. Without
        // it, values left from the previous entity on a reused statement would end up in this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, which for an INTEGER PRIMARY KEY makes
        // SQLite choose the row id.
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
 
        // FeedConverter produces the TEXT stored in FEED. A null FeedBean is stored as NULL and
        // read back as null without calling the converter.
        FamilyMessageBean.FeedBean Feed = entity.getFeed();
        if (Feed != null) {
            stmt.bindString(14, FeedConverter.convertToDatabaseValue(Feed));
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        // Example: look true binds 1L at parameter 16, and false binds 0L.
        stmt.bindLong(16, entity.getLook() ? 1L: 0L);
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
    protected final void bindValues(SQLiteStatement stmt, FamilyMessageBean entity) {
        // Makes the same bindings as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. A change to one must be copied to the other, or the two write paths
        // will store different rows.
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
 
        FamilyMessageBean.FeedBean Feed = entity.getFeed();
        if (Feed != null) {
            stmt.bindString(14, FeedConverter.convertToDatabaseValue(Feed));
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        stmt.bindLong(16, entity.getLook() ? 1L: 0L);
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
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, keeping the boxed key type; otherwise the long at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FamilyMessageBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the FamilyMessageBean constructor exactly. Each offset + n is
        // property ordinal n, so with offset 3, for example, nickName comes from cursor column 7
        // and look from column 18 via getShort != 0.
        FamilyMessageBean entity = new FamilyMessageBean( //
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
    public void readEntity(Cursor cursor, FamilyMessageBean entity, int offset) {
        // Refills an existing entity from the same columns instead of creating one, so it must
        // stay in step with the constructor-based readEntity above.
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
        // The != 0 test mirrors the 1L/0L encoding in bindValues, so a stored 1 yields true and 0
        // yields false.
        entity.setLook(cursor.getShort(offset + 15) != 0);
        entity.setTime(cursor.getLong(offset + 16));
        entity.setHeadPic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGoodId(cursor.getInt(offset + 18));
        entity.setNumber(cursor.getInt(offset + 19));
        entity.setUserType(cursor.getInt(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FamilyMessageBean entity, long rowId) {
        // rowId is the id SQLite assigned. It is written into the entity so that getKey returns it
        // and later key-based operations find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FamilyMessageBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyMessageBean entity) {
        // True once an id is set, whether by the caller, by readEntity from a non-NULL _id, or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
