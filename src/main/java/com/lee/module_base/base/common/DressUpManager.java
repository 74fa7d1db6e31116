/*
 * Looks up dress-up items (head pendants, dynamic heads, colour nicknames, badges, medals, cars
 * and number plates) in the local greenDAO tables and turns reward records into display data. Each
 * category has a list getter that loads its table into a static list on first use, and a by-id
 * getter that checks a static map, scans that list on a miss and stores the hit. The two reward
 * methods route on category and type to those getters or to StaticResourceManager gifts, and read
 * labels through ResourceHelper. All state is static and nothing here reloads it, so rows added to
 * the database after a list is loaded are not seen.
 */
package com.lee.module_base.base.common;

import com.greendao.gen.MedalItemBeanDao;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.RewardInfoBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DressUpManager {
    /**
     * Per-category id caches. An entry is added only when a scan finds a match, so an id with no
     * row is scanned for again on every call.
     */
    private static Map<Integer,HeadPendantItemBean> headPendantItemBeanMap=new HashMap<>();
    private static Map<Integer,DynamicHeadItemBean> dynamicHeadItemBeanHashMap=new HashMap<>();
    private static Map<Integer,ColorNickItemBean> colorNickItemBeanMap=new HashMap<>();
    private static Map<Integer,BadgeItemBean> badgeItemBeanHashMap=new HashMap<>();
    private static Map<Long,MedalItemBean> medalItemBeanHashMap=new HashMap<>();
    private static Map<Integer,CarItemBean> carItemBeanHashMap=new HashMap<>();
    private static Map<Integer,NumberPlateItemBean> numberPlateBeanMap=new HashMap<>();

    /**
     * Whole-table caches, null until the matching list getter first runs. Once a query returns a
     * list, even an empty one, it is kept and the table is not queried again.
     */
    private static List<NumberPlateItemBean> numberPlateItemBeanList=null;
    private static List<HeadPendantItemBean> headPendantItemBeanList=null;
    private static List<CarItemBean> carItemBeanList=null;
    private static List<DynamicHeadItemBean> dynamicHeadItemBeanList=null;
    private static List<ColorNickItemBean> colorNickItemBeanList=null;
    private static List<BadgeItemBean> badgeItemBeanList=null;
    /**
     * Unlike the other lists, this one holds only medals whose Show column equals 0, so
     * getMedalById never finds rows with any other Show value.
     */
    private static List<MedalItemBean> showMedalItemBeanList=null;

    /**
     * Returns the cached badge, or else scans the full badge list for the id and caches the match.
     * Returns null when no row has that id.
     */
    public static BadgeItemBean getBadgeById(int id){
        BadgeItemBean badgeItemBean=badgeItemBeanHashMap.get(id);
        if(badgeItemBean==null){
            List<BadgeItemBean> badgeItemBeanList=getBadgeNameList();
            if(!badgeItemBeanList.isEmpty()){
                for(BadgeItemBean itemBean:badgeItemBeanList){
                    if(itemBean.getId()==id){
                        badgeItemBeanHashMap.put(id,itemBean);
                        return itemBean;
                    }
                }
            }
        }
        return badgeItemBean;
    }

    /**
     * Loads every badge row on the first call. If loadAll yields null, a fresh empty list is
     * returned without being cached, so the next call queries the table again.
     */
    public static List<BadgeItemBean> getBadgeNameList() {
        if(badgeItemBeanList==null){
            badgeItemBeanList = DBManager.getInstance().getDaoSession().getBadgeItemBeanDao().loadAll();
        }
        if(badgeItemBeanList==null){
            return new ArrayList<>(0);
        }
        return badgeItemBeanList;
    }

    /**
     * An id of 0 returns null before the cache or table is touched. Any other id is found as in
     * getBadgeById, with null when no car matches.
     */
    public static CarItemBean getCarById(int id){
        if(id==0){
            return null;
        }
        CarItemBean carItemBean = carItemBeanHashMap.get(id);
        if(carItemBean==null){
            List<CarItemBean> dataList=getCarList();
            for(CarItemBean carItemBean1:dataList){
                if(carItemBean1.getId()==id){
                    carItemBeanHashMap.put(id,carItemBean1);
                    return carItemBean1;
                }
            }
        }
        return carItemBean;
    }

    /**
     * Same load-once pattern as getBadgeNameList, over the car table.
     */
    public static List<CarItemBean> getCarList() {
        if(carItemBeanList==null){
            carItemBeanList = DBManager.getInstance().getDaoSession().getCarItemBeanDao().loadAll();
        }
        if(carItemBeanList==null){
            return new ArrayList<>(0);
        }
        return carItemBeanList;
    }

    /**
     * Cache-then-scan lookup over the colour nickname list; null when the id is absent.
     */
    public static ColorNickItemBean getColorNameById(int id){
        ColorNickItemBean colorNickItemBean=colorNickItemBeanMap.get(id);
        if(colorNickItemBean==null){
            List<ColorNickItemBean> colorNickItemBeanList=getColorNameList();
            for(ColorNickItemBean itemBean:colorNickItemBeanList){
                if(itemBean.getId()==id){
                    colorNickItemBeanMap.put(id,itemBean);
                    return itemBean;
                }
            }
        }
        return colorNickItemBean;
    }

    /**
     * Loads the colour nickname table once; a null result gives an uncached empty list.
     */
    public static List<ColorNickItemBean> getColorNameList() {
        if(colorNickItemBeanList==null){
            colorNickItemBeanList = DBManager.getInstance().getDaoSession().getColorNickItemBeanDao().loadAll();
        }
        if(colorNickItemBeanList==null){
            return new ArrayList<>(0);
        }
        return colorNickItemBeanList;
    }

    /**
     * Cache-then-scan lookup over the dynamic head list; null when the id is absent.
     */
    public static DynamicHeadItemBean getDynamicHeadById(int id){
        DynamicHeadItemBean dynamicHeadItemBean=dynamicHeadItemBeanHashMap.get(id);
        if(dynamicHeadItemBean==null){
            List<DynamicHeadItemBean> dynamicHeadItemBeanList=getDynamicHeadList();
            for(DynamicHeadItemBean itemBean:dynamicHeadItemBeanList){
                if(itemBean.getId()==id){
                    dynamicHeadItemBeanHashMap.put(id,itemBean);
                    return itemBean;
                }
            }
        }

        return dynamicHeadItemBean;
    }

    /**
     * Loads the dynamic head table once; a null result gives an uncached empty list.
     */
    public static List<DynamicHeadItemBean> getDynamicHeadList() {
        if(dynamicHeadItemBeanList==null){
            dynamicHeadItemBeanList = DBManager.getInstance().getDaoSession().getDynamicHeadItemBeanDao().loadAll();
        }
        if(dynamicHeadItemBeanList==null){
            return new ArrayList<>(0);
        }
        return dynamicHeadItemBeanList;
    }

    /**
     * Medal ids are long, so this map is keyed by Long. Only medals kept by the Show filter in
     * getMedalList can be found; any other id returns null.
     */
    public static MedalItemBean getMedalById(long id){
        MedalItemBean medalItemBean=medalItemBeanHashMap.get(id);
        if(medalItemBean==null){
            List<MedalItemBean> medalList=getMedalList();
            if(null != medalList){
                for(MedalItemBean itemBean:medalList){
                    if(itemBean.getId()==id){
                        medalItemBeanHashMap.put(id,itemBean);
                        return itemBean;
                    }
                }
            }
        }
        return medalItemBean;
    }

    /**
     * Maps each owned medal to the image of its current level, passed through
     * UrlManager.getRealHeadPath. Levels are 1-based, so a MedalBean with level 3 reads
     * getLeve().get(2). Medals not found by id are skipped. Any exception from the level lookup,
     * such as level 0, a level past the end or a null level list, drops that one entry. The result
     * can therefore be shorter than the input, but it keeps the input order. A null input gives an
     * empty list.
     */
    public static List<String> getMedalImage(List<MedalBean> dataList) {
        if(dataList==null){
            return new ArrayList<>();
        }
        List<String> dressUpDataList = new ArrayList<>();
        for (MedalBean medalBean : dataList) {
            MedalItemBean medalItemBean = DressUpManager.getMedalById(medalBean.getGoodsId());
            if(medalItemBean!=null){
                try {
                    dressUpDataList.add(UrlManager.getRealHeadPath(medalItemBean.getLeve().get(medalBean.getLevel()-1).getImage()));
                }catch (Exception e){
                    //等级无对应图片时跳过
                }

            }
        }
        return dressUpDataList;
    }

    public static List<MedalItemBean> getMedalList() {
        if(showMedalItemBeanList==null){
            // Builds a filtered query instead of calling loadAll, so the cached list never
            // contains medals whose Show value is not 0.
            showMedalItemBeanList = DBManager.getInstance().getDaoSession().queryBuilder(MedalItemBean.class).where(MedalItemBeanDao.Properties.Show.eq(0)).list();
        }
        if(showMedalItemBeanList==null){
            return new ArrayList<>(0);
        }
        return showMedalItemBeanList;
    }

    /**
     * Builds the same list as getMedalImage by the same steps: one level image per medal that is
     * found, with failed level lookups skipped.
     */
    public static List<String> getMedalResource(List<MedalBean> dataList) {
        if(dataList==null){
            return new ArrayList<>();
        }
        List<String> dressUpDataList = new ArrayList<>();
        for (MedalBean medalBean : dataList) {
            MedalItemBean medalItemBean = DressUpManager.getMedalById(medalBean.getGoodsId());
            if(medalItemBean!=null){
                try {
                    dressUpDataList.add(UrlManager.getRealHeadPath(medalItemBean.getLeve().get(medalBean.getLevel()-1).getImage()));
                }catch (Exception e){
                    //等级无对应图片时跳过
                }

            }
        }
        return dressUpDataList;
    }

    /**
     * Same result as getMedalImage. A failed level lookup silently drops that medal.
     */
    public static List<String> getMedalResource2(List<MedalBean> dataList) {
        if(dataList==null){
            return new ArrayList<>();
        }
        List<String> dressUpDataList = new ArrayList<>();
        for (MedalBean medalBean : dataList) {
            MedalItemBean medalItemBean = DressUpManager.getMedalById(medalBean.getGoodsId());
            if(medalItemBean!=null){
               try {
                   dressUpDataList.add(UrlManager.getRealHeadPath(medalItemBean.getLeve().get(medalBean.getLevel()-1).getImage()));
               }catch (Exception e){}
            }
        }
        return dressUpDataList;
    }

    /**
     * The only by-id lookup that takes a lock. On a first miss it re-reads the map inside a block
     * synchronized on numberPlateBeanMap, so two threads that miss at the same time scan only
     * once. The second thread then finds the entry the first one stored. The first read happens
     * outside the lock.
     */
    public static NumberPlateItemBean getNumberPlateById(int id){
        NumberPlateItemBean numberPlateItemBean=numberPlateBeanMap.get(id);
        if(numberPlateItemBean==null){
            synchronized (numberPlateBeanMap){
                // Repeats the read under the lock to pick up an entry another thread may have
                // stored since the unlocked check.
                numberPlateItemBean=numberPlateBeanMap.get(id);
                if(numberPlateItemBean==null) {
                    List<NumberPlateItemBean> numberPlateItemBeanList = getNumberPlateList();
                    for (NumberPlateItemBean itemBean : numberPlateItemBeanList) {
                        if (itemBean.getId() == id) {
                            numberPlateBeanMap.put(id, itemBean);
                            return itemBean;
                        }
                    }
                }
            }
        }
        return numberPlateItemBean;
    }

    /**
     * Loads the number plate table once; a null result gives an uncached empty list.
     */
    public static List<NumberPlateItemBean> getNumberPlateList() {
        if(numberPlateItemBeanList==null){
            numberPlateItemBeanList = DBManager.getInstance().getDaoSession().getNumberPlateItemBeanDao().loadAll();
        }
        if(numberPlateItemBeanList==null){
            return new ArrayList<>(0);
        }
        return numberPlateItemBeanList;
    }

    /**
     * Cache-then-scan lookup over the head pendant list; null when the id is absent.
     */
    public static HeadPendantItemBean getPendantById(int id){
        HeadPendantItemBean headPendantItemBean = headPendantItemBeanMap.get(id);
        if(headPendantItemBean==null){
            List<HeadPendantItemBean> dataList=getPendantList();
            for(HeadPendantItemBean itemBean:dataList){
                if(itemBean.getId()==id){
                    headPendantItemBeanMap.put(id,itemBean);
                    return itemBean;
                }
            }
        }
        return headPendantItemBean;
    }

    /**
     * Loads the head pendant table once; a null result gives an uncached empty list.
     */
    public static List<HeadPendantItemBean> getPendantList() {
        if(headPendantItemBeanList==null){
            headPendantItemBeanList = DBManager.getInstance().getDaoSession().getHeadPendantItemBeanDao().loadAll();
        }
        if(headPendantItemBeanList==null){
            return new ArrayList<>(0);
        }
        return headPendantItemBeanList;
    }

    /**
     * Fills a RewardInfoBean only for categories 2, 6 and 7; any other category returns an empty
     * bean. Within those categories, the type picks the lookup. The type label is set even when
     * the item is not found, leaving the name and image unset. Type 3, type 6 and any type not
     * listed return a bean with nothing set.
     */
    public static RewardInfoBean getRewardInfo(int category, int type, int goodsId) {
        RewardInfoBean rewardInfoBean=new RewardInfoBean();
        if(category==2||category==6||category==7){
            switch (type){
                case 0:
                case 8:
                    //礼物
                    GiftItemBean giftItemBean=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.gift));
                    if(giftItemBean!=null) {
                        rewardInfoBean.setName(giftItemBean.getGiftName());
                        rewardInfoBean.setImgUrl(giftItemBean.getImage());
                    }
                    break;
                case 1:
                    HeadPendantItemBean itemBean=getPendantById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.head_pendant));
                    if(itemBean!=null) {
                        // Dress-up item names go through UserManager.getLanguageToString before
                        // they are stored, unlike the gift name above.
                        rewardInfoBean.setName(UserManager.getInstance().getLanguageToString(itemBean.getName()));
                        rewardInfoBean.setImgUrl(itemBean.getImage());
                    }
                    break;
                case 2:
                    ColorNickItemBean colorNickItemBean = getColorNameById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.colour_nickname));
                    if(colorNickItemBean!=null) {
                        rewardInfoBean.setName(UserManager.getInstance().getLanguageToString(colorNickItemBean.getName()));
                        rewardInfoBean.setImgUrl(colorNickItemBean.getImage());
                    }
                    break;
                case 3:
                    //勋章,不填充信息
                    break;
                case 4:
                    //动态头像
                    DynamicHeadItemBean dynamicHeadItemBean = getDynamicHeadById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.dynamic_image));
                    if(dynamicHeadItemBean!=null) {
                        rewardInfoBean.setName(UserManager.getInstance().getLanguageToString(dynamicHeadItemBean.getName()));
                        rewardInfoBean.setImgUrl(dynamicHeadItemBean.getImage());
                    }
                    break;
                case 5:
                    //座驾
                    CarItemBean carItemBean = getCarById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.car));
                    if(carItemBean!=null) {
                        rewardInfoBean.setName(UserManager.getInstance().getLanguageToString(carItemBean.getName()));
                        rewardInfoBean.setImgUrl(carItemBean.getImage());
                    }
                    break;
                case 7:
                    //房间标牌
                    NumberPlateItemBean numberPlateItemBean=getNumberPlateById(goodsId);
                    rewardInfoBean.setTypeName(ResourceHelper.getString(R.string.room_brand));
                    if(numberPlateItemBean!=null) {
                        rewardInfoBean.setName(UserManager.getInstance().getLanguageToString(numberPlateItemBean.getName()));
                        rewardInfoBean.setImgUrl(numberPlateItemBean.getImage());
                    }
                    break;
            }
        }

        return rewardInfoBean;
    }

    /**
     * Returns a type label and a display name for a reward. For categories 2, 6 and 7, each type
     * from 0 to 8 sets its own label and looks up goodsId among the StaticResourceManager gifts.
     * The gift name is used when found, and the label otherwise. Type 9 uses the game currency
     * label for both values. Outside those categories, categories 0, 1 and 12 use one fixed label
     * for both values. Any other combination leaves both values as empty strings.
     */
    public static RewardTypeNameBean getRewardTypeName(int category, int type, int goodsId) {
        String typeStr="";
        String nameStr="";
        RewardTypeNameBean rewardTypeNameBean=new RewardTypeNameBean();
        if(category==2||category==6||category==7){
            switch (type){
                case 0:
                case 8:
                    //礼物
                    typeStr=ResourceHelper.getString(R.string.gift);
                    GiftItemBean giftItemBean=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean!=null) {
                        // Example: category 6, type 5 and a goodsId with no gift row give the car
                        // label as both type and name.
                        nameStr=giftItemBean.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 1:
                    typeStr=ResourceHelper.getString(R.string.head_pendant);
                    // Every type in this switch resolves the name through the gift table by
                    // goodsId, not through the dress-up lookups used by getRewardInfo.
                    GiftItemBean giftItemBean2=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean2!=null) {
                        nameStr=giftItemBean2.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 2:
                    typeStr=ResourceHelper.getString(R.string.colour_nickname);
                    GiftItemBean giftItemBean3=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean3!=null) {
                        nameStr=giftItemBean3.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 3:
                    //勋章
                    typeStr=ResourceHelper.getString(R.string.medal_enter);
                    GiftItemBean giftItemBean4=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean4!=null) {
                        nameStr=giftItemBean4.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 4:
                    //动态头像
                    typeStr=ResourceHelper.getString(R.string.dynamic_image);
                    GiftItemBean giftItemBean5=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean5!=null) {
                        nameStr=giftItemBean5.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 5:
                    //座驾
                    typeStr=ResourceHelper.getString(R.string.car);
                    GiftItemBean giftItemBean6=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean6!=null) {
                        nameStr=giftItemBean6.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 7:
                    //房间标牌
                    typeStr=ResourceHelper.getString(R.string.room_brand);
                    GiftItemBean giftItemBean7=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean7!=null) {
                        nameStr=giftItemBean7.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 6:
                    typeStr=ResourceHelper.getString(R.string.my_pendant);
                    GiftItemBean giftItemBean8=StaticResourceManager.getInstance().getGoodsDataById(goodsId);
                    if(giftItemBean8!=null) {
                        nameStr=giftItemBean8.getGiftName();
                    }else{
                        nameStr=typeStr;
                    }
                    break;
                case 9:
                    typeStr=ResourceHelper.getString(R.string.game_currency);
                    nameStr=ResourceHelper.getString(R.string.game_currency);
                    break;
            }
        }else{
            // Currency categories ignore type and goodsId.
            if(category==0){
                typeStr=ResourceHelper.getString(R.string.text_topup_gold);
                nameStr=ResourceHelper.getString(R.string.text_topup_gold);
            }else if(category==1){
                typeStr=ResourceHelper.getString(R.string.text_diamond);
                nameStr=ResourceHelper.getString(R.string.text_diamond);
            }else if(category==12){
                typeStr=ResourceHelper.getString(R.string.game_currency);
                nameStr=ResourceHelper.getString(R.string.game_currency);
            }
        }
        // Both setters run on every path, so unmatched inputs give empty strings rather than unset
        // fields.
        rewardTypeNameBean.setNameValue(nameStr);
        rewardTypeNameBean.setTypeValue(typeStr);
        return rewardTypeNameBean;
    }
}
