/*
 * Maps FamilyFeedBean objects to rows of FAMILY_FEED_BEAN and back, keyed by the text feedId
 * rather than a numeric row id. Eighteen fields share one order across Properties, createTable,
 * bindValues and readEntity: ordinal n is bind index n + 1 and cursor column offset + n. Three
 * object fields are stored as TEXT through nested converters of FamilyFeedBean: the info bean, the
 * reply list and the image list. isLike is stored as an integer 1 or 0. Counters, ids, times and
 * types are primitives and are written on every bind.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.family.FamilyFeedBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "FAMILY_FEED_BEAN".
 */
public class FamilyFeedBeanDao extends AbstractDao<FamilyFeedBean, String> {

    public static final String TABLENAME = "FAMILY_FEED_BEAN";

    /**
     * Properties of entity FamilyFeedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * FeedId is ordinal 0 and the primary key, so readKey reads offset + 0 and bindValues
         * binds it at index 1.
         */
        public final static Property FeedId = new Property(0, String.class, "feedId", true, "FEED_ID");
        public final static Property Family = new Property(1, int.class, "family", false, "FAMILY");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property LikeNumber = new Property(4, int.class, "likeNumber", false, "LIKE_NUMBER");
        public final static Property ReplyNumber = new Property(5, int.class, "replyNumber", false, "REPLY_NUMBER");
        /**
         * Both times are long fields read back with getLong, unlike the int counters, so values
         * beyond the int range survive a round trip.
         */
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(7, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property SendGiftNumber = new Property(9, int.class, "sendGiftNumber", false, "SEND_GIFT_NUMBER");
        public final static Property InfoBean = new Property(10, String.class, "infoBean", false, "INFO_BEAN");
        /**
         * A boolean held in an INTEGER column; bindValues writes it as 1 or 0, and readEntity
         * treats any nonzero value as true.
         */
        public final static Property IsLike = new Property(11, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property ReplayBeans = new Property(12, String.class, "replayBeans", false, "REPLAY_BEANS");
        public final static Property Images = new Property(13, String.class, "images", false, "IMAGES");
        public final static Property UserType = new Property(14, int.class, "userType", false, "USER_TYPE");
        public final static Property ToUserType = new Property(15, int.class, "toUserType", false, "TO_USER_TYPE");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        /**
         * Last column: ordinal 17, bind index 18, cursor column offset + 17.
         */
        public final static Property Item_type = new Property(17, int.class, "item_type", false, "ITEM_TYPE");
    }

    /**
     * There is one converter per object-valued column: infoBean goes to INFO_BEAN, the reply list
     * to REPLAY_BEANS and the image list to IMAGES. Each turns its value into a string and back.
     */
    private final FamilyFeedBean.InfoConverter infoBeanConverter = new FamilyFeedBean.InfoConverter();
    private final FamilyFeedBean.ReplyConverter replayBeansConverter = new FamilyFeedBean.ReplyConverter();
    private final FamilyFeedBean.ImageConverter imagesConverter = new FamilyFeedBean.ImageConverter();

    public FamilyFeedBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FamilyFeedBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID is TEXT PRIMARY KEY NOT NULL, so a row with a null feedId cannot be inserted;
        // columns backed by primitives are NOT NULL because they are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_FEED_BEAN\" (" +
                "\"FEED_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: feedId
                "\"FAMILY\" INTEGER NOT NULL ," + // 1: family
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CONTENT\" TEXT," + // 3: content
                "\"LIKE_NUMBER\" INTEGER NOT NULL ," + // 4: likeNumber
                "\"REPLY_NUMBER\" INTEGER NOT NULL ," + // 5: replyNumber
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 7: lastUpdateTime
                "\"TYPE\" TEXT," + // 8: type
                "\"SEND_GIFT_NUMBER\" INTEGER NOT NULL ," + // 9: sendGiftNumber
                "\"INFO_BEAN\" TEXT," + // 10: infoBean
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 11: isLike
                "\"REPLAY_BEANS\" TEXT," + // 12: replayBeans
                "\"IMAGES\" TEXT," + // 13: images
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 14: userType
                "\"TO_USER_TYPE\" INTEGER NOT NULL ," + // 15: toUserType
                "\"STATUS\" INTEGER NOT NULL ," + // 16: status
                "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 17: item_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_FEED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyFeedBean entity) {
        // Resets every parameter first, so each null field skipped below stores NULL instead of a
        // value left by the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // A null feedId is skipped, which leaves parameter 1 NULL and makes an insert fail on the
        // NOT NULL key.
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(1, feedId);
        }
        // int fields such as family and userId are widened to long for bindLong and read back with
        // getInt.
        stmt.bindLong(2, entity.getFamily());
        stmt.bindLong(3, entity.getUserId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getLikeNumber());
        stmt.bindLong(6, entity.getReplyNumber());
        // Times are bound as longs without conversion; a value of 0 is stored as 0, not as NULL.
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getLastUpdateTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
        stmt.bindLong(10, entity.getSendGiftNumber());
 
        // A null infoBean bypasses the converter and leaves INFO_BEAN NULL, which readEntity turns
        // back into null.
        FamilyFeedBean.InfoBeanBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(11, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
        // true is written as 1 and false as 0.
        stmt.bindLong(12, entity.getIsLike() ? 1L: 0L);
 
        // Only a non-null list is passed to the converter; the image list below follows the same
        // rule.
        List<FamilyFeedBean.ReplayBeansBean> replayBeans = entity.getReplayBeans();
        if (replayBeans != null) {
            stmt.bindString(13, replayBeansConverter.convertToDatabaseValue(replayBeans));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
        // The last four int fields are always bound at indexes 15 to 18.
        stmt.bindLong(15, entity.getUserType());
        stmt.bindLong(16, entity.getToUserType());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getItem_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyFeedBean entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's statement type; both
        // must list the same 18 parameters in the same order.
        stmt.clearBindings();
 
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(1, feedId);
        }
        stmt.bindLong(2, entity.getFamily());
        stmt.bindLong(3, entity.getUserId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getLikeNumber());
        stmt.bindLong(6, entity.getReplyNumber());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getLastUpdateTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
        stmt.bindLong(10, entity.getSendGiftNumber());
 
        FamilyFeedBean.InfoBeanBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(11, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
        stmt.bindLong(12, entity.getIsLike() ? 1L: 0L);
 
        List<FamilyFeedBean.ReplayBeansBean> replayBeans = entity.getReplayBeans();
        if (replayBeans != null) {
            stmt.bindString(13, replayBeansConverter.convertToDatabaseValue(replayBeans));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
        stmt.bindLong(15, entity.getUserType());
        stmt.bindLong(16, entity.getToUserType());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getItem_type());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Unlike the Long-keyed DAOs, the key column is checked with isNull, and a NULL column
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FamilyFeedBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are tested with isNull before reading or converting. Primitive
        // columns are read directly, because their NOT NULL constraint keeps them from being NULL.
        FamilyFeedBean entity = new FamilyFeedBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // feedId
            cursor.getInt(offset + 1), // family
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // likeNumber
            cursor.getInt(offset + 5), // replyNumber
            cursor.getLong(offset + 6), // createTime
            cursor.getLong(offset + 7), // lastUpdateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.getInt(offset + 9), // sendGiftNumber
            cursor.isNull(offset + 10) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)), // infoBean
            cursor.getShort(offset + 11) != 0, // isLike
            cursor.isNull(offset + 12) ? null : replayBeansConverter.convertToEntityProperty(cursor.getString(offset + 12)), // replayBeans
            cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // images
            cursor.getInt(offset + 14), // userType
            cursor.getInt(offset + 15), // toUserType
            cursor.getInt(offset + 16), // status
            cursor.getInt(offset + 17) // item_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FamilyFeedBean entity, int offset) {
        // Refreshes every field of an existing instance from the same cursor positions as the
        // constructor path.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFamily(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLikeNumber(cursor.getInt(offset + 4));
        entity.setReplyNumber(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setLastUpdateTime(cursor.getLong(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendGiftNumber(cursor.getInt(offset + 9));
        entity.setInfoBean(cursor.isNull(offset + 10) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        // getShort(...) != 0 maps 1 to true and 0 to false; any other nonzero value would also
        // read as true.
        entity.setIsLike(cursor.getShort(offset + 11) != 0);
        entity.setReplayBeans(cursor.isNull(offset + 12) ? null : replayBeansConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setImages(cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setUserType(cursor.getInt(offset + 14));
        entity.setToUserType(cursor.getInt(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setItem_type(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FamilyFeedBean entity, long rowId) {
        // rowId is ignored because the key is feedId, which is already set before the insert, so
        // it is returned unchanged and nothing is written back.
        return entity.getFeedId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FamilyFeedBean entity) {
        // Returns null for a null entity and otherwise the feedId, which may itself be null.
        if(entity != null) {
            return entity.getFeedId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FamilyFeedBean entity) {
        // True only when feedId is non-null; any non-null value counts as a key.
        return entity.getFeedId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
