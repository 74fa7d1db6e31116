package com.lee.module_base.base.db;

import android.annotation.SuppressLint;

import com.greendao.gen.FamilyMessageBeanDao;
import com.lee.module_base.api.bean.family.ENoticeRefreshBean;
import com.lee.module_base.api.bean.family.FamilyMessageBean;
import com.lee.module_base.base.request.helper.RxMainHelper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的族信 门户
 */
public class FamilyMessageDbHelper {

    /**
     * 改为已读
     */
    @SuppressLint("CheckResult")
    public static void changeToReaded() {
        // Each row is saved one by one, without a transaction. The single emit after the loop
        // means the event is posted only after all rows are saved.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                List<FamilyMessageBean> list = DBManager.getInstance().getDaoSession()
                        .getFamilyMessageBeanDao().loadAll();
                if (list != null) {
                    FamilyMessageBean item;
                    for (int i = 0; i < list.size(); i++) {
                        item = list.get(i);
                        item.setLook(true);
                        DBManager.getInstance().getDaoSession()
                                .getFamilyMessageBeanDao().save(item);
                    }
                }
                // The empty string is only a completion signal; its value is unused.
                emitter.onNext("");
            }
        }).compose(RxMainHelper.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBus.getDefault().post(new ENoticeRefreshBean());
                    }
                });
    }

    /**
     * 删除所有
     */
    public static void deleteAll() {
        // Runs synchronously on the caller's thread.
        DBManager.getInstance().getDaoSession().getFamilyMessageBeanDao().deleteAll();
    }

    public static void deleteAllAsync() {
        // Never emits, so the subscription only triggers the delete on the io scheduler.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                DBManager.getInstance().getDaoSession().getFamilyMessageBeanDao().deleteAll();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 查询未读总数
     */
    @SuppressLint("CheckResult")
    public static Disposable unreadTotalAsync(final OnLoadFinishListener listener) {
        // The listener gets the count as a Long. A null listener is skipped.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                long total = DBManager.getInstance().getDaoSession()
                        .getFamilyMessageBeanDao().queryBuilder().where(FamilyMessageBeanDao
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

    @SuppressLint("CheckResult")
    public static void loadPageAsync(final int page, final OnLoadFinishListener<List<FamilyMessageBean>> listener) {
        Observable.create(new ObservableOnSubscribe<List<FamilyMessageBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FamilyMessageBean>> emitter) throws Exception {
                // page is 1-based with 20 rows per page, newest Time first. Page 1 gives offset 0,
                // page 3 gives offset 40, and page 0 would give offset -20.
                List<FamilyMessageBean> items = DBManager.getInstance().getDaoSession().getFamilyMessageBeanDao()
                        .queryBuilder()
                        .offset(20 * (page - 1))
                        .limit(20).orderDesc(FamilyMessageBeanDao.Properties.Time).list();
                emitter.onNext(items);
            }
        }).compose(RxMainHelper.applySchedulers())
                .subscribe(new Consumer<List<FamilyMessageBean>>() {
                    @Override
                    public void accept(List<FamilyMessageBean> beans) throws Exception {
                        if (listener != null) {
                            listener.onFinish(beans);
                        }
                    }
                });
    }

    public static void saveAsync(FamilyMessageBean item) {
        if (item != null) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    long total = DBManager.getInstance().getDaoSession()
                            .getFamilyMessageBeanDao().queryBuilder().count();
                    // Above 500 rows, every row after the first 250 in default query order is
                    // deleted. With 501 rows, 251 go and 250 remain before the new item is saved.
                    if(total>500){//超过500条
                        List<FamilyMessageBean> list = DBManager.getInstance().getDaoSession()
                                .getFamilyMessageBeanDao().queryBuilder().offset(250).list();
                        DBManager.getInstance().getDaoSession()
                                .getFamilyMessageBeanDao().deleteInTx(list);
                    }
                    // greenDAO save updates when the key is set and inserts otherwise.
                    DBManager.getInstance().getDaoSession()
                            .getFamilyMessageBeanDao().save(item);
                    emitter.onNext("");
                }
            }).compose(RxMainHelper.applySchedulers())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Posted only after the trim and the save have both finished.
                            EventBus.getDefault().post(new ENoticeRefreshBean());
                        }
                    });
        }
    }

    /**
     * Also used by FamilyFeedDbHelper for its callbacks.
     */
    public interface OnLoadFinishListener<T> {
        void onFinish(T data);
    }

}
