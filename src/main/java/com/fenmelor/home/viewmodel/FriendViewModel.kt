/*
 * Connects friend-circle screens to FriendRequest network calls and to FriendMsgDbHelper local
 * pages, and exposes the results through LiveData fields. Most fetch methods post 1 to the
 * inherited loadState and start a request. In the callback they post the payload, usually null on
 * error, to one LiveData and then post 2. Action methods such as likes, deletes, replies and
 * posting take a RequestCallback from the caller and pass it straight through, so their results
 * never reach this class's LiveData. Because every update uses postValue, callbacks may run on any
 * thread, and if several posts land before the main thread runs, observers see only the last one.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.fenmelor.util.DialogHelper
import com.lee.module_base.api.bean.family.CreateFeedBean
import com.lee.module_base.api.bean.friend.BeReplayListBean
import com.lee.module_base.api.bean.friend.CircleRecommendBean
import com.lee.module_base.api.bean.friend.CommentListBean
import com.lee.module_base.api.bean.friend.CommentReplayModelBean
import com.lee.module_base.api.bean.friend.FriendCircleBean
import com.lee.module_base.api.bean.friend.FriendMsgBean
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.api.bean.staticbean.TopicTagBean
import com.lee.module_base.api.message.chat.BaseChatMessage
import com.lee.module_base.api.message.chat.ChatSharedMessage
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.db.FriendMsgDbHelper
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

import java.io.File

class FriendViewModel : BaseViewModel {

    /**
     * Both getCircleList overloads write here, so whichever request finishes last decides what
     * observers see.
     */
    val circleList = MutableLiveData<List<CircleRecommendBean>?>()
    val userCircleList = MutableLiveData<List<CircleRecommendBean>?>()
    val recommendList = MutableLiveData<List<CircleRecommendBean>?>()
    val recommendTop = MutableLiveData<List<CircleRecommendBean>?>()

    val squareList = MutableLiveData<List<CircleRecommendBean>?>()
    val msgList = MutableLiveData<List<FriendMsgBean>?>()

    /**
     * Written only by beReplayList, which never touches loadState.
     */
    val msgListNew = MutableLiveData<BeReplayListBean?>()

    /**
     * The four CommentListBean fields each hold one whole response page, or null after a failed
     * request.
     */
    val commentList = MutableLiveData<CommentListBean?>()
    val praiseList = MutableLiveData<CommentListBean?>()
    val giftList = MutableLiveData<CommentListBean?>()
    val forwardingList = MutableLiveData<CommentListBean?>()

    val specifyDynamic = MutableLiveData<CircleRecommendBean?>()

    /**
     * These override BaseViewModel properties and are shared by sendBackpackGift and sendGift, so
     * observers cannot tell which method produced a value.
     */
    override var sendGiftMessageLiveData = MutableLiveData<SendGiftResultBean?>()
    override var sendGiftErrorLiveData = MutableLiveData<Int?>()

    //一级评论的回复
    var allreplyList = MutableLiveData<List<CommentReplayModelBean>?>()

    val imgUrl = String

    constructor(app: Application) : super(app) {

    }

    /**
     * A null id is sent as an empty string. Failure is not signalled with null: a fresh
     * CircleRecommendBean carrying the ApiException is posted instead, so observers must check
     * apiException.
     */
    fun getSpecifyDynamic(dynamicId: String?) {
        loadState.postValue(1)
        FriendRequest.getSpecifyDynamic(dynamicId ?: "", object : RequestCallback<CircleRecommendBean>() {
            override fun onError(e: ApiException) {
                // The error bean lets one observer of specifyDynamic handle both outcomes through
                // the same type.
                val errorBean = CircleRecommendBean()
                errorBean.apiException = e
                specifyDynamic.postValue(errorBean)
                loadState.postValue(2)
            }

            override fun onSuccess(t: CircleRecommendBean?) {
                specifyDynamic.postValue(t)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Builds a paged feed from index, count and disTime. A successful response with a null body
     * posts nothing to circleList, but loadState still moves to 2.
     */
    fun getCircleList(index: Int, count: Int, disTime: Long) {
        loadState.postValue(1)
        FriendRequest.getFriendFeeds(
            index,
            count,
            disTime,
            object : RequestCallback<FriendCircleBean>() {
                override fun onError(e: ApiException) {
                    circleList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: FriendCircleBean?) {
                    t?.let {

                        circleList.postValue(it.list)
                    }
                    loadState.postValue(2)
                }
            })

    }

    /**
     * Pulls from a different endpoint, topicFeedFamilyFeed, without disTime, yet shares circleList
     * and loadState with the other overload.
     */
    fun getCircleList(index: Int, count: Int) {
        loadState.postValue(1)
        FriendRequest.topicFeedFamilyFeed(
            index,
            count,
            object : RequestCallback<FriendCircleBean>() {
                override fun onError(e: ApiException) {
                    circleList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: FriendCircleBean?) {
                    t?.let {
                        circleList.postValue(it.list)
                    }
                    loadState.postValue(2)
                }
            })
    }

    /**
     * The argument order here is disTime then index, unlike the other paged calls, which put index
     * first.
     */
    fun getRecommendList(disTime: Long, index: Int) {
        loadState.postValue(1)
        FriendRequest.getRecommends(disTime,index, object : RequestCallback<FriendCircleBean>() {
            override fun onError(e: ApiException) {
                recommendList.postValue(null)
                loadState.postValue(2)
            }

            override fun onSuccess(t: FriendCircleBean?) {
                t?.let {
                    recommendList.postValue(it.list)
                }
                loadState.postValue(2)
            }
        })
    }

    /**
     * Leaves loadState alone, so it can run alongside getRecommendList without adding an extra 1/2
     * pair for the UI to track.
     */
    fun getRecommendListTop(disTime: Long) {
        FriendRequest.getRecommendTop(disTime, object : RequestCallback<FriendCircleBean>() {
            override fun onError(e: ApiException) {
                recommendTop.postValue(null)
            }

            override fun onSuccess(t: FriendCircleBean?) {
                t?.let {
                    recommendTop.postValue(it.list)
                }
            }
        })
    }

    /**
     * Passes this ViewModel to FriendRequest as well as the callback. A null body posts nothing to
     * userCircleList, and 2 is still posted.
     */
    fun getUserSelfCircleList(userId: String, index: Int, count: Int, disTime: Long) {
        loadState.postValue(1)
        FriendRequest.getUserSelfCircleList(this,
            userId,
            index,
            count,
            disTime,
            object : RequestCallback<FriendCircleBean>() {
                override fun onError(e: ApiException) {

                    userCircleList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: FriendCircleBean?) {
                    if (t != null) {

                        userCircleList.postValue(t.list)
                    }
                    loadState.postValue(2)
                }
            })

    }

    /**
     * Same shape as getCircleList: null on error, nothing on a null body, 2 on either outcome.
     */
    fun getSquareList(index: Int, count: Int, disTime: Long) {
        loadState.postValue(1)
        FriendRequest.getSquareList(index,
            count,
            disTime,
            object : RequestCallback<FriendCircleBean>() {
                override fun onError(e: ApiException) {
                    squareList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: FriendCircleBean?) {
                    t?.let {
                        squareList.postValue(it.list)
                    }
                    loadState.postValue(2)
                }
            })
    }

    /**
     * Pass-through: the caller's callback gets the CreateFeedBean directly, and no LiveData or
     * loadState changes.
     */
    fun forwardingFeed(content: String, isTopic: Boolean, topicId: String, ids: String, callback: RequestCallback<CreateFeedBean>) {
        FriendRequest.forwardingFeed(content, isTopic, topicId, ids, callback)
    }

    /**
     * Like and unlike go to separate endpoints with different result types: a CircleRecommendBean
     * for a like and a String for an unlike.
     */
    fun likeCircle(feedId: String, callback: RequestCallback<CircleRecommendBean>) {
        FriendRequest.clickLikeCircle(feedId, callback)
    }

    fun noLikeCircle(feedId: String, callback: RequestCallback<String>) {
        FriendRequest.noLikeCircle(feedId, callback)
    }


    //一级回复
    fun getComments(feedId: String, index: String, sortType: String, length: String, time: String) {
        // The index, sortType, length and time strings are passed on unchanged. Any parsing or
        // validation happens in FriendRequest.
        loadState.postValue(1)
        FriendRequest.getComments(
            feedId,
            index,
            sortType,
            length,
            time,
            object : RequestCallback<CommentListBean>() {
                override fun onError(e: ApiException) {
                    commentList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: CommentListBean?) {
                    commentList.postValue(t)
                    loadState.postValue(2)
                }
            })
    }

    /**
     * When isLoading is false, no 1 is posted but 2 still is when the request ends, so observers
     * can see 2 without a preceding 1. This lets paging reuse the method without showing a loading
     * state.
     */
    fun getPraise(feedId: String?, index: String, length: String, isLoading: Boolean) {
        if (isLoading) {
            loadState.postValue(1)
        }
        FriendRequest.getPraise(
            feedId ?: "",
            index,
            length,
            object : RequestCallback<CommentListBean>() {
                override fun onError(e: ApiException) {
                    praiseList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: CommentListBean?) {
                    praiseList.postValue(t)
                    loadState.postValue(2)
                }
            })
    }

    /**
     * Follows the same isLoading rule as getPraise and writes to giftList.
     */
    fun getGift(feedId: String?, index: String, length: String, isLoading: Boolean) {
        if (isLoading) {
            loadState.postValue(1)
        }
        FriendRequest.getGift(feedId ?: "", index, length, object : RequestCallback<CommentListBean>() {
            override fun onError(e: ApiException) {
                giftList.postValue(null)
                loadState.postValue(2)
            }

            override fun onSuccess(t: CommentListBean?) {
                giftList.postValue(t)
                loadState.postValue(2)
            }
        })
    }


    /**
     * Follows the same isLoading rule as getPraise and writes to forwardingList.
     */
    fun getForwarding(feedId: String?, index: String, length: String, isLoading: Boolean) {
        if (isLoading) {
            loadState.postValue(1)
        }
        FriendRequest.getForwarding(feedId ?: "", index, length,
            object : RequestCallback<CommentListBean>() {
                override fun onError(e: ApiException) {
                    forwardingList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: CommentListBean?) {
                    forwardingList.postValue(t)
                    loadState.postValue(2)
                }
            })
    }


    //二级评论回复
    fun getAllreply(commentId: String) {
        // Fetches every reply under one top-level comment in a single call with no paging
        // arguments. The list, or null on error, goes to allreplyList.
        loadState.postValue(1)
        FriendRequest.getAllreply(commentId,
            object : RequestCallback<List<CommentReplayModelBean>>() {
                override fun onError(e: ApiException) {
                    allreplyList.postValue(null)
                    loadState.postValue(2)
                }

                override fun onSuccess(t: List<CommentReplayModelBean>?) {
                    allreplyList.postValue(t)
                    loadState.postValue(2)
                }

            })
    }


    /**
     * Reads a page from the local message database, not the network. A null result posts nothing,
     * so msgList keeps its previous page, and loadState is not touched.
     */
    fun getFriendMsgList(index: Int) {
        FriendMsgDbHelper.loadPageAsync(index,
            object : FriendMsgDbHelper.OnLoadFinishListener<List<FriendMsgBean>?> {
                override fun onFinish(result: List<FriendMsgBean>?) {
                    result?.let {
                        msgList.postValue(it)
                    }
                }
            })

    }

    /**
     * Same page load, but the lifecycleOwner is handed to FriendMsgDbHelper along with the
     * listener.
     */
    fun getFriendMsgList(index: Int, lifecycleOwner: LifecycleOwner) {
        FriendMsgDbHelper.loadPageAsync(index, lifecycleOwner,
            object : FriendMsgDbHelper.OnLoadFinishListener<List<FriendMsgBean>?> {
                override fun onFinish(result: List<FriendMsgBean>?) {
                    result?.let {
                        msgList.postValue(it)
                    }
                }
            })

    }


    /**
     * Unlike yields a String and like yields the updated CommentReplayModelBean, both through the
     * caller's callback.
     */
    fun noLikeComment(commentId: String, callback: RequestCallback<String>) {
        FriendRequest.clickNotLikeComment(commentId, callback)
    }

    fun likeComment(commentId: String, callback: RequestCallback<CommentReplayModelBean>) {
        FriendRequest.clickLikeComment(commentId, callback)
    }

    fun replyComments(content: String, feedId: String, ids: String, callback: RequestCallback<CommentReplayModelBean>) {
        FriendRequest.replyComments(content, feedId, ids, callback)
    }

    /**
     * The file may be null, and the content, feedId and ids travel unchanged to
     * FriendRequest.sendCommentForFile.
     */
    fun sendCommentsForFile(content: String, feedId: String, ids: String, file: File?, callback: RequestCallback<CommentReplayModelBean>) {
        FriendRequest.sendCommentForFile(content, feedId, ids, file, callback)
    }

    /**
     * Both deletes are pure pass-throughs; refreshing any list afterwards is up to the caller.
     */
    fun deleteFeed(feedId: String, callback: RequestCallback<String>) {
        FriendRequest.deleteFeed(feedId, callback)
    }

    fun deleteComments(commentId: String, callback: RequestCallback<String>) {
        FriendRequest.deleteComments(commentId, callback)
    }

    fun createFeed(
        content: String,
        files: List<File>, topic: Boolean, topicId: String, userIds: String,
        callback: RequestCallback<CreateFeedBean>
    ) {
        // The files are copied into a java.util.ArrayList, so any List implementation can be
        // passed in.
        FriendRequest.sendFeed(content, ArrayList(files), topic, topicId, userIds, callback)
    }

    fun sendBackpackGift(
        feedId: String,
        giftId: String,
        giftNum: String,
        isClick: Boolean
    ) {
        // Posts 1 before the request, like the fetch methods, even though the result goes to the
        // gift LiveData fields.
        loadState.postValue(1)
        FriendRequest.sendBackpackGift(this,
            feedId,
            giftId,
            giftNum,
            isClick,
            object : RequestCallback<SendGiftResultBean?>() {
                override fun onError(e: ApiException?) {
                    // Null is posted first on every error, so any previous gift result is cleared
                    // before error-specific handling runs.
                    sendGiftMessageLiveData.postValue(null)
                    e?.let {
                        // Only code 70001 is forwarded to sendGiftErrorLiveData for the UI to
                        // handle. Every other code shows a generic toast. If e itself is null,
                        // only the null result and 2 are posted.
                        if (it.code == 70001) {
                            sendGiftErrorLiveData.postValue(e.code)
                        } else {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
                        }
                    }
                    loadState.postValue(2)
                }

                override fun onSuccess(t: SendGiftResultBean?) {
                    sendGiftMessageLiveData.postValue(t)
                    loadState.postValue(2)
                }

            })
    }
    /**
     * Same flow as sendBackpackGift but through the FriendRequest.sendGift endpoint. The activity
     * is needed only so the error path can open a dialog.
     */
    fun sendGift(context: FragmentActivity,
                 feedId: String,
        giftId: String,
        giftNum: String,
        isClick: Boolean, sendGiftType:Int
    ) {
        loadState.postValue(1)
        FriendRequest.sendGift(this,
            feedId,
            giftId,
            giftNum,
            isClick,
            object : RequestCallback<SendGiftResultBean?>() {
                override fun onError(e: ApiException?) {
                    sendGiftMessageLiveData.postValue(null)
                    e?.let {
                        // The branches are checked in order: 70001 goes to the LiveData regardless
                        // of sendGiftType. Code 70101 opens the exchange dialog only when
                        // sendGiftType is 6. For example, 70101 with type 3 falls through to the
                        // toast.
                        if (it.code == 70001) {
                            sendGiftErrorLiveData.postValue(e.code)
                        }  else if (it.code == 70101 && sendGiftType==6){
                            DialogHelper.showExchangeDialog(context);
                        }else {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
                        }
                    }
                    loadState.postValue(2)
                }

                override fun onSuccess(t: SendGiftResultBean?) {
                    sendGiftMessageLiveData.postValue(t)
                    loadState.postValue(2)
                }

            })
    }

    fun sendSharedMessage(
        content: String, imgurl: String, title: String,
        cid: Int, feedId: String
    ) {
        val chatMsg = BaseChatMessage()
        chatMsg.time = System.currentTimeMillis()
        chatMsg.messageType=("TopicFeedShare")
        val sharedMessage = ChatSharedMessage.getISharedMessage(
            content,
            imgurl, title, UserManager.getInstance().userBean, cid, feedId
        )

        chatMsg.data = (GsonUtil.GsonString(sharedMessage))

        // The cid is sent as its decimal string, for example 42 becomes "42". The outcome is
        // reported only through a success or fail toast.
        FriendRequest.sharedDynamic(feedId, cid.toString(),object : RequestCallback<String?>() {
            override fun onError(e: com.lee.module_base.base.request.exception.ApiException?) {
                ToastUtils.showShort(R.string.fail)

            }

            override fun onSuccess(t: String?) {
                ToastUtils.showShort(R.string.success)
            }
        })
    }


    fun beReplayList(page:Int, time:Int, type:String) {
        // The type is logged before the empty check, so empty requests still appear in the log.
        LogUtils.iTag("圈子系统消息", "type:   $type")
        // An empty type returns without any request or post, so msgListNew keeps its old value.
        if(type.isEmpty()) return

        FriendRequest.beReplayList(page, time, type, object : RequestCallback<BeReplayListBean?>() {
            override fun onError(e: ApiException?) {
                LogUtils.iTag("onError")
                // Errors post null, but a successful null body posts nothing. Observers therefore
                // see null only for a failed request.
                msgListNew.postValue(null)
            }

            override fun onSuccess(t: BeReplayListBean?) {
                if (t != null) {
                    msgListNew.postValue(t)
                }

            }
        })
    }

    /**
     * Builds the tag list for the topic picker. Unless isFromFollow is set, a local tag with id 0
     * and a fixed color is placed first, ahead of the cached static tags. With 5 cached tags that
     * gives 6 items, or 5 when isFromFollow is true.
     */
    fun getTags(isFromFollow:Boolean) {
        val list = mutableListOf<TopicTagBean>()
        val item = TopicTagBean()
        item.color="#47A2FD"
        item.id=0
        if(!isFromFollow) {
            list.add(item)
        }
        // The tags come from StaticResourceManager's in-memory cache, so no request is made and
        // loadState is not touched.
        val tags = StaticResourceManager.getInstance().topicTags
        list.addAll(tags)
        topicTagList.postValue(list)
    }

    /**
     * Declared after getTags but still initialised in the constructor, so it exists before any
     * caller can reach getTags.
     */
    val topicTagList = MutableLiveData<List<TopicTagBean>>()

}
