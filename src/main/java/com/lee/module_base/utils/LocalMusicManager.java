/*
 * Keeps a process-wide singleton that reads audio files from the device's MediaStore and stores
 * per-user song lists as SongInfo rows through the greenDAO session from DBManager. Each public
 * list operation reads the current user id from UserManager, calls a private DB helper and relays
 * the helper's result to the caller's RequestCallback. Only the music-list merge runs off the main
 * thread. Its subscription is kept in a shared field so destroy() can cancel it. Every other DB
 * helper runs synchronously on the calling thread. A current song and a play state are held for
 * readers, and pauseMusic() clears the current song.
 */
package com.lee.module_base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.greendao.gen.SongInfoDao;
import com.lee.module_base.api.bean.room.SongInfo;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalMusicManager {
    /**
     * Created lazily by the first getInstance() call and reused after that.
     */
    private static LocalMusicManager instance;
    private List<SongInfo> infos;
    /**
     * Holds only the most recent addListToMusicListDB subscription. Each call overwrites it, so
     * destroy() cancels just the latest one.
     */
    private Disposable disposable;
    private int playState;
    /**
     * pauseMusic() and stopMusic() reset this to null, after which getCurrentSongInfo() returns
     * null.
     */
    private SongInfo mCurrentSongInfo;

    private LocalMusicManager() {
        infos = new ArrayList<>();
    }

    public static LocalMusicManager getInstance() {
        if (instance == null) {
            instance = new LocalMusicManager();
        }
        return instance;
    }

    private Runnable updatePlayProgressRunable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Merges songInfoList into the user's stored music list on the io scheduler and reports the
     * songs actually inserted. For example, with stored names {A, B} and incoming {B, C}, B is
     * dropped, C is inserted, and the callback receives [C].
     */
    private void addListToMusicListDB(final long userId, final List<SongInfo> songInfoList, final RequestCallback subscriber) {
        Observable<List<SongInfo>> observable = Observable.create((ObservableEmitter<List<SongInfo>> e) -> {
            // Loads every row already stored for this user, so incoming songs can be compared by
            // name.
            List<SongInfo> list = DBManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                    .where(SongInfoDao.Properties.UserId.eq(userId))
                    .list();
            // With nothing stored yet, every incoming song is tagged with the user id and
            // inserted. The row id returned by insertOrReplace is written back into the song.
            if (list == null || list.size() == 0) {
                for (SongInfo info : songInfoList) {
                    info.setUserId(userId);
                    info.setId(DBManager.getInstance().getDaoSession().insertOrReplace(info));
                }
            } else {
                if (!list.equals(songInfoList)) {
                    // drop songs whose name is already stored for this user
                    Iterator<SongInfo> iterator = songInfoList.iterator();
                    while (iterator.hasNext()) {
                        SongInfo s = iterator.next();
                        for (SongInfo i : list) {
                            if (i.getName().equals(s.getName())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    for (SongInfo songInfo : songInfoList) {
                        songInfo.setUserId(userId);
                        songInfo.setId(DBManager.getInstance().getDaoSession().insertOrReplace(songInfo));
                    }
                }
            }
            // Emits the filtered list, which is the same object the observer later hands to the
            // callback.
            e.onNext(songInfoList);
        });

        Observer<List<SongInfo>> observer = new Observer<List<SongInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so destroy() can stop a merge that is still running.
                disposable = d;
            }

            @Override
            public void onNext(List<SongInfo> values) {
                subscriber.onSuccess(songInfoList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The query and inserts run on an io thread. onNext, and with it the callback, is
        // delivered on the Android main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Inserts synchronously on the calling thread, setting the user id and the returned row id on
     * each song, then passes the same list to the callback.
     */
    private void addListToPlayListDB(long userId, List<SongInfo> infos, RequestCallback callback) {
        for (SongInfo info : infos) {
            info.setUserId(userId);
            info.setId(DBManager.getInstance().getDaoSession().insertOrReplace(info));
        }
        callback.onSuccess(infos);
    }

    /**
     * Single-song form of addListToPlayListDB: it tags, inserts and reports the same SongInfo
     * instance.
     */
    private void addToPlayListDB(final long userId, final SongInfo info, final RequestCallback callback) {
        info.setUserId(userId);
        info.setId(DBManager.getInstance().getDaoSession().insertOrReplace(info));
        callback.onSuccess(info);
    }


    /**
     * Deletes every row in the SongInfo table through the DAO. The delete is not limited by
     * userId, and the callback receives a fresh placeholder Object.
     */
    private void clearPlayListDB(long userId, RequestCallback callback) {
        DBManager.getInstance().getDaoSession().getSongInfoDao().deleteAll();
        callback.onSuccess(new Object());
    }

    /**
     * Selects all rows whose UserId matches and returns them synchronously through the callback.
     */
    private void loadMusicListDB(long userId, RequestCallback<List<SongInfo>> callback) {
        List<SongInfo> list = DBManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.UserId.eq(userId))
                .list();
        callback.onSuccess(list);
    }

    /**
     * Selects rows whose IsInPlayList flag is true. The query has no user condition, so userId
     * does not affect the result.
     */
    private void loadPlayListDB(long userId, RequestCallback<List<SongInfo>> callback) {
        List<SongInfo> list = DBManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.IsInPlayList.eq(true))
                .list();
        callback.onSuccess(list);
    }

    /**
     * With a null info nothing is deleted and the callback is never invoked.
     */
    private void removePlayListDB(SongInfo info, RequestCallback callback) {
        if (info != null) {
            DBManager.getInstance().getDaoSession().delete(info);
            callback.onSuccess(info);
        }
    }

    /**
     * Looks up the current user id and forwards the merge. The callback is called later on the
     * main thread, not before this returns.
     */
    public void addListToMusicList(List<SongInfo> infos, RequestCallback callback) {
        addListToMusicListDB(UserManager.getInstance().getUserId(), infos, new RequestCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);

            }
        });
    }

    public void addListToPlayList(List<SongInfo> infos, RequestCallback callback) {
        addListToPlayListDB(UserManager.getInstance().getUserId(), infos, new RequestCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);

            }
        });
    }

    public void addToPlayList(SongInfo info, RequestCallback callback) {
        addToPlayListDB(UserManager.getInstance().getUserId(), info, new RequestCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);

            }
        });
    }

    /**
     * Unlike the add and load wrappers, this one accepts a null callback.
     */
    public void clearPlayList(RequestCallback callback) {
        clearPlayListDB(UserManager.getInstance().getUserId(), new RequestCallback() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Cancels only the subscription held in the disposable field. If no merge is in flight, this
     * does nothing.
     */
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public SongInfo getCurrentSongInfo() {
        return mCurrentSongInfo;
    }

    public int getPlayState() {
        return playState;
    }

    public void init() {
    }

    /**
     * Scans external audio, keeping files larger than 10000 bytes, and reports the list
     * synchronously through the callback.
     */
    public void loadLocalMusic(Context context, final RequestCallback<List<SongInfo>> callback) {
        List<SongInfo> musicInfos = new ArrayList<SongInfo>();

        try {
            ContentResolver cr = context.getContentResolver();
            // Requests all columns, ordered by MediaStore's title key, so the list comes out
            // sorted by title.
            Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.TITLE_KEY);

            if (cursor != null) {
                try {
                    // Column indexes are resolved once, before the loop, and reused for every row.
                    int artist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                    int display_name = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int size = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                    int duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    while (cursor.moveToNext()) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setName(cursor.getString(display_name));
                        songInfo.setSinger(cursor.getString(artist));
                        songInfo.setPath(cursor.getString(data));
                        songInfo.setDuration(cursor.getInt(duration));
                        long s = cursor.getInt(size);
                        // SIZE is in bytes. A 8000-byte clip is skipped, while a 12000-byte file
                        // is kept even though its fields were already read.
                        if (s > 10000) {
                            musicInfos.add(songInfo);
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    cursor.close();
                }
            }
        } catch (IllegalStateException e) {
            LogUtils.i("解析音乐文件崩溃");
        }
        // Runs on every path that reaches here, including a null cursor, which yields an empty
        // list.
        callback.onSuccess(musicInfos);
    }

    public void loadMusicList(final RequestCallback<List<SongInfo>> callback) {
        loadMusicListDB(UserManager.getInstance().getUserId(), new RequestCallback<List<SongInfo>>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<SongInfo> data) {
                callback.onSuccess(data);
            }
        });
    }

    public void loadPlayList(final RequestCallback<List<SongInfo>> callback) {
        loadPlayListDB(UserManager.getInstance().getUserId(), new RequestCallback<List<SongInfo>>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<SongInfo> data) {
                callback.onSuccess(data);
            }
        });
    }

    public void pauseMusic() {
        mCurrentSongInfo = null;
    }

    private void stopMusic() {
        pauseMusic();
    }

    private void playMusic(SongInfo info) {
    }

    private void refreshPlayList() {
    }

    public void removeFromPlayList(SongInfo info, RequestCallback callback) {
        removePlayListDB(info, new RequestCallback() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Same scan and 10000-byte filter as the callback version, but it returns the list directly to
     * the caller.
     */
    public List<SongInfo> loadLocalMusic(Context context) {
        List<SongInfo> musicInfos = new ArrayList<SongInfo>();

        try {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null) {
                try {
                    int artist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                    int display_name = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int size = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                    int duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);


                    while (cursor.moveToNext()) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setName(cursor.getString(display_name));
                        songInfo.setSinger(cursor.getString(artist));
                        songInfo.setPath(cursor.getString(data));
                        songInfo.setDuration(cursor.getInt(duration));
                        long s = cursor.getInt(size);
                        if (s > 10000) {
                            musicInfos.add(songInfo);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalStateException e) {
            LogUtils.i("解析音乐文件崩溃");
        }
        return musicInfos;
    }
}
