/*
 * Backs the dress-up shop and the user's dress-up warehouse with LiveData that screens observe.
 * Shop lists come from loadGoodsByCategory, which filters goods by region and star level and
 * groups them under star headers; warehouse lists come from loadDressWarehouse, which reads five
 * profile sections and splits each into an activated group and a not-activated group. Buying,
 * giving, wearing, renewing and trading go through PendantService, then update the cached balances
 * in UserManager or reload the warehouse so the lists follow the change. Every value is set with
 * postValue, so the request callbacks may run off the main thread; failures surface through
 * errorCode and, for the wearing and renewing calls, through loadState.
 */
package com.fenmelor.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.user.model.PendantService;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DressUpViewModel extends BaseViewModel {
    /**
     * Shop list for one category, built by loadGoodsByCategory: a header entry for a star level
     * followed by the goods of that level, repeated per level.
     */
    public MutableLiveData<List<GoodUIBean>> headPendantGoods = new MutableLiveData<>();
    public MutableLiveData<List<GoodUIBean>> numberPlateGoods = new MutableLiveData<>();
    public MutableLiveData<List<GoodUIBean>> colorNickGoods = new MutableLiveData<>();
    public MutableLiveData<List<GoodUIBean>> dynamicHeadGoods = new MutableLiveData<>();
    public MutableLiveData<List<GoodUIBean>> badgeGoods = new MutableLiveData<>();
    /**
     * Selection state the screen pushes through the setters further down; this class only stores
     * these three and never reads them.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<GoodsBean> selectedGoods = new MutableLiveData<>();
    public MutableLiveData<Integer> quantity = new MutableLiveData<>();
    /**
     * 通过接口报错的ErrorCode
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * Warehouse lists for the user's own items, rebuilt from the profile on every
     * loadDressWarehouse call.
     */
    public MutableLiveData<List<MyDressupUiBean>> myBadgeList = new MutableLiveData<>();
    public MutableLiveData<List<MyDressupUiBean>> myDynamicHeadList = new MutableLiveData<>();
    public MutableLiveData<List<MyDressupUiBean>> myColorNickList = new MutableLiveData<>();
    public MutableLiveData<List<MyDressupUiBean>> myHeadPendantList = new MutableLiveData<>();
    public MutableLiveData<List<MyDressupUiBean>> myNumberPlateList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();

    /**
     * Set only through setSelectedDressPack; the warehouse screen observes the same object under
     * the name selectedBeanLiveData.
     */
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedDressPack = new MutableLiveData<>();
    /**
     * The item currently worn in each category, posted by loadDressWarehouse for a bean with
     * status 1; the head pendant can also be set directly by setSelectedHeadPendant.
     */
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedHeadPendant = new MutableLiveData<>();
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedNumberPlate = new MutableLiveData<>();
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedDynamicHead = new MutableLiveData<>();
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedColorNick = new MutableLiveData<>();
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedBadge = new MutableLiveData<>();
    /**
     * Result of a successful purchaseDressUp, carrying the goods id and type copied from the
     * request.
     */
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> purchasedBean = new MutableLiveData<>();

    // Names the warehouse screen (NewMyDressUpActivity) uses for the same warehouse lists and
    // selection.
    public MutableLiveData<List<MyDressupUiBean>> headPendantListLiveData = myHeadPendantList;
    /**
     * Each alias is the same MutableLiveData instance, not a copy, so one postValue reaches
     * observers of both names.
     */
    public MutableLiveData<List<MyDressupUiBean>> numberPlateListLiveData = myNumberPlateList;
    public MutableLiveData<List<MyDressupUiBean>> colorNickListLiveData = myColorNickList;
    public MutableLiveData<List<MyDressupUiBean>> badgeListLiveData = myBadgeList;
    /**
     * Because this is the same object as selectedDressPack, setSelectedDressPack is what feeds it.
     */
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> selectedBeanLiveData = selectedDressPack;
    /** An item whose state changed (worn, taken off, traded), with its goods type set. */
    public MutableLiveData<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> updatedBeanLiveData = new MutableLiveData<>();
    /** Head pendant now worn (its goods id), for the preview head. */
    public MutableLiveData<Integer> pendantLiveData = new MutableLiveData<>();
    /** The head pendant was taken off. */
    public MutableLiveData<Boolean> resetPendantLiveData = new MutableLiveData<>();
    /** Dynamic head now worn (its goods id, 0 when taken off), for the preview head. */
    public MutableLiveData<Integer> headLiveData = new MutableLiveData<>();

    /**
     * Carries every dress-up request of this class; profile reads go through UserRequest instead.
     */
    private PendantService dressUpRepository;

    public DressUpViewModel(@NonNull Application application) {
        super(application);
        dressUpRepository = new PendantService();
    }

    /**
     * Fetches one category's goods, keeps those allowed in the user's region with a star level
     * from 2 to 6, and posts them grouped by star to the LiveData for that category.
     */
    private void loadGoodsByCategory(String category) {
        dressUpRepository.getGoodsList(category, new RequestCallback<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> data) {
                if (data != null) {
                    // Sorts the received list in place, so the star order of the output is
                    // whatever CompareByStar gives; grouping relies on equal stars ending up next
                    // to each other.
                    Collections.sort(data, new GoodsBean.CompareByStar());
                    List<GoodUIBean> goodsUIBeans = new ArrayList<>();
                    // Starts outside the accepted range 2..6, so the first goods that passes the
                    // filters always gets a header.
                    int currentStar = 7;
                    for (GoodsBean goodsBean : data) {
                        // Entries with an id of zero or less are dropped before any lookup or
                        // filter.
                        if (goodsBean.getId() <= 0) {
                            continue;
                        }
                        long goodsId = goodsBean.getGoodsId();
                        // When the static resource for this goods id is found and has regions, its
                        // regions replace the ones the goods came with; otherwise the goods keeps
                        // its own. The long id is narrowed to int for the lookup.
                        switch (category) {
                            case "headPendant":
                                HeadPendantItemBean pendant = DressUpManager.getPendantById((int) goodsId);
                                if (pendant != null && pendant.getRegions() != null) {
                                    goodsBean.setRegions(pendant.getRegions());
                                }
                                break;
                            case "badge":
                                BadgeItemBean badge = DressUpManager.getBadgeById((int) goodsId);
                                if (badge != null && badge.getRegions() != null) {
                                    goodsBean.setRegions(badge.getRegions());
                                }
                                break;
                            case "colorfulNick":
                                ColorNickItemBean colorFulNick = DressUpManager.getColorNameById((int) goodsId);
                                if (colorFulNick != null && colorFulNick.getRegions() != null) {
                                    goodsBean.setRegions(colorFulNick.getRegions());
                                }
                                break;
                            case "dynamicHead":
                                DynamicHeadItemBean dynamicHead = DressUpManager.getDynamicHeadById((int) goodsId);
                                if (dynamicHead != null && dynamicHead.getRegions() != null) {
                                    goodsBean.setRegions(dynamicHead.getRegions());
                                }
                                break;
                            case "numberPlate":
                                NumberPlateItemBean numberPlate = DressUpManager.getNumberPlateById((int) goodsId);
                                if (numberPlate != null && numberPlate.getRegions() != null) {
                                    goodsBean.setRegions(numberPlate.getRegions());
                                }
                                break;
                            default:
                                break;
                        }
                        // Goods whose regions fail StaticResourceManager.checkRegion are left out
                        // of the shop list.
                        if (!StaticResourceManager.checkRegion(goodsBean.getRegions())) {
                            continue;
                        }
                        // Only star levels 2 through 6 are shown; a goods of level 1 or 7 is
                        // skipped.
                        if (goodsBean.getStarLeval() < 2 || goodsBean.getStarLeval() > 6) {
                            continue;
                        }
                        // A header is added each time the star level differs from the previous
                        // kept goods. Example: sorted stars 6, 6, 4 give header 6, goods, goods,
                        // header 4, goods.
                        if (goodsBean.getStarLeval() != currentStar) {
                            currentStar = goodsBean.getStarLeval();
                            goodsUIBeans.add(new GoodUIBean(true, goodsBean.getStarLeval(), ""));
                            goodsUIBeans.add(new GoodUIBean(goodsBean));
                        } else {
                            goodsUIBeans.add(new GoodUIBean(goodsBean));
                        }
                    }

                    // An unrecognised category has its list built but posted nowhere.
                    switch (category) {
                        case "headPendant":
                            headPendantGoods.postValue(goodsUIBeans);
                            break;
                        case "badge":
                            badgeGoods.postValue(goodsUIBeans);
                            break;
                        case "colorfulNick":
                            colorNickGoods.postValue(goodsUIBeans);
                            break;
                        case "dynamicHead":
                            dynamicHeadGoods.postValue(goodsUIBeans);
                            break;
                        case "numberPlate":
                            numberPlateGoods.postValue(goodsUIBeans);
                            break;
                        default:
                            break;
                    }
                }
            }

            // On failure nothing is posted, so the category keeps whatever list it had.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Buys one goods by id; on success shows a toast, sets the "isNewDressUP" preference, stores
     * the new balance and reloads noble data. The warehouse is not reloaded here.
     */
    public void buyDressUp(long goodsId){
        if(dressUpRepository!=null){
            dressUpRepository.buyGoods(goodsId, new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onSuccess(SendGiftResultBean data) {
                    ToastUtils.showShort(R.string.buy_dress_up_success);
                    // Written as true on every successful purchase; this class never reads it
                    // back.
                    SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);
                    // The result type picks which cached balance getCurrent() replaces: 2 goes to
                    // setGoldNum, 3 to setGameCoinNum, any other value to setDiamondNum.
                    int type = data.type;
                    if (type == 2){
                        UserManager.getInstance().setGoldNum(data.getCurrent());
                    }else if (type == 3){
                        UserManager.getInstance().setGameCoinNum(data.getCurrent());
                    }else {
                        UserManager.getInstance().setDiamondNum(data.getCurrent());
                    }
                    refreshUserNobel();
            }

                @Override
                public void onError(ApiException e) {
                    // Only the code is posted; no toast is shown and loadState is untouched.
                    Integer code = e.getCode();
                    errorCode.postValue(code);
                }
            });
        }
    }

    public void hideLoading() {
        loadingVisible.postValue(Boolean.FALSE);
    }

    /**
     * Same request choice as changeDressUp, but the result goes to purchasedBean and an error also
     * shows its code in a toast.
     */
    public void purchaseDressUp(final String type, UserProfileBean.DressPackBean.DataBean.SpecialBeansBean goodsDTO) {
        // loadState goes to 1 before the request and to 2 or 3 in the callback.
        loadState.postValue(1);
        // Never-activated items go through activation, others switch their wearing state
        if (goodsDTO.getEndTime() == 0 && goodsDTO.getStatus() == 0) {
            // The activate and switch callbacks below are identical apart from the request they
            // answer.
            dressUpRepository.activateDressUp(goodsDTO, new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
                @Override
                public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data) {
                    loadState.postValue(2);
                    UserManager.getInstance().loadCurrentDressUP();
                    if (data != null) {
                        // The goods id and type are taken from the request item and the type
                        // argument, so observers can match the result to a category.
                        data.setGoodsId(goodsDTO.getGoodsId());
                        data.setGoodsType(type);
                        purchasedBean.postValue(data);
                    }
                    // The warehouse is reloaded even when the response body is null.
                    loadDressWarehouse();
                }

                @Override
                public void onError(ApiException e) {
                    loadState.postValue(3);
                    ToastUtils.showShort("code=" + e.getCode());
                    errorCode.postValue(e.getCode());
                }
            });
        } else {
            // Items that were activated before, or are already worn, switch their wearing state
            // here.
            dressUpRepository.switchDressUp(goodsDTO, new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
                @Override
                public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data) {
                    loadState.postValue(2);
                    UserManager.getInstance().loadCurrentDressUP();
                    if (data != null) {
                        data.setGoodsId(goodsDTO.getGoodsId());
                        data.setGoodsType(type);
                        purchasedBean.postValue(data);
                    }
                    loadDressWarehouse();
                }

                @Override
                public void onError(ApiException e) {
                    loadState.postValue(3);
                    ToastUtils.showShort("code=" + e.getCode());
                    errorCode.postValue(e.getCode());
                }
            });
        }
    }

    /**
     * Renews a warehouse item for renewDays; also used by exchangeDressUp. loadState goes 1, then
     * 2 or 3, and success reloads the warehouse.
     */
    public void renewDressUp(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBean, int renewDays) {
        loadState.postValue(1);
        dressUpRepository.renewDressUp(specialBean, renewDays, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean data) {
                // Only a type 3 result updates a balance, the game coins; other types and a null
                // body leave all balances unchanged.
                if (data != null && data.type == 3) {
                    UserManager.getInstance().setGameCoinNum(data.getCurrent());
                }
                loadState.postValue(2);
                loadDressWarehouse();
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(3);
                ToastUtils.showShort("code=" + e.getCode());
                errorCode.postValue(e.getCode());
            }
        });
    }

    /**
     * Requests five warehouse sections of the current user's profile and rebuilds each list: an
     * activated header with the current beans, then a not-activated header with the special beans.
     */
    public void loadDressWarehouse() {
        // Posts false to loadingVisible before the request starts, not after it ends.
        hideLoading();
        // These keys must match the UserProfileBean fields read in onSuccess below.
        List<String> keys = new ArrayList<>();
        keys.add("dressWarehouseBadge");
        keys.add("dressWarehouseColourNick");
        keys.add("dressWarehouseDynamicHead");
        keys.add("dressWarehouseHeadpendant");
        keys.add("dressWarehouseNumberPlate");
        UserRequest.user_profile(this, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                // A null profile leaves every list and selection as it was.
                if (data == null) {
                    return;
                }
                // A missing section leaves its list unchanged; a present section with both groups
                // empty posts an empty list.
                if (data.dressWarehouseBadge != null) {
                    UserProfileBean.DressPackBean.DataBean badgeList = data.dressWarehouseBadge.getData();
                    if (badgeList != null) {
                        List<MyDressupUiBean> myDressUpList = new ArrayList<>();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentList = badgeList.getCurrrentBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialList = badgeList.getSpecialBeans();
                        // Each bean is tagged with its goods type in place, so later calls that
                        // pass the bean back know its category.
                        if (currentList != null && !currentList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : currentList) {
                                bean.setGoodsType("badge");
                                // If several current beans have status 1, postValue keeps only the
                                // last one when they arrive before the main thread runs.
                                if (bean.getStatus() == 1) {
                                    selectedBadge.postValue(bean);
                                }
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        // Not-activated beans are tagged too but never become the selected item.
                        if (specialList != null && !specialList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_no_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : specialList) {
                                myDressUpList.add(new MyDressupUiBean(bean));
                                bean.setGoodsType("badge");
                            }
                        }
                        myBadgeList.postValue(myDressUpList);
                    }
                }
                // Same layout for colourful nicks, tagged "colorfulNick", with the worn one posted
                // to selectedColorNick.
                if (data.dressWarehouseColourNick != null) {
                    UserProfileBean.DressPackBean.DataBean nickList = data.dressWarehouseColourNick.getData();
                    if (nickList != null) {
                        List<MyDressupUiBean> myDressUpList = new ArrayList<>();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentList = nickList.getCurrrentBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialList = nickList.getSpecialBeans();
                        if (currentList != null && !currentList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : currentList) {
                                bean.setGoodsType("colorfulNick");
                                if (bean.getStatus() == 1) {
                                    selectedColorNick.postValue(bean);
                                }
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        if (specialList != null && !specialList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_no_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : specialList) {
                                bean.setGoodsType("colorfulNick");
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        myColorNickList.postValue(myDressUpList);
                    }
                }
                // Same layout for dynamic heads, tagged "dynamicHead", with the worn one posted to
                // selectedDynamicHead.
                if (data.dressWarehouseDynamicHead != null) {
                    UserProfileBean.DressPackBean.DataBean dynamicList = data.dressWarehouseDynamicHead.getData();
                    if (dynamicList != null) {
                        List<MyDressupUiBean> myDressUpList = new ArrayList<>();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentList = dynamicList.getCurrrentBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialList = dynamicList.getSpecialBeans();
                        if (currentList != null && !currentList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : currentList) {
                                bean.setGoodsType("dynamicHead");
                                if (bean.getStatus() == 1) {
                                    selectedDynamicHead.postValue(bean);
                                }
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        if (specialList != null && !specialList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_no_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : specialList) {
                                bean.setGoodsType("dynamicHead");
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        myDynamicHeadList.postValue(myDressUpList);
                    }
                }
                // Same layout for head pendants, tagged "headPendant", with the worn one posted to
                // selectedHeadPendant.
                if (data.dressWarehouseHeadpendant != null) {
                    UserProfileBean.DressPackBean.DataBean pendantList = data.dressWarehouseHeadpendant.getData();
                    if (pendantList != null) {
                        List<MyDressupUiBean> myDressUpList = new ArrayList<>();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentList = pendantList.getCurrrentBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialList = pendantList.getSpecialBeans();
                        if (currentList != null && !currentList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : currentList) {
                                bean.setGoodsType("headPendant");
                                if (bean.getStatus() == 1) {
                                    selectedHeadPendant.postValue(bean);
                                }
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        if (specialList != null && !specialList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_no_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : specialList) {
                                bean.setGoodsType("headPendant");
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        myHeadPendantList.postValue(myDressUpList);
                    }
                }
                // Same layout for number plates, tagged "numberPlate", with the worn one posted to
                // selectedNumberPlate.
                if (data.dressWarehouseNumberPlate != null) {
                    UserProfileBean.DressPackBean.DataBean plateList = data.dressWarehouseNumberPlate.getData();
                    if (plateList != null) {
                        List<MyDressupUiBean> myDressUpList = new ArrayList<>();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentList = plateList.getCurrrentBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialList = plateList.getSpecialBeans();
                        if (currentList != null && !currentList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : currentList) {
                                bean.setGoodsType("numberPlate");
                                if (bean.getStatus() == 1) {
                                    selectedNumberPlate.postValue(bean);
                                }
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        if (specialList != null && !specialList.isEmpty()) {
                            myDressUpList.add(new MyDressupUiBean(true, ResourceHelper.getString(R.string.dress_up_no_activation)));
                            for (UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean : specialList) {
                                bean.setGoodsType("numberPlate");
                                myDressUpList.add(new MyDressupUiBean(bean));
                            }
                        }
                        myNumberPlateList.postValue(myDressUpList);
                    }
                }
            }

            // A failed profile read changes nothing; lists and selections keep their previous
            // values.
            @Override
            public void onError(ApiException e) {

            }
        }, UserManager.getInstance().getUserId(),keys);
    }

    /**
     * Asks UserManager to reload noble data after a balance change.
     */
    public void refreshUserNobel(){
        UserManager.getInstance().loadUserNobel();
    }

    /**
     * Each public loader below fetches one shop category by the string key loadGoodsByCategory
     * switches on.
     */
    public void loadBadgeGoods() {
        loadGoodsByCategory("badge");
    }

    public void loadColorNickGoods() {
        loadGoodsByCategory("colorfulNick");
    }

    public void loadDynamicHeadGoods() {
        loadGoodsByCategory("dynamicHead");
    }

    public void loadHeadPendantGoods() {
        loadGoodsByCategory("headPendant");
    }

    public void loadNumberPlateGoods() {
        loadGoodsByCategory("numberPlate");
    }

    /**
     * These setters use postValue, so getValue still returns the old value until the main thread
     * dispatches the new one.
     */
    public void setSelectedHeadPendant(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedHeadPendant) {
        this.selectedHeadPendant.postValue(selectedHeadPendant);
    }

    public void setQuantity(int quantity) {
        this.quantity.postValue(quantity);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex.postValue(selectedIndex);
    }

    public void setSelectedGoods(GoodsBean selectedGoods) {
        this.selectedGoods.postValue(selectedGoods);
    }

    public void setSelectedDressPack(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedDressPack) {
        this.selectedDressPack.postValue(selectedDressPack);
    }

    /**
     * Sends a goods to another user by id; success shows a toast, stores the new balance with the
     * same type rule as buyDressUp and reloads noble data, and failure posts only the error code.
     */
    public void giveDressUp(String total,int goodsQuantity,long donateUserId,long goodsId){

        if(dressUpRepository!=null){
            dressUpRepository.giveDressUp(donateUserId,goodsId,"0", new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onSuccess(SendGiftResultBean data) {
                    ToastUtils.showShort(R.string.give_success);
                    int type = data.type;
                    if (type == 2){
                        UserManager.getInstance().setGoldNum(data.getCurrent());
                    }else if (type == 3){
                        UserManager.getInstance().setGameCoinNum(data.getCurrent());
                    }else {
                        UserManager.getInstance().setDiamondNum(data.getCurrent());
                    }
                    refreshUserNobel();
                }

                @Override
                public void onError(ApiException e) {
                    Integer code = e.getCode();
                    errorCode.postValue(code);
                }
            });
        }
    }

    /**
     * Loads the user's warehouse, all sections.
     */
    public void loadDressPack() {
        loadDressWarehouse();
    }

    /**
     * Wears a warehouse item (activating it first when it was never used) or takes it off when
     * worn. loadState goes 1, then 2 or 3; the new state of the item goes to updatedBeanLiveData
     * and the preview head follows a pendant or dynamic head change.
     */
    public void changeDressUp(final String type, UserProfileBean.DressPackBean.DataBean.SpecialBeansBean goodsDTO) {
        loadState.postValue(1);
        // One callback serves both the activate and the switch request.
        RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback = new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
            @Override
            public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data) {
                loadState.postValue(2);
                UserManager.getInstance().loadCurrentDressUP();
                if (data != null) {
                    data.setGoodsId(goodsDTO.getGoodsId());
                    data.setGoodsType(type);
                    // Worn is read from the returned status, not from the request item. Example:
                    // wearing head pendant 12 gives status 1, so pendantLiveData gets 12.
                    boolean worn = data.getStatus() == 1;
                    if ("headPendant".equals(type)) {
                        if (worn) {
                            pendantLiveData.postValue(goodsDTO.getGoodsId());
                        } else {
                            resetPendantLiveData.postValue(Boolean.TRUE);
                        }
                    } else if ("dynamicHead".equals(type)) {
                        // Taking off a worn dynamic head returns status 0, so headLiveData gets 0;
                        // other types change no preview value.
                        headLiveData.postValue(worn ? goodsDTO.getGoodsId() : 0);
                    }
                    updatedBeanLiveData.postValue(data);
                }
                // Reloads the warehouse even when the response body is null, so the lists follow
                // the server state.
                loadDressWarehouse();
            }

            @Override
            public void onError(ApiException e) {
                // Unlike purchaseDressUp, no toast is shown on failure.
                loadState.postValue(3);
                errorCode.postValue(e.getCode());
            }
        };
        if (goodsDTO.getEndTime() == 0 && goodsDTO.getStatus() == 0) {
            dressUpRepository.activateDressUp(goodsDTO, callback);
        } else {
            dressUpRepository.switchDressUp(goodsDTO, callback);
        }
    }

    /**
     * Trades count pieces of a warehouse item for game coins; same request and balance update as
     * renewDressUp.
     */
    public void exchangeDressUp(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean, int count) {
        // The count is sent as the renewal day count.
        renewDressUp(bean, count);
    }
}
