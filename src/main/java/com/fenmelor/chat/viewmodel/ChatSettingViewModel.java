/*
 * Backs the chat settings screen for one friend. loadFriend and setConversationId store the friend
 * id and conversation id that later actions read, so they must be called first. Each action then
 * sends a request and reports back through the public LiveData fields or the inherited loadState.
 * Blacklisting, friend deletion and conversation deletion also clean up local managers, the IM
 * conversation and preferences, and broadcast EventBus events, while the couple-related calls only
 * relay server results. Failed loads of the couple gift, the couple state and the friendship check
 * are ignored and leave their LiveData unchanged.
 */
package com.fenmelor.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.event.InsertApplyCpEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.message.parse.tencent.MessageParseExtKt;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserBlackManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.event.FriendDeletedEvent;

public class ChatSettingViewModel extends BaseViewModel {

    /**
     * Cached friend record from FriendManager, set by loadFriend; updateNote edits it in place and
     * posts it again.
     */
    public FriendInfoBean friendInfo;
    /**
     * Zero until loadFriend runs; the friend requests below send this value.
     */
    private long friendId;
    private String conversationId;
    public MutableLiveData<GiftItemBean> cpGiftLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> applyCpStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> cpStateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> removeCpResultLiveData = new MutableLiveData<>();
    public MutableLiveData<FriendInfoBean> friendInfoLiveData = new MutableLiveData<>();

    public ChatSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void addToBlacklist() {
        // loadState gets 1 before the request and 2 once it ends, on either path, so observers can
        // show and hide progress.
        loadState.postValue(1);
        FriendRequest.addBlack(friendId,
                new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                        loadState.postValue(2);
                    }
                    @Override
                    public void onSuccess(String data) {
                        loadState.postValue(2);
                        // The local blacklist and the conversation are changed only after the
                        // server has accepted the block.
                        UserBlackManager.getInstance().addUserToMyBlack(friendId);
                        //删除会话
                        MessageParseExtKt.removeConversation(conversationId);
                    }
                });
    }

    public void applyCp(long senderId, long cpUserId) {
        // Ids are sent as decimal strings; failure posts 2 to applyCpStateLiveData together with
        // the server error code, success posts 1.
        FriendRequest.applyCp(senderId + "", cpUserId + "", new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onError(ApiException e) {
                applyCpStateLiveData.postValue(2);
                errorCodeLiveData.postValue(e.getCode());
            }

            @Override
            public void onSuccess(SendGiftResultBean data) {
                // A success with no body is reported as the same failure state 2, but no error
                // code is posted.
                if (data == null) {
                    applyCpStateLiveData.postValue(2);
                    return;
                }
                //记录申请cp的信息
                EventBus.getDefault().post(new InsertApplyCpEvent(senderId, cpUserId, data));
                applyCpStateLiveData.postValue(1);
            }
        });
    }

    /**
     * Deletes only the IM conversation through the Tencent SDK; on success it broadcasts
     * DeleteFriendEvent and does not call the friend-deletion request itself.
     */
    public void deleteConversation2() {
        loadState.postValue(1);
        V2TIMManager.getConversationManager().deleteConversation(conversationId,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        //删除好友
                        EventBus.getDefault().post(new DeleteFriendEvent(friendId));
                        loadState.postValue(2);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showShort(R.string.request_fail);
                        loadState.postValue(2);
                    }
                });
    }

    public void deleteFriend() {
        loadState.postValue(1);
        FriendRequest.deleteFriend(friendId + "", new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.request_fail);
                loadState.postValue(2);
            }
            @Override
            public void onSuccess(String data) {
                // Local cleanup runs only after the server removed the friendship: first the
                // friend cache, then the conversation, then two per-friend preference entries
                // keyed by the current user id, friendId and a suffix, and finally the
                // FriendDeletedEvent broadcast.
                FriendManager.getInstance().delFriend(friendId);
                loadState.postValue(2);
                //删除会话
                MessageParseExtKt.removeConversation(conversationId);
                //删除好友给的信息更新为0
                SPUtils.getInstance().put(UserManager.getInstance().getUserId() + friendId + "msg", 0);
                //删除好友赠送的未读信息为false
                SPUtils.getInstance().put(UserManager.getInstance().getUserId() + friendId + "sayhi", false);
                //删除好友
                EventBus.getDefault().post(new FriendDeletedEvent(friendId));
            }
        });
    }

    public void loadCpGift() {
        FriendRequest.getCpGift(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The server answers with a gift id, which is resolved against the static goods
                // list before being posted.
                GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(data);
                cpGiftLiveData.postValue(giftItemBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void loadCpState() {
        FriendRequest.cpState(friendId, new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                cpStateLiveData.postValue(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void removeCp(long cpUserId) {
        FriendRequest.removeCp(cpUserId, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                errorCodeLiveData.postValue(e.getCode());
            }

            @Override
            public void onSuccess(String data) {
                // The posted empty string is only a completion signal; its value carries nothing.
                removeCpResultLiveData.postValue("");
            }
        });
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void updateNote(String note) {
        loadState.postValue(1);
        // FriendManager performs the update, and the callback then keeps friendInfo in step with
        // the server.
        FriendManager.getInstance().setNote(friendId, note, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                loadState.postValue(2);
                friendInfo.setRemarks(note);
                friendInfoLiveData.postValue(friendInfo);
                ToastUtils.showShort(R.string.success);
            }

            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
                ToastUtils.showShort(R.string.request_fail);
                // The unchanged record is posted again on failure, so observers redraw the
                // previous remark instead of the one the user typed.
                friendInfoLiveData.postValue(friendInfo);
            }
        });
    }

    public void loadFriend(long friendId) {
        this.friendId = friendId;
        // A cached record is shown at once if present; the server is then asked whether the
        // friendship still stands, and a negative answer posts null to friendInfoLiveData.
        friendInfo = FriendManager.getInstance().findFriend(friendId);
        if (friendInfo != null) {
            friendInfoLiveData.postValue(friendInfo);
        }
        //同步下好友关系
        FriendRequest.isFriend(friendId, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (!data) {
                    //不是好友 回到聊天效果就无
                    friendInfoLiveData.postValue(null);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
