package com.fenmelor.user.model;

import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.List;

/**
 * The goods of the dress-up and car malls and of the user's warehouse: list the mall, buy (for
 * oneself or asked for a friend), give to a friend, wear, take off, and trade for game coins. Prices are charged
 * on the server; every answer that moves money carries the new balance (SendGiftResultBean type
 * and current), which the callers store. Error 70001 means the balance is too low.
 */
public class PendantService extends BaseModel {

    /**
     * The mall's goods of one kind ("car", "headPendant", "badge", "colorfulNick", "dynamicHead",
     * "numberPlate").
     */
    public void getGoodsList(String goodsType, RequestCallback<List<GoodsBean>> callback) {
        HttpManager.getInstance().getService()
                .getAllGoods(UrlManager.getUrl("mall_goods_list"), goodsType)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Buys a mall item (its mall id) for the user.
     */
    public void buyGoods(long dressId, RequestCallback<SendGiftResultBean> callback) {
        HttpManager.getInstance().getService()
                .byGoods(UrlManager.getUrl("mall_buy_goods"), dressId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same purchase as buyGoods(dressId, callback); the car mall calls it so.
     */
    public void exchangeCoin(long dressId, RequestCallback<SendGiftResultBean> callback) {
        buyGoods(dressId, callback);
    }

    /**
     * Asks a friend to buy a mall item: the friend gets a chat request with the item and its
     * price, nothing is charged now.
     */
    public void buyGoods(long dressId, long friendUserId, long goodsId, int price, RequestCallback<String> callback) {
        HttpManager.getInstance().getService()
                .askFriendDressUp(UrlManager.getUrl("mall_ask_friend_buy"), dressId, friendUserId, goodsId, price)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Buys a mall item as a present for a friend; messageId names the chat request it answers, if
     * any.
     */
    public void giveGoods(long dressId, long friendUserId, String messageId, RequestCallback<SendGiftResultBean> callback) {
        HttpManager.getInstance().getService()
                .sendFriendDressUp(UrlManager.getUrl("mall_send_friend"), dressId, friendUserId, messageId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same as giveGoods, argument order of the dress-up mall.
     */
    public void giveDressUp(long friendUserId, long dressId, String messageId, RequestCallback<SendGiftResultBean> callback) {
        giveGoods(dressId, friendUserId, messageId, callback);
    }

    /**
     * Answers a friend's chat request for a mall item (cpId) by buying it for them.
     */
    public void sendCpGift(long toUserId, long cpId, String extraId, RequestCallback<SendGiftResultBean> callback) {
        giveGoods(cpId, toUserId, extraId, callback);
    }

    /**
     * First use of a warehouse item that was never activated: its time starts now.
     */
    public void activateDressUp(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean,
                                RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        HttpManager.getInstance().getService()
                .firstDressUp(UrlManager.getUrl("dress_up_first"), bean.getExpire(), bean.getGoodsId(),
                        bean.getType(), bean.getStar(), bean.getChip())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same as activateDressUp; the car garage calls it so.
     */
    public void useGoods(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean,
                         RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        activateDressUp(bean, callback);
    }

    /**
     * Wears an activated item that is off, or takes it off when worn (status 1). The answer
     * carries the item's new status.
     */
    public void switchDressUp(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean,
                              RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        changeStatus(bean.getStartTime(), bean.getEndTime(), bean.getGoodsId(), bean.getType(),
                bean.getStatus(), callback);
    }

    /**
     * Same as switchDressUp; the car garage calls it so.
     */
    public void changeGoodsStatus(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean,
                                  RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        switchDressUp(bean, callback);
    }

    /**
     * Wears a profile pendant that is off, or takes it off when worn (status 1).
     */
    public void wearPendant(UserProfileBean.Pendant pendant,
                            RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        changeStatus(pendant.getStartTime(), pendant.getEndTime(), (int) pendant.getGoodsId(),
                pendant.getType(), pendant.getStatus(), callback);
    }

    /**
     * Same as wearPendant; the profile page calls it so.
     */
    public void dressUp(UserProfileBean.Pendant pendant,
                        RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        wearPendant(pendant, callback);
    }

    private void changeStatus(long startTime, long endTime, int goodsId, int specialType, int status,
                              RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> callback) {
        HttpManager.getInstance().getService()
                .dressUp(UrlManager.getUrl("dress_up_status"), startTime, endTime, goodsId, specialType,
                        status == 1 ? 0 : 1)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Trades count pieces of a warehouse item for game coins (chip coins each); the answer carries
     * the new game-coin balance (type 3).
     */
    public void renewDressUp(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean, int count,
                             RequestCallback<SendGiftResultBean> callback) {
        HttpManager.getInstance().getService()
                .exchangeDressUP(UrlManager.getUrl("dress_up_exchange"), bean.getExpire(), bean.getGoodsId(),
                        bean.getType(), bean.getStar(), count, bean.getChip())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }
}
