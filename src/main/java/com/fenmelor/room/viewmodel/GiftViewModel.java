/*
 * Builds the gift lists shown in a room's gift panel from static resource data and the user's
 * region, and publishes them to the UI through LiveData fields. The normal list holds chip gifts
 * converted to GiftItemBean, followed by normal panel gifts. It is built by a static cache loader
 * shared by every instance and reused for three minutes. The special list holds lucky-bag,
 * confession, rocket, lucky, red-packet and other special gifts; it is sorted, filtered by region
 * and stored through SPUtils, and later calls return that stored copy. loadData and
 * loadGraffitiGift build these lists on a ThreadUtils worker and post the result, while
 * loadPackage maps the gifts the user owns, taken from a profile request, to static gift
 * definitions. The two region rules differ: normal gifts treat region 0 as matching everyone,
 * while special gifts need an exact match.
 */
package com.fenmelor.room.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.view.GiftPanel;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.room.event.SelectGiftEventBean;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;
import com.lee.module_base.api.bean.staticbean.GiftChipItemBean;
import com.lee.module_base.api.bean.staticbean.GiftConfessionBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyGiftBean;
import com.lee.module_base.api.bean.staticbean.PackageItemBean;
import com.lee.module_base.api.bean.staticbean.RedPacketGiftBean;
import com.lee.module_base.api.bean.staticbean.RocketGiftBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ThreadUtils;

import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 礼物
 */
public class GiftViewModel extends BaseViewModel {
    /**
     * Static, so every GiftViewModel shares one normal-gift list. loadNormalGift only asks for key
     * 1L, so the cache holds at most that one entry and the maximumSize of 20 never evicts it. An
     * entry is rebuilt three minutes after it was written, so changes to static data or to the
     * user's region appear only after that. Until then, get() hands the same list object to every
     * caller.
     */
    private static final LoadingCache<Long, List<GiftItemBean>> GIFT_LIST_CACHE = CacheBuilder.newBuilder()
            .maximumSize(20)
            .expireAfterWrite(3, TimeUnit.MINUTES)
            .build(
                    new CacheLoader<Long, List<GiftItemBean>>() {
                        @Override
                        public List<GiftItemBean> load(Long key) throws ExecutionException {
                            LogUtils.dTag("GiftModule", "GiftViewModel loadNormalGift");
                            List<GiftItemBean> giftData = new ArrayList<>();

                            // Chip gifts are copied into new GiftItemBean objects tagged
                            // SEND_CHIP_GIFT. A null chip list simply adds nothing.
                            List<GiftChipItemBean> giftChipData = StaticResourceManager.getInstance().getGiftChipData();
                            if (giftChipData != null){
                                for (GiftChipItemBean giftChipItemBean : giftChipData) {
                                    GiftItemBean giftItemBean = new GiftItemBean();
                                    giftItemBean.setImage(giftChipItemBean.getImage());
                                    giftItemBean.setName(giftChipItemBean.getName());
                                    giftItemBean.setCategory(giftChipItemBean.getCategory());
                                    giftItemBean.setResource(giftChipItemBean.getResource());
                                    giftItemBean.setPrice(giftChipItemBean.getPrice());
                                    giftItemBean.setId(giftChipItemBean.getId());
                                    //星光礼物所属周
                                    giftItemBean.setWeekStar(giftChipItemBean.getWeekStar());
                                    giftItemBean.setWeekStarDesc(giftChipItemBean.getWeekStarDesc());
                                    //是否可随机涂鸦
                                    giftItemBean.setIsGraffiti(giftChipItemBean.getIsGraffiti());
                                    giftItemBean.setRegions(giftChipItemBean.getRegions());
                                    giftItemBean.setSend(giftChipItemBean.getSend());
                                    giftItemBean.sendType = GiftPanel.SEND_CHIP_GIFT;
                                    giftData.add(giftItemBean);
                                }
                            }

                            //获取本地礼物列表
                            List<GiftItemBean> normalGiftList = StaticResourceManager.getInstance().getNormalGiftPanelData();
                            if (normalGiftList != null) {
                                // Normal panel gifts are added after all chip gifts, as the same
                                // objects the resource manager returned.
                                giftData.addAll(normalGiftList);
                            }
                            if (!giftData.isEmpty()){
                                //把不符合当前基地的礼物过滤掉
                                Iterator<GiftItemBean> iterator = giftData.iterator();
                                // Cast to int so that contains() boxes an Integer. A boxed Long
                                // would never equal the Integer elements of regions, and every
                                // region-limited gift would then be dropped.
                                int selfRegion = (int)UserManager.getInstance().getSelfRegion();

                                while (iterator.hasNext()){
                                    GiftItemBean giftItemBean = iterator.next();
                                    // Gifts with null or empty regions are kept for everyone.
                                    if (giftItemBean.getRegions() != null && giftItemBean.getRegions().size() > 0){
                                        List<Integer> regions = giftItemBean.getRegions();
                                        // Region 0 acts as a wildcard. Example: with selfRegion 2,
                                        // gifts with regions [2,5] or [0] are kept and [3,5] is
                                        // removed.
                                        boolean filter = !regions.contains(selfRegion) && !regions.contains(0);

                                        if (filter){
                                            // Removing through the iterator lets the list be
                                            // filtered in place without a
                                            // ConcurrentModificationException.
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            return giftData;
                        }
                    }
            );
    /**
     * Filled by loadData(true) with the cached normal list.
     */
    public MutableLiveData<List<GiftItemBean>> mGiftListLiveData = new MutableLiveData<>();
    /**
     * Filled by loadData(false) with the sorted, filtered special list.
     */
    public MutableLiveData<List<GiftItemBean>> specialGiftLiveData = new MutableLiveData<>();
    /**
     * Filled by loadPackage with owned gifts and their counts.
     */
    public MutableLiveData<List<PackageItemBean>> packageGiftLiveData = new MutableLiveData<>();
    /**
     * Filled by setSelectGiftEventBeanMutableLiveData.
     */
    public MutableLiveData<SelectGiftEventBean> selectGiftEventBeanMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<GiftLeftoverBean> giftLeftoverMutableLiveData = new MutableLiveData<>();
    /**
     * Filled by loadGiftCategory, only with a non-empty list.
     */
    public MutableLiveData<List<GiftCategoryBean>> giftCategoryData = new MutableLiveData<>();
    /**
     * Filled by loadGraffitiGift.
     */
    public MutableLiveData<List<GiftItemBean>> giftGraffitiLiveData = new MutableLiveData<>();

    public GiftViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the normal list fresh on each call and bypasses GIFT_LIST_CACHE. It follows the same
     * chip-then-normal order and wildcard-0 region rule as the cache loader. The work runs on the
     * caller's thread, and the result is returned rather than posted.
     */
    public List<GiftItemBean> getNormalGift() {
        List<GiftItemBean> giftData = new ArrayList<>();

        List<GiftChipItemBean> giftChipData = StaticResourceManager.getInstance().getGiftChipData();
        if (giftChipData != null){
            for (GiftChipItemBean giftChipItemBean : giftChipData) {
                GiftItemBean giftItemBean = new GiftItemBean();
                giftItemBean.setImage(giftChipItemBean.getImage());
                giftItemBean.setName(giftChipItemBean.getName());
                giftItemBean.setCategory(giftChipItemBean.getCategory());
                giftItemBean.setResource(giftChipItemBean.getResource());
                giftItemBean.setPrice(giftChipItemBean.getPrice());
                giftItemBean.setId(giftChipItemBean.getId());
                //星光礼物所属周
                giftItemBean.setWeekStar(giftChipItemBean.getWeekStar());
                giftItemBean.setWeekStarDesc(giftChipItemBean.getWeekStarDesc());
                //是否可随机涂鸦
                giftItemBean.setIsGraffiti(giftChipItemBean.getIsGraffiti());
                giftItemBean.setRegions(giftChipItemBean.getRegions());
                giftItemBean.setSend(giftChipItemBean.getSend());
                giftItemBean.sendType = GiftPanel.SEND_CHIP_GIFT;
                giftData.add(giftItemBean);
            }
        }

        //获取本地礼物列表
        List<GiftItemBean> normalGiftList = StaticResourceManager.getInstance().getNormalGiftPanelData();
        if (normalGiftList != null) {
            giftData.addAll(normalGiftList);
        }
        if (!giftData.isEmpty()){
            //把不符合当前基地的礼物过滤掉
            Iterator<GiftItemBean> iterator = giftData.iterator();
            // Read on each call, so the result follows the current region, while a cached entry
            // keeps the region it was built with.
            int selfRegion = (int)UserManager.getInstance().getSelfRegion();

            while (iterator.hasNext()){
                GiftItemBean giftItemBean = iterator.next();
                if (giftItemBean.getRegions() != null && giftItemBean.getRegions().size() > 0){
                    List<Integer> regions = giftItemBean.getRegions();
                    boolean filter = !regions.contains(selfRegion) && !regions.contains(0);

                    if (filter){
                        iterator.remove();
                    }
                }
            }
        }
        return giftData;
    }

    /**
     * true posts the normal list to mGiftListLiveData; false posts the special list to
     * specialGiftLiveData.
     */
    public void loadData(boolean isNormal) {
        LogUtils.dTag("GiftModule", "GiftViewModel loadData-->" + isNormal);
        if (isNormal) {
            // The work runs on a ThreadUtils worker, so the result has to go through postValue,
            // which delivers it on the main thread.
            ThreadUtils.execute(() -> {
                List<GiftItemBean> normalGiftList = loadNormalGift();
                mGiftListLiveData.postValue(normalGiftList);
            });
        } else {
            ThreadUtils.execute(() -> {
                List<GiftItemBean> specialGiftList = loadSpecialGift();
                specialGiftLiveData.postValue(specialGiftList);
            });
        }
    }

    /**
     * Categories are read on the calling thread. Observable.just(1) has no scheduler and emits at
     * once, so the subscriber runs synchronously, and RxLife.as(this) ties the subscription to
     * this ViewModel. Only a non-empty list replaces the GIFT_CATEGORY_SHOW entry in SPUtils and
     * is posted. A null or empty list leaves both the stored copy and giftCategoryData unchanged.
     */
    @SuppressLint("CheckResult")
    public void loadGiftCategory(){
        LogUtils.dTag("GiftModule", "GiftViewModel  loadGiftCategory");
        List<GiftCategoryBean> cates = StaticResourceManager.getInstance().getGiftCategoryData();
        Observable.just(1)
                .as(RxLife.as(this))
                .subscribe(relations -> {
                    if (cates != null && cates.size() > 0){
                        SPUtils.getInstance().remove("GIFT_CATEGORY_SHOW");
                        SPUtils.getInstance().put("GIFT_CATEGORY_SHOW",cates);
                        LogUtils.dTag("GiftModule", "GiftViewModel  getGiftCategoryData-cates.size:"+cates.size());
                        giftCategoryData.postValue(cates);
                    }
                });
    }

    /**
     * Collects every gift with isGraffiti equal to 1 from both lists and posts them. Normal gifts
     * come first, then special gifts in their sorted order. Both lists are built on a worker
     * thread.
     */
    public void loadGraffitiGift(){
        LogUtils.dTag("GiftModule", "GiftViewModel  loadGraffitiGift");
        List<GiftItemBean> graffitiList = new ArrayList<>();
        List<GiftItemBean> giftList = new ArrayList<>();
        ThreadUtils.execute(() -> {
            List<GiftItemBean> giftData = loadNormalGift();
            // Copying into giftList leaves the shared cached list itself unchanged.
            giftList.addAll(giftData);

            List<GiftItemBean> specialGiftList = loadSpecialGift();
            giftList.addAll(specialGiftList);
            for (GiftItemBean giftItemBean : giftList) {
                // Only the value 1 passes. Lucky-bag gifts built by loadSpecialGift never have
                // isGraffiti copied onto them.
                if (giftItemBean.getIsGraffiti() == 1){
                    graffitiList.add(giftItemBean);
                }
            }
            giftGraffitiLiveData.postValue(graffitiList);
        });
    }

    /**
     * Returns the shared list for key 1L, building it on first use or after it expires. A loader
     * failure, including a null result, which the cache rejects, is printed and turned into a new
     * empty list, so this method never returns null. Callers that change the result should copy it
     * first, as loadGraffitiGift does, because the same instance goes to everyone.
     */
    public List<GiftItemBean> loadNormalGift() {
        try {
            return GIFT_LIST_CACHE.get(1L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(0);
    }

    /**
     * Requests the current user's profile with the single entry "gift" in the list argument, and
     * turns the owned gifts into PackageItemBean entries.
     */
    public void loadPackage(boolean isRoom) {
        List<String> str = new ArrayList<>();
        str.add("gift");
        UserRequest.user_profile(this, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean t) {
                UserProfileBean.GiftBean gift = t.getGift();
                if (gift != null) {
                    List<UserProfileBean.GiftBean.DataBeanXX> data = gift.getData();
                    List<PackageItemBean> packageAllItemBean = new ArrayList<>();
                    if (data != null) {
                        for (UserProfileBean.GiftBean.DataBeanXX dataBean : data) {
                            long special = dataBean.getSpecial();
                            // The owned entry's special value is looked up as a goods id in the
                            // static data. Entries with no matching definition are dropped, so the
                            // package can show fewer items than the profile lists.
                            GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(special);
                            if (giftItemBean != null) {
                                PackageItemBean packageItemBeans = new PackageItemBean();
                                packageItemBeans.giftItemBean = giftItemBean;
                                // haveNum carries the owned count from the profile; the gift
                                // definition itself comes from static data.
                                packageItemBeans.haveNum = dataBean.getNumber();
                                packageAllItemBean.add(packageItemBeans);
                            }
                        }
                    }
                    // Posted even when the list is empty, which clears the package view. Only a
                    // null gift section leaves packageGiftLiveData as it was.
                    packageGiftLiveData.postValue(packageAllItemBean);
                }
            }

            // Errors are not handled, so the package list posted last stays on screen.
            @Override
            public void onError(ApiException e) {
            }
        }, UserManager.getInstance().getUserId(), str);

    }

    /**
     * Returns the persisted special list when one exists. Otherwise it builds the list from five
     * typed sources plus generic special gifts, sorts it, filters it by region and stores it.
     * Returns the stored or built list; the value is not posted.
     */
    public List<GiftItemBean> loadSpecialGift() {
        List<GiftItemBean> lookData;
        String giftRoomSpecial = "GIFT_ROOM_SPECIAL";

        try {
            // A list stored by an earlier call is read back. If reading fails for any reason, the
            // code falls back to an empty list, which leads to a rebuild.
            lookData = SPUtils.getInstance().getList(giftRoomSpecial, GiftItemBean.class);
        } catch (Exception e) {
           lookData = new ArrayList<>();
        }

        // Once a non-empty list has been stored, the sources and the region check below are
        // skipped, so the stored list stays in use until its key is removed.
        if (!lookData.isEmpty()){
            LogUtils.dTag("GiftModule","loadSpecialGift 本地有缓存："+lookData.size() );
            return lookData;
        }

        //获取福袋礼物
        List<LuckyBagItemBean> luckBagData = StaticResourceManager.getInstance().getLuckBagData();
        // Lucky-bag gifts copy fewer fields than the other kinds: no week star, graffiti flag,
        // send or special value.
        if (luckBagData != null){
            for (LuckyBagItemBean luckLuckyBagItemBean : luckBagData) {
                GiftItemBean giftItemBean = new GiftItemBean();
                giftItemBean.setImage(luckLuckyBagItemBean.getImage());
                giftItemBean.setName(luckLuckyBagItemBean.getName());
                giftItemBean.setResource(luckLuckyBagItemBean.getResource());
                giftItemBean.setPrice(luckLuckyBagItemBean.getPrice());
                giftItemBean.setId(luckLuckyBagItemBean.getId());
                giftItemBean.setSort(luckLuckyBagItemBean.getSort());
                giftItemBean.setRegions(luckLuckyBagItemBean.getRegions());
                giftItemBean.sendType = GiftPanel.SEND_LUCK_BAG;
                lookData.add(giftItemBean);
            }
        }

        //获取表白礼物
        List<GiftConfessionBean> confessionGiftList = StaticResourceManager.getInstance().getConfessionGiftPanelData();
        LogUtils.i("表白礼物",confessionGiftList.size()+"");

        // Confession, rocket, lucky and red-packet gifts copy the same fields, including special,
        // and differ only in the sendType that tags them for the panel.
        for (GiftConfessionBean specialGiftItemBean : confessionGiftList) {
            GiftItemBean giftItemBean = new GiftItemBean();
            giftItemBean.setImage(specialGiftItemBean.getImage());
            giftItemBean.setName(specialGiftItemBean.getName());
            giftItemBean.setResource(specialGiftItemBean.getResource());
            giftItemBean.setPrice(specialGiftItemBean.getPrice());
            giftItemBean.setId(specialGiftItemBean.getId());
            giftItemBean.setSort(specialGiftItemBean.getSort());
            //星光礼物所属周
            giftItemBean.setWeekStar(specialGiftItemBean.getWeekStar());
            giftItemBean.setWeekStarDesc(specialGiftItemBean.getWeekStarDesc());
            //是否可随机涂鸦
            giftItemBean.setIsGraffiti(specialGiftItemBean.getIsGraffiti());
            giftItemBean.setRegions(specialGiftItemBean.getRegions());
            giftItemBean.setSend(specialGiftItemBean.getSend());
            giftItemBean.setSpecial(specialGiftItemBean.getSpecial());
            giftItemBean.sendType = GiftPanel.SEND_CONFESSION_GIFT;
            lookData.add(giftItemBean);
        }

        //获取火箭礼物
        List<RocketGiftBean> rocketGiftData = StaticResourceManager.getInstance().getRocketGiftData();
        LogUtils.i("火箭礼物",rocketGiftData.size()+"");

        // Rocket gifts are tagged SEND_ROCKET_GIFT.
        for (RocketGiftBean specialGiftItemBean : rocketGiftData) {
            GiftItemBean giftItemBean = new GiftItemBean();
            giftItemBean.setImage(specialGiftItemBean.getImage());
            giftItemBean.setName(specialGiftItemBean.getName());
            giftItemBean.setResource(specialGiftItemBean.getResource());
            giftItemBean.setPrice(specialGiftItemBean.getPrice());
            giftItemBean.setId(specialGiftItemBean.getId());
            giftItemBean.setSort(specialGiftItemBean.getSort());
            //星光礼物所属周
            giftItemBean.setWeekStar(specialGiftItemBean.getWeekStar());
            giftItemBean.setWeekStarDesc(specialGiftItemBean.getWeekStarDesc());
            //是否可随机涂鸦
            giftItemBean.setIsGraffiti(specialGiftItemBean.getIsGraffiti());
            giftItemBean.setRegions(specialGiftItemBean.getRegions());
            giftItemBean.setSend(specialGiftItemBean.getSend());
            giftItemBean.setSpecial(specialGiftItemBean.getSpecial());
            giftItemBean.sendType = GiftPanel.SEND_ROCKET_GIFT;
            lookData.add(giftItemBean);
        }

        //获取幸运礼物
        List<LuckyGiftBean> luckyGiftData = StaticResourceManager.getInstance().getLuckyGiftData();
        LogUtils.i("幸运礼物",luckyGiftData.size()+"");

        // Lucky gifts are tagged SEND_LUCKY_GIFT.
        for (LuckyGiftBean giftBean : luckyGiftData) {
            GiftItemBean giftItemBean = new GiftItemBean();
            giftItemBean.setImage(giftBean.getImage());
            giftItemBean.setName(giftBean.getName());
            giftItemBean.setResource(giftBean.getResource());
            giftItemBean.setPrice(giftBean.getPrice());
            giftItemBean.setId(giftBean.getId());
            giftItemBean.setSort(giftBean.getSort());
            //星光礼物所属周
            giftItemBean.setWeekStar(giftBean.getWeekStar());
            giftItemBean.setWeekStarDesc(giftBean.getWeekStarDesc());
            //是否可随机涂鸦
            giftItemBean.setIsGraffiti(giftBean.getIsGraffiti());
            giftItemBean.setRegions(giftBean.getRegions());
            giftItemBean.setSend(giftBean.getSend());
            giftItemBean.setSpecial(giftBean.getSpecial());
            giftItemBean.sendType = GiftPanel.SEND_LUCKY_GIFT;
            lookData.add(giftItemBean);
        }

        //获取红包礼物
        List<RedPacketGiftBean> redPacketGiftData = StaticResourceManager.getInstance().getRedPacketGiftData();
        LogUtils.i("红包礼物",redPacketGiftData.size()+"");

        // Red-packet gifts are tagged SEND_RED_PACKET_GIFT.
        for (RedPacketGiftBean giftBean : redPacketGiftData) {
            GiftItemBean giftItemBean = new GiftItemBean();
            giftItemBean.setImage(giftBean.getImage());
            giftItemBean.setName(giftBean.getName());
            giftItemBean.setResource(giftBean.getResource());
            giftItemBean.setPrice(giftBean.getPrice());
            giftItemBean.setId(giftBean.getId());
            giftItemBean.setSort(giftBean.getSort());
            //星光礼物所属周
            giftItemBean.setWeekStar(giftBean.getWeekStar());
            giftItemBean.setWeekStarDesc(giftBean.getWeekStarDesc());
            //是否可随机涂鸦
            giftItemBean.setIsGraffiti(giftBean.getIsGraffiti());
            giftItemBean.setRegions(giftBean.getRegions());
            giftItemBean.setSend(giftBean.getSend());
            giftItemBean.setSpecial(giftBean.getSpecial());
            giftItemBean.sendType = GiftPanel.SEND_RED_PACKET_GIFT;
            lookData.add(giftItemBean);
        }

        // Generic special gifts are appended as the same objects the resource manager returned,
        // with no sendType set here.
        List<GiftItemBean> specialGiftList = StaticResourceManager.getInstance().getSpecialGiftData();
        if (specialGiftList != null) {
            lookData.addAll(specialGiftList);
        }
        //对礼物排序
        Collections.sort(lookData, new GiftItemBean.CompareBySort());

        //过滤掉不符合条件的礼物
        Iterator<GiftItemBean> specialIterator = lookData.iterator();
        // Kept as long; each Integer region is unboxed and widened for ==, so the comparison is
        // numeric.
        long selfRegion = UserManager.getInstance().getSelfRegion();
        // Reset for each region-limited gift before it is checked. Gifts without regions never
        // read it and are always kept.
        boolean filter = true;

        while (specialIterator.hasNext()){
            GiftItemBean giftItemBean = specialIterator.next();
            // Unlike the normal list, region 0 is not a wildcard here: a region-limited gift stays
            // only if one of its entries equals selfRegion. Example: with selfRegion 2, [1,2] is
            // kept while [0] and [3] are removed.
            if (giftItemBean.getRegions() != null && giftItemBean.getRegions().size() > 0){
                List<Integer> regions = giftItemBean.getRegions();
                filter = false;
                for (Integer region : regions) {
                    if (region == selfRegion){
                        filter = true;
                        break;
                    }
                }
                if (!filter){
                    specialIterator.remove();
                }
            }
        }
        // The sorted, filtered list is stored, so later calls from any instance return it through
        // the early exit above. The region is not checked again then, so a region change keeps the
        // earlier selection.
        SPUtils.getInstance().remove(giftRoomSpecial);
        SPUtils.getInstance().put(giftRoomSpecial,lookData);
        return lookData;
    }

    /**
     * postValue lets any thread call this. If several calls arrive before the main thread runs,
     * observers see only the last bean.
     */
    public void setSelectGiftEventBeanMutableLiveData(SelectGiftEventBean bean) {
        selectGiftEventBeanMutableLiveData.postValue(bean);
    }
}
