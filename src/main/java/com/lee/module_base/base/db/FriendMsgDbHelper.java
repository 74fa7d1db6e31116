package com.lee.module_base.base.db;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;

import com.greendao.gen.FriendMsgBeanDao;
import com.lee.module_base.api.bean.event.NewFriendMsgEvent;
import com.lee.module_base.api.bean.friend.FriendMsgBean;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * No method here takes a lock. Writes run on the io scheduler or through RxMainHelper's
 * schedulers.
 */
public class FriendMsgDbHelper {
    /**
     * 改为已读
     */
    @SuppressLint("CheckResult")
    public static void changeToReaded() {
        // Each row is saved one by one, without a transaction. The event is posted only after the
        // loop ends.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                List<FriendMsgBean> list = DBManager.getInstance().getDaoSession()
                        .getFriendMsgBeanDao().loadAll();
                if (list != null) {
                    FriendMsgBean item;
                    for (int i = 0; i < list.size(); i++) {
                        item = list.get(i);
                        item.setLook(true);
                        DBManager.getInstance().getDaoSession()
                                .getFriendMsgBeanDao().save(item);
                    }
                }
                emitter.onNext("");
            }
        }).compose(RxMainHelper.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBus.getDefault().post(new NewFriendMsgEvent());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void deleteAllAsync() {
        // Never emits, so the subscription only starts the delete on the io scheduler.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                DBManager.getInstance().getDaoSession().getFriendMsgBeanDao().deleteAll();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    @SuppressLint("CheckResult")
    public static void loadPageAsync(final int page, final FriendMsgDbHelper.OnLoadFinishListener listener) {
        Observable.create(new ObservableOnSubscribe<List<FriendMsgBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FriendMsgBean>> emitter) throws Exception {
                // page is 1-based with 20 rows per page, newest Time first. Page 2 gives offset
                // 20, and page 0 would give offset -20.
                List<FriendMsgBean> items = DBManager.getInstance().getDaoSession().getFriendMsgBeanDao()
                        .queryBuilder()
                        .offset(20 * (page - 1))
                        .limit(20).orderDesc(FriendMsgBeanDao.Properties.Time).list();
                emitter.onNext(items);
            }
        }).compose(RxMainHelper.applySchedulers())
                .subscribe(new Consumer<List<FriendMsgBean>>() {
                    @Override
                    public void accept(List<FriendMsgBean> beans) throws Exception {
                        if (listener != null) {
                            listener.onFinish(beans);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void loadPageAsync(final int page, LifecycleOwner owner, final FriendMsgDbHelper.OnLoadFinishListener listener) {
        Observable.create(new ObservableOnSubscribe<List<FriendMsgBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FriendMsgBean>> emitter) throws Exception {
                List<FriendMsgBean> items = DBManager.getInstance().getDaoSession().getFriendMsgBeanDao()
                        .queryBuilder()
                        .offset(20 * (page - 1))
                        .limit(20).orderDesc(FriendMsgBeanDao.Properties.Time).list();
                emitter.onNext(items);
            }
        }).compose(RxMainHelper.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(new Consumer<List<FriendMsgBean>>() {
                    @Override
                    public void accept(List<FriendMsgBean> beans) throws Exception {
                        if (listener != null) {
                            listener.onFinish(beans);
                        }
                    }
                });
    }

    /**
     * Same shape as FamilyMessageDbHelper.OnLoadFinishListener, but a separate type, so the two
     * are not interchangeable.
     */
    public interface OnLoadFinishListener<T> {
        void onFinish(T data);
    }

    @SuppressLint("CheckResult")
    public static void saveAsync(FriendMsgBean item) {
        if (item != null) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    long total = DBManager.getInstance().getDaoSession()
                            .getFriendMsgBeanDao().queryBuilder().count();
                    // Above 200 rows, up to 500 rows after the first 200 in default query order
                    // are deleted. With 260 rows, 60 go and 200 remain before the new item is
                    // saved. Rows past the 700th stay.
                    if(total>200){//超过200条
                        // Any exception from the trim is discarded, so the new item is still
                        // saved.
                        try{
                            List<FriendMsgBean> list = DBManager.getInstance().getDaoSession()
                                    .getFriendMsgBeanDao().queryBuilder().offset(200).limit(500).list();
                            DBManager.getInstance().getDaoSession()
                                    .getFriendMsgBeanDao().deleteInTx(list);
                        }catch (Exception e){

                        }
                    }
                    DBManager.getInstance().getDaoSession()
                            .getFriendMsgBeanDao().save(item);
                    emitter.onNext("");
                }
            }).compose(RxMainHelper.applySchedulers())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Posted only after the trim and the save have both finished.
                            EventBus.getDefault().post(new NewFriendMsgEvent());
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public static void unReadTotalAsync(final FriendMsgDbHelper.OnLoadFinishListener listener) {
        // The listener gets the count as a Long. A null listener is skipped.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                long total = DBManager.getInstance().getDaoSession()
                        .getFriendMsgBeanDao().queryBuilder().where(FriendMsgBeanDao
                                .Properties.Look.eq(false)).count();
                emitter.onNext(total);
            }
        }).compose(RxMainHelper.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            listener.onFinish(aLong);
                        }
                    }
                });
    }
}
