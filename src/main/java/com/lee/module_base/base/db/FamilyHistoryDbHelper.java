/*
 * Stores recently visited families, one row per family, in the greenDAO FamilyHistoryBean table.
 * Each save stamps the current time as lastVisitTime and replaces the family's existing row with a
 * new one. A revisit therefore moves the family to the top of loadAll, which returns the 10 latest
 * visits newest first.
 */
package com.lee.module_base.base.db;

import android.annotation.SuppressLint;

import com.greendao.gen.FamilyHistoryBeanDao;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyHistoryBean;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * The saves run on the io scheduler and hold the class lock while they replace a row. delete,
 * deleteAll and loadAll take no lock and run on the caller's thread.
 */
public class FamilyHistoryDbHelper {

    /**
     * 删除
     */
    public static void delete(int familyId) {
        // unique() expects at most one row per family, which the saves keep by deleting before
        // inserting; when no row matches, nothing is deleted.
        FamilyHistoryBean familyHistoryBean = DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao()
                .queryBuilder()
                .where(FamilyHistoryBeanDao.Properties.Family.eq(familyId))
                .unique();
        if (familyHistoryBean != null) {
            DBManager.getInstance().getDaoSession()
                    .getFamilyHistoryBeanDao().delete(familyHistoryBean);
        }
    }

    /**
     * 删除所有历史
     */
    public static void deleteAll() {
        // Clears the whole history at once on the caller's thread.
        DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao().deleteAll();
    }

    /**
     * 获取历史
     */
    @SuppressLint("CheckResult")
    public static List<FamilyHistoryBean> loadAll() {
        // Only the 10 most recent visits are returned; older rows stay in the table and are not
        // removed here.
        List<FamilyHistoryBean> origins = DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao()
                .queryBuilder()
                .orderDesc(FamilyHistoryBeanDao.Properties.LastVisitTime).limit(10).list();
        return origins;
    }

    /**
     * 异步保存
     */
    @SuppressLint("CheckResult")
    public static void saveAsync(FamilyBean familyBean) {
        if (familyBean != null) {
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The row is built and time-stamped on the io thread, so the stored time is when
                // the work runs, not when saveAsync was called.
                FamilyHistoryBean familyHistoryBean = familyBean.convert();
                familyHistoryBean.setLastVisitTime(System.currentTimeMillis());
                synchronized (FamilyHistoryDbHelper.class) {
                    // Doing the lookup, delete and insert inside the class monitor keeps two saves
                    // of one family from both finding no row and inserting two, which would make
                    // unique() throw.
                    FamilyHistoryBean origin = DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao()
                            .queryBuilder().where(FamilyHistoryBeanDao.Properties.Family.eq(familyHistoryBean.getFamily()))
                            .unique();
                    if (origin != null) {
                        DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao().delete(origin);
                    }

                    // With the old row gone, the insert leaves one row for the family carrying the
                    // new visit time.
                    DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao().insert(familyHistoryBean);
                }

                LogUtils.iTag("mydata", "存入：" + familyBean.getFamily() + ",thread:" + Thread.currentThread().getName());
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * 异步保存
     */
    @SuppressLint("CheckResult")
    public static void saveAsync(FamilyHistoryBean familyHistoryBean) {
        if (familyHistoryBean != null) {
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // Sets the time on the caller's own bean object, so the caller sees lastVisitTime
                // change once the io work runs.
                familyHistoryBean.setLastVisitTime(System.currentTimeMillis());
                synchronized (FamilyHistoryDbHelper.class) {
                    FamilyHistoryBean origin = DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao()
                            .queryBuilder().where(FamilyHistoryBeanDao.Properties.Family.eq(familyHistoryBean.getFamily()))
                            .unique();
                    if (origin != null) {
                        DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao().delete(origin);
                    }

                    DBManager.getInstance().getDaoSession().getFamilyHistoryBeanDao().insert(familyHistoryBean);
                }

                LogUtils.iTag("mydata", "存入：" + familyHistoryBean.getFamily() + ",thread:" + Thread.currentThread().getName());
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }
}
