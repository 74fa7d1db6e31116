/*
 * Maps SongInfo objects to an eight-column SQLite table for greenDAO and supplies the lookup that
 * loads the songs belonging to one playlist id. bindValues writes each field to its statement
 * slot, and readKey and the two readEntity methods read the same columns back from a cursor at a
 * given offset. The id is a nullable Long, so a song inserted without one gets the row id SQLite
 * assigns, which updateKeyAfterInsert copies back. Nullable fields map to nullable columns, while
 * userId and the isInPlayList flag are NOT NULL, with the flag stored as 1 or 0.
 * _queryPlayListBean_SongInfoList keeps one compiled query in a field shared by all threads.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.lee.module_base.api.bean.room.SongInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SONG_INFO".
*/
public class SongInfoDao extends AbstractDao<SongInfo, Long> {

    public static final String TABLENAME = "SONG_INFO";

    /**
     * Properties of entity SongInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Position n is cursor column offset + n and bind slot n + 1; for example, Duration (5) is
         * read at offset + 5 and bound at slot 6. PlayListId is the column that the playlist query
         * filters on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayListId = new Property(1, Long.class, "playListId", false, "PLAY_LIST_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Singer = new Property(3, String.class, "singer", false, "SINGER");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(5, Integer.class, "duration", false, "DURATION");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
        public final static Property IsInPlayList = new Property(7, boolean.class, "isInPlayList", false, "IS_IN_PLAY_LIST");
    }

    public SongInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SongInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id may be left unbound on insert so that SQLite assigns it; IS_IN_PLAY_LIST is an
        // INTEGER because SQLite has no separate boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PLAY_LIST_ID\" INTEGER," + // 1: playListId
                "\"NAME\" TEXT," + // 2: name
                "\"SINGER\" TEXT," + // 3: singer
                "\"PATH\" TEXT," + // 4: path
                "\"DURATION\" INTEGER," + // 5: duration
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"IS_IN_PLAY_LIST\" INTEGER NOT NULL );"); // 7: isInPlayList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongInfo entity) {
        // Clears the reused statement first. Each null field below is then skipped and binds as
        // NULL, and a null id lets the insert generate a key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long playListId = entity.getPlayListId();
        if (playListId != null) {
            stmt.bindLong(2, playListId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(4, singer);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            // The Integer duration is unboxed and widened to a long, since statements bind whole
            // numbers only as long.
            stmt.bindLong(6, duration);
        }
        stmt.bindLong(7, entity.getUserId());
        // The flag becomes 1 for true and 0 for false; readEntity maps any nonzero value back to
        // true.
        stmt.bindLong(8, entity.getIsInPlayList() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; a change to one needs the same change
     * in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long playListId = entity.getPlayListId();
        if (playListId != null) {
            stmt.bindLong(2, playListId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(4, singer);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
        stmt.bindLong(7, entity.getUserId());
        stmt.bindLong(8, entity.getIsInPlayList() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SongInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so that NULL stays null instead of
        // becoming a number; userId and the flag are NOT NULL and are read directly.
        SongInfo entity = new SongInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // playListId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // singer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // duration
            cursor.getLong(offset + 6), // userId
            cursor.getShort(offset + 7) != 0 // isInPlayList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SongInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayListId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSinger(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
        entity.setIsInPlayList(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SongInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SongInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongInfo entity) {
        // True when the id was set by the caller or copied in after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built on first use and then reused; the method below guards it with the DAO's monitor.
     */
    private Query<SongInfo> playListBean_SongInfoListQuery;

    /** Internal query to resolve the "songInfoList" to-many relationship of PlayListBean. */
    public List<SongInfo> _queryPlayListBean_SongInfoList(Long playListId) {
        synchronized (this) {
            // The null check runs inside synchronized (this), so two threads arriving first still
            // build only one query.
            if (playListBean_SongInfoListQuery == null) {
                QueryBuilder<SongInfo> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot; the real playlist id is filled in on
                // each call by setParameter(0, ...).
                queryBuilder.where(Properties.PlayListId.eq(null));
                playListBean_SongInfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb a query running on another thread.
        Query<SongInfo> query = playListBean_SongInfoListQuery.forCurrentThread();
        query.setParameter(0, playListId);
        // Runs the query and returns all rows whose PLAY_LIST_ID equals the given id.
        return query.list();
    }

}
