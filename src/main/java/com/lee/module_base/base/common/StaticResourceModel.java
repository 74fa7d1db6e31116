/*
 * Fetches static resource lists from the server and mirrors them into greenDAO tables, with a
 * stored version for each resource so that unchanged data is not rewritten. Requests are built as
 * a query string of cached versions, either for every resource at once or for a single numeric
 * type, and sent through requestData. The caller then passes the returned StaticResourceBean to
 * selectDataByType, which picks the field for the same numeric type and hands it to saveToDb.
 * saveToDb replaces the table on a background thread when the version changed, records the new
 * version, posts the item on EventBus and reports true. When nothing changed it reports false.
 */
package com.lee.module_base.base.common;

import android.text.TextUtils;

import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.base.db.DataVersion;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StaticResourceModel implements StaticResourceContract.Model {
    /**
     * Appends the query string to the endpoint that UrlManager holds under "resource_list", so
     * params must already begin with '?'. Both public fetch methods build it that way and pass
     * their callback straight through to StaticRequest.
     */
    private void requestData(String params, RequestCallback<StaticResourceBean> callback) {
        StaticRequest.getStaticResource(UrlManager.getUrl("resource_list") + params, callback);
    }

    /**
     * 同时请求多个静态资源，注意:该接口不会处理数据
     */
    @Override
    public void getStaticResources(RequestCallback<StaticResourceBean> callback, int... staticResourceType) {
        // Builds one query with a key for every resource, each set to the version DataVersion
        // caches for it, for example "?banner=<cached>&gift=<cached>...". The DataVersion key used
        // for each parameter must match the one in getStaticResource, so that single and batch
        // requests report the same versions. The response reaches the callback without any
        // database work, so callers must run selectDataByType or selectDataByTypes themselves.
        String params = "?banner=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_BANNER")
                + "&gift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFT")
                + "&GiftCategory=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFTCATEGORY")
                + "&chipGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CHIPGIFT")
                + "&confessionGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CONFESSIONGIFT")
                + "&rocketGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_ROCKETGIFT")
                + "&luckyGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKYGIFT")
                + "&weekStar=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_WEEKSTAR")
                + "&freeGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_FREEGIFT")
                + "&game=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME")
                + "&country=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_COUNTRY")
                + "&label=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_label")
                + "&labelOne=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_label_one")
                + "&searchLabel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_search_label")
                + "&badge=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_BADGE")
                + "&headPendant=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HeadPendant")
                + "&mobileLoginCountry=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_mobileLoginCountry")
                + "&dynamicHead=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HEAD")
                + "&colorfulNick=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_COLOR_NAME")
                + "&RoomBackground=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_backGroundImageModel")
                + "&medal=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_MEDALS")
                + "&memberCard=" + DataVersion.getCache("MemberCard")
                + "&luckyBag=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKBAG")
                + "&car=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CAR")
                + "&numberPlate=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_NUMBERPLATE")
                + "&region=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_REGION")
                + "&pendant=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_PENDANT")
                + "&topicTag=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_TOPIC_TAG")
                + "&redPacket=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_REDPACKETGIFT")
                + "&nobleFace=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_NOBLE_FACE")
                + "&regionGame=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_REGION_GAME")
                + "&gameBanner=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME_BANNER")
                + "&roomTypeV3=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_ROOM_TYPE_V3")
                + "&homeGray=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_GRAY")
                + "&userLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_USER_LEVEL")
                + "&richesLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_RICHES_LEVEL")
                + "&charmLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CHARM_LEVEL");
        requestData(params, callback);
    }

    /**
     * 单独请求某个静态资源
     */
    @Override
    public void getStaticResource(int type, RequestCallback<StaticResourceBean> callback) {
        // Picks the single query key for the requested type; for example, 104 yields "?gift=" plus
        // the cached gift version. These numeric codes must match the ones in selectDataByType so
        // that the response field read later is the one that was requested.
        String params = null;
        switch (type) {
            case 102:
                params = "?banner=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_BANNER");
                break;
            case 104:
                params = "?gift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFT");
                break;
            case 126:
                params = "?GiftCategory=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFTCATEGORY");
                break;
            case 121:
                params = "?chipGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CHIPGIFT");
                break;
            case 123:
                params = "?confessionGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CONFESSIONGIFT");
                break;
            case 124:
                params = "?rocketGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_ROCKETGIFT");
                break;
            case 127:
                params = "?luckyGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKYGIFT");
                break;
            case 133:
                params = "?weekStar=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_WEEKSTAR");
                break;
            case 122:
                params = "?freeGift=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_FREEGIFT");
                break;
            case 115:
                params = "?game=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME");
                break;
            case 101:
                params = "?country=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_COUNTRY");
                break;
            case 100:
                params = "?label=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_label");
                break;
            case 117:
                params = "?labelOne=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_label_one");
                break;
            case 105:
                params = "?searchLabel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_search_label");
                break;
            case 108:
                params = "?badge=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_BADGE");
                break;
            case 111:
                params = "?headPendant=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HeadPendant");
                break;
            case 107:
                params = "?mobileLoginCountry=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_mobileLoginCountry");
                break;
            case 110:
                params = "?dynamicHead=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HEAD");
                break;
            case 109:
                params = "?colorfulNick=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_COLOR_NAME");
                break;
            case 112:
                params = "?RoomBackground=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_backGroundImageModel");
                break;
            case 113:
                params = "?medal=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_MEDALS");
                break;
            case 114:
                params = "?memberCard=" + DataVersion.getCache("MemberCard");
                break;
            case 119:
                params = "?luckyBag=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKBAG");
                break;
            case 116:
                params = "?car=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CAR");
                break;
            case 120:
                params = "?numberPlate=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_NUMBERPLATE");
                break;
            case 125:
                params = "?region=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_REGION");
                break;
            case 118:
                params = "?pendant=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_PENDANT");
                break;
            case 134:
                params = "?topicTag=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_TOPIC_TAG");
                break;
            case 135:
                params = "?nobleFace=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_NOBLE_FACE");
                break;
            case 137:
                params = "?regionGame=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_REGION_GAME");
                break;
            case 138:
                params = "?gameBanner=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME_BANNER");
                break;
            case 139:
                params = "?roomTypeV3=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_ROOM_TYPE_V3");
                break;
            case 140:
                params = "?homeGray=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_GRAY");
                break;
            case 141:
                params = "?userLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_USER_LEVEL");
                break;
            case 142:
                params = "?richesLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_RICHES_LEVEL");
                break;
            case 143:
                params = "?charmLevel=" + DataVersion.getCache("STATIC_RESOURCE_VERSION_CHARM_LEVEL");
                break;
        }
        requestData(params, callback);
    }

    /**
     * Routes one type code to the matching field of the response and saves it; for example, 115
     * saves staticResourceBean.games. A code with no case does nothing and never calls the
     * callback. A matching field that is absent reaches saveToDb as null and is reported through
     * onError. The bean must be non-null, since every case reads a field from it.
     */
    @Override
    public void selectDataByType(int type, StaticResourceBean staticResourceBean, RequestCallback<Boolean> callback) {
        switch (type) {
            case 102:
                saveToDb(staticResourceBean.banner, callback);
                break;
            case 104:
                saveToDb(staticResourceBean.gift, callback);
                break;
            case 101:
                saveToDb(staticResourceBean.country, callback);
                break;
            case 100:
                saveToDb(staticResourceBean.label, callback);
                break;
            case 122:
                saveToDb(staticResourceBean.freeGift, callback);
                break;
            case 115:
                saveToDb(staticResourceBean.games, callback);
                break;
            case 127:
                saveToDb(staticResourceBean.luckyGift, callback);
                break;
            case 117:
                saveToDb(staticResourceBean.labelOne, callback);
                break;
            case 133:
                saveToDb(staticResourceBean.weekStar, callback);
                break;
            case 105:
                saveToDb(staticResourceBean.searchLabel, callback);
                break;
            case 108:
                saveToDb(staticResourceBean.badge, callback);
                break;
            case 121:
                saveToDb(staticResourceBean.chipGift, callback);
                break;
            case 111:
                saveToDb(staticResourceBean.headPendant, callback);
                break;
            case 107:
                saveToDb(staticResourceBean.mobileLoginCountry, callback);
                break;
            case 123:
                saveToDb(staticResourceBean.confessionGift, callback);
                break;
            case 124:
                saveToDb(staticResourceBean.rocketGift, callback);
                break;
            case 110:
                saveToDb(staticResourceBean.dynamicHead, callback);
                break;
            case 109:
                saveToDb(staticResourceBean.colorfulNick, callback);
                break;
            case 112:
                saveToDb(staticResourceBean.backGroundImageModel, callback);
                break;
            case 113:
                saveToDb(staticResourceBean.medal, callback);
                break;
            case 114:
                saveToDb(staticResourceBean.memberCards, callback);
                break;
            case 119:
                saveToDb(staticResourceBean.luckyBags, callback);
                break;
            case 126:
                saveToDb(staticResourceBean.giftCategory, callback);
                break;
            case 116:
                saveToDb(staticResourceBean.car, callback);
                break;
            case 120:
                saveToDb(staticResourceBean.numberPlates, callback);
                break;
            case 125:
                saveToDb(staticResourceBean.region, callback);
                break;
            case 118:
                saveToDb(staticResourceBean.pendant, callback);
                break;
            case 134:
                saveToDb(staticResourceBean.topicTag, callback);
                break;
            case 136:
                saveToDb(staticResourceBean.redPackets, callback);
                break;
            case 135:
                saveToDb(staticResourceBean.nobleFace, callback);
                break;
            case 137:
                saveToDb(staticResourceBean.regionGames, callback);
                break;
            case 138:
                saveToDb(staticResourceBean.gameBanner, callback);
                break;
            case 139:
                saveToDb(staticResourceBean.roomTypeModelsV3, callback);
                break;
            case 140:
                saveToDb(staticResourceBean.homeGray, callback);
                break;
            case 141:
                saveToDb(staticResourceBean.userLevel, callback);
                break;
            case 142:
                saveToDb(staticResourceBean.richesLevel, callback);
                break;
            case 143:
                saveToDb(staticResourceBean.charmLevel, callback);
                break;
        }
    }

    /**
     * Runs selectDataByType for each given code with one shared callback, so that callback can
     * fire once per type. Unchanged types answer synchronously, while rewritten types answer later
     * on the main thread after their background write, so results need not arrive in argument
     * order.
     */
    @Override
    public void selectDataByTypes(StaticResourceBean staticResourceBean, RequestCallback<Boolean> callback, int... staticResourceType) {
        for (int type : staticResourceType) {
            selectDataByType(type, staticResourceBean, callback);
        }
    }

    /**
     * @param data     {@link com.lee.module_base.api.bean.staticbean.StaticResourceBean.StaticResourceItem}
     */
    @Override
    public void saveToDb(StaticResourceBean.StaticResourceItem data, RequestCallback<Boolean> callback) {
        // A null item cannot be saved, so the caller gets error code -9 at once and no version or
        // table is touched.
        if (data == null) {
            callback.onError(new ApiException(-9, "数据基类 = null，无法往下执行"));
            return;
        }
        String lastVersion = data.getLastVersion();
        // A rewrite happens only when the server sent a non-empty current version and it differs
        // from the stored last version, or no version is stored yet. For example, last "3" and
        // current "4" rewrites. Last "4" and current "4", or an empty current version, takes the
        // check-only branch below.
        if ((TextUtils.isEmpty(lastVersion) || !lastVersion.equals(data.getCurrentVersion())) && !TextUtils.isEmpty(data.getCurrentVersion())) {
            // The database work runs on an io thread and the result is delivered on the Android
            // main thread. An exception thrown inside, such as a failed insert, ends in the error
            // consumer before updateVersion runs, so the old version stays and the next fetch
            // tries again.
            Observable.create((ObservableEmitter<Integer> emitter) -> {
                Object resourceList = data.getData();
                AbstractDao dbDao = data.getDbDao();
                // Items without a table only record the new version and report success, with no
                // database writes.
                if (dbDao == null) {
                    data.updateVersion(data.getCurrentVersion());
                    emitter.onNext(data.getStaticResourceType());
                    return;
                }
                // For type 104 only, two static counters on StaticResourceManager are incremented
                // before the table is replaced. This increment happens on the io thread.
                if (data.getStaticResourceType() == 104) {
                    ++StaticResourceManager.newGiftCount;
                    ++StaticResourceManager.newSpecialCount;
                }
                //需要整体替换内容
                dbDao.deleteAll();
                // A null payload leaves the table emptied by deleteAll but still stores the
                // current version. A later call with that same version therefore takes the else
                // branch, finds no rows and resets the version.
                if (resourceList == null) {
                    data.updateVersion(data.getCurrentVersion());
                    emitter.onNext(data.getStaticResourceType());
                    return;
                }
                // A list is written in one transaction, while any other object is stored as a
                // single row, replacing a row with the same key.
                if (resourceList instanceof List) {
                    dbDao.insertOrReplaceInTx((List) resourceList);
                } else {
                    dbDao.insertOrReplace(resourceList);
                }
                // The version is recorded only after the insert returns, so an interrupted write
                // never marks the new data as stored.
                data.updateVersion(data.getCurrentVersion());
                emitter.onNext(data.getStaticResourceType());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        // Listeners receive the item itself on EventBus before the callback
                        // reports true, and true means the table was rewritten.
                        @Override
                        public void accept(Integer staticResourceType) {
                            //写入成功
                            LogUtils.iTag("StaticResourceManager", "静态资源类型：" + data.getStaticResourceType() + "：更新数据库成功");
                            //发个广播，刷新一下
                            EventBus.getDefault().post(data);
                            callback.onSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        // Any failure in the background work is logged and reported as code -9
                        // carrying the exception message.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.iTag("StaticResourceManager", "静态资源类型：" + data.getStaticResourceType() + "：更新数据库失败：" + throwable.getMessage());
                            callback.onError(new ApiException(-9, throwable.getMessage()));
                        }
                    });
        } else {
            //版本号未变化或没有新版本，只检查本地是否已有数据
            AbstractDao abstractDao = data.getDbDao();
            // Without a table there is nothing to verify, so the result is false, meaning
            // unchanged.
            if (abstractDao == null) {
                LogUtils.eTag("StaticResourceManager", "静态资源类型：" + data.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
                return;
            }
            // Unlike the rewrite path, loadAll runs synchronously on the caller's thread, and it
            // reads every row only to test that at least one exists.
            List<?> beans = abstractDao.loadAll();
            if (beans != null && beans.size() > 0) {
                LogUtils.iTag("StaticResourceManager", "静态资源类型：" + data.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
            } else {
                // An empty table with an up-to-date version means the stored version no longer
                // matches the data. Clearing it to "" makes the first condition true on the next
                // fetch, so any non-empty current version then triggers a full rewrite.
                data.updateVersion("");
                callback.onError(new ApiException(-9, "数据为空"));
            }
        }
    }
}
