/*
 * Maps ThirdGameInfoBean objects to the twelve-column THIRD_GAME_INFO_BEAN table through
 * greenDAO's AbstractDao. Primitive fields go to NOT NULL INTEGER columns and strings to nullable
 * TEXT. Two non-string fields, a String-to-String map and a GameRuleBean, are turned into TEXT by
 * converter objects on write and back on read. The two bindValues overloads and the two readEntity
 * overloads address columns only by position, so they must keep the order of Properties and
 * createTable; with no primary key the key type is Void and the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.ThirdGameInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 游戏基础信息
 */
public class ThirdGameInfoBeanDao extends AbstractDao<ThirdGameInfoBean, Void> {

    public static final String TABLENAME = "THIRD_GAME_INFO_BEAN";

    /**
     * Properties of entity ThirdGameInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the property's zero-based cursor column and one less than its bind
         * index; GameImageUrl, for example, is cursor column 10 and bind parameter 11.
         */
        public final static Property GameType = new Property(0, long.class, "gameType", false, "GAME_TYPE");
        public final static Property GameName = new Property(1, String.class, "gameName", false, "GAME_NAME");
        public final static Property MaxMic = new Property(2, int.class, "maxMic", false, "MAX_MIC");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GameOrder = new Property(4, int.class, "gameOrder", false, "GAME_ORDER");
        public final static Property GameDuration = new Property(5, int.class, "gameDuration", false, "GAME_DURATION");
        public final static Property PlayInterval = new Property(6, int.class, "playInterval", false, "PLAY_INTERVAL");
        public final static Property MinUsers = new Property(7, int.class, "minUsers", false, "MIN_USERS");
        public final static Property GameUrl = new Property(8, String.class, "gameUrl", false, "GAME_URL");
        public final static Property WssUrl = new Property(9, String.class, "wssUrl", false, "WSS_URL");
        public final static Property GameImageUrl = new Property(10, String.class, "gameImageUrl", false, "GAME_IMAGE_URL");
        public final static Property GameRule = new Property(11, String.class, "gameRule", false, "GAME_RULE");
    }

    /**
     * Both converters are created once per DAO instance and reused by every bind and read done
     * through it.
     */
    private final MapConverter gameImageUrlConverter = new MapConverter();
    private final ThirdGameInfoBean.GameRuleConverter gameRuleConverter = new ThirdGameInfoBean.GameRuleConverter();

    public ThirdGameInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ThirdGameInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used everywhere else: adding or moving a column
        // means updating Properties, both bindValues overloads and both readEntity overloads
        // together.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_GAME_INFO_BEAN\" (" +
                "\"GAME_TYPE\" INTEGER NOT NULL ," + // 0: gameType
                "\"GAME_NAME\" TEXT," + // 1: gameName
                "\"MAX_MIC\" INTEGER NOT NULL ," + // 2: maxMic
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"GAME_ORDER\" INTEGER NOT NULL ," + // 4: gameOrder
                "\"GAME_DURATION\" INTEGER NOT NULL ," + // 5: gameDuration
                "\"PLAY_INTERVAL\" INTEGER NOT NULL ," + // 6: playInterval
                "\"MIN_USERS\" INTEGER NOT NULL ," + // 7: minUsers
                "\"GAME_URL\" TEXT," + // 8: gameUrl
                "\"WSS_URL\" TEXT," + // 9: wssUrl
                "\"GAME_IMAGE_URL\" TEXT," + // 10: gameImageUrl
                "\"GAME_RULE\" TEXT);"); // 11: gameRule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_GAME_INFO_BEAN\"";
        // With ifExists false, dropping a table that does not exist is an SQL error.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdGameInfoBean entity) {
        // Clearing all bindings first makes each skipped nullable parameter, such as 2 when
        // gameName is null, go to the database as NULL rather than keeping a value bound for an
        // earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameType());
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(2, gameName);
        }
        stmt.bindLong(3, entity.getMaxMic());
        // createTime is a long and keeps its full 64-bit value; the int fields around it are
        // widened to long by bindLong.
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getGameOrder());
        stmt.bindLong(6, entity.getGameDuration());
        stmt.bindLong(7, entity.getPlayInterval());
        stmt.bindLong(8, entity.getMinUsers());
 
        String gameUrl = entity.getGameUrl();
        if (gameUrl != null) {
            stmt.bindString(9, gameUrl);
        }
 
        String wssUrl = entity.getWssUrl();
        if (wssUrl != null) {
            stmt.bindString(10, wssUrl);
        }
 
        // A null map is left unbound and stored as NULL, so the converter is only handed non-null
        // maps here.
        Map<String,String> gameImageUrl = entity.getGameImageUrl();
        if (gameImageUrl != null) {
            stmt.bindString(11, gameImageUrlConverter.convertToDatabaseValue(gameImageUrl));
        }
 
        // The rule object is turned into a string by gameRuleConverter and stored in GAME_RULE at
        // bind index 12, the last column.
        ThirdGameInfoBean.GameRuleBean gameRule = entity.getGameRule();
        if (gameRule != null) {
            stmt.bindString(12, gameRuleConverter.convertToDatabaseValue(gameRule));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdGameInfoBean entity) {
        // Same binding sequence as the DatabaseStatement overload, run against Android's
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameType());
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(2, gameName);
        }
        stmt.bindLong(3, entity.getMaxMic());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getGameOrder());
        stmt.bindLong(6, entity.getGameDuration());
        stmt.bindLong(7, entity.getPlayInterval());
        stmt.bindLong(8, entity.getMinUsers());
 
        String gameUrl = entity.getGameUrl();
        if (gameUrl != null) {
            stmt.bindString(9, gameUrl);
        }
 
        String wssUrl = entity.getWssUrl();
        if (wssUrl != null) {
            stmt.bindString(10, wssUrl);
        }
 
        Map<String,String> gameImageUrl = entity.getGameImageUrl();
        if (gameImageUrl != null) {
            stmt.bindString(11, gameImageUrlConverter.convertToDatabaseValue(gameImageUrl));
        }
 
        ThirdGameInfoBean.GameRuleBean gameRule = entity.getGameRule();
        if (gameRule != null) {
            stmt.bindString(12, gameRuleConverter.convertToDatabaseValue(gameRule));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the cursor is not touched.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ThirdGameInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed to the constructor in property order, so its parameter order has to
        // match columns 0 to 11; NULL TEXT columns become null fields without calling the
        // converters, so a stored NULL comes back as null.
        ThirdGameInfoBean entity = new ThirdGameInfoBean(
            cursor.getLong(offset + 0), // gameType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameName
            cursor.getInt(offset + 2), // maxMic
            cursor.getLong(offset + 3), // createTime
            cursor.getInt(offset + 4), // gameOrder
            cursor.getInt(offset + 5), // gameDuration
            cursor.getInt(offset + 6), // playInterval
            cursor.getInt(offset + 7), // minUsers
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gameUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wssUrl
            cursor.isNull(offset + 10) ? null : gameImageUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)), // gameImageUrl
            cursor.isNull(offset + 11) ? null : gameRuleConverter.convertToEntityProperty(cursor.getString(offset + 11)) // gameRule
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThirdGameInfoBean entity, int offset) {
        // Fills an existing object from the same positions as the constructor call above instead
        // of creating a new instance.
        entity.setGameType(cursor.getLong(offset + 0));
        entity.setGameName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxMic(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setGameOrder(cursor.getInt(offset + 4));
        entity.setGameDuration(cursor.getInt(offset + 5));
        entity.setPlayInterval(cursor.getInt(offset + 6));
        entity.setMinUsers(cursor.getInt(offset + 7));
        entity.setGameUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWssUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The NULL check comes before getString, so neither converter receives a missing value.
        entity.setGameImageUrl(cursor.isNull(offset + 10) ? null : gameImageUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setGameRule(cursor.isNull(offset + 11) ? null : gameRuleConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ThirdGameInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public  Void getKey(ThirdGameInfoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ThirdGameInfoBean entity) {
        // Returning false tells AbstractDao the entity has no key, consistent with the Void key
        // type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
