package com.fenmelor.room.contract;

import com.lee.module_base.api.bean.room.SongInfo;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * Model is empty. View has a setter for each list: local music, history and the playlist.
 */
public interface MusicListContract {
    interface Model {

    }

    interface Presenter {

        void loadPlaylist();

        void loadLocalMusic();

        void loadHistory();

    }

    interface View extends BaseView {

        void setLocalMusic(List<SongInfo> localMusicList);

        void setHistory(List<SongInfo> historyList);

        void setPlaylist(List<SongInfo> playlist);
    }
}
