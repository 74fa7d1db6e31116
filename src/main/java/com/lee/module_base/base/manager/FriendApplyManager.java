/*
 * Holds pending friend applications in memory, at most one per positive friend user id, and
 * publishes their count as display text through applyNum. Entries come from two sources.
 * FriendApplyMessage events are received on the main thread through the constructor's subscription
 * and are put at the front. Paged server loads in loadFriendApplyList are appended. deleteApply
 * and onDestroy remove entries, and each path that changes the list posts the new count text.
 */
package com.lee.module_base.base.manager;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.message.chat.FriendApplyMessage;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendApplyManager {

    private static FriendApplyManager manager = new FriendApplyManager();

    private int page = 1;
    private List<FriendApplyBean> applyList = new ArrayList<>();
    private MutableLiveData<String> applyNum ;


    private FriendApplyManager() {
        // Registering in the constructor ties the event subscription to the singleton, so messages
        // are received from the moment the class is initialised.
        EventBusUtils.register(this);
        applyNum = new MutableLiveData<>();
    }

    public static FriendApplyManager getInstance() {
        return manager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFriendApplyBen(FriendApplyMessage message) {
        FriendApplyBean friendApplyBean = new FriendApplyBean();
        friendApplyBean.setCreateTime(message.getTime());
        friendApplyBean.setFriendUserId(message.getFromUserId());

        FriendApplyMessage.InfoBean info = message.getInfo();
        if (info != null) {
            friendApplyBean.birthday = message.getInfo().getBirthday();
            friendApplyBean.setHeadPicUrl(message.getInfo().getHeadPic());
            friendApplyBean.birthday = message.getInfo().getBirthday();
            friendApplyBean.setSex(message.getInfo().sex);
            friendApplyBean.setNickName(message.getInfo().getNickName());
            DressUpBean dressUpBean = new DressUpBean();
            dressUpBean.setHeadPendantId(info.getHeadPendantId());
            dressUpBean.setBadgeId(info.getHeadPendantId());
            dressUpBean.setDynamicHeadId(info.getDynamicHeadId());
            dressUpBean.setColourNickId(info.getColourNickId());
            dressUpBean.headPicImage = info.getHeadPic();
            friendApplyBean.setDressBean(dressUpBean);

            LevelInfoBean levelInfoBean = GsonUtil.getBean(info.getLevelInfoBean(), LevelInfoBean.class);
            friendApplyBean.setLevelInfoBean(levelInfoBean);
        }

        // Messages without a positive sender id, or from a sender already listed, are not added,
        // but the count is posted either way.
        if (friendApplyBean.getFriendUserId() > 0 && !isFriendUserIdExists(friendApplyBean.getFriendUserId())) {
            applyList.add(0, friendApplyBean);
        }
        applyNum.postValue(getApplyListNum());
    }

    public void deleteApply(long friendUserId) {
        // Only the first matching entry is removed, and the count is posted only when one was
        // found.
        Iterator<FriendApplyBean> iterator = applyList.iterator();
        while (iterator.hasNext()) {
            FriendApplyBean friendApplyBean = iterator.next();
            if (friendUserId == friendApplyBean.getFriendUserId()) {
                iterator.remove();
                applyNum.postValue(getApplyListNum());
                break;
            }
        }
    }


    public List<FriendApplyBean> getApplyList() {
        if (applyList != null) {
            // A copy is returned, so callers cannot change the stored list through it.
            return new ArrayList<>(applyList);
        }
        return new ArrayList<>();
    }

    public String getApplyListNum() {
        int size = applyList.size();
        // Sizes map to text as 0 to "", 5 to "5", 99 to "99" and 150 to "99+"; getUnreadApplyNum
        // gives the raw size instead.
        if (size > 0) {
            if (size > 99) {
                return "99+";
            } else {
                return "" + size ;
            }
        }
        return "";
    }
    public MutableLiveData<String> getApplyNum() {
        return applyNum;
    }

    public Integer getUnreadApplyNum() {
        return applyList.size();
    }

    public boolean isFriendUserIdExists(long friendUserId) {
        for (FriendApplyBean friendApplyBean : applyList) {
            if (friendApplyBean != null && friendApplyBean.getFriendUserId() == friendUserId) {
                return true;
            }
        }
        return false;
    }



    public void loadFriendApplyList(){
        // Only page 1 clears the list. A full page of 20 moves page forward and loads the next one
        // from the callback, so the calls chain until a shorter page arrives. page stays at the
        // last value reached, and only onDestroy sets it back to 1.
        if(page==1){
            applyList.clear();
        }
        FriendRequest.getFriendApplyList(page, new RequestCallback<BaseListBean<FriendApplyBean>>() {
            @Override
            public void onSuccess(BaseListBean<FriendApplyBean> data) {
                if (data != null && data.getList() != null) {
                    List<FriendApplyBean> list = data.getList();
                    for (FriendApplyBean friendApplyBean : list) {
                        if (friendApplyBean != null && friendApplyBean.getFriendUserId() > 0 && !isFriendUserIdExists(friendApplyBean.getFriendUserId())) {
                            applyList.add(friendApplyBean);
                        }
                    }
                    if(list.size()==20){
                        page++;
                        loadFriendApplyList();
                    }
                }

                applyNum.postValue(getApplyListNum());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void onDestroy(){
        page = 1;
        applyList.clear();
        applyNum.postValue(getApplyListNum());
    }
}
