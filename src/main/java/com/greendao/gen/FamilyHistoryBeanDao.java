/*
 * Maps FamilyHistoryBean objects to rows of the FAMILY_HISTORY_BEAN table for greenDAO's
 * AbstractDao base class. createTable and dropTable manage the schema. The two bindValues methods
 * copy an entity's fields into statement parameters 1 to 20. readKey and both readEntity methods
 * copy cursor columns back into an entity. After an insert, updateKeyAfterInsert writes the
 * generated row id into the entity. Four orderings must stay aligned for any column change:
 * Properties ordinals, the column order in CREATE TABLE, bind indexes (ordinal + 1) and cursor
 * positions (offset + ordinal).
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.family.FamilyHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAMILY_HISTORY_BEAN".
*/
public class FamilyHistoryBeanDao extends AbstractDao<FamilyHistoryBean, Long> {

    /**
     * createTable and dropTable spell the table name out again rather than using this constant, so
     * a rename must touch all three places.
     */
    public static final String TABLENAME = "FAMILY_HISTORY_BEAN";

    /**
     * Properties of entity FamilyHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in column "_id". It is a boxed Long
         * so that null can stand for a row id not assigned yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Family = new Property(1, int.class, "family", false, "FAMILY");
        public final static Property FamilyImage = new Property(2, String.class, "familyImage", false, "FAMILY_IMAGE");
        public final static Property FamilyName = new Property(3, String.class, "familyName", false, "FAMILY_NAME");
        public final static Property FamilyUserId = new Property(4, int.class, "familyUserId", false, "FAMILY_USER_ID");
        /**
         * Boolean properties are stored as INTEGER 0 or 1. bindValues converts them one way and
         * readEntity converts them back with getShort() != 0.
         */
        public final static Property Follow = new Property(5, boolean.class, "follow", false, "FOLLOW");
        public final static Property FollowCount = new Property(6, int.class, "followCount", false, "FOLLOW_COUNT");
        public final static Property IsSignIn = new Property(7, boolean.class, "isSignIn", false, "IS_SIGN_IN");
        public final static Property Slogan = new Property(8, String.class, "slogan", false, "SLOGAN");
        public final static Property Surfing = new Property(9, int.class, "surfing", false, "SURFING");
        public final static Property TouristCount = new Property(10, int.class, "touristCount", false, "TOURIST_COUNT");
        public final static Property UserCount = new Property(11, int.class, "userCount", false, "USER_COUNT");
        public final static Property UserStatus = new Property(12, int.class, "userStatus", false, "USER_STATUS");
        public final static Property UserType = new Property(13, int.class, "userType", false, "USER_TYPE");
        public final static Property HeadPicUrl = new Property(14, String.class, "headPicUrl", false, "HEAD_PIC_URL");
        public final static Property Sex = new Property(15, int.class, "sex", false, "SEX");
        public final static Property JoinType = new Property(16, int.class, "joinType", false, "JOIN_TYPE");
        public final static Property Rank = new Property(17, int.class, "rank", false, "RANK");
        /**
         * Score and lastVisitTime are the only long-typed fields besides the id, so they are bound
         * and read with long accessors rather than getInt.
         */
        public final static Property Score = new Property(18, long.class, "score", false, "SCORE");
        public final static Property LastVisitTime = new Property(19, long.class, "lastVisitTime", false, "LAST_VISIT_TIME");
    }


    /**
     * Builds the DAO from its table configuration alone, without linking it to a DaoSession.
     */
    public FamilyHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also keeps a reference to the owning DaoSession in the base class.
     */
    public FamilyHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes a no-op on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are declared NOT NULL. The String columns and the id
        // may hold NULL. In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so inserting
        // NULL into "_id" makes SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FAMILY\" INTEGER NOT NULL ," + // 1: family
                "\"FAMILY_IMAGE\" TEXT," + // 2: familyImage
                "\"FAMILY_NAME\" TEXT," + // 3: familyName
                "\"FAMILY_USER_ID\" INTEGER NOT NULL ," + // 4: familyUserId
                "\"FOLLOW\" INTEGER NOT NULL ," + // 5: follow
                "\"FOLLOW_COUNT\" INTEGER NOT NULL ," + // 6: followCount
                "\"IS_SIGN_IN\" INTEGER NOT NULL ," + // 7: isSignIn
                "\"SLOGAN\" TEXT," + // 8: slogan
                "\"SURFING\" INTEGER NOT NULL ," + // 9: surfing
                "\"TOURIST_COUNT\" INTEGER NOT NULL ," + // 10: touristCount
                "\"USER_COUNT\" INTEGER NOT NULL ," + // 11: userCount
                "\"USER_STATUS\" INTEGER NOT NULL ," + // 12: userStatus
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 13: userType
                "\"HEAD_PIC_URL\" TEXT," + // 14: headPicUrl
                "\"SEX\" INTEGER NOT NULL ," + // 15: sex
                "\"JOIN_TYPE\" INTEGER NOT NULL ," + // 16: joinType
                "\"RANK\" INTEGER NOT NULL ," + // 17: rank
                "\"SCORE\" INTEGER NOT NULL ," + // 18: score
                "\"LAST_VISIT_TIME\" INTEGER NOT NULL );"); // 19: lastVisitTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyHistoryBean entity) {
        // The statement is reused across entities, and null fields below are simply not bound.
        // Clearing first resets every parameter to NULL; without it, a null slogan would silently
        // reuse the previous entity's slogan.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the row id. updateKeyAfterInsert
        // then copies that value back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFamily());
 
        String familyImage = entity.getFamilyImage();
        if (familyImage != null) {
            stmt.bindString(3, familyImage);
        }
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(4, familyName);
        }
        stmt.bindLong(5, entity.getFamilyUserId());
        // true is written as 1 and false as 0, matching the INTEGER NOT NULL column.
        stmt.bindLong(6, entity.getFollow() ? 1L: 0L);
        stmt.bindLong(7, entity.getFollowCount());
        stmt.bindLong(8, entity.getIsSignIn() ? 1L: 0L);
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(9, slogan);
        }
        stmt.bindLong(10, entity.getSurfing());
        stmt.bindLong(11, entity.getTouristCount());
        stmt.bindLong(12, entity.getUserCount());
        stmt.bindLong(13, entity.getUserStatus());
        stmt.bindLong(14, entity.getUserType());
 
        String headPicUrl = entity.getHeadPicUrl();
        if (headPicUrl != null) {
            stmt.bindString(15, headPicUrl);
        }
        stmt.bindLong(16, entity.getSex());
        stmt.bindLong(17, entity.getJoinType());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getScore());
        stmt.bindLong(20, entity.getLastVisitTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyHistoryBean entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement. The
        // parameter indexes in both methods must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFamily());
 
        String familyImage = entity.getFamilyImage();
        if (familyImage != null) {
            stmt.bindString(3, familyImage);
        }
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(4, familyName);
        }
        stmt.bindLong(5, entity.getFamilyUserId());
        stmt.bindLong(6, entity.getFollow() ? 1L: 0L);
        stmt.bindLong(7, entity.getFollowCount());
        stmt.bindLong(8, entity.getIsSignIn() ? 1L: 0L);
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(9, slogan);
        }
        stmt.bindLong(10, entity.getSurfing());
        stmt.bindLong(11, entity.getTouristCount());
        stmt.bindLong(12, entity.getUserCount());
        stmt.bindLong(13, entity.getUserStatus());
        stmt.bindLong(14, entity.getUserType());
 
        String headPicUrl = entity.getHeadPicUrl();
        if (headPicUrl != null) {
            stmt.bindString(15, headPicUrl);
        }
        stmt.bindLong(16, entity.getSex());
        stmt.bindLong(17, entity.getJoinType());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getScore());
        stmt.bindLong(20, entity.getLastVisitTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns. A NULL there yields null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FamilyHistoryBean readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset, so the entity's columns can start anywhere in a
        // wider result row. For example, with offset 5, familyName is read from column 8. Only the
        // nullable columns are checked with isNull; the others are read directly because the
        // schema declares them NOT NULL.
        FamilyHistoryBean entity = new FamilyHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // family
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // familyImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // familyName
            cursor.getInt(offset + 4), // familyUserId
            cursor.getShort(offset + 5) != 0, // follow
            cursor.getInt(offset + 6), // followCount
            cursor.getShort(offset + 7) != 0, // isSignIn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // slogan
            cursor.getInt(offset + 9), // surfing
            cursor.getInt(offset + 10), // touristCount
            cursor.getInt(offset + 11), // userCount
            cursor.getInt(offset + 12), // userStatus
            cursor.getInt(offset + 13), // userType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // headPicUrl
            cursor.getInt(offset + 15), // sex
            cursor.getInt(offset + 16), // joinType
            cursor.getInt(offset + 17), // rank
            cursor.getLong(offset + 18), // score
            cursor.getLong(offset + 19) // lastVisitTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FamilyHistoryBean entity, int offset) {
        // Refreshes an existing instance in place instead of constructing a new one. Each setter
        // must use the same column position as the matching constructor argument above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFamily(cursor.getInt(offset + 1));
        entity.setFamilyImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFamilyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFamilyUserId(cursor.getInt(offset + 4));
        entity.setFollow(cursor.getShort(offset + 5) != 0);
        entity.setFollowCount(cursor.getInt(offset + 6));
        entity.setIsSignIn(cursor.getShort(offset + 7) != 0);
        entity.setSlogan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSurfing(cursor.getInt(offset + 9));
        entity.setTouristCount(cursor.getInt(offset + 10));
        entity.setUserCount(cursor.getInt(offset + 11));
        entity.setUserStatus(cursor.getInt(offset + 12));
        entity.setUserType(cursor.getInt(offset + 13));
        entity.setHeadPicUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSex(cursor.getInt(offset + 15));
        entity.setJoinType(cursor.getInt(offset + 16));
        entity.setRank(cursor.getInt(offset + 17));
        entity.setScore(cursor.getLong(offset + 18));
        entity.setLastVisitTime(cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FamilyHistoryBean entity, long rowId) {
        // rowId is the value SQLite assigned on insert. It is stored in the entity and returned
        // boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FamilyHistoryBean entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FamilyHistoryBean entity) {
        // Calls getId directly, so the entity must not be null. A false result means the row has
        // never been inserted or its id was cleared.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that entities of this type may be updated and refreshed in
        // place through their setters.
        return true;
    }
    
}
