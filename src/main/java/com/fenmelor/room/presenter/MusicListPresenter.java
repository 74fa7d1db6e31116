/*
 * Loads three song lists for the music screen from the LocalMusicManager singleton: play history,
 * music stored on the device, and the playlist. Each result is handed to every attached view
 * through eachView. The three loads are independent: each one starts its own request and fills
 * only its own view setter, so they can be called in any order or on their own.
 */
package com.fenmelor.room.presenter;

import com.fenmelor.room.contract.MusicListContract;
import com.lee.module_base.api.bean.room.SongInfo;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LocalMusicManager;

import java.util.List;

public class MusicListPresenter extends BasePresenter<MusicListContract.View> implements MusicListContract.Presenter {

    public MusicListPresenter(MusicListContract.View view) {
        super(view);
    }

    @Override
    public void loadHistory() {
        LocalMusicManager.getInstance().loadMusicList(new RequestCallback<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                eachView(view -> view.setHistory(songInfos));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void loadLocalMusic() {
        // Unlike the other two loads, the scan of device music takes a Context, which comes from
        // AppUtils rather than from the view.
        LocalMusicManager.getInstance().loadLocalMusic(AppUtils.getContext(), new RequestCallback<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> songInfos) {
              eachView(view -> view.setLocalMusic(songInfos));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void loadPlaylist() {
        LocalMusicManager.getInstance().loadPlayList(new RequestCallback<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                eachView(view -> view.setPlaylist(songInfos));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
