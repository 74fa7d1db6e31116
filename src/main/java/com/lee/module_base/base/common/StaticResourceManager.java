/*
 * Keeps the app's static resources in a greenDAO database and serves filtered views of them: gifts
 * of several kinds, banners, countries, regions, levels, tags and prices. It also refreshes those
 * resources through a presenter and downloads animation files. Refresh requests go to
 * StaticResourcePresenter, which gets this singleton as its View. The getResourceFailed and
 * getResourceSuccess callbacks add to and remove from failedTypeList, and each failure pushes a
 * code into an Rx stream that re-requests every failed type once the stream has been quiet for 10
 * s. Download results arrive through taskEnd, which records failed tasks by URL for the same
 * delayed retry and unpacks finished .zip files. Read methods query the DAO session, filter rows
 * by status, show flag, time window and the user's region, flag gifts that started recently as new
 * while bumping static counters, then sort.
 */
package com.lee.module_base.base.common;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.greendao.gen.BackGroundItemBeanDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.GameItemBeanDao;
import com.greendao.gen.GiftChipItemBeanDao;
import com.greendao.gen.GiftConfessionBeanDao;
import com.greendao.gen.GiftFreeItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.LuckyGiftBeanDao;
import com.greendao.gen.MobileCountryItemBeanDao;
import com.greendao.gen.ProfilePendantItemBeanDao;
import com.greendao.gen.RegionGameBeanDao;
import com.greendao.gen.RocketGiftBeanDao;
import com.greendao.gen.TopicTagBeanDao;
import com.greendao.gen.WeekStarBeanDao;
import com.lee.module_base.api.bean.SignDataBean;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.staticbean.ApplyUpMicData;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.ChannelBean;
import com.lee.module_base.api.bean.staticbean.CopyWritingBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameItemBean;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;
import com.lee.module_base.api.bean.staticbean.GiftChipItemBean;
import com.lee.module_base.api.bean.staticbean.GiftConfessionBean;
import com.lee.module_base.api.bean.staticbean.GiftFreeItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.HomeGrayInfoBean;
import com.lee.module_base.api.bean.staticbean.LabelOneBean;
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyGiftBean;
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean;
import com.lee.module_base.api.bean.staticbean.NobleFaceBean;
import com.lee.module_base.api.bean.staticbean.PraiseBean;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.staticbean.RedPacketGiftBean;
import com.lee.module_base.api.bean.staticbean.RegionGameBean;
import com.lee.module_base.api.bean.staticbean.RegionItemBean;
import com.lee.module_base.api.bean.staticbean.RocketGiftBean;
import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean;
import com.lee.module_base.api.bean.staticbean.SearchTagItemBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;
import com.lee.module_base.api.bean.staticbean.WeekStarBean;
import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.DownloadUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.utils.ZipUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Eager singleton reached through getInstance. It extends DownloadListener2 so it can be passed
 * straight to DownloadUtil as the listener for every task it queues; only taskStart and taskEnd
 * are overridden. As the contract View it receives the presenter's result callbacks.
 */
public class StaticResourceManager extends DownloadListener2 implements StaticResourceContract.View {

    /**
     * Static fields initialize in textual order, so this is still false when ourInstance is
     * constructed. The constructor therefore skips addResName, and getStaticResName returns 未知
     * unless addResName is called later.
     */
    public static boolean DEBUG = false;

    public static final String TAG = "StaticResourceManager";

    private static final StaticResourceManager ourInstance = new StaticResourceManager();

    /**
     * Counts gifts flagged new by getNormalGiftPanelData and getGiftChipData; the other filters
     * add to newSpecialCount instead. This class only increments these counters.
     */
    public static int newGiftCount = 0;
    public static int newSpecialCount = 0;
    /**
     * Created last in the constructor, after the retry stream exists, so any callback the
     * presenter triggers can already push to emitter.
     */
    private final StaticResourceContract.Presenter resourcePresenter;
    /**
     * Starts at 1 and goes up once per retry pass in reTryRefreshResource, capped at 30.
     */
    private int reTryNum = 1;
    //下载不了的资源类型列表
    private final List<Integer> failedTypeList = new ArrayList<>();
    //重试下载失败的任务列表
    private final List<DownloadTask> failedGoodsList = new ArrayList<>();
    /**
     * Set by the Observable.create lambda when the constructor subscribes. Failure handlers call
     * onNext on it to schedule a debounced retry.
     */
    private ObservableEmitter<Integer> emitter;
    /**
     * Message code that re-requests every type in failedTypeList.
     */
    private static final int WHAT_RE_CONNECT = 101;
    /**
     * Quiet period in milliseconds that each message code must wait, with no newer copy of itself,
     * before the subscriber acts on it.
     */
    private static final int FAILED_RE_CONNECT_TIME = 10000;
    /**
     * Message code that re-queues every task in failedGoodsList.
     */
    private static final int WHAT_RE_DOWNLOAD_GOODS_SVGA = 102;
    /**
     * Names for resource type codes, used only in debug log lines through getStaticResName.
     */
    public SparseArray<String> resName = new SparseArray<>();
    /**
     * Memory cache for getGoodsDataById, keyed by goods id. It holds the same objects that
     * setGoodsDataById later changes and writes back. Entries are added but never removed in this
     * class.
     */
    private Map<Long, GiftItemBean> giftItemBeanMap = new HashMap<>();
    /**
     * Per-key memo of the language-to-text maps read from copyWriting. getMoney adds entries; this
     * class never clears them.
     */
    private Map<String, Map<String, String>> moneyContent = new HashMap<>();
    /**
     * Replaced on each successful loadPrice response. While it is null, getMoney returns an empty
     * string for every key.
     */
    CopyWritingBean copyWriting;

    public static StaticResourceManager getInstance() {
        return ourInstance;
    }

    private StaticResourceManager() {
        if (DEBUG) {
            addResName();
            LogUtils.dTag(TAG, "StaticResourceManager()");
        }
        // Each message code is debounced on its own: a code is handled only after 10000 ms
        // with no newer instance of the same code, so a burst of failures causes one retry pass.
        // A resource failure and a download failure within the same 10 s window are both
        // handled. subscribe runs the create lambda right away, so emitter is set before the
        // presenter is built and before any callback can call onNext.
        Observable.<Integer>create(emitter -> this.emitter = emitter).groupBy(code -> code)
                .flatMap(group -> group.debounce(FAILED_RE_CONNECT_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .subscribe(integer -> {
                    if (integer == WHAT_RE_CONNECT) {
                        reTryRefreshResource();
                    } else if (integer == WHAT_RE_DOWNLOAD_GOODS_SVGA) {
                        reDownloadGoodsTaskList();
                    }
                });
        resourcePresenter = new StaticResourcePresenter(this);
    }


    /**
     * Records a failed download once per URL and then schedules a retry pass. When a URL is
     * already listed, the first task object stays and the new one is dropped, but the retry is
     * still scheduled. The empty-list branch does the same as the loop finding no match.
     */
    private void addGoodsFailedTask(DownloadTask downloadTask) {
        if (failedGoodsList.size() != 0) {
            boolean isExist = false;
            for (DownloadTask task : failedGoodsList) {
                if (task.getUrl().equals(downloadTask.getUrl())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                failedGoodsList.add(downloadTask);
                if (DEBUG) {
                    LogUtils.dTag(TAG, "添加下载失败的任务：" + downloadTask.getUrl());
                }
            }
        } else {
            failedGoodsList.add(downloadTask);
            if (DEBUG) {
                LogUtils.dTag(TAG, "添加下载失败的任务：" + downloadTask.getUrl());
            }
        }
        if (DEBUG) {
            LogUtils.dTag(TAG, "准备开始执行下载任务，任务数量：" + failedGoodsList.size());
        }
        // Sent on every failure, even duplicates. Because of the debounce, the retry starts 10 s
        // after the last failure in a burst. Example: failures at 0 s, 4 s and 9 s give one pass
        // at about 19 s.
        emitter.onNext(WHAT_RE_DOWNLOAD_GOODS_SVGA);
    }

    /**
     * 重新添加下载失败的列表任务
     */
    private void reDownloadGoodsTaskList() {
        if (DEBUG) {
            for (DownloadTask task : failedGoodsList) {
                LogUtils.dTag(TAG, "重新开启下载任务：" + task.getUrl());
            }
        }
        DownloadUtil.getInstance().addDownloadTaskList(failedGoodsList, this);
    }

    /**
     * 重新请求静态资源
     */
    private void reTryRefreshResource() {
        if (failedTypeList.isEmpty()) {
            return;
        }
        reTryNum++;
        if (reTryNum > 30) {
            reTryNum = 30;
        }
        if (DEBUG) {
            LogUtils.dTag(TAG, "重新请求静态资源：" + failedTypeList);
        }
        // The indexed loop reads size on each pass, so entries that callbacks add or remove while
        // the loop runs do not raise ConcurrentModificationException. Null entries are skipped.
        for (int i = 0; i < failedTypeList.size(); i++) {
            try {
                Integer integer = failedTypeList.get(i);
                if (integer != null) {
                    refreshResourceByType(integer);
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * 添加座驾动画下载
     *
     * @param url 下载路径
     */
    public void addCarDownloadTask(String url) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "添加座驾动画下载任务：" + url);
        }
        DownloadUtil.getInstance().addDownloadTask(UrlManager.getRealHeadPath(url), new File(PathUtils.getPathBG()), UriUtil.getName(url), this);
    }

    /**
     * 添加礼物动画下载
     *
     * @param url 下载路径
     */
    public void addGoodsDownloadTask(String url) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "添加礼物动画下载任务：" + url);
        }
        DownloadUtil.getInstance().addDownloadTask(UrlManager.getRealHeadPath(url), new File(PathUtils.getPathGoods()), UriUtil.getName(url), this);
    }

    /**
     * Fills the log names. Keys are appended out of numeric order, and SparseArray.append handles
     * that by falling back to a normal put. Codes 105, 141, 142 and 143 are requested by
     * refreshAll but have no name here, so they log as 未知.
     */
    public void addResName() {
        resName.append(122, "免费礼物");
        resName.append(121, "碎片礼物");
        resName.append(123, "表白礼物");
        resName.append(124, "火箭礼物");
        resName.append(127, "幸运礼物");
        resName.append(133, "周星礼物");
        resName.append(104, "礼物");
        resName.append(126, "礼物分类");
        resName.append(101, "国家信息");
        resName.append(115, "游戏");
        resName.append(102, "首页Banner");
        resName.append(100, "房间标签");
        resName.append(107, "可以登陆的手机号");
        resName.append(108, "个人徽章");
        resName.append(109, "炫彩昵称");
        resName.append(110, "动态头像");
        resName.append(111, "头像挂件");
        resName.append(112, "房间背景");
        resName.append(113, "勋章");
        resName.append(116, "座驾");
        resName.append(114, "房间会员等级");
        resName.append(117, "1V1标签");
        resName.append(118, "挂件");
        resName.append(119, "福袋");
        resName.append(120, "门牌");
        resName.append(125, "区域信息");
        resName.append(134, "动态话题");
        resName.append(135, "贵族表情");
        resName.append(136, "红包礼物");
        resName.append(137, "区域支持的游戏资源");
        resName.append(138, "游戏banner");
        resName.append(139, "房间资源V3");
        resName.append(140, "首页灰度");
    }

    /**
     * 获取免费背景墙
     *
     * @return 背景墙数据
     */
    public List<BackGroundItemBean> getBackGroundDataByFree() {
        List<BackGroundItemBean> background = DBManager.getInstance().getDaoSession().getBackGroundItemBeanDao().queryBuilder()
                .where(BackGroundItemBeanDao.Properties.Price.le(0)).list();
        return background == null ? new ArrayList<>() : background;
    }

    /**
     * 获取收费背景墙
     *
     * @return 背景墙数据
     */
    public List<BackGroundItemBean> getBackGroundDataByMoney() {
        List<BackGroundItemBean> background = DBManager.getInstance().getDaoSession().getBackGroundItemBeanDao().queryBuilder()
                .where(BackGroundItemBeanDao.Properties.Price.gt(0)).list();
        return background == null ? new ArrayList<>() : background;
    }

    /**
     * 获取首页Banner数据
     *
     * @return 首页Banner数据
     */
    public List<BannerItemBean> getBannerList() {
        List<BannerItemBean> banner = DBManager.getInstance().getDaoSession().getBannerItemBeanDao().loadAll();
        List<BannerItemBean> list = new ArrayList<>();
        for (BannerItemBean data : banner) {
            //删除不在活动时间内的
            long time = System.currentTimeMillis();
            if (time > data.getStartTime() && time < data.getEndTime() && checkRegion(data.getRegions())) {
                list.add(data);
            }
        }
        Collections.sort(list, new BannerItemBean.CompareBySort());
        return list;
    }

    /**
     * 获取魅力等级信息
     *
     * @return 魅力等级信息
     */
    public List<CharmLevelBean> getCharmLevelList() {
        return DBManager.getInstance().getDaoSession().getCharmLevelBeanDao().loadAll();
    }

    /**
     * 获取表白礼物
     *
     * @return 表白礼物
     */
    public List<GiftConfessionBean> getConfessionGiftPanelData() {
        return getConfessionGiftPanelData(true);
    }

    /**
     * 获得所有国家
     *
     * @return Country
     */
    public List<CountryItemBean> getCountryData() {
        // Sorts the list returned by the query in place and returns it. An empty table gives an
        // empty list.
        List<CountryItemBean> country = DBManager.getInstance().getDaoSession().getCountryItemBeanDao().queryBuilder().build().list();
        Collections.sort(country, new CountryItemBean.CompareBySort());
        return country;
    }

    /**
     * 获取游戏Banner
     *
     * @return 游戏Banner数据
     */
    public List<GameBannerItemBean> getGameBannerList(int seat) {
        List<GameBannerItemBean> banner = DBManager.getInstance().getDaoSession().getGameBannerItemBeanDao().loadAll();
        List<GameBannerItemBean> list = new ArrayList<>();
        for (GameBannerItemBean data : banner) {
            //删除不在活动时间内的
            long time = System.currentTimeMillis();
            if (time > data.getStartTime() && time < data.getEndTime() && data.getSeat() == seat && checkRegion(data.getRegions())) {
                list.add(data);
            }
        }
        Collections.sort(list, new GameBannerItemBean.CompareBySort());
        return list;
    }

    /**
     * 获得游戏数据
     *
     * @return Game
     */
    public List<GameItemBean> getGameData() {
        List<GameItemBean> gameItemBeans = DBManager.getInstance().getDaoSession().getGameItemBeanDao().queryBuilder().build().list();
        Collections.sort(gameItemBeans, new GameItemBean.CompareBySort());
        return gameItemBeans;
    }

    /**
     * 根据id获得游戏数据
     *
     * @return Game
     */
    public GameItemBean getGameDataBgId(long id) {
        // greenDAO unique returns null when no row has this id and throws if more than one does.
        return DBManager.getInstance().getDaoSession().queryBuilder(GameItemBean.class).where(GameItemBeanDao.Properties.Id.eq(id)).unique();
    }

    /**
     * 获取礼物分类静态资源
     *
     * @return 分类静态资源
     */
    public List<GiftCategoryBean> getGiftCategoryData() {
        List<GiftCategoryBean> giftCategoryList = DBManager.getInstance().getDaoSession().getGiftCategoryBeanDao().loadAll();
        if (giftCategoryList.size() <= 0) {
            return null;
        }
        List<GiftCategoryBean> category = new ArrayList<>();
        for (GiftCategoryBean bean : giftCategoryList
        ) {
            if (bean.getStatus() == 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
            } else {
                continue;
            }
            category.add(bean);
        }
        Collections.sort(category, new GiftCategoryBean.CompareBySort());
        return category;
    }

    /**
     * 获取碎片礼物
     *
     * @return 碎片礼物
     */
    public List<GiftChipItemBean> getGiftChipData() {
        return getGiftChipData(true);
    }

    /**
     * 获取免费礼物
     *
     * @return 免费礼物
     */
    public List<GiftFreeItemBean> getGiftFreeData() {
        return getGiftFreeData(true);
    }

    /**
     * 获取礼物 分类测试
     *
     * @return GiftItemBean
     */
    public List<GiftItemBean> getGiftPanelData() {
        // Every gift row, with no status, time or region filter.
        return DBManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
    }

    /**
     * 根据礼物id返回缓存资源；
     *
     * @param goodsId 礼物id
     * @return 本地缓存资源
     */
    public GiftItemBean getGoodsDataById(long goodsId) {
        GiftItemBean giftItemBean = giftItemBeanMap.get(goodsId);
        if (giftItemBean != null) {
            return giftItemBean;
        }
        DaoSession daoSession = null;
        try {
            daoSession = DBManager.getInstance().getDaoSession();
            giftItemBean = daoSession.queryBuilder(GiftItemBean.class).where(GiftItemBeanDao.Properties.Id.eq(goodsId)).unique();
            if (giftItemBean != null) {
                giftItemBeanMap.put(goodsId, giftItemBean);
                return giftItemBean;
            }
            GiftFreeItemBean giftFreeItemBean = daoSession.queryBuilder(GiftFreeItemBean.class).where(GiftFreeItemBeanDao.Properties.Id.eq(goodsId)).unique();
            if (giftFreeItemBean != null) {
                // The free-gift copy does not set sendType, so it keeps the GiftItemBean default.
                // The chip, confession, rocket and lucky copies below set 6, 7, 9 and 10.
                GiftItemBean giftItemBean1 = new GiftItemBean();
                giftItemBean1.setId(giftFreeItemBean.getId());
                giftItemBean1.setSort(giftFreeItemBean.getSort());
                giftItemBean1.setPrice(giftFreeItemBean.getPrice());
                giftItemBean1.setResource(giftFreeItemBean.getResource());
                giftItemBean1.setName(giftFreeItemBean.getName());
                giftItemBean1.setImage(giftFreeItemBean.getImage());
                giftItemBean1.setBiographies(giftFreeItemBean.getBiographies());
                giftItemBean1.setTime(giftFreeItemBean.getTime());
                giftItemBean1.setStartTime(giftFreeItemBean.getStartTime());
                giftItemBean1.setEndTime(giftFreeItemBean.getEndTime());
                giftItemBean1.setSpecial(giftFreeItemBean.getSpecial());
                giftItemBean1.setType(giftFreeItemBean.getType());
                giftItemBean1.setNumber(giftFreeItemBean.getNumber());
                giftItemBean1.setLabel(giftFreeItemBean.getLabel());
                giftItemBean1.setLimit(giftFreeItemBean.getLimit());
                giftItemBean1.setSendLevel(giftFreeItemBean.getSendLevel());
                giftItemBean1.setSend(giftFreeItemBean.getSend());
                giftItemBean1.setCharmNum(giftFreeItemBean.getCharmNum());
                giftItemBean1.setSettlementNum(giftFreeItemBean.getSettlementNum());
                giftItemBean1.setSettlementType(giftFreeItemBean.getSettlementType());
                giftItemBeanMap.put(goodsId, giftItemBean1);
                return giftItemBean1;
            }
            GiftChipItemBean giftChipItemBean = daoSession.queryBuilder(GiftChipItemBean.class).where(GiftChipItemBeanDao.Properties.Id.eq(goodsId)).unique();
            if (giftChipItemBean != null) {
                GiftItemBean giftItemBean1 = new GiftItemBean();
                giftItemBean1.setId(giftChipItemBean.getId());
                giftItemBean1.setSort(giftChipItemBean.getSort());
                giftItemBean1.setPrice(giftChipItemBean.getPrice());
                giftItemBean1.setResource(giftChipItemBean.getResource());
                giftItemBean1.setName(giftChipItemBean.getName());
                giftItemBean1.setImage(giftChipItemBean.getImage());
                giftItemBean1.setBiographies(giftChipItemBean.getBiographies());
                giftItemBean1.setTime(giftChipItemBean.getTime());
                giftItemBean1.setStartTime(giftChipItemBean.getStartTime());
                giftItemBean1.setEndTime(giftChipItemBean.getEndTime());
                giftItemBean1.setSpecial(giftChipItemBean.getSpecial());
                giftItemBean1.setType(giftChipItemBean.getType());
                giftItemBean1.setNumber(giftChipItemBean.getNumber());
                giftItemBean1.setLabel(giftChipItemBean.getLabel());
                giftItemBean1.setLimit(giftChipItemBean.getLimit());
                giftItemBean1.setSendLevel(giftChipItemBean.getSendLevel());
                giftItemBean1.setSend(giftChipItemBean.getSend());
                giftItemBean1.setCharmNum(giftChipItemBean.getCharmNum());
                giftItemBean1.setSettlementNum(giftChipItemBean.getSettlementNum());
                giftItemBean1.setSettlementType(giftChipItemBean.getSettlementType());
                giftItemBean1.sendType = 6;
                giftItemBeanMap.put(goodsId, giftItemBean1);
                return giftItemBean1;
            }
            GiftConfessionBean giftConfessionBean = daoSession.queryBuilder(GiftConfessionBean.class).where(GiftConfessionBeanDao.Properties.Id.eq(goodsId)).unique();
            if (giftConfessionBean != null) {
                GiftItemBean giftItemBean1 = new GiftItemBean();
                giftItemBean1.setId(giftConfessionBean.getId());
                giftItemBean1.setSort(giftConfessionBean.getSort());
                giftItemBean1.setPrice(giftConfessionBean.getPrice());
                giftItemBean1.setResource(giftConfessionBean.getResource());
                giftItemBean1.setName(giftConfessionBean.getName());
                giftItemBean1.setImage(giftConfessionBean.getImage());
                giftItemBean1.setBiographies(giftConfessionBean.getBiographies());
                giftItemBean1.setTime(giftConfessionBean.getTime());
                giftItemBean1.setStartTime(giftConfessionBean.getStartTime());
                giftItemBean1.setEndTime(giftConfessionBean.getEndTime());
                giftItemBean1.setSpecial(giftConfessionBean.getSpecial());
                giftItemBean1.setType(giftConfessionBean.getType());
                giftItemBean1.setNumber(giftConfessionBean.getNumber());
                giftItemBean1.setLabel(giftConfessionBean.getLabel());
                giftItemBean1.setLimit(giftConfessionBean.getLimit());
                giftItemBean1.setSendLevel(giftConfessionBean.getSendLevel());
                giftItemBean1.setSend(giftConfessionBean.getSend());
                giftItemBean1.setCharmNum(giftConfessionBean.getCharmNum());
                giftItemBean1.setSettlementNum(giftConfessionBean.getSettlementNum());
                giftItemBean1.setSettlementType(giftConfessionBean.getSettlementType());
                giftItemBean1.sendType = 7;
                giftItemBeanMap.put(goodsId, giftItemBean1);
                return giftItemBean1;
            }
            RocketGiftBean rocketGiftBean = daoSession.queryBuilder(RocketGiftBean.class).where(RocketGiftBeanDao.Properties.Id.eq(goodsId)).unique();
            if (rocketGiftBean != null) {
                GiftItemBean giftItemBean1 = new GiftItemBean();
                giftItemBean1.setId(rocketGiftBean.getId());
                giftItemBean1.setSort(rocketGiftBean.getSort());
                giftItemBean1.setPrice(rocketGiftBean.getPrice());
                giftItemBean1.setResource(rocketGiftBean.getResource());
                giftItemBean1.setName(rocketGiftBean.getName());
                giftItemBean1.setImage(rocketGiftBean.getImage());
                giftItemBean1.setBiographies(rocketGiftBean.getBiographies());
                giftItemBean1.setTime(rocketGiftBean.getTime());
                giftItemBean1.setStartTime(rocketGiftBean.getStartTime());
                giftItemBean1.setEndTime(rocketGiftBean.getEndTime());
                giftItemBean1.setSpecial(rocketGiftBean.getSpecial());
                giftItemBean1.setType(rocketGiftBean.getType());
                giftItemBean1.setNumber(rocketGiftBean.getNumber());
                giftItemBean1.setLabel(rocketGiftBean.getLabel());
                giftItemBean1.setLimit(rocketGiftBean.getLimit());
                giftItemBean1.setSendLevel(rocketGiftBean.getSendLevel());
                giftItemBean1.setSend(rocketGiftBean.getSend());
                giftItemBean1.setCharmNum(rocketGiftBean.getCharmNum());
                giftItemBean1.setSettlementNum(rocketGiftBean.getSettlementNum());
                giftItemBean1.setSettlementType(rocketGiftBean.getSettlementType());
                giftItemBean1.sendType = 9;
                giftItemBeanMap.put(goodsId, giftItemBean1);
                return giftItemBean1;
            }
            LuckyGiftBean luckyGiftBean = daoSession.queryBuilder(LuckyGiftBean.class).where(LuckyGiftBeanDao.Properties.Id.eq(goodsId)).unique();
            if (luckyGiftBean != null) {
                GiftItemBean giftItemBean1 = new GiftItemBean();
                giftItemBean1.setId(luckyGiftBean.getId());
                giftItemBean1.setSort(luckyGiftBean.getSort());
                giftItemBean1.setPrice(luckyGiftBean.getPrice());
                giftItemBean1.setResource(luckyGiftBean.getResource());
                giftItemBean1.setName(luckyGiftBean.getName());
                giftItemBean1.setImage(luckyGiftBean.getImage());
                giftItemBean1.setBiographies(luckyGiftBean.getBiographies());
                giftItemBean1.setTime(luckyGiftBean.getTime());
                giftItemBean1.setStartTime(luckyGiftBean.getStartTime());
                giftItemBean1.setEndTime(luckyGiftBean.getEndTime());
                giftItemBean1.setSpecial(luckyGiftBean.getSpecial());
                giftItemBean1.setType(luckyGiftBean.getType());
                giftItemBean1.setNumber(luckyGiftBean.getNumber());
                giftItemBean1.setLabel(luckyGiftBean.getLabel());
                giftItemBean1.setLimit(luckyGiftBean.getLimit());
                giftItemBean1.setSendLevel(luckyGiftBean.getSendLevel());
                giftItemBean1.setSend(luckyGiftBean.getSend());
                giftItemBean1.setCharmNum(luckyGiftBean.getCharmNum());
                giftItemBean1.setSettlementNum(luckyGiftBean.getSettlementNum());
                giftItemBean1.setSettlementType(luckyGiftBean.getSettlementType());
                // Only the lucky-gift copy carries the turntable id over.
                giftItemBean1.setTurntableId(luckyGiftBean.getTurntableId());
                giftItemBean1.sendType = 10;
                giftItemBeanMap.put(goodsId, giftItemBean1);
                return giftItemBean1;
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        } finally {
            // Clearing the session's identity scope makes later queries build fresh entities from
            // the database. The objects already in giftItemBeanMap stay as they are.
            if (daoSession != null) {//清除会话缓存
                daoSession.clear();
            }
        }
        return giftItemBean;
    }

    /**
     * 获取灰度信息
     *
     * @return 首页灰度信息
     */
    public HomeGrayInfoBean getHomeGray() {
        // When the table has several rows, the last one in query order is returned; an empty table
        // gives null.
        List<HomeGrayInfoBean> list = DBManager.getInstance().getDaoSession().getHomeGrayInfoBeanDao().queryBuilder().list();
        if (list != null && list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 获得房间标签静态资源
     *
     * @return TagItemBean
     */
    public List<TagItemBean> getLabelData() {
        return DBManager.getInstance().getDaoSession().getTagItemBeanDao().loadAll();
    }

    /**
     * 获得1V1标签静态资源
     *
     * @return LabelOne
     */
    public List<LabelOneBean> getLabelOne() {
        return DBManager.getInstance().getDaoSession().getLabelOneBeanDao().loadAll();
    }

    /**
     * 获取礼物 分类
     *
     * @return GiftItemBean
     */
    public List<GiftItemBean> getLeftOverGiftPanelData(List<GiftItemBean> list) {
        // A null argument loads every gift from the database. The result keeps status-0 gifts that
        // are active now and have a positive limit, sorted by CompareBySort. Each kept gift also
        // starts a network request in loadLeftover, so each call fires one request per limited
        // gift.
        if (list == null) {
            list = DBManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        }
        if (list == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeans = new ArrayList<>();
        for (GiftItemBean bean : list) {
            long currentTime;
            if (bean.getStatus() == 0) {
                currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
            } else {
                continue;
            }
            if (bean.getLimit() > 0) {
                // A gift not yet flagged new whose start time is within two DateTimeUtils.ONE_DAY
                // of now is flagged and counted once. The flag is set on the bean itself, so later
                // filters over the same objects do not count it again.
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                loadLeftover(bean.getId(), bean.getLimit());
                giftItemBeans.add(bean);
            }
        }
        Collections.sort(giftItemBeans, new GiftItemBean.CompareBySort());
        return giftItemBeans;
    }

    /**
     * 根据用户等级获取平时礼物
     *
     * @param data data
     * @return 用户等级礼物
     */
    public List<GiftItemBean> getLevelGiftPanelData(List<GiftItemBean> data) {
        // Unlike the other gift filters, status is not checked here. A gift qualifies only by
        // being inside its window and having a sendLevel above 0.
        if (data == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeans = new ArrayList<>();
        for (GiftItemBean bean : data) {
            long currentTime = System.currentTimeMillis();
            if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                continue;
            }
            if (bean.getSendLevel() <= 0) {
                //只保留有赠送等级要求的礼物
                continue;
            }
            if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                newSpecialCount++;
                bean.setNewGift(1);
            }
            giftItemBeans.add(bean);
        }
        Collections.sort(giftItemBeans, new GiftItemBean.CompareBySort());
        return giftItemBeans;
    }

    /**
     * 获取福袋 分类测试
     *
     * @return LuckyBagItemBean
     */
    public List<LuckyBagItemBean> getLuckBagData() {
        return DBManager.getInstance().getDaoSession().getLuckyBagItemBeanDao().loadAll();
    }

    /**
     * 获取幸运礼物
     *
     * @return 幸运礼物
     */
    public List<LuckyGiftBean> getLuckyGiftData() {
        return getLuckyGiftData(true);
    }

    /**
     * 获得手机号码归属地
     *
     * @return 手机号码归属地列表
     */
    public List<MobileCountryItemBean> getMobileCountryData() {
        // The list is sorted in place, so getMobileCountryDataByAbbr falls back to the first entry
        // in this sorted order.
        List<MobileCountryItemBean> country = DBManager.getInstance().getDaoSession().getMobileCountryItemBeanDao().loadAll();
        Collections.sort(country, new MobileCountryItemBean.CompareBySort());
        return country;
    }

    /**
     * 获得一条MobileCountry
     *
     * @return 匹配的MobileCountry，没有时返回列表第一条
     */
    @Nullable
    public MobileCountryItemBean getMobileCountryDataByAbbr(String key) {
        // When several rows share the abbreviation, the first one returned wins. With no match it
        // falls back to the first country in sorted order, and it returns null only when the table
        // is empty.
        List<MobileCountryItemBean> list = DBManager.getInstance().getDaoSession().queryBuilder(MobileCountryItemBean.class)
                .where(MobileCountryItemBeanDao.Properties.Abbr.eq(key)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            list = getMobileCountryData();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 获得文案的文字
     *
     * @return 当前语言的文案
     */
    public String getMoney(String key) {
        // Resolves a copywriting key to text in the user's language. It tries moneyContent first,
        // then copyWriting's info map, memoizes what it finds, and lets UserManager pick the
        // language entry. It returns an empty string when copyWriting is null, the key is unknown
        // or the chosen text is empty.
        if (copyWriting != null) {
            Map<String, String> stringStringMap = moneyContent.get(key);
            if (stringStringMap == null) {
                Map<String, Map<String, String>> info = copyWriting.getInfo();
                if (info != null) {
                    stringStringMap = info.get(key);
                }
            }
            if (stringStringMap != null) {
                moneyContent.put(key, stringStringMap);
                String languageToString = UserManager.getInstance().getLanguageToString(stringStringMap);
                if (!TextUtils.isEmpty(languageToString)) {
                    return languageToString;
                }
            }
        }
        return "";
    }

    /**
     * 获取贵族表情
     *
     * @return 贵族表情
     */
    public List<NobleFaceBean> getNobleFaces() {
        return DBManager.getInstance().getDaoSession().getNobleFaceBeanDao().queryBuilder().list();
    }

    /**
     * 获取贵族礼物
     *
     * @param data data
     * @return 贵族礼物
     */
    public List<GiftItemBean> getNobleGiftPanelData(List<GiftItemBean> data) {
        // Keeps status-0 gifts that are active now and have a nobleType above 0, flags recent ones
        // as new, and returns them sorted.
        if (data == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeans = new ArrayList<>();
        for (GiftItemBean bean : data) {
            long currentTime;
            if (bean.getStatus() == 0) {
                currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
            } else {
                continue;
            }
            if (bean.getNobleType() <= 0) {
                continue;
            }
            if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                newSpecialCount++;
                bean.setNewGift(1);
            }
            giftItemBeans.add(bean);
        }
        Collections.sort(giftItemBeans, new GiftItemBean.CompareBySort());
        return giftItemBeans;
    }

    /**
     * 获取平时礼物 分类测试
     *
     * @return GiftItemBean
     */
    public List<GiftItemBean> getNormalGiftPanelData() {
        // Builds the regular gift panel from every gift row: show flag 0, status 0, active now,
        // and passing the region check. New gifts count toward newGiftCount here, not
        // newSpecialCount.
        List<GiftItemBean> giftItemBeans = DBManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        if (giftItemBeans == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeanList = new ArrayList<>();
        for (GiftItemBean bean : giftItemBeans) {
            if (bean.getShow() != 0 || bean.getStatus() != 0) {
                continue;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                continue;
            }
            if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                newGiftCount++;
                bean.setNewGift(1);
            }
            // The leftover request runs before the region check, so limited gifts from other
            // regions are still queried even though they are left out of the result.
            if (bean.getLimit() > 0) {
                //请求礼物剩余数量
                loadLeftover(bean.getId(), bean.getLimit());
            }
            if (checkRegion(bean.getRegions())) {
                giftItemBeanList.add(bean);
            }
        }
        Collections.sort(giftItemBeanList, new GiftItemBean.CompareBySort());
        return giftItemBeanList;
    }

    /**
     * 获取玩法礼物
     *
     * @param data data
     * @return 玩法礼物
     */
    public List<GiftItemBean> getPlayGiftPanelData(List<GiftItemBean> data) {
        // Keeps shown, status-0, active gifts with a time above 0, sorted by CompareBySort. Recent
        // ones are flagged and count toward newSpecialCount.
        if (data == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeans = new ArrayList<>();
        for (GiftItemBean bean : data) {
            if (bean.getShow() != 0 || bean.getStatus() != 0) {
                continue;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                continue;
            }
            if (bean.getTime() <= 0) {
                continue;
            }
            if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                newSpecialCount++;
                bean.setNewGift(1);
            }
            giftItemBeans.add(bean);
        }
        Collections.sort(giftItemBeans, new GiftItemBean.CompareBySort());
        return giftItemBeans;
    }

    /**
     * 获取挂件
     *
     * @param id 挂件id
     * @return 挂件
     */
    public ProfilePendantItemBean getProfilePendant(long id) {
        // Returns null when no pendant has this id.
        return DBManager.getInstance().getDaoSession().queryBuilder(ProfilePendantItemBean.class)
                .where(ProfilePendantItemBeanDao.Properties.Id.eq(id)).unique();
    }

    /**
     * 获取红包礼物
     *
     * @return 红包礼物
     */
    public List<RedPacketGiftBean> getRedPacketGiftData() {
        return getRedPacketGiftData(true);
    }

    /**
     * 获得所有区域
     *
     * @return Region
     */
    public List<RegionItemBean> getRegionData() {
        // The query result is sorted in place with RegionItemBean.CompareBySort.
        List<RegionItemBean> country = DBManager.getInstance().getDaoSession().getRegionItemBeanDao().queryBuilder().build().list();
        Collections.sort(country, new RegionItemBean.CompareBySort());
        return country;
    }

    /**
     * 通过id获得游戏房数据
     *
     * @return Game
     */
    public RegionGameBean getRegionGameBeanById(long id) {
        // Lookup by primary id; returns null when absent.
        return DBManager.getInstance().getDaoSession().queryBuilder(RegionGameBean.class)
                .where(RegionGameBeanDao.Properties.Id.eq(id)).unique();
    }

    @Override
    public void getResourceFailed(int resourceType) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "资源获取失败，资源类型：" + getStaticResName(resourceType));
        }
        if (!failedTypeList.contains(resourceType)) {
            if (DEBUG) {
                LogUtils.dTag(TAG, "添加到资源下载失败类型列表，资源类型：" + getStaticResName(resourceType));
            }
            failedTypeList.add(resourceType);
        }
        if (DEBUG) {
            LogUtils.dTag(TAG, "发送消息进行重试：" + getStaticResName(resourceType));
        }
        emitter.onNext(WHAT_RE_CONNECT);
    }

    @Override
    public void getResourceSuccess(int resourceType, boolean isCache) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "获取静态资源成功，资源类型：" + getStaticResName(resourceType));
        }
        failedTypeList.remove((Integer) resourceType);
    }

    /**
     * The manager works in the background and has no screen: messages for the user only go to
     * the log.
     */
    @Override
    public void showToast(String msg) {
        LogUtils.dTag(TAG, msg);
    }

    @Override
    public void error(int code) {
        // Error codes go only to the log.
        LogUtils.dTag(TAG, "error code=" + code);
    }

    /**
     * 获取用户财产等级信息
     *
     * @return 用户财产等级信息
     */
    public List<RichesLevelBean> getRichesLevelList() {
        return DBManager.getInstance().getDaoSession().getRichesLevelBeanDao().loadAll();
    }

    /**
     * 获取火箭礼物
     *
     * @return 火箭礼物
     */
    public List<RocketGiftBean> getRocketGiftData() {
        return getRocketGiftData(true);
    }

    /**
     * 获取房间类型
     *
     * @return 房间类型
     */
    public List<RoomTypeModelItemBean> getRoomTypeModel() {
        return DBManager.getInstance().getDaoSession().getRoomTypeModelItemBeanDao().loadAll();
    }

    /**
     * 获取搜索列表标签
     *
     * @return 搜索列表标签
     */
    public List<SearchTagItemBean> getSearchTagList() {
        return DBManager.getInstance().getDaoSession().getSearchTagItemBeanDao().loadAll();
    }

    /**
     * 获得自己的游戏房信息
     *
     * @return Game
     */
    public List<RegionGameBean> getSelfRegionGameData() {
        // Keeps the region games whose region list contains the current user's region, then sorts
        // them. The user's region is read from UserManager on every comparison.
        List<RegionGameBean> regionGames = DBManager.getInstance().getDaoSession().getRegionGameBeanDao().queryBuilder().build().list();
        List<RegionGameBean> regionGameBeanList = new ArrayList<>();
        for (int i = 0; i < regionGames.size(); i++) {
            RegionGameBean regionGame = regionGames.get(i);
            boolean contains = CollectionsKt.any(regionGame.getRegions(), value -> value == UserManager.getInstance().getSelfRegion());
            if (contains) {
                regionGameBeanList.add(regionGame);
            }
        }
        Collections.sort(regionGameBeanList, new RegionGameBean.CompareBySort());
        return regionGameBeanList;
    }

    /**
     * 签到数据
     */
    private List<SignDataBean> signDataBeans;

    public List<SignDataBean> getSignDataBeans() {
        return signDataBeans;
    }

    /**
     * 需显示的宝石礼物
     *
     * @param normalGiftList 所有礼物
     * @return 宝石礼物
     */
    public List<GiftItemBean> getSoulGemGiftData(List<GiftItemBean> normalGiftList) {
        // Keeps shown, status-0, active gifts whose label is 4. Recent ones are flagged new and
        // count toward newSpecialCount.
        if (normalGiftList == null) {
            return new ArrayList<>();
        }
        List<GiftItemBean> giftItemBeans = new ArrayList<>();
        for (GiftItemBean bean : normalGiftList) {
            if (bean.getShow() != 0 || bean.getStatus() != 0) {
                continue;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                continue;
            }
            if (bean.getLabel() != 4) {
                continue;
            }
            if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                newSpecialCount++;
                bean.setNewGift(1);
            }
            giftItemBeans.add(bean);
        }
        Collections.sort(giftItemBeans, new GiftItemBean.CompareBySort());
        return giftItemBeans;
    }

    /**
     * 获取特殊礼物：宝石礼物和玩法礼物
     *
     * @return GiftItemBean
     */
    public List<GiftItemBean> getSpecialGiftData() {
        // Loads the gift table once and runs both the gem filter and the play filter over it. A
        // gift with label 4 and a positive time appears twice. Because both filters work on the
        // same bean objects, the first one sets newGift and the second does not count that gift
        // again.
        List<GiftItemBean> specialGiftData = new ArrayList<>();
        List<GiftItemBean> dbGiftData = DBManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        List<GiftItemBean> soulGemGiftData = getSoulGemGiftData(dbGiftData);
        if (soulGemGiftData != null) {
            specialGiftData.addAll(soulGemGiftData);
        }
        List<GiftItemBean> playGiftPanelData = getPlayGiftPanelData(dbGiftData);
        if (playGiftPanelData != null) {
            specialGiftData.addAll(playGiftPanelData);
        }
        return specialGiftData;
    }

    /**
     * 根据id获取话题标签
     *
     * @return 话题标签
     */
    public TopicTagBean getTopicTagInfo(long id) {
        // Uses firstOrNull on a list instead of unique, so a duplicate id returns the first row
        // rather than throwing. No match returns null.
        return CollectionsKt.firstOrNull(DBManager.getInstance().getDaoSession().queryBuilder(TopicTagBean.class).
                where(TopicTagBeanDao.Properties.Id.eq(id)).list());
    }

    /**
     * 获取话题标签
     *
     * @return 话题标签
     */
    public List<TopicTagBean> getTopicTags() {
        return DBManager.getInstance().getDaoSession().getTopicTagBeanDao().queryBuilder().list();
    }

    /**
     * 获取用户等级信息
     *
     * @return 用户等级信息
     */
    public List<LevelInfoBean> getUserLevelList() {
        return DBManager.getInstance().getDaoSession().getLevelInfoBeanDao().loadAll();
    }

    public WeekStarBean getWeeKStatById(long id) {
        // Matches the Region column, not Id. uniqueOrThrow throws when there is no row or more
        // than one, and the catch turns either case, or any other error, into null.
        try {
            return DBManager.getInstance().getDaoSession().queryBuilder(WeekStarBean.class).where(WeekStarBeanDao.Properties.Region.eq(id)).uniqueOrThrow();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flag owned by callers through setLoadSignData; this class only stores it.
     */
    private boolean isLoadSignData;

    public boolean isLoadSignData() {
        return isLoadSignData;
    }

    /**
     * 获取批量礼物剩余数量
     *
     * @param roomId    房间id
     * @param dataCount 房间内数据库礼物的数量
     */
    public void loadBatchGiftLeftover(String roomId, int dataCount) {
        RoomRequest.loadBatchGiftLeftover(roomId, new RequestCallback<List<GiftLeftoverBean>>() {
            @Override
            public void onSuccess(List<GiftLeftoverBean> data) {
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取礼物剩余数量
     *
     * @param goodsId 礼物id
     * @param limit   礼物数量
     */
    public void loadLeftover(long goodsId, final int limit) {
        // Requests the sent count for one limited gift. On success the remaining count is total
        // minus sent; for example, 100 total and 30 sent gives 70. That value and the given limit
        // are written through setGoodsDataById. Errors are ignored, so the stored count stays as
        // it was.
        RoomRequest.loadGiftLeftover(goodsId, new RequestCallback<GiftLeftoverBean>() {
            @Override
            public void onSuccess(GiftLeftoverBean data) {
                if (data != null) {
                    int leftOver = data.getTotalNumber() - data.getSendNumber();
                    LogUtils.i("leftoverGift = " + leftOver + "");
                    getInstance().setGoodsDataById(data.getGoodsId(), limit, leftOver);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 价格
     */
    public void loadPrice() {
        // Every query parameter is sent with an empty value. For example, a base of "X" becomes
        // "X?priceResource=&channelProduct=&copyWriting=&praise=&upMicSwitch=".
        String url = UrlManager.getUrl("resource_list") + "?priceResource=";
        StringBuilder stringBuilder = new StringBuilder(url);

        stringBuilder.append("&channelProduct=");
        stringBuilder.append("&copyWriting=");
        stringBuilder.append("&praise=");
        stringBuilder.append("&upMicSwitch=");
        StaticRequest.getStaticResource(stringBuilder.toString(), new RequestCallback<StaticResourceBean>() {

            // Each part of the response is handled only when present, except copyWriting, which is
            // replaced even with null. A response without it therefore makes getMoney return empty
            // strings until a later load succeeds.
            @Override
            public void onSuccess(StaticResourceBean data) {
                PricesBean prices = data.prices;
                if (null != prices && null != prices.getInfo()) {
                    // The price version is cached only when the prices part and its info are both
                    // present, so a partial response leaves the old version stored.
                    DataVersion.saveCache("static_price", prices.getVersion());
                    PricesBean.InfoBean info = prices.getInfo();
                    PricesBean.InfoBean.BACKGROUNDBean background = info.getBACKGROUND();//背景墙
                    PricesBean.InfoBean.MEMBERBean mic_name = info.getMIC_NAME();
                    PricesBean.InfoBean.MEMBERBean mic_url = info.getMIC_URL();
                    PricesBean.InfoBean.MEMBERBean plane = info.getPLANE();//飞屏
                    PricesBean.InfoBean.MEMBERBean kicked_user = info.getKICKED_USER();//踢人
                    PricesBean.InfoBean.MEMBERBean lock_room = info.getLOCK_ROOM();//加密房间
                    PricesBean.InfoBean.MEMBERBean activity_discovery = info.getACTIVITY_DISCOVERY();//发现活动
                    PricesBean.InfoBean.MEMBERBean activity_rank = info.getACTIVITY_RANK();//排行
                    PricesBean.InfoBean.MEMBERBean game_room_kicked_user = info.getGAME_ROOM_KICKED_USER();//游戏房间踢人

                    PricesBean.InfoBean.MEMBERBean create_family = info.getCREATE_FAMILY();//公会
                    // Each price is written to SPUtils under its own key only when that entry
                    // exists. Missing entries keep whatever value was stored before.
                    if (plane != null) {
                        SPUtils.getInstance().put("PLANE_PRICE", plane.getGoldPrice());//飞屏
                    }
                    if (background != null) {
                        int validityDay = background.getValidityDay();
                        int gold_price = background.getGoldPrice();
                        SPUtils.getInstance().put("BG_PRICE", gold_price);
                        SPUtils.getInstance().put("BG_DAYS", validityDay);
                    }
                    PricesBean.InfoBean.PROFILEBean profile = info.getPROFILE();
                    if (profile != null) {
                        int validityDay = profile.getValidityDay();
                        int gold_price = profile.getGoldPrice();
                        SPUtils.getInstance().put("PROFILE_DAYS", validityDay);
                        SPUtils.getInstance().put("PROFILE_PRICE", gold_price);
                    }
                    PricesBean.InfoBean.MEMBERBean memberBean = info.getMEMBER();
                    if (memberBean != null) {
                        int gold_price = memberBean.getGoldPrice();
                        SPUtils.getInstance().put("CUSTOM_MEMBER", gold_price);
                    }
                    if (mic_name != null) {
                        SPUtils.getInstance().put("MIC_NAME", mic_name.getGoldPrice());
                    }
                    if (mic_url != null) {
                        SPUtils.getInstance().put("MIC_URL", mic_url.getGoldPrice());
                    }
                    if (kicked_user != null) {
                        SPUtils.getInstance().put("KICKED_USER", kicked_user.getGoldPrice());
                    }
                    if (game_room_kicked_user != null) {
                        SPUtils.getInstance().put("GAME_ROOM_KICKED_USER", game_room_kicked_user.getGoldPrice());
                    }
                    if (lock_room != null) {
                        SPUtils.getInstance().put("LOCK_ROOM", lock_room.getGoldPrice());
                    }

                    if (activity_discovery != null) {
                        SPUtils.getInstance().put("PRICE_ACTIVE_DISCOVER", activity_discovery.getGoldPrice());
                    }
                    if (activity_rank != null) {
                        SPUtils.getInstance().put("PRICE_ACTIVE_RANK", activity_rank.getGoldPrice());
                    }
                    if (create_family != null) {
                        SPUtils.getInstance().put("CREATE_FAMILY", create_family.getGoldPrice());
                    }

                }

                ChannelBean channelProductModels = data.channelProductModels;
                if (channelProductModels != null) {
                    List<ChannelBean.InfoBean> info = channelProductModels.getInfo();
                    if (info != null) {
                        // Only entries for the android client are stored. When several match, the
                        // last one overwrites the earlier values.
                        for (ChannelBean.InfoBean infoBean : info) {
                            String clientType = infoBean.getClientType();
                            if ("android".equals(clientType)) {
                                int version = infoBean.getVersion();
                                SPUtils.getInstance().put("ONLY_SHOW_GOOGLE_VERSION", version);
                                String channelProduct = infoBean.getChannelProduct();
                                SPUtils.getInstance().put("RECHARGE_CHENNEL", channelProduct);
                            }
                        }
                    }
                }
                //文案信息
                copyWriting = data.copyWriting;
                //申请上麦开关
                ApplyUpMicData applyUpMicData = data.applyUpMicSwitch;
                if (applyUpMicData != null) {
                    SPUtils.getInstance().put("APPLY_UP_MIC_SWITCH", applyUpMicData.getInfo());
                }
                PraiseBean praise = data.praise;
                if (null != praise && null != praise.getInfo()) {
                    SPUtils.getInstance().put("PRICE_PRAISE", praise.getInfo());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 刷新全部的静态资源
     */
    public void refreshAll() {

        // Requests all listed resource types in one presenter call and then starts loadPrice at
        // once, without waiting. Types that fail come back through getResourceFailed for the
        // delayed retry.
        resourcePresenter.getStaticResources(122, 121, 123, 124, 127, 133, //
                104, 126, //
                101, 115, 102, 100, //
                105, 107, //
                108, 109, 110, 111, 112,//
                113, 116, 114, 117,//
                118, 119, 120, 125, 134, //
                135, 136, 137, 138, //
                139, 140, 141, 142, //
                143);
        loadPrice();
    }

    /**
     * 刷新Banner
     */
    public void refreshBanner() {
        // Refreshes only type 102, the one addResName labels as the home banner.
        resourcePresenter.getStaticResource(102);
    }

    /**
     * 刷新指定类型的静态资源
     */
    public void refreshResourceByType(int resourceType) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "刷新指定类型的数据：" + getStaticResName(resourceType));
        }
        // Also used by reTryRefreshResource, so each failed type is re-requested one at a time
        // through here.
        resourcePresenter.getStaticResource(resourceType);
    }

    /**
     * 根据礼物id修改数据库中的剩余数量
     *
     * @param goodsId 礼物id
     * @param limit   礼物总数
     * @param number  礼物剩余数
     */
    public void setGoodsDataById(long goodsId, int limit, int number) {
        // getGoodsDataById can return a bean copied from the free, chip, confession, rocket or
        // lucky table. insertOrReplace then writes it into the gift table under the same id, so
        // later lookups find it there first. The bean is changed in place, so the cached entry in
        // giftItemBeanMap shows the new counts too.
        GiftItemBean giftItemBean = getGoodsDataById(goodsId);
        if (giftItemBean != null) {
            giftItemBean.setLimit(limit);
            giftItemBean.setNumber(number);
            DBManager.getInstance().getDaoSession().getGiftItemBeanDao().insertOrReplace(giftItemBean);
        }
    }

    /**
     * 根据礼物id修改数据库中的剩余数量
     *
     * @param goodsId 礼物id
     * @param limit   礼物总数
     * @param number  礼物剩余数
     */
    public void setGoodsDataByIds(long goodsId, int limit, int number) {
        // Updates limit and remaining count on the looked-up bean and writes it back to the gift
        // table, like setGoodsDataById.
        GiftItemBean giftItemBean = getGoodsDataById(goodsId);
        if (giftItemBean != null) {
            giftItemBean.setLimit(limit);
            giftItemBean.setNumber(number);
            DBManager.getInstance().getDaoSession().getGiftItemBeanDao().insertOrReplaceInTx(new GiftItemBean[0]);
            DBManager.getInstance().getDaoSession().getGiftItemBeanDao().insertOrReplace(giftItemBean);
        }
    }

    public void setLoadSignData(boolean loadSignData) {
        isLoadSignData = loadSignData;
    }

    public void setSignDataBeans(List<SignDataBean> signDataBeans) {
        this.signDataBeans = signDataBeans;
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Anything other than COMPLETED or SAME_TASK_BUSY counts as a failure and goes to the
        // retry list. A busy result means the same task is already running, so it is not retried.
        if (cause != EndCause.COMPLETED && cause != EndCause.SAME_TASK_BUSY) {
            if (DEBUG) {
                LogUtils.dTag(TAG, "结束资源下载任务,下载失败：" + task.getUrl());
            }
            addGoodsFailedTask(task);
        } else {
            if (DEBUG) {
                LogUtils.dTag(TAG, "结束资源下载任务，下载成功：" + task.getUrl());
            }
            // Only an existing .zip file is unpacked. The target folder sits next to the archive
            // and is named with the part of the file name before its first dot. Example:
            // /goods/fx.v2.zip unpacks into /goods/fx.
            if (task.getFile() != null && task.getFile().exists() && task.getFile().getAbsolutePath().endsWith(".zip")) {
                ZipUtils.unZip(task.getFile().getAbsolutePath(), task.getFile().getParent() + File.separator + task.getFile().getName().substring(0, task.getFile().getName().indexOf(".")));
            }
            // Removing the finished task keeps the next retry pass from downloading it again.
            failedGoodsList.remove(task);
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        if (DEBUG) {
            LogUtils.dTag(TAG, "开始下载资源文件：" + task.getUrl());
        }
    }

    /**
     * 获取礼物主方法 表白礼物
     *
     * @return GiftItemBean
     */
    public List<GiftConfessionBean> getConfessionGiftPanelData(boolean isFilterBySellOut) {
        // With filtering on, it keeps shown, status-0 gifts that are active now. With filtering
        // off, it keeps only gifts whose newGift is still 0 and flags those started within two
        // days. Both branches add to newSpecialCount, and the result is not sorted.
        List<GiftConfessionBean> giftGiftFreeBeans = DBManager.getInstance().getDaoSession().getGiftConfessionBeanDao().loadAll();
        if (giftGiftFreeBeans == null) {
            return new ArrayList<>();
        }
        List<GiftConfessionBean> list = new ArrayList<>();
        for (GiftConfessionBean bean : giftGiftFreeBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0) {
                    if (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2) {
                        newSpecialCount++;
                        bean.setNewGift(1);
                    }
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 获取碎片礼物
     *
     * @return 碎片礼物
     */
    public List<GiftChipItemBean> getGiftChipData(boolean isFilterBySellOut) {
        // Same two branches as getConfessionGiftPanelData, but new chips count toward
        // newGiftCount. The result is sorted with GiftChipItemBean.CompareBySort.
        List<GiftChipItemBean> yearPersonBeans = DBManager.getInstance().getDaoSession().getGiftChipItemBeanDao().loadAll();
        if (yearPersonBeans == null) {
            return new ArrayList<>();
        }
        List<GiftChipItemBean> list = new ArrayList<>();
        for (GiftChipItemBean bean : yearPersonBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newGiftCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0) {
                    if (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2) {
                        newGiftCount++;
                        bean.setNewGift(1);
                    }
                    list.add(bean);
                }
            }
        }
        Collections.sort(list, new GiftChipItemBean.CompareBySort());
        return list;
    }

    /**
     * 获取免费礼物
     *
     * @return 免费礼物
     */
    public List<GiftFreeItemBean> getGiftFreeData(boolean isFilterBySellOut) {
        // Same two branches as getConfessionGiftPanelData. With filtering off, free gifts already
        // flagged new are left out. The result is unsorted.
        List<GiftFreeItemBean> giftGiftFreeBeans = DBManager.getInstance().getDaoSession().getGiftFreeItemBeanDao().loadAll();
        if (giftGiftFreeBeans == null) {
            return new ArrayList<>();
        }
        List<GiftFreeItemBean> list = new ArrayList<>();
        for (GiftFreeItemBean bean : giftGiftFreeBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0) {
                    if (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2) {
                        newSpecialCount++;
                        bean.setNewGift(1);
                    }
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 获取幸运礼物
     *
     * @return 幸运礼物
     */
    public List<LuckyGiftBean> getLuckyGiftData(boolean isFilterBySellOut) {
        // With filtering off, every lucky gift is returned, unlike the other kinds; only the
        // newness flag and counter are updated.
        List<LuckyGiftBean> yearPersonBeans = DBManager.getInstance().getDaoSession().getLuckyGiftBeanDao().loadAll();
        if (yearPersonBeans == null) {
            return new ArrayList<>();
        }
        List<LuckyGiftBean> list = new ArrayList<>();
        for (LuckyGiftBean bean : yearPersonBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 获取红包礼物
     *
     * @return 红包礼物
     */
    public List<RedPacketGiftBean> getRedPacketGiftData(boolean isFilterBySellOut) {
        // Same two branches as getConfessionGiftPanelData, over the red packet gift table. The
        // result is unsorted.
        List<RedPacketGiftBean> yearPersonBeans = DBManager.getInstance().getDaoSession().getRedPacketGiftBeanDao().loadAll();
        if (yearPersonBeans == null) {
            return new ArrayList<>();
        }
        List<RedPacketGiftBean> list = new ArrayList<>();
        for (RedPacketGiftBean bean : yearPersonBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0) {
                    if (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2) {
                        newSpecialCount++;
                        bean.setNewGift(1);
                    }
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 获取火箭礼物
     *
     * @return 火箭礼物
     */
    public List<RocketGiftBean> getRocketGiftData(boolean isFilterBySellOut) {
        // Same two branches as getConfessionGiftPanelData, over the rocket gift table. The result
        // is unsorted.
        List<RocketGiftBean> yearPersonBeans = DBManager.getInstance().getDaoSession().getRocketGiftBeanDao().loadAll();
        if (yearPersonBeans == null) {
            return new ArrayList<>();
        }
        List<RocketGiftBean> list = new ArrayList<>();
        for (RocketGiftBean bean : yearPersonBeans) {
            if (isFilterBySellOut) {
                if (bean.getStatus() != 0 || bean.getShow() != 0) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime > bean.getEndTime() || currentTime < bean.getStartTime()) {
                    continue;
                }
                if (bean.getNewGift() == 0 && (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2)) {
                    newSpecialCount++;
                    bean.setNewGift(1);
                }
                list.add(bean);
            } else {
                long currentTime = System.currentTimeMillis();
                if (bean.getNewGift() == 0) {
                    if (currentTime - bean.getStartTime() <= DateTimeUtils.ONE_DAY * 2) {
                        newSpecialCount++;
                        bean.setNewGift(1);
                    }
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * A null or empty region list means available everywhere and returns true. Otherwise the
     * user's region, cast from long to int, must appear in the list. Example: regions [3, 5] with
     * user region 5 gives true, and with user region 7 gives false.
     */
    public static boolean checkRegion(List<Integer> regions) {
        if (regions != null && regions.size() != 0) {
            int region = (int) UserManager.getInstance().getUserBean().getRegion();
            for (int regionId : regions) {
                if (region == regionId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private String getStaticResName(int type) {
        // Falls back to 未知 for any code not added by addResName, including every code while
        // resName is empty.
        return resName.get(type, "未知");
    }
}
