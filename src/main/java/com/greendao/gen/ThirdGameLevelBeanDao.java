/*
 * Maps ThirdGameLevelBean objects to the five-column THIRD_GAME_LEVEL_BEAN table through
 * greenDAO's AbstractDao. The columns hold three required integers, a level name kept as a
 * String-to-String map and stored as TEXT through MapConverter, and a nullable image URL. Writes
 * go through the two bindValues overloads and reads through the two readEntity overloads, all four
 * addressing columns only by position in the order set by Properties and createTable. With no
 * primary key the key type is Void and the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.ThirdGameLevelBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 游戏等级信息
 */
public class ThirdGameLevelBeanDao extends AbstractDao<ThirdGameLevelBean, Void> {

    public static final String TABLENAME = "THIRD_GAME_LEVEL_BEAN";

    /**
     * Properties of entity ThirdGameLevelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are zero-based cursor positions and bind indexes are ordinal plus one, so
         * LevelName is cursor column 3 and bind parameter 4.
         */
        public final static Property GameLevel = new Property(0, int.class, "gameLevel", false, "GAME_LEVEL");
        public final static Property MinScore = new Property(1, int.class, "minScore", false, "MIN_SCORE");
        public final static Property MaxScore = new Property(2, int.class, "maxScore", false, "MAX_SCORE");
        public final static Property LevelName = new Property(3, String.class, "levelName", false, "LEVEL_NAME");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
    }

    /**
     * One converter instance serves every write and read done through this DAO, turning the map
     * into the LEVEL_NAME text and back.
     */
    private final MapConverter levelNameConverter = new MapConverter();

    public ThirdGameLevelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ThirdGameLevelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // minScore and maxScore are two independent NOT NULL integers; the table itself enforces
        // no relation between them.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_GAME_LEVEL_BEAN\" (" +
                "\"GAME_LEVEL\" INTEGER NOT NULL ," + // 0: gameLevel
                "\"MIN_SCORE\" INTEGER NOT NULL ," + // 1: minScore
                "\"MAX_SCORE\" INTEGER NOT NULL ," + // 2: maxScore
                "\"LEVEL_NAME\" TEXT," + // 3: levelName
                "\"IMAGE_URL\" TEXT);"); // 4: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_GAME_LEVEL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdGameLevelBean entity) {
        // Clearing first lets a null levelName or imageUrl leave its parameter unbound, which is
        // written as NULL instead of a previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameLevel());
        stmt.bindLong(2, entity.getMinScore());
        stmt.bindLong(3, entity.getMaxScore());
 
        Map<String,String> levelName = entity.getLevelName();
        // Only non-null maps reach the converter; a null map becomes a NULL LEVEL_NAME.
        if (levelName != null) {
            stmt.bindString(4, levelNameConverter.convertToDatabaseValue(levelName));
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdGameLevelBean entity) {
        // Mirrors the DatabaseStatement overload step for step on Android's SQLiteStatement, so
        // both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameLevel());
        stmt.bindLong(2, entity.getMinScore());
        stmt.bindLong(3, entity.getMaxScore());
 
        Map<String,String> levelName = entity.getLevelName();
        if (levelName != null) {
            stmt.bindString(4, levelNameConverter.convertToDatabaseValue(levelName));
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ThirdGameLevelBean readEntity(Cursor cursor, int offset) {
        // Column 3 is tested for NULL before conversion, so a stored NULL comes back as a null map
        // and the converter sees only real text.
        ThirdGameLevelBean entity = new ThirdGameLevelBean(
            cursor.getInt(offset + 0), // gameLevel
            cursor.getInt(offset + 1), // minScore
            cursor.getInt(offset + 2), // maxScore
            cursor.isNull(offset + 3) ? null : levelNameConverter.convertToEntityProperty(cursor.getString(offset + 3)), // levelName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // imageUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThirdGameLevelBean entity, int offset) {
        // Fills an existing object from the same positions as the constructor call above instead
        // of creating a new instance.
        entity.setGameLevel(cursor.getInt(offset + 0));
        entity.setMinScore(cursor.getInt(offset + 1));
        entity.setMaxScore(cursor.getInt(offset + 2));
        entity.setLevelName(cursor.isNull(offset + 3) ? null : levelNameConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ThirdGameLevelBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public  Void getKey(ThirdGameLevelBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ThirdGameLevelBean entity) {
        // Returning false matches the Void key type: entities of this table carry no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
