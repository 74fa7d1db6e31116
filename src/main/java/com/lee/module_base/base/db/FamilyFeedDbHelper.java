/*
 * Keeps a bounded local cache of family feed rows in the greenDAO FamilyFeedBean table and returns
 * them newest first. Most reads and writes run inside an RxJava Observable on the io scheduler.
 * Those that report back hand their list to a listener on the Android main thread. One static lock
 * serializes the DAO work of every method that takes it, while getDataByFamily and getTotoalNum
 * run unlocked on the caller's thread. Two pruning rules bound the table: lruDelete cuts every
 * family down once the table reaches 100 rows, and the refresh save trims one family before
 * inserting once it holds 20.
 */
package com.lee.module_base.base.db;

import android.annotation.SuppressLint;

import com.greendao.gen.FamilyFeedBeanDao;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.functions.Consumer;

/**
 * 族信DB
 */
public class FamilyFeedDbHelper {

    /**
     * lruDelete prunes only when count() is at least this value, so 99 rows are left alone and 100
     * trigger trimming.
     */
    public static final int FAMILY_TOTAL = 100;//总共保存多少个--规则删除
    /**
     * The refresh save trims at this count and returns at most this many rows, but deleteByFamily
     * keeps FAMILY_COUNT - 10, so a trimmed family drops to 10.
     */
    public static final int FAMILY_COUNT = 20;//每个家族保存多少条

    /**
     * Holding it across the count, delete and insert of one save keeps another io thread from
     * changing the table between those steps.
     */
    private static final Lock lock = new ReentrantLock();

    /**
     * 删除所有
     */
    @SuppressLint("CheckResult")
    public static void deleteAll() {
        // Returns at once; the delete of every feed row runs later on an io thread, under the lock
        // so it cannot interleave with a locked save.
        Observable.create((ObservableOnSubscribe<List<FamilyFeedBean>>) emitter -> {
            lock.lock();
            try {
                DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().deleteAll();
            } finally {
                lock.unlock();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<FamilyFeedBean>>() {
                    @Override
                    public void accept(List<FamilyFeedBean> beans) throws Exception {

                    }
                });
    }

    /**
     * Takes no lock of its own, so callers must already hold it. Rows are sorted newest createTime
     * first, the first FAMILY_COUNT - 10 = 10 are skipped, and every older row is deleted.
     * With 25 rows, the 11th to 25th newest go.
     */
    private static void deleteByFamily(int familyId) {
        List<FamilyFeedBean> families = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao()
                .queryBuilder()
                .where(FamilyFeedBeanDao.Properties.Family.eq(familyId))
                .orderDesc(FamilyFeedBeanDao.Properties.CreateTime)
                .offset(FAMILY_COUNT - 10)
                .limit(Integer.MAX_VALUE)
                .list();
        DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().deleteInTx(families);
    }

    /**
     * 根据家族获取族信
     */
    public static List<FamilyFeedBean> getDataByFamily(int family) {
        // Runs synchronously without the lock and with no ordering, so rows come back in database
        // order; only status 0 rows of that family are returned, and the list is empty when there
        // are none.
        List<FamilyFeedBean> families = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao()
                .queryBuilder()
                .where(FamilyFeedBeanDao.Properties.Family.eq(family), FamilyFeedBeanDao.Properties.Status.eq(0))
                .list();
        return families;
    }

    /**
     * 根据分页获取
     *
     * @param page 第几页
     */
    @SuppressLint("CheckResult")
    public static void getDataByPage(final int familyId, int page, final FamilyMessageDbHelper.OnLoadFinishListener<List<FamilyFeedBean>> listOnLoadFinishListener) {
        // The listener gets every status 0 row of the family, newest createTime first, on the main
        // thread; with a null listener the result is dropped.
        Observable.create(new ObservableOnSubscribe<List<FamilyFeedBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FamilyFeedBean>> emitter) throws Exception {
                lock.lock();
                try {
                    LogUtils.iTag("mydata", "familyId:" + familyId);
                    List<FamilyFeedBean> items = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao()
                            .queryBuilder()
                            .where(FamilyFeedBeanDao.Properties.Family.eq(familyId), FamilyFeedBeanDao.Properties.Status.eq(0))
                            .orderDesc(FamilyFeedBeanDao.Properties.CreateTime)
                            .list();
                    emitter.onNext(items);
                } finally {
                    lock.unlock();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FamilyFeedBean>>() {
                    @Override
                    public void accept(List<FamilyFeedBean> beans) throws Exception {
                        if (listOnLoadFinishListener != null) {
                            listOnLoadFinishListener.onFinish(beans);
                        }
                    }
                });
    }


    /**
     * 获取族信最后更新的时间
     */
    public static long getLastTime(int familyId) {
        // Runs on the caller's thread, so it blocks while an io-thread save holds the lock.
        lock.lock();
        try {
            // Descending lastUpdateTime with limit 1 yields the largest lastUpdateTime among the
            // family's rows of any status, or 0 when none are stored.
            List<FamilyFeedBean> familys = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao()
                    .queryBuilder()
                    .where(FamilyFeedBeanDao.Properties.Family.eq(familyId))
                    .orderDesc(FamilyFeedBeanDao.Properties.LastUpdateTime)
                    .limit(1)
                    .list();
            if (familys != null && familys.size() > 0) {
                return familys.get(0).getLastUpdateTime();
            }
            return 0;
        } finally {
            lock.unlock();
        }
    }

    public static long getTotoalNum() {
        // Counts rows of every family and status without taking the lock.
        return DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().count();
    }

    /**
     * lru算法，超过了不能超过100条，就要删除
     */
    private static void lruDelete() {
        // Locks on its own; both list saves call it first, before they take the lock for their
        // insert.
        lock.lock();
        try {
            long count = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().count();
            // Example: 120 rows in families A (60), B (40) and C (20) pass the check, each family
            // is cut to its 10 newest and 30 rows remain.
            if (count >= FAMILY_TOTAL) {
                //获取家族种类，逐一删除
                List<FamilyFeedBean> families = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().loadAll();
                HashSet<Integer> familyIds = new HashSet<>();
                for (FamilyFeedBean item : families) {
                    familyIds.add(item.getFamily());
                }
                for (Integer id : familyIds) {
                    FamilyFeedDbHelper.deleteByFamily(id);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @SuppressLint("CheckResult")
    public static void saveAsync(FamilyFeedBean familyFeedBean) {
        if (familyFeedBean != null) {
            // Writes one row on an io thread under the lock, overwriting a row with the same key;
            // this path never prunes, and a null bean is ignored.
            Observable.create((ObservableOnSubscribe<List<FamilyFeedBean>>) emitter -> {
                lock.lock();
                try {
                    DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().insertOrReplace(familyFeedBean);
                } finally {
                    lock.unlock();
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<List<FamilyFeedBean>>() {
                        @Override
                        public void accept(List<FamilyFeedBean> beans) throws Exception {

                        }
                    });
        }
    }

    /**
     * 异步功能：
     * 1.保存数据
     * 2.返回获取数据
     */
    @SuppressLint("CheckResult")
    public static void saveAsyncAndGetByRefreshData(final int family,
                                                    List<FamilyFeedBean> list,
                                                    final FamilyMessageDbHelper.OnLoadFinishListener<List<FamilyFeedBean>> listOnLoadFinishListener) {
        LogUtils.iTag("mydata", "saveAsyncAndGetByRefreshData:" + Thread.currentThread().getName());
        // Null or empty input skips the database and calls the listener right away on the caller's
        // thread with that same null or empty list.
        if (list == null || list.size() == 0) {
            if (listOnLoadFinishListener != null) {
                listOnLoadFinishListener.onFinish(list);
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<FamilyFeedBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FamilyFeedBean>> emitter) throws Exception {
                //先做lru删除
                lruDelete();
                lock.lock();
                try {
                    // The family to count and trim comes from the first item, so the batch should
                    // hold one family; the final read uses the family argument instead.
                    int familyId = list.get(0).getFamily();
                    //判断该家族是否超过FAMILY_COUNT条
                    long totoal = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().queryBuilder()
                            .where(FamilyFeedBeanDao.Properties.Family.eq(familyId))
                            .count();
                    LogUtils.iTag("mydata", "总数：" + totoal);
                    // Below 20 rows the batch is inserted as is, so a family can pass the
                    // threshold: 19 stored plus 15 new gives up to 34 until a later save trims it.
                    if (totoal < FAMILY_COUNT) {//如果小于FAMILY_COUNT直接保存
                        LogUtils.iTag("mydata", "小于家族限制，存储：" + familyId);
                        DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().insertOrReplaceInTx(list);
                    } else {//如果超过
                        LogUtils.iTag("mydata", "大于家族限制，不存储：" + familyId);
                        // At 20 or more the family is first cut to its 10 newest rows and then the
                        // whole batch goes in: 25 stored and 5 new end at 15, fewer if keys
                        // repeat.
                        FamilyFeedDbHelper.deleteByFamily(familyId);
                        DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().insertOrReplaceInTx(list);
                    }

                    // Still under the lock, reads back at most 20 status 0 rows of the family,
                    // newest createTime first.
                    List<FamilyFeedBean> items = DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao()
                            .queryBuilder()
                            .where(FamilyFeedBeanDao.Properties.Family.eq(family),
                                    FamilyFeedBeanDao.Properties.Status.eq(0))
                            .limit(FAMILY_COUNT)
                            .orderDesc(FamilyFeedBeanDao.Properties.CreateTime)
                            .list();
                    emitter.onNext(items);
                } finally {
                    lock.unlock();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FamilyFeedBean>>() {
                    @Override
                    public void accept(List<FamilyFeedBean> beans) throws Exception {
                        if (listOnLoadFinishListener != null) {
                            listOnLoadFinishListener.onFinish(beans);//获取数据
                        }
                    }
                });
    }

    /**
     * 异步保存数据，并回调
     */
    @SuppressLint("CheckResult")
    public static void saveAsync(List<FamilyFeedBean> list, final FamilyMessageDbHelper.OnLoadFinishListener<List<FamilyFeedBean>> listOnLoadFinishListener) {
        if (list == null || list.size() == 0) {
            if (listOnLoadFinishListener != null) {
                listOnLoadFinishListener.onFinish(list);
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<FamilyFeedBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FamilyFeedBean>> emitter) throws Exception {
                lruDelete();
                lock.lock();
                try {
                    // Every stored row of the first item's family, of any status, is deleted and
                    // replaced by the batch, so afterwards that family holds only these items.
                    int familyId = list.get(0).getFamily();
                    List<FamilyFeedBean> familyMessageBeans = DBManager.getInstance().getDaoSession()
                            .getFamilyFeedBeanDao()
                            .queryBuilder()
                            .where(FamilyFeedBeanDao.Properties.Family.eq(familyId))
                            .list();
                    DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().deleteInTx(familyMessageBeans);
                    DBManager.getInstance().getDaoSession().getFamilyFeedBeanDao().insertOrReplaceInTx(list);
                    // Emits the input list itself rather than a fresh query, so the listener gets
                    // the items in the order they were passed.
                    emitter.onNext(list);
                } finally {
                    lock.unlock();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FamilyFeedBean>>() {
                    @Override
                    public void accept(List<FamilyFeedBean> beans) throws Exception {
                        if (listOnLoadFinishListener != null) {
                            listOnLoadFinishListener.onFinish(beans);
                        }
                    }
                });
    }


}
