/*
 * A view model for family screens that turns server calls into values on its public LiveData
 * fields. Most load methods send a FamilyRequest call, or one FriendRequest call, and post the
 * result with postValue from the callback. Failures usually go through handleError, which shows a
 * toast for known codes. Some methods hand the caller's own callback straight to the request, so
 * nothing is posted and handleError is not used. A few paths also touch local storage: the first
 * feed page is cached, the history entry is deleted on code 230002, messages are cleared after a
 * disband, and message pages are read back from the database. Several methods share one LiveData,
 * so an observer sees whichever value was posted last.
 */
package com.fenmelor.home.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.fenmelor.user.model.UserProfileModel;
import com.fenmelor.util.DialogHelper;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.family.FamilyMessageBean;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.api.bean.family.FamilySearchBean;
import com.lee.module_base.api.bean.family.FamilySignInBean;
import com.lee.module_base.api.bean.family.LikeBean;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.FamilyRequest;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.db.FamilyFeedDbHelper;
import com.lee.module_base.base.db.FamilyHistoryDbHelper;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is reset between requests, so each LiveData keeps its last posted value until the next
 * post, including null posts from failures.
 */
public class FamilyViewModel extends BaseViewModel {
    /**
     * Only loadRankList writes here; familyMemberRank posts to ranksList instead.
     */
    public MutableLiveData<RankBean> rankLiveData = new MutableLiveData<>();
    public MutableLiveData<FamilyBean> familyInfo = new MutableLiveData<>();
    /**
     * Receives the server's message string after a successful disband, or null when it fails.
     */
    public MutableLiveData<String> disbandResult = new MutableLiveData<>();
    /**
     * Shared by loadUserList and searchFamilyMember, so a search result replaces the full member
     * list and the reverse.
     */
    public MutableLiveData<List<FamilyMemberBean>> memberList = new MutableLiveData<>();
    /**
     * Shared by searchFamily and loadRecommendFamily; the response posted last is what observers
     * see.
     */
    public MutableLiveData<List<FamilySearchBean>> searchResults = new MutableLiveData<>();
    /**
     * Holds the whole page bean from loadApplyList; a failed request posts nothing here.
     */
    public MutableLiveData<BaseListBean<FamilyMemberBean>> applyMemberPage = new MutableLiveData<>();

    public MutableLiveData<List<RoomBean>> memberRooms = new MutableLiveData<>();
    public MutableLiveData<List<RoomBean>> userRooms = new MutableLiveData<>();
    public MutableLiveData<List<RanksBean>> ranksList = new MutableLiveData<>();
    public MutableLiveData<FamilyFeedBean> feedDetail = new MutableLiveData<>();
    /**
     * Only loadData posts here, with the failing request's code.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<List<LikeBean>> likeList = new MutableLiveData<>();
    public MutableLiveData<FamilyOnlineUserBean> onlineUsers = new MutableLiveData<>();


    public MutableLiveData<List<FamilyMessageBean>> messageList = new MutableLiveData<>();
    public MutableLiveData<SendGiftResultBean> sendGiftResult = new MutableLiveData<>();
    public MutableLiveData<RoomGiftMessage> giftMessage = new MutableLiveData<>();
    /**
     * Receives code 70001 from either sendGift or sendPackageGift and no other code.
     */
    public MutableLiveData<Integer> giftErrorCode = new MutableLiveData<>();
    public MutableLiveData<List<FamilyFeedBean.ReplayBeansBean>> replyList = new MutableLiveData<>();
    public MutableLiveData<List<FamilyFeedBean.ReplayBeansBean>> giftReplyList = new MutableLiveData<>();

    /**
     * Page 1 of loadFeedList is posted here, and later pages go to moreFeedList, so an observer
     * can tell a reload from a following page.
     */
    public MutableLiveData<List<FamilyFeedBean>> feedList = new MutableLiveData<>();
    /**
     * The only value ever posted here is 1, on a loadFeedList failure.
     */
    public MutableLiveData<Integer> feedLoadState = new MutableLiveData<>();
    public MutableLiveData<List<FamilyFeedBean>> moreFeedList = new MutableLiveData<>();
    /**
     * Only createFamily posts here, which lets its screen read the failing exception directly.
     */
    public MutableLiveData<ApiException> lastError = new MutableLiveData<>();
    public MutableLiveData<BeReplayListBean> beReplayResult = new MutableLiveData<>();

    public FamilyViewModel(@NonNull Application application) {
        super(application);
        // the instance is not kept
        new UserProfileModel();
    }


    /**
     * A familyId of 0 returns at once with no request and no post. For example, page 1 goes to
     * feedList and is cached, while page 3 goes to moreFeedList and is not cached.
     */
    public void loadFeedList(final int familyId, final int page) {
        if (familyId == 0) return;
        FamilyRequest.familyFeedList(familyId, page, new RequestCallback<List<FamilyFeedBean>>() {
            @Override
            public void onSuccess(List<FamilyFeedBean> data) {
                if (page == 1) {
                    feedList.postValue(data);
                } else {
                    moreFeedList.postValue(data);
                }
                if (page == 1) {
                    // 第一页才缓存
                    FamilyFeedDbHelper.saveAsync(data, null);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The failure state is posted before the toast, so the screen can stop its loading
                // indicator even for codes that handleError does not toast.
                feedLoadState.postValue(1);
                handleError(e);
            }
        });
    }

    /**
     * The arguments go to the "rank_list" request in this order: periodType (0 day, 1 week),
     * rankType, and the family id (sent as roomId).
     */
    public void familyMemberRank(int periodType, final int rankType, int familyId) {
        FamilyRequest.familyMemberRank(periodType, rankType, familyId, new RequestCallback<RankBean>() {
            @Override
            public void onSuccess(RankBean bean) {
                // Both the bean and its ranks list must be present. If either is missing, null is
                // posted, which is the same value a failure posts, so an observer cannot tell the
                // two cases apart.
                if (bean != null && bean.getRanks() != null) {
                    ranksList.postValue(bean.getRanks());
                } else {
                    ranksList.postValue(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                ranksList.postValue(null);
                handleError(e);
            }
        });
    }

    public void loadGiftList(String roomId, int type) {
        // Passes the fixed value 10 as the third argument, as loadComments does. A failure posts
        // null and is only logged, with no toast from handleError.
        FamilyRequest.feedGiftList(roomId, type, 10, new RequestCallback<List<FamilyFeedBean.ReplayBeansBean>>() {
            @Override
            public void onSuccess(List<FamilyFeedBean.ReplayBeansBean> replayBeans) {
                LogUtils.iTag("mydata", "replayBeans:" + replayBeans);
                giftReplyList.postValue(replayBeans);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.iTag("mydata", "replayBeans:" + e);
                giftReplyList.postValue(null);
            }
        });
    }


    /**
     * Has the same request shape as loadGiftList, but it writes replyList and also shows a toast
     * through handleError on failure.
     */
    public void loadComments(String roomId, int type) {
        FamilyRequest.feedCommentList(roomId, type, 10, new RequestCallback<List<FamilyFeedBean.ReplayBeansBean>>() {
            @Override
            public void onSuccess(List<FamilyFeedBean.ReplayBeansBean> replayBeans) {
                LogUtils.iTag("mydata", "replayBeans:" + replayBeans);
                replyList.postValue(replayBeans);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.iTag("mydata", "replayBeans:" + e);
                replyList.postValue(null);
                handleError(e);
            }
        });
    }

    /**
     * A failure leaves familyInfo unchanged. Code 230002 both shows handleError's toast and
     * removes this id from the stored family history. Both join methods call this again after they
     * succeed.
     */
    public void loadFamilyInfo(final int familyId) {
        FamilyRequest.familyInfo(familyId, new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean bean) {
                familyInfo.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
                //  清除本地缓存
                if (e != null && e.getCode() == 230002) {
                    FamilyHistoryDbHelper.delete(familyId);
                }
            }


        });
    }

    /**
     * The family id is sent as text. A successful call with a null body posts nothing, so
     * observers keep the previous list, while an error posts null.
     */
    public void loadUserList(int familyId, int type) {
        FamilyRequest.userList(String.valueOf(familyId), type, new RequestCallback<BaseListBean<FamilyMemberBean>>() {
            @Override
            public void onSuccess(BaseListBean<FamilyMemberBean> familyMemberBeanBaseListBean) {
                if (familyMemberBeanBaseListBean != null) {
                    List<FamilyMemberBean> list = familyMemberBeanBaseListBean.getList();
                    memberList.postValue(list);
                }
            }

            @Override
            public void onError(ApiException e) {
                memberList.postValue(null);
                handleError(e);
            }
        });
    }

    /**
     * As in loadUserList, a null success body posts nothing and an error posts null.
     */
    public void loadOnlineUsers(int familyId, int type) {
        FamilyRequest.familyOnlineUserList(familyId, type, new RequestCallback<FamilyOnlineUserBean>() {
            @Override
            public void onSuccess(FamilyOnlineUserBean familyOnlineUserBean) {
                if (familyOnlineUserBean != null) {
                    onlineUsers.postValue(familyOnlineUserBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                onlineUsers.postValue(null);
                handleError(e);
            }
        });
    }
    /**
     * Differs from loadUserRooms only in the request used and the LiveData written. Here a null
     * body posts null, so it looks the same as an error.
     */
    public void loadMemberRooms(int member) {
        FamilyRequest.familyMemberRooms(member, new RequestCallback<BaseListBean<RoomBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomBean> roomBeanBaseListBean) {
                if (roomBeanBaseListBean != null) {
                    memberRooms.postValue(roomBeanBaseListBean.getList());
                } else {
                    memberRooms.postValue(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                memberRooms.postValue(null);
                handleError(e);
            }
        });
    }
    public void loadUserRooms(int member) {
        FamilyRequest.familyUserRooms(member, new RequestCallback<BaseListBean<RoomBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomBean> roomBeanBaseListBean) {
                if (roomBeanBaseListBean != null) {
                    userRooms.postValue(roomBeanBaseListBean.getList());
                } else {
                    userRooms.postValue(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                userRooms.postValue(null);
                handleError(e);
            }
        });
    }
    /**
     * On failure, null detail is posted first, then the toast, then the raw code to errorCode when
     * the exception exists, so a screen can respond to specific codes itself.
     */
    public void loadData(String id) {
        FamilyRequest.familyFeedDetail(id, new RequestCallback<FamilyFeedBean>() {
            @Override
            public void onSuccess(FamilyFeedBean feedBean) {
                feedDetail.postValue(feedBean);
            }

            @Override
            public void onError(ApiException e) {
                feedDetail.postValue(null);
                handleError(e);
                if (e != null) {
                    errorCode.postValue(e.getCode());
                }
            }
        });
    }

    /**
     * This and the other pass-through methods post nothing and skip handleError; the caller's
     * callback must handle both the result and the failure.
     */
    public void likeFamily(int familyId, final RequestCallback<String> callback) {
        FamilyRequest.familyLike(familyId, callback);
    }

    public void likeFeed(String feedId, final RequestCallback<String> callback) {
        FamilyRequest.feedLike(feedId, callback);
    }

    public void replyLike(String feedId, final RequestCallback<String> callback) {
        FamilyRequest.replyLike(feedId, callback);
    }

    /**
     * Results and errors both land in likeList, with null for a failure.
     */
    public void loadFeedLikes(final String feedId, int type, int currentpage) {
        FamilyRequest.familyFeedLikeList(feedId, type, currentpage, new RequestCallback<List<LikeBean>>() {
            @Override
            public void onSuccess(List<LikeBean> likeBeans) {
                likeList.postValue(likeBeans);
            }

            @Override
            public void onError(ApiException e) {
                likeList.postValue(null);
                handleError(e);
            }
        });
    }

    /**
     * Writes searchResults, which loadRecommendFamily also writes.
     */
    public void searchFamily(final String keyword) {
        FamilyRequest.searchFamily(keyword, new RequestCallback<List<FamilySearchBean>>() {
            @Override
            public void onSuccess(List<FamilySearchBean> searchBeans) {
                searchResults.postValue(searchBeans);
            }

            @Override
            public void onError(ApiException e) {
                searchResults.postValue(null);
                handleError(e);
            }
        });
    }

    public void loadRecommendFamily() {
        FamilyRequest.getRecommendFamily(new RequestCallback<List<FamilySearchBean>>() {
            @Override
            public void onSuccess(List<FamilySearchBean> searchBeans) {
                searchResults.postValue(searchBeans);
            }

            @Override
            public void onError(ApiException e) {
                searchResults.postValue(null);
                handleError(e);
            }
        });
    }

    /**
     * An error only shows the toast, so memberList keeps whatever was posted before.
     */
    public void searchFamilyMember(String family, final String key) {
        FamilyRequest.searchFamilyMembers(family, key, new RequestCallback<List<FamilyMemberBean>>() {
            @Override
            public void onSuccess(List<FamilyMemberBean> familyMemberBeans) {
                memberList.postValue(familyMemberBeans);
            }
            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });
    }


    /**
     * getFamily is read before the request is sent, so familyBean must not be null. On success the
     * user's family data is refreshed, and the family info reload then posts to familyInfo.
     */
    public void applyJoinFamily(FamilyBean familyBean) {
        FamilyRequest.applyJoin(familyBean.getFamily(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                UserManager.getInstance().loadFamilyData();
                loadFamilyInfo(familyBean.getFamily());

            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });

    }

    /**
     * Does the same as applyJoinFamily, but starts from a bare id.
     */
    public void applyJoin(final int familyId) {
        FamilyRequest.applyJoin(familyId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                UserManager.getInstance().loadFamilyData();
                loadFamilyInfo(familyId);

            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });


    }

    /**
     * A failure posts null to rankLiveData before the toast.
     */
    public void loadRankList(int type, int duration) {
        FamilyRequest.rankList(type, duration, new RequestCallback<RankBean>() {
            @Override
            public void onSuccess(RankBean bean) {
                rankLiveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                rankLiveData.postValue(null);
                handleError(e);
            }
        });

    }

    /**
     * Sends agree, reject and kick requests straight through, with no LiveData update. The kick
     * call also forwards the operator value.
     */
    public void agreeJoin(int familyId, int userId, final RequestCallback<String> callback) {
        FamilyRequest.agreeJoin(familyId, userId, callback);
    }

    public void rejectJoinApply(int familyId, int userId, final RequestCallback<String> callback) {
        FamilyRequest.rejectApplyJoin(familyId, userId, callback);
    }

    public void kickMember(int familyId, int userId, int operator, final RequestCallback<String> callback) {
        FamilyRequest.kickOut(familyId, userId, operator, callback);
    }

    /**
     * Passes the fixed value 30 as the third argument. Errors only show the toast and leave
     * applyMemberPage as it was.
     */
    public void loadApplyList(final int familyId, final int page) {
        FamilyRequest.applyList(familyId, page, 30, new RequestCallback<BaseListBean<FamilyMemberBean>>() {
            @Override
            public void onSuccess(BaseListBean<FamilyMemberBean> bean) {
                applyMemberPage.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });
    }

    /**
     * On failure, familyInfo is set to null and the exception goes to lastError before the toast,
     * so the caller can tell a failed creation from one still pending.
     */
    public void createFamily(File icon, String name, String slogan, final int joinType) {
        FamilyRequest.create(icon, name, slogan, joinType, new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean bean) {
                familyInfo.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                familyInfo.postValue(null);
                lastError.postValue(e);
                handleError(e);
            }
        });
    }

    /**
     * Unlike createFamily, a failure leaves familyInfo unchanged and only shows the toast.
     */
    public void updateFamilyDetails(File icon, String name, String slogan, String desc, final int joinType) {
        FamilyRequest.update(icon, name, slogan, desc, joinType, new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean bean) {
                familyInfo.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });
    }

    /**
     * Builds the update from the bean, with the family id turned into text and passed in the
     * second argument slot. The callback parameter hides the outer bean, so familyInfo gets the
     * server's response.
     */
    public void updateFamilyFromBean(File file, FamilyBean bean) {
        FamilyRequest.update(file, bean.getFamily() + "", bean.getFamilyName(), bean.getSlogan(), bean.getJoinType(), new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean bean) {
                familyInfo.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
            }
        });
    }


    /**
     * On code 230002 the history entry is deleted using the id of the bean that was sent, not the
     * id of a response.
     */
    public void updateFamilyInfo(FamilyBean bean) {
        FamilyRequest.update(bean, new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean familyBean) {
                familyInfo.postValue(familyBean);
            }

            @Override
            public void onError(ApiException e) {
                handleError(e);
                if (e != null && e.getCode() == 230002) {
                    FamilyHistoryDbHelper.delete(bean.getFamily());
                }
            }
        });

    }

    public void quitFamily(int familyId, final RequestCallback<String> callback) {
        FamilyRequest.out(familyId, callback);
    }


    /**
     * A success posts the message and then clears every stored family message in the background. A
     * failure posts null.
     */
    public void disbandFamily(int family) {
        FamilyRequest.disband(family, new RequestCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                disbandResult.postValue(msg);

                FamilyMessageDbHelper.deleteAllAsync();
            }

            @Override
            public void onError(ApiException e) {
                disbandResult.postValue(null);
                handleError(e);
            }
        });
    }

    public void sendFeed(int familyId, String content, ArrayList<File> files, RequestCallback<CreateFeedBean> callback) {
        FamilyRequest.sendFeed(familyId, content, files, callback);
    }

    public void feedCommentReply(String smallFamilyId, String content, RequestCallback<FamilyFeedBean.ReplayBeansBean> callback) {
        FamilyRequest.feedCommentReply(smallFamilyId, content, callback);
    }

    public void deleteReply(String feedId, final RequestCallback<String> callback) {
        FamilyRequest.deleteReply(feedId, callback);
    }


    public void deleteFeed(String feedId, RequestCallback<String> callback) {
        FamilyRequest.deleteFeed(feedId, callback);
    }

    public void commentFeed(String feedId, String comment, final RequestCallback callback) {
        FamilyRequest.feedComment(feedId, comment, callback);
    }


    /**
     * Reads a page from the local message database, not the network, and posts it to messageList
     * when the load finishes.
     */
    public void loadMessagePage(final int page) {
        FamilyMessageDbHelper.loadPageAsync(page, familyMessageBeans -> messageList.postValue(familyMessageBeans));
    }

    /**
     * On success the server result is posted first, then a RoomGiftMessage built from num,
     * targetUid, targetName and giftInfo. The activity is used only for the exchange dialog.
     */
    public void sendGift(FragmentActivity activity, String targetId, final long targetUid, final String targetName, final GiftItemBean giftInfo, final int num, final int role) {
        FamilyRequest.sendGiftMessage(targetId, giftInfo.getId(), num, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                LogUtils.iTag("mydata", "sendGiftResultBean:" + sendGiftResultBean);
                sendGiftResult.postValue(sendGiftResultBean);
                giftMessage.postValue(RoomGiftMessage.getMessage(num, targetUid, targetName, giftInfo));
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    // This check does not end the branch. For 70001 the code is posted and,
                    // because 70001 is not 70101, the request_failed toast also shows.
                    if (e.getCode() == 70001) {
                        giftErrorCode.postValue(e.getCode());
                    }
                    // Code 70101 opens the exchange dialog only when role is 6. With any other
                    // role, or any other code, the toast shows. A null exception shows nothing.
                    if (e.getCode() == 70101 && role == 6) {
                        DialogHelper.showExchangeDialog(activity);
                    } else {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed));
                    }
                }
            }
        });
    }
    /**
     * Posts giftMessage before sendGiftResult, the reverse of sendGift's order. Failures never go
     * through handleError.
     */
    public void sendPackageGift(String roomId, int targetUid, String targetName, final GiftItemBean giftInfo, final int sendNum) {
       FamilyRequest.sendPackageGiftMessage(roomId, giftInfo.getId(), sendNum,  new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                LogUtils.iTag("mydata", "sendPackageGiftMessage:" + sendGiftResultBean);
                giftMessage.postValue(RoomGiftMessage.getMessage(sendNum, targetUid, targetName, giftInfo));
                sendGiftResult.postValue(sendGiftResultBean);
            }

            @Override
            public void onError(ApiException e) {
                // Here 70001 only posts the code, with no toast. Unmatched codes use
                // R.string.request_fail, which is a different resource from the request_failed
                // used in sendGift.
                if (e != null) {
                    if (e.getCode() == 90001) {
                        ToastUtils.showShort(R.string.package_gift_no_have);
                    }
                    else if (e.getCode() == 70001) {
                        giftErrorCode.postValue(e.getCode());
                    }else {
                        ToastUtils.showShort(R.string.request_fail);
                    }
                }
            }
        });
    }
    /**
     * Forwards the arguments as id, value, joinType, which swaps the last two compared with this
     * method's own parameter order.
     */
    public void setFamilyType(int id, int joinType, int value, RequestCallback<String> callback) {
        FamilyRequest.setType(id, value, joinType, callback);
    }

    public void signIn(int familyId, final RequestCallback<FamilySignInBean> callback) {
        FamilyRequest.signIn(familyId, callback);
    }


    /**
     * Logs every call, null included, then turns a code into a toast. For example, 230003 shows
     * family_full_error and an unlisted code such as 500 shows request_failed.
     */
    public void handleError(ApiException e) {
        LogUtils.iTag("mydata", "e:" + e);
        if (e == null) {
            return;
        }
        int code = e.getCode();
        String msg = "";
        switch (code) {
            // The 230001, 230004, 230005, 230007 and 230011 cases leave the message empty, so they
            // show no toast and override the default request_failed toast.
            case 230001:
                break;
            case 230002:
                msg = ResourceHelper.getString(R.string.family_no_error);
                break;
            case 230003:
                msg = ResourceHelper.getString(R.string.family_full_error);
                break;
            case 230004:
                break;
            case 230005:
                break;
            case 230006:
                msg = ResourceHelper.getString(R.string.family_agree_error);
                break;
            case 230007:
                break;
            case 230008:
                msg = ResourceHelper.getString(R.string.family_out_error);
                break;
            case 230009:
                msg = ResourceHelper.getString(R.string.family_out_7_error);
                break;
            case 230010:
                msg = ResourceHelper.getString(R.string.family_out_forever_error);
                break;
            case 230011:
                break;
            case 230012:
                msg = ResourceHelper.getString(R.string.family_name_error);
                break;
            case 230013:
                msg = ResourceHelper.getString(R.string.family_slogan_error);
                break;
            case 230014:
                msg = ResourceHelper.getString(R.string.family_manager_error);
                break;
            default:
                msg = ResourceHelper.getString(R.string.request_failed);
        }
        // Only cases that set a message reach the toast. An empty message means the code was
        // deliberately listed as silent.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * An empty sdc returns at once with no request and no post. Uses FriendRequest, and a failure
     * posts null without showing a toast.
     */
    public void beReplayList(int type, int currentpage, String sdc) {
        if (sdc.isEmpty()) {
            return;
        }
        FriendRequest.beReplayList(type, currentpage, sdc, new RequestCallback<BeReplayListBean>() {
            @Override
            public void onSuccess(BeReplayListBean beReplayListBean) {
                beReplayResult.postValue(beReplayListBean);
            }

            @Override
            public void onError(ApiException e) {
                beReplayResult.postValue(null);
            }
        });
    }
}
