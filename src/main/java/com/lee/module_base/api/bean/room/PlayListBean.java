package com.lee.module_base.api.bean.room;

import com.greendao.gen.DaoSession;
import com.greendao.gen.SongInfoDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A music play list of the room music player, kept in the local table PLAY_LIST_BEAN. Its songs
 * are the SongInfo rows whose playListId is this list's id; they are loaded on first access.
 */
public class PlayListBean {
    private Long id;
    private String name;
    /** Cover: a stored image path or a local file picked by the user. */
    private String img;

    private List<SongInfo> songInfoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public PlayListBean(Long id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public PlayListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    public List<SongInfo> getSongInfoList() {
        if (songInfoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SongInfoDao targetDao = daoSession.getSongInfoDao();
            List<SongInfo> songInfoListNew = targetDao._queryPlayListBean_SongInfoList(id);
            synchronized (this) {
                if (songInfoList == null) {
                    songInfoList = songInfoListNew;
                }
            }
        }
        return songInfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSongInfoList() {
        songInfoList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
