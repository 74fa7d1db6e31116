/*
 * Maps RoomInfoBean objects to a 27-column SQLite table through greenDAO's AbstractDao, which
 * calls these methods to create the table, bind entities for insert and update, and read rows
 * back. The key is the roomId field stored in "_id". Because it is the second column, readKey and
 * the cursor reads use position offset+1 and the binds use index 2, rather than the first slot.
 * Property ordinals, CREATE TABLE column order, 1-based bind indexes and cursor offsets share one
 * order, so any change to a column must be made in all of them. Booleans are stored as 1 or 0. The
 * TEXT columns and the key may be NULL, and every other column is NOT NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.room.RoomInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_INFO_BEAN".
*/
public class RoomInfoBeanDao extends AbstractDao<RoomInfoBean, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ROOM_INFO_BEAN";

    /**
     * Properties of entity RoomInfoBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 is a plain text column and the key comes next, so ordinals here do not start
         * at the key.
         */
        public final static Property RoomNotice = new Property(0, String.class, "roomNotice", false, "ROOM_NOTICE");
        /**
         * The true flag makes roomId the primary key, mapped to "_id"; its boxed Long type lets it
         * be null before insert.
         */
        public final static Property RoomId = new Property(1, Long.class, "roomId", true, "_id");
        public final static Property RoomType = new Property(2, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property RoomPicUrl = new Property(3, String.class, "roomPicUrl", false, "ROOM_PIC_URL");
        public final static Property RoomTitle = new Property(4, String.class, "roomTitle", false, "ROOM_TITLE");
        public final static Property RoomTagId = new Property(5, int.class, "roomTagId", false, "ROOM_TAG_ID");
        public final static Property RoomCountryId = new Property(6, int.class, "roomCountryId", false, "ROOM_COUNTRY_ID");
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
        public final static Property MicCount = new Property(8, int.class, "micCount", false, "MIC_COUNT");
        public final static Property PageShow = new Property(9, int.class, "pageShow", false, "PAGE_SHOW");
        public final static Property RoomUserCount = new Property(10, int.class, "roomUserCount", false, "ROOM_USER_COUNT");
        public final static Property Cipher = new Property(11, String.class, "cipher", false, "CIPHER");
        public final static Property RoomState = new Property(12, int.class, "roomState", false, "ROOM_STATE");
        public final static Property WomanCount = new Property(13, int.class, "womanCount", false, "WOMAN_COUNT");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0 and turned back into booleans
         * on read.
         */
        public final static Property Followed = new Property(14, boolean.class, "followed", false, "FOLLOWED");
        public final static Property RoomChatArea = new Property(15, int.class, "roomChatArea", false, "ROOM_CHAT_AREA");
        public final static Property FirePower = new Property(16, int.class, "firePower", false, "FIRE_POWER");
        /**
         * surfing is a long, unlike the int counters around it, so it is bound and read with the
         * long methods.
         */
        public final static Property Surfing = new Property(17, long.class, "surfing", false, "SURFING");
        public final static Property FamilyName = new Property(18, String.class, "familyName", false, "FAMILY_NAME");
        public final static Property RoomMicHotShow = new Property(19, boolean.class, "roomMicHotShow", false, "ROOM_MIC_HOT_SHOW");
        public final static Property VipMic = new Property(20, boolean.class, "vipMic", false, "VIP_MIC");
        public final static Property ApplyMicModel = new Property(21, int.class, "applyMicModel", false, "APPLY_MIC_MODEL");
        public final static Property SuddenGameId = new Property(22, long.class, "suddenGameId", false, "SUDDEN_GAME_ID");
        public final static Property SuddenGameType = new Property(23, int.class, "suddenGameType", false, "SUDDEN_GAME_TYPE");
        public final static Property Tickets = new Property(24, String.class, "tickets", false, "TICKETS");
        public final static Property GameRoundId = new Property(25, String.class, "gameRoundId", false, "GAME_ROUND_ID");
        public final static Property CharmLevel = new Property(26, int.class, "charmLevel", false, "CHARM_LEVEL");
    }


    public RoomInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RoomInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so a row inserted with a NULL key gets a rowid chosen by
        // SQLite, which can reuse the id of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_INFO_BEAN\" (" +
                "\"ROOM_NOTICE\" TEXT," + // 0: roomNotice
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: roomId
                "\"ROOM_TYPE\" INTEGER NOT NULL ," + // 2: roomType
                "\"ROOM_PIC_URL\" TEXT," + // 3: roomPicUrl
                "\"ROOM_TITLE\" TEXT," + // 4: roomTitle
                "\"ROOM_TAG_ID\" INTEGER NOT NULL ," + // 5: roomTagId
                "\"ROOM_COUNTRY_ID\" INTEGER NOT NULL ," + // 6: roomCountryId
                "\"USER_ID\" INTEGER NOT NULL ," + // 7: userId
                "\"MIC_COUNT\" INTEGER NOT NULL ," + // 8: micCount
                "\"PAGE_SHOW\" INTEGER NOT NULL ," + // 9: pageShow
                "\"ROOM_USER_COUNT\" INTEGER NOT NULL ," + // 10: roomUserCount
                "\"CIPHER\" TEXT," + // 11: cipher
                "\"ROOM_STATE\" INTEGER NOT NULL ," + // 12: roomState
                "\"WOMAN_COUNT\" INTEGER NOT NULL ," + // 13: womanCount
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 14: followed
                "\"ROOM_CHAT_AREA\" INTEGER NOT NULL ," + // 15: roomChatArea
                "\"FIRE_POWER\" INTEGER NOT NULL ," + // 16: firePower
                "\"SURFING\" INTEGER NOT NULL ," + // 17: surfing
                "\"FAMILY_NAME\" TEXT," + // 18: familyName
                "\"ROOM_MIC_HOT_SHOW\" INTEGER NOT NULL ," + // 19: roomMicHotShow
                "\"VIP_MIC\" INTEGER NOT NULL ," + // 20: vipMic
                "\"APPLY_MIC_MODEL\" INTEGER NOT NULL ," + // 21: applyMicModel
                "\"SUDDEN_GAME_ID\" INTEGER NOT NULL ," + // 22: suddenGameId
                "\"SUDDEN_GAME_TYPE\" INTEGER NOT NULL ," + // 23: suddenGameType
                "\"TICKETS\" TEXT," + // 24: tickets
                "\"GAME_ROUND_ID\" TEXT," + // 25: gameRoundId
                "\"CHARM_LEVEL\" INTEGER NOT NULL );"); // 26: charmLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomInfoBean entity) {
        // The statement is reused from row to row, so bindings are cleared first; every nullable
        // field that is skipped below then stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        String roomNotice = entity.getRoomNotice();
        if (roomNotice != null) {
            stmt.bindString(1, roomNotice);
        }
 
        // roomId binds at index 2 because it is the second column. A null roomId stays NULL so
        // SQLite chooses the key, while a set one is stored as given.
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(2, roomId);
        }
        // Primitive getters are bound with no null check, and ints such as roomType widen to long
        // for bindLong.
        stmt.bindLong(3, entity.getRoomType());
 
        String roomPicUrl = entity.getRoomPicUrl();
        if (roomPicUrl != null) {
            stmt.bindString(4, roomPicUrl);
        }
 
        String roomTitle = entity.getRoomTitle();
        if (roomTitle != null) {
            stmt.bindString(5, roomTitle);
        }
        stmt.bindLong(6, entity.getRoomTagId());
        stmt.bindLong(7, entity.getRoomCountryId());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getMicCount());
        stmt.bindLong(10, entity.getPageShow());
        stmt.bindLong(11, entity.getRoomUserCount());
 
        // cipher, familyName, tickets and gameRoundId are nullable TEXT, so each is bound only
        // when set and otherwise left NULL by clearBindings.
        String cipher = entity.getCipher();
        if (cipher != null) {
            stmt.bindString(12, cipher);
        }
        stmt.bindLong(13, entity.getRoomState());
        stmt.bindLong(14, entity.getWomanCount());
        // followed becomes 1L or 0L, the form readEntity turns back with getShort(...) != 0; for
        // example, true binds 1 at index 15, which is read back from column offset+14.
        stmt.bindLong(15, entity.getFollowed() ? 1L: 0L);
        stmt.bindLong(16, entity.getRoomChatArea());
        stmt.bindLong(17, entity.getFirePower());
        stmt.bindLong(18, entity.getSurfing());
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(19, familyName);
        }
        stmt.bindLong(20, entity.getRoomMicHotShow() ? 1L: 0L);
        stmt.bindLong(21, entity.getVipMic() ? 1L: 0L);
        stmt.bindLong(22, entity.getApplyMicModel());
        stmt.bindLong(23, entity.getSuddenGameId());
        stmt.bindLong(24, entity.getSuddenGameType());
 
        String tickets = entity.getTickets();
        if (tickets != null) {
            stmt.bindString(25, tickets);
        }
 
        String gameRoundId = entity.getGameRoundId();
        if (gameRoundId != null) {
            stmt.bindString(26, gameRoundId);
        }
        // charmLevel is the last of the 27 columns, index 27 from ordinal 26, and both overloads
        // must end at the same index.
        stmt.bindLong(27, entity.getCharmLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomInfoBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so any change to
        // one binding order must be copied here.
        stmt.clearBindings();
 
        String roomNotice = entity.getRoomNotice();
        if (roomNotice != null) {
            stmt.bindString(1, roomNotice);
        }
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(2, roomId);
        }
        stmt.bindLong(3, entity.getRoomType());
 
        String roomPicUrl = entity.getRoomPicUrl();
        if (roomPicUrl != null) {
            stmt.bindString(4, roomPicUrl);
        }
 
        String roomTitle = entity.getRoomTitle();
        if (roomTitle != null) {
            stmt.bindString(5, roomTitle);
        }
        stmt.bindLong(6, entity.getRoomTagId());
        stmt.bindLong(7, entity.getRoomCountryId());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getMicCount());
        stmt.bindLong(10, entity.getPageShow());
        stmt.bindLong(11, entity.getRoomUserCount());
 
        String cipher = entity.getCipher();
        if (cipher != null) {
            stmt.bindString(12, cipher);
        }
        stmt.bindLong(13, entity.getRoomState());
        stmt.bindLong(14, entity.getWomanCount());
        stmt.bindLong(15, entity.getFollowed() ? 1L: 0L);
        stmt.bindLong(16, entity.getRoomChatArea());
        stmt.bindLong(17, entity.getFirePower());
        stmt.bindLong(18, entity.getSurfing());
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(19, familyName);
        }
        stmt.bindLong(20, entity.getRoomMicHotShow() ? 1L: 0L);
        stmt.bindLong(21, entity.getVipMic() ? 1L: 0L);
        stmt.bindLong(22, entity.getApplyMicModel());
        stmt.bindLong(23, entity.getSuddenGameId());
        stmt.bindLong(24, entity.getSuddenGameType());
 
        String tickets = entity.getTickets();
        if (tickets != null) {
            stmt.bindString(25, tickets);
        }
 
        String gameRoundId = entity.getGameRoundId();
        if (gameRoundId != null) {
            stmt.bindString(26, gameRoundId);
        }
        stmt.bindLong(27, entity.getCharmLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+1, not offset+0: with offset 0 that is column 1, and in a
        // cursor where this entity's columns start at offset 10 it is column 11.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public RoomInfoBean readEntity(Cursor cursor, int offset) {
        // Passes all 27 values in column order, and that order must match the constructor's
        // parameters. Many neighbouring values share a type, so a swap would still compile.
        RoomInfoBean entity = new RoomInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // roomNotice
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roomId
            cursor.getInt(offset + 2), // roomType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomPicUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roomTitle
            cursor.getInt(offset + 5), // roomTagId
            cursor.getInt(offset + 6), // roomCountryId
            cursor.getLong(offset + 7), // userId
            cursor.getInt(offset + 8), // micCount
            cursor.getInt(offset + 9), // pageShow
            cursor.getInt(offset + 10), // roomUserCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cipher
            cursor.getInt(offset + 12), // roomState
            cursor.getInt(offset + 13), // womanCount
            cursor.getShort(offset + 14) != 0, // followed
            cursor.getInt(offset + 15), // roomChatArea
            cursor.getInt(offset + 16), // firePower
            cursor.getLong(offset + 17), // surfing
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // familyName
            cursor.getShort(offset + 19) != 0, // roomMicHotShow
            cursor.getShort(offset + 20) != 0, // vipMic
            cursor.getInt(offset + 21), // applyMicModel
            cursor.getLong(offset + 22), // suddenGameId
            cursor.getInt(offset + 23), // suddenGameType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tickets
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // gameRoundId
            cursor.getInt(offset + 26) // charmLevel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomInfoBean entity, int offset) {
        // Refills an existing instance with the same offsets, null checks and 1/0 boolean decoding
        // as the constructing readEntity.
        entity.setRoomNotice(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoomType(cursor.getInt(offset + 2));
        entity.setRoomPicUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomTagId(cursor.getInt(offset + 5));
        entity.setRoomCountryId(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
        entity.setMicCount(cursor.getInt(offset + 8));
        entity.setPageShow(cursor.getInt(offset + 9));
        entity.setRoomUserCount(cursor.getInt(offset + 10));
        entity.setCipher(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoomState(cursor.getInt(offset + 12));
        entity.setWomanCount(cursor.getInt(offset + 13));
        // A stored 1 gives true and 0 gives false; any nonzero value reads as true.
        entity.setFollowed(cursor.getShort(offset + 14) != 0);
        entity.setRoomChatArea(cursor.getInt(offset + 15));
        entity.setFirePower(cursor.getInt(offset + 16));
        entity.setSurfing(cursor.getLong(offset + 17));
        entity.setFamilyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRoomMicHotShow(cursor.getShort(offset + 19) != 0);
        entity.setVipMic(cursor.getShort(offset + 20) != 0);
        entity.setApplyMicModel(cursor.getInt(offset + 21));
        entity.setSuddenGameId(cursor.getLong(offset + 22));
        entity.setSuddenGameType(cursor.getInt(offset + 23));
        entity.setTickets(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGameRoundId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCharmLevel(cursor.getInt(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomInfoBean entity, long rowId) {
        // The row id SQLite returns is the value of the INTEGER PRIMARY KEY, so writing it into
        // roomId makes the entity match its row; when roomId was already set, rowId equals it.
        entity.setRoomId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomInfoBean entity) {
        // Returns null for a null entity, whereas hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getRoomId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomInfoBean entity) {
        // A non-null roomId counts as a key even before the row exists, because bindValues stores
        // a caller-set roomId as given rather than leaving it to SQLite.
        return entity.getRoomId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class change entities in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}
