/*
 * Runs a one-to-one chat screen with a single peer over the Tencent IM SDK. It pages history into
 * ChatMessage lists, exchanges read receipts and forwards results to every attached ChatView
 * through eachView. Each send follows one pattern: build a ChatTextMessage, show it at once
 * through ChatPresenterExtKt.sendMessage, call the model or a request class, then mark it SENT or
 * FAILED through updateMessageStatus. Voice, picture, search GIF and apply-CP messages are first
 * inserted into IM local storage, and that copy is deleted once the server replies with success.
 * State shared across calls is the peer id, the chat mode, the history cursor and the peer's head
 * picture and nickname. The constructor registers with EventBus and clear() unregisters, and
 * incoming IM messages and receipt events arrive as EventBus events while registered.
 */
package com.fenmelor.chat.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.fenmelor.chat.view.SearchGiftView;
import com.fenmelor.home.model.MessageModelUtils;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.DownloadUtil2;
import com.lee.module_base.api.bean.event.FriendLevelChangeEVent;
import com.lee.module_base.api.bean.event.MessageReadEvent;
import com.lee.module_base.api.bean.event.RecvReadReceiptsEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendIntimacyBean;
import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.message.chat.ChatTextMessage;
import com.lee.module_base.api.message.parse.tencent.MessageParseExtKt;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.tecentim.model.CloudCustomData;
import com.lee.module_base.base.tecentim.model.SentStatusTIM;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.FileUtil;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.utils.UriUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.fenmelor.user.model.PendantService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.home.model.ChatMessage;

import com.fenmelor.chat.contract.ChatView;

import com.fenmelor.chat.model.ChatModel;

/**
 * ChatModel supplies the server calls reached through the inherited model field, and ChatView is
 * the type each eachView callback receives.
 */
public class ChatPresenter extends AbstractPresenter<ChatModel, ChatView> {

    /**
     * Subscription of the latest history conversion; clear() disposes it when it is still active.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * -1 means no item is selected; onItemClicked resets it to -1 when the clicked item's id
     * matches.
     */
    private int                 selectedItemId = -1;

    /**
     * Used as the IM conversation id by string concatenation, for example 12345 becomes "12345",
     * and cast to int when building message beans; -8 skips the friend-info lookup and any
     * negative value skips the intimacy load.
     */
    long chatUserId;//对方用户ID

    // 聊天模式，2 为商家客服
    int chatMode = 1;

    /**
     * Paging cursor for getC2CHistoryMessageList: null fetches from the newest message, otherwise
     * the page continues from this message, and each loaded page moves it to its last element.
     */
    private V2TIMMessage lastMessage = null;
    /**
     * 最后处理的消息ID
     */
    private String lastMsgId = "";

    /**
     * Peer head picture and nickname, attached to outgoing text, voice and gift messages only when
     * chatMode is 2.
     */
    private String toHeadPic;
    private String toNickName;



    /**
     * Registration must be balanced by clear(), otherwise the EventBus keeps delivering events to
     * this presenter.
     */
    public ChatPresenter() {
        EventBusUtils.register(this);
    }

    /**
     * Loads one page of up to 20 messages. With loadMore false the page is always used and becomes
     * the new cursor. With loadMore true it is used only when a cursor already exists and the
     * page's last message id differs from it, so a repeated page just ends the refresh. Example:
     * the cursor has id "a", and a page ending in "b" advances the cursor to "b" and renders; a
     * page ending in "a" only calls finishRefresh.
     */
    public void loadHistory(final boolean loadMore) {
        // The cursor is captured before the asynchronous call so the request uses the value
        // current at call time.
        final V2TIMMessage lastMsg = lastMessage;
        final String mUid = "" + chatUserId;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mUid, 20, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // An empty or null page is reported and ends the refresh spinner without moving
                // the cursor or touching the shown list.
                if(v2TIMMessages == null || v2TIMMessages.isEmpty()) {
                    ReportUtils.report(ReportBean.ReportError(
                            "TencentCloud_getC2CHistoryMessageList", "v2TIMMessages为空 mUid="+mUid, 0
                    ));
                    eachView(ChatView::finishRefresh);
                    return;
                }
                V2TIMMessage newLastMsg = v2TIMMessages.get(v2TIMMessages.size() - 1);
                LogUtils.d("imsdk", "loadTIMHistoryMessage: success lastMsg:" + newLastMsg);
                // 设置消息已读
                if(loadMore) {
                    // Guards against re-rendering the same page when the SDK returns the page
                    // already loaded.
                    if(lastMessage != null && !Objects.equals(lastMessage.getMsgID(), newLastMsg.getMsgID())) {
                        lastMessage = newLastMsg;
                        requestReadReceipts(v2TIMMessages);
                    }else {
                        eachView(ChatView::finishRefresh);
                    }
                }else {
                    lastMessage = newLastMsg;
                    requestReadReceipts(v2TIMMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are reported with the SDK code, stop the refresh spinner and show the
                // SDK's description as a toast.
                ReportUtils.report(ReportBean.ReportError(
                        "TencentCloud_getC2CHistoryMessageList", desc, code
                ));
                eachView(ChatView::finishRefresh);
                LogUtils.e("imsdk", "loadTIMHistoryMessage: failed code:" + code + ",desc:" + desc);
                ToastUtils.showShort(desc);
            }
        });
    }

    /**
     * Splits the page by message origin: the peer's messages that need receipts get read receipts
     * sent, and the user's own ones are queried for whether the peer has read them. Messages that
     * need no receipt land in neither list but are still rendered, because the full page is passed
     * on.
     */
    private void requestReadReceipts(List<V2TIMMessage> messages) {
        List<V2TIMMessage> peerMsgList = new ArrayList<>();
        List<V2TIMMessage> selfMsgList = new ArrayList<>();
        for (V2TIMMessage msg : messages) {
            if(!msg.isNeedReadReceipt()) {
                continue;
            }
            if(msg.isSelf()) {
                selfMsgList.add(msg);
            }else {
                peerMsgList.add(msg);
            }
        }
        // Read receipts for the peer's messages go out through the shared helper; this runs even
        // when the list is empty.
        MessageParseExtKt.sendTIMMessageReadReceipts(peerMsgList);
        // The receipt query runs only when there are own messages needing receipts; otherwise
        // rendering starts at once with no receipt map.
        if(selfMsgList.size() > 0) {
            V2TIMManager.getMessageManager().getMessageReadReceipts(selfMsgList, new V2TIMValueCallback<List<V2TIMMessageReceipt>>() {
                @Override
                public void onSuccess(List<V2TIMMessageReceipt> v2TIMMessageReceipts) {
                    // Receipts are keyed by message id so buildChatMessages can look up each
                    // message's peer-read flag.
                    Map<String, V2TIMMessageReceipt> receiptMap = new HashMap<>();
                    for (V2TIMMessageReceipt v2TIMMessageReceipt : v2TIMMessageReceipts) {
                        LogUtils.e("已读测试-------getMessageReadReceipts:onSuccess----" + v2TIMMessageReceipt.isPeerRead()+"-----"+v2TIMMessageReceipt.getMsgID());
                        receiptMap.put(v2TIMMessageReceipt.getMsgID(), v2TIMMessageReceipt);
                    }
                    refreshMessages(messages, receiptMap);
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed receipt query still renders the page, with status computed as
                    // unread.
                    refreshMessages(messages, null);
                }
            });
        }else {
            refreshMessages(messages, null);
        }
    }

    /**
     * Converts the page on the IO scheduler and delivers the ChatMessage list on the main thread
     * to onMessagesLoaded; the field is replaced by the new subscription.
     */
    private void refreshMessages(final List<V2TIMMessage> messages, final Map<String, V2TIMMessageReceipt> map) {
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
        // buildChatMessages emits exactly one list through onNext and never calls onComplete.
        disposable = Observable.create((ObservableOnSubscribe<List<ChatMessage>>) emitter ->
                        buildChatMessages(messages, map, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(chatMessages -> {
                    onMessagesLoaded(messages, chatMessages);
                });
    }

    /**
     * Converts each IM message in order, dropping those the converter returns null for. With a
     * non-empty receipt map the status is set only when that message has a receipt, otherwise the
     * converter's status stays; with a null or empty map every status is computed as not read by
     * the peer. The original IM message is kept on each item for later edits such as agreeCp.
     */
    private void buildChatMessages(List<V2TIMMessage> messages, final Map<String, V2TIMMessageReceipt> map,
                                   ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
        List<ChatMessage> chatMessages = new ArrayList<>();
        if (messages == null) {
            emitter.onNext(chatMessages);
            return;
        }
        for (V2TIMMessage v2TIMMessage : messages) {
            // Recorded before the null check, so after the loop lastMsgId holds the id of the
            // page's last message even when that message was dropped; onMessagesLoaded relies on
            // this value.
            lastMsgId = v2TIMMessage.getMsgID();
            ChatMessage chatMessage = MessageModelUtils.INSTANCE.getTIMChatDetailUiBeanByJson(v2TIMMessage);
            if (chatMessage == null) {
                continue;
            }
            // Only when receipts are known, a message with a receipt gets a status derived from
            // isPeerRead.
            if (map != null && map.size() > 0) {
                V2TIMMessageReceipt v2TIMMessageReceipt = map.get(lastMsgId);
                if (v2TIMMessageReceipt != null) {
                    LogUtils.e("------------sendStatusTIM:" + v2TIMMessageReceipt.isPeerRead());
                    chatMessage.sentStatus = MessageModelUtils.INSTANCE.convertMessageStatus(v2TIMMessage, v2TIMMessageReceipt.isPeerRead());
                }
            }else {
                chatMessage.sentStatus = MessageModelUtils.INSTANCE.convertMessageStatus(v2TIMMessage, false);
            }
            chatMessage.originTIMData = v2TIMMessage;
            String cloudCustomData = v2TIMMessage.getCloudCustomData();
            // The custom data JSON's extra value maps to cpState: "1" gives 1, "2" gives 2 and
            // anything else gives 0; messages without custom data keep the converter's cpState.
            if (!TextUtils.isEmpty(cloudCustomData)){
                CloudCustomData customData = GsonUtil.getBean(cloudCustomData, CloudCustomData.class);
                String extra = customData.getExtra();
                if("1".equals(extra)){
                    chatMessage.cpState = 1;
                }else  if("2".equals(extra)) {
                    chatMessage.cpState = 2;
                }else {
                    chatMessage.cpState = 0;
                }

            }
            chatMessages.add(chatMessage);
        }
        emitter.onNext(chatMessages);
    }

    /**
     * Replaces each view's list with the converted page and scrolls to position 0 only when the
     * page was non-empty and the recorded last id is empty.
     */
    private void onMessagesLoaded(final List<V2TIMMessage> messages, final List<ChatMessage> chatMessages) throws Exception {
        eachView(view -> {
            view.setData(chatMessages);
            if (TextUtils.isEmpty(lastMsgId) && messages.size() > 0) {
                resetView();
            }
        });
    }

    /**
     * Plays a voice message. Remote URLs are cached as files under a directory built from the own
     * user id, the peer id and "voice", named after the URL's file name; an existing file plays at
     * once, otherwise it is downloaded and played on success. A failed download plays nothing.
     * Paths not starting with "http" are treated as local files, and an empty path is ignored.
     */
    public void playAudio(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("http") || path.startsWith("https")) {
            // With own id 100 and peer id 200, the cache directory is built from "100", "200" and
            // "voice", so each conversation keeps its own voice files.
            final String typePath = FileUtil.getTypePath(AppUtils.getContext(), UserManager.getInstance().getUserId() + "", chatUserId + "", "voice");
            LogUtils.i("Rong", "file url= " + path);
            Log.i("getRealHeadPath", "playAudio file url=:" + path);
            String fileName = UriUtil.getName(path);
            final File file = new File(typePath, fileName);
            if (file.exists()) {
                Log.i("getRealHeadPath", "file.exists():");
                eachView(view -> view.playVoice(file));
            } else {
                // Download progress is only logged, and the listener's success callback passes the
                // saved file on to the views.
                DownloadUtil2.get().download(path, typePath, fileName, new DownloadUtil2.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        LogUtils.i("background----" + file.getAbsolutePath());
                        LogUtils.i("background--file.exists()--" + file.exists());
                        Log.i("getRealHeadPath", "taskEnd");
                        eachView(view -> view.playVoice(file));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        LogUtils.i("background--progress== " + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                    }
                });
            }
        } else {
            Log.i("getRealHeadPath", "playAudio else");
            eachView(view -> view.playVoice(new File(path)));
        }
    }

    /**
     * Resends the clicked message by item type: 1 as text with "PrivateText", 3 as voice with its
     * file and duration, 7 as a picture when a file path exists, and 11 as a face with
     * "FriendDynamicFace"; type 9 and other types send nothing. sendText then remaps the type for
     * chat modes 2 and 3. Each resend builds a new message, and the clicked item is also passed to
     * every view's updateMessage.
     */
    public void onItemClicked(ChatMessage chatUiBean, int position) {
        // Clicking the selected item clears the selection.
        if (chatUiBean.id == selectedItemId) {
            selectedItemId = -1;
        }
        if (chatUiBean.getItemType() == 1) {
            sendText(chatUiBean.text, "PrivateText", true);
        } else if (chatUiBean.getItemType() == 3) {
            sendVoice(chatUiBean.filePath, chatUiBean.duration, true);
        } else if (chatUiBean.getItemType() == 7) {
            if (!TextUtils.isEmpty(chatUiBean.filePath)) {
                File file = new File(chatUiBean.filePath);
                sendPicture(file, true);
            }
        } else if (chatUiBean.getItemType() == 9) {
        } else if (chatUiBean.getItemType() == 11) {
            sendText(chatUiBean.text, "FriendDynamicFace", true);
        }
        eachView(view -> view.updateMessage(chatUiBean));
    }

    /**
     * Called after each message is added so the list shows position 0, where new messages are
     * expected.
     */
    public void resetView() {
        eachView(view -> view.scrollToPosition(0));
    }

    /**
     * Sends a GIF from search results as a "PrivateDynamicPicture" custom message. The message is
     * inserted into local storage as sent from the own user to the peer, and only after that
     * insert succeeds is it shown and sent to the server with the search key. A non-null result
     * updates intimacy, marks it SENT and deletes the local copy; an error reports the code and
     * marks it FAILED. A null data argument sends nothing.
     */
    public void sendSearchGif(SearchGiftView.GifItem data, final String key) {
        if (data != null) {
            final ChatTextMessage messageBean = ChatTextMessage.getSearchGif(data.getDisplayUrl(), UserManager.getInstance().getUserBean(), (int) chatUserId, "PrivateDynamicPicture");
            V2TIMMessage originTIMData = MessageParseExtKt.createCustomMessage(messageBean, "PrivateDynamicPicture");
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(originTIMData, chatUserId + "", UserManager.getInstance().getUserBean().userId + "", new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    ChatPresenterExtKt.sendMessage(messageBean, v2TIMMessage, chatMessage -> {
                        resetView();
                        eachView(view -> view.addMessage(chatMessage));
                        return null;
                    });
                    model.searchGif(data.getDisplayUrl(), key, new RequestCallback<SendTextMessageBean>() {
                        @Override
                        public void onSuccess(SendTextMessageBean bean) {
                            if (bean != null) {
                                FriendManager.getInstance().upDataIntimacy(bean.getIntimacy(), bean.getLevel(), chatUserId);
                                updateMessageStatus(messageBean, SentStatusTIM.SENT);
                                deleteLocalMessage(v2TIMMessage);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            showError(apiException.getMessage(), apiException.getCode());
                            updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }

    /**
     * Sends text unless the message is empty. Chat mode 2 maps the type to "SupplierFace" for
     * faces and "SupplierText" otherwise, chat mode 3 maps to "SendFaceMessage" or
     * "SendTextMessage", and other modes keep the given type. Example: mode 2 with "PrivateText"
     * sends "SupplierText". Text is not inserted into local storage, so the shown item carries no
     * IM message and nothing is deleted later.
     */
    public void sendText(final String msg, String newType, final boolean showTimeStamp) {
        if (!TextUtils.isEmpty(msg)) {
            if (chatMode == 2) {
                if (newType.equals("FriendDynamicFace")) {
                    newType = "SupplierFace";
                } else {
                    newType = "SupplierText";
                }
            } else if (chatMode == 3){
                if (newType.equals("FriendDynamicFace")) {
                    newType = "SendFaceMessage";
                } else {
                    newType = "SendTextMessage";
                }
            }
            final String type = newType;
            final ChatTextMessage messageBean = ChatTextMessage.getChatTextMessage(msg, UserManager.getInstance().getUserBean(), (int) chatUserId, type);
            messageBean.setType(type);
            if (chatMode == 2) {
                messageBean.getInfo().setToHeadPic(toHeadPic);
                messageBean.getInfo().setToNickName(toNickName);
            }
            ChatPresenterExtKt.sendMessage(messageBean, null, chatMessage -> {
                resetView();
                eachView(view -> view.addMessage(chatMessage));
                return null;
            });
            // A non-null result updates intimacy and marks SENT; a null result counts as SENT only
            // in mode 2 and otherwise leaves the status unchanged. On error the message is marked
            // FAILED first, then codes 10011 and 10033 get dedicated toasts and any other code
            // goes to showError.
            model.sendText(chatMode, msg, type, new RequestCallback<SendTextMessageBean>() {
                @Override
                public void onSuccess(SendTextMessageBean sendTextResultBean) {
                    if (sendTextResultBean != null) {
                        FriendManager.getInstance().upDataIntimacy(sendTextResultBean.getIntimacy(), sendTextResultBean.getLevel(), chatUserId);
                        updateMessageStatus(messageBean, SentStatusTIM.SENT);
                    } else if (chatMode == 2) {
                        updateMessageStatus(messageBean, SentStatusTIM.SENT);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                    if (e != null) {
                        if (10011 == e.getCode()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.text_msg_dontdisturb));
                        } else if (10033 == e.getCode()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.text_msgcount_end));
                        }else {
                            showError(e.getMessage(), e.getCode());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a voice file with its duration, typed "SupplierVoice" in mode 2 and "PrivateVoice" in
     * every other mode. The local-storage insert must succeed before the message is shown and
     * uploaded; an insert failure marks it FAILED instead.
     */
    public void sendVoice(final String path, final long duration, final boolean showTimeStamp) {
        final String type;
        if (chatMode == 2) {
            type = "SupplierVoice";
        } else {
            type = "PrivateVoice";
        }
        final ChatTextMessage messageBean = ChatTextMessage.getVoiceTextMessage("", path, duration,
                UserManager.getInstance().getUserBean(), (int) chatUserId);
        messageBean.setType(type);
        if (chatMode == 2) {
            messageBean.getInfo().setToHeadPic(toHeadPic);
            messageBean.getInfo().setToNickName(toNickName);
        }
        V2TIMMessage originTIMData = MessageParseExtKt.createCustomMessage(messageBean, type);
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(originTIMData, chatUserId + "", UserManager.getInstance().getUserBean().userId + "", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ChatPresenterExtKt.sendMessage(messageBean, v2TIMMessage, chatMessage -> {
                    resetView();
                    eachView(view -> view.addMessage(chatMessage));
                    return null;
                });
                // The upload receives the chat mode, the file path, the peer id as a string and
                // the duration.
                model.sendVoice(chatMode, path, chatUserId + "", duration, new
                        UploadCallback<SendTextMessageBean>() {
                            @Override
                            public void onSuccess(SendTextMessageBean sendTextResultBean) {
                                if (sendTextResultBean != null) {
                                    FriendManager.getInstance().upDataIntimacy(sendTextResultBean.getIntimacy(), sendTextResultBean.getLevel(), chatUserId);
                                    updateMessageStatus(messageBean, SentStatusTIM.SENT);
                                } else if (chatMode == 2) {
                                    updateMessageStatus(messageBean, SentStatusTIM.SENT);
                                }
                                // The local copy is deleted after any successful upload reply,
                                // including a null result outside mode 2 that leaves the status
                                // unchanged.
                                deleteLocalMessage(v2TIMMessage);
                            }

                            @Override
                            public void onError(ApiException e) {
                                updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                            }
                        });
            }

            @Override
            public void onError(int i, String s) {
                updateMessageStatus(messageBean, SentStatusTIM.FAILED);
            }
        });
    }

    public void setChatKey(String key) {
    }

    /**
     * Routes gifts by package type: only 2 is handled here, and every other value, 0 and 6
     * included, goes to sendGift. Type 2 picks "StrangerSendGift" for roomId 3 and "PrivateGift"
     * otherwise, and shows the message without a local-storage copy. On success intimacy is
     * updated and the gift is passed to views; the coin balance is not touched. Error code 90001
     * gets its own toast and other codes a generic failure toast, and both mark the message
     * FAILED.
     */
    public void sendPackageGift(final GiftItemBean goodsBean, final int num, final int typePackageId, boolean showTimeStamp, int roomId) {
        if (typePackageId == 0 || typePackageId == 6) {
            sendGift(goodsBean, num, false, showTimeStamp, roomId, typePackageId);
        } else if (typePackageId == 2) {
            final String type;
            if (roomId == 3) {
                type = "StrangerSendGift";
            } else {
                type = "PrivateGift";
            }
            final ChatTextMessage messageBean = ChatTextMessage.getGiftMessage("",
                    goodsBean, UserManager.getInstance().getUserBean(), num, (int) chatUserId);
            messageBean.setType(type);
            ChatPresenterExtKt.sendMessage(messageBean, null, chatMessage -> {
                resetView();
                eachView(view -> view.addMessage(chatMessage));
                return null;
            });
            model.sendPackageGift(roomId, goodsBean, num, showTimeStamp, new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                    FriendManager.getInstance().upDataIntimacy(sendGiftResultBean.getIntimacy(), sendGiftResultBean.getLevel(), chatUserId);
                    updateMessageStatus(messageBean, SentStatusTIM.SENT);
                    eachView(view -> view.sendGift(goodsBean, num));
                }

                @Override
                public void onError(ApiException e) {
                    if (e.getCode() == 90001) {
                        ToastUtils.showShort(R.string.package_gift_no_have);
                    } else {
                        ToastUtils.showShort(R.string.request_fail);
                    }
                    updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                }
            });
        } else {
            sendGift(goodsBean, num, false, showTimeStamp, roomId, typePackageId);
        }
    }

    /**
     * Sends a paid gift: roomId 3 gives "StrangerSendGift", any other room "PrivateGift", and mode
     * 2 adds the peer's head picture and nickname. On success the coin balance is overwritten with
     * the server's current value before intimacy and status are updated. On failure the error code
     * and the package type go to the views.
     */
    public void sendGift(final GiftItemBean goodsBean, final int num, boolean b, boolean showTimeStamp, int roomId, int typePackageId) {
        final String type;
        if (roomId == 3) {
            type = "StrangerSendGift";
        } else {
            type = "PrivateGift";
        }
        final ChatTextMessage messageBean = ChatTextMessage.getGiftMessage("",
                goodsBean, UserManager.getInstance().getUserBean(), num, (int) chatUserId);
        messageBean.setType(type);
        if (chatMode == 2) {
            messageBean.getInfo().setToHeadPic(toHeadPic);
            messageBean.getInfo().setToNickName(toNickName);
        }
        ChatPresenterExtKt.sendMessage(messageBean, null, chatMessage -> {
            resetView();
            eachView(view -> view.addMessage(chatMessage));
            return null;
        });
        model.sendGift(roomId, goodsBean, num, showTimeStamp, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                UserManager.getInstance().setGoldNum(sendGiftResultBean.getCurrent());
                FriendManager.getInstance().upDataIntimacy(sendGiftResultBean.getIntimacy(), sendGiftResultBean.getLevel(), chatUserId);
                updateMessageStatus(messageBean, SentStatusTIM.SENT);
                eachView(view -> view.sendGift(goodsBean, num));
            }

            @Override
            public void onError(ApiException e) {
                updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                eachView(view -> view.showError(e.getCode(), typePackageId));
            }
        });
    }


    /**
     * Sends a CP gift again through PendantService with the item's target user, CP id and extra
     * id. On success the balance chosen by the result type is overwritten: 2 sets coins, 3 sets
     * game coins and any other value sets diamonds. The item's actionStatus then becomes "1" and
     * views refresh it; errors forward only the code.
     */
    public void resendGift(ChatMessage chatMessage) {
        final ChatMessage chatUiBean = chatMessage;
        PendantService pendantService = new PendantService();
        pendantService.sendCpGift(chatUiBean.toUserId, chatUiBean.cpId, chatUiBean.extraId, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }

            @Override
            public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                ToastUtils.showShort(R.string.give_success);
                if (sendGiftResultBean.type == 2) {
                    UserManager.getInstance().setGoldNum(sendGiftResultBean.getCurrent());
                } else if (sendGiftResultBean.type == 3) {
                    UserManager.getInstance().setGameCoinNum(sendGiftResultBean.getCurrent());
                } else {
                    UserManager.getInstance().setDiamondNum(sendGiftResultBean.getCurrent());
                }
                chatUiBean.actionStatus = "1";
                eachView(view -> view.updateMessage(chatUiBean));
            }
        });
    }

    /**
     * Sends an image only when the file exists, typed "SupplierPicture" in mode 2 and
     * "PrivatePicture" otherwise. As with voice, the message appears only after the local-storage
     * insert succeeds, and the local copy is deleted once the upload returns success; a failed
     * insert shows nothing.
     */
    public void sendPicture(final File file, final boolean showTimeStamp) {
        if (!file.exists()) {
            return;
        }
        final String type = chatMode == 2 ? "SupplierPicture" : "PrivatePicture";
        final ChatTextMessage messageBean = ChatTextMessage.getIMageMessage("", file.getPath(), UserManager.getInstance().getUserBean(), (int) chatUserId);
        V2TIMMessage originTIMData = MessageParseExtKt.createCustomMessage(messageBean, type);
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(originTIMData, chatUserId + "", UserManager.getInstance().getUserBean().userId + "", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ChatPresenterExtKt.sendMessage(messageBean, v2TIMMessage, chatMessage -> {
                    resetView();
                    eachView(view -> view.addMessage(chatMessage));
                    return null;
                });
                model.sendPicture(chatMode, file, new UploadCallback<SendTextMessageBean>() {
                    @Override
                    public void onSuccess(SendTextMessageBean sendTextResultBean) {
                        if (sendTextResultBean != null) {
                            FriendManager.getInstance().upDataIntimacy(sendTextResultBean.getIntimacy(), sendTextResultBean.getLevel(), chatUserId);
                            updateMessageStatus(messageBean, SentStatusTIM.SENT);
                        } else if (chatMode == 2) {
                            updateMessageStatus(messageBean, SentStatusTIM.SENT);
                        }
                        deleteLocalMessage(v2TIMMessage);
                    }

                    @Override
                    public void onError(ApiException e) {
                        updateMessageStatus(messageBean, SentStatusTIM.FAILED);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Each send method reads the mode when it is called, so the mode must be set before sending
     * for the matching types to be used.
     */
    public void setChatMode(int mode) {
        this.chatMode = mode;
    }

    /**
     * Passing null makes the next loadHistory start again from the newest message.
     */
    public void setLastMessage(V2TIMMessage message) {
        this.lastMessage = message;
    }

    public void setToUserInfo(String headPic, String nickName) {
        toHeadPic = headPic;
        toNickName = nickName;
    }

    /**
     * Disposes an active history conversion and unregisters from EventBus; after this no incoming
     * messages or receipt events reach the views.
     */
    @Override
    public void clear() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Starts a conversation in a fixed order: store the id, give it to the model, reset the
     * cursor, then load the first history page. Friend info is loaded unless the id is -8, and
     * intimacy only for ids of 0 or more. Example: id -8 loads history but neither friend info nor
     * intimacy, because -8 is also negative.
     */
    public void setChatUserId(long chatUserId) {
        this.chatUserId = chatUserId;
        model.setUserId(chatUserId);
        setLastMessage(null);
        loadHistory(false);
        if(chatUserId!=-8){
            loadFriendInfo();
        }
        if(this.chatUserId >= 0){
            // Only entries whose friend id equals the current peer update intimacy, with level
            // passed as 0; the comparison reads the field at callback time, so a peer switched
            // meanwhile is the one matched.
            FriendRequest.loadIntimacy(this.chatUserId, new RequestCallback<List<FriendIntimacyBean>>() {
                @Override
                public void onSuccess(List<FriendIntimacyBean> bean) {
                    for (FriendIntimacyBean friendIntimacyBean : bean) {
                        if (friendIntimacyBean.getFriendUserId() == ChatPresenter.this.chatUserId) {
                            FriendManager.getInstance().upDataIntimacy(friendIntimacyBean.getIntimacy(), 0, friendIntimacyBean.getFriendUserId());
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }

    }


    /**
     * Converts the bean again with no IM message, sets the given status and passes the result to
     * every view's updateMessage; when the conversion yields null, no view is updated.
     */
    public void updateMessageStatus(ChatTextMessage messageBean, SentStatusTIM status) {
        ChatMessage chatUiBean = MessageModelUtils.INSTANCE.getChatDetailUiBeanByChatTextMessage(messageBean, null);
        if (chatUiBean != null) {
            chatUiBean.sentStatus = status;
            eachView(view -> view.updateMessage(chatUiBean));
        }
    }

    /**
     * Accepts a CP request on the server using the CP id as a string. On success the shown item
     * gets cpState 1, and the stored IM message is converted back, gets applyCpState 1 and type
     * "FriendApplyCp", has its cloud custom data rewritten and is saved with modifyMessage, whose
     * result is only logged. An unconvertible message stops after the UI update.
     */
    public void agreeCp(final ChatMessage chatUiBean) {
        FriendRequest.agreeCp(String.valueOf(chatUiBean.cpId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                chatUiBean.cpState = 1;
                eachView(view -> view.updateMessageStatus(chatUiBean));

                V2TIMMessage originData = chatUiBean.originTIMData;
                if(originData == null) {
                    LogUtils.e("timsdk", "agreeCp----chatUiBean.originTIMData == null");
                }
                ChatTextMessage chatTextMessage = MessageParseExtKt.convertMessageByV2TIMMessage(originData);
                if(chatTextMessage == null) {
                    LogUtils.e("timsdk", "agreeCp----ChatTextMessage转换 == null");
                    return;
                }
                ChatTextMessage.InfoBean info = chatTextMessage.getInfo();
                if(info != null) {
                    info.applyCpState = 1;
                }
                chatTextMessage.setType("FriendApplyCp");
                MessageParseExtKt.createCustomMessage(chatTextMessage, "FriendApplyCp");
                // agreeCp writes "1" as the first value here and disagreeCp writes "2", matching
                // the cpState each sets on the shown item.
                originData.setCloudCustomData(GsonUtil.GsonString(new CloudCustomData("1", "2", "RoamblueMessage")));
                V2TIMManager.getMessageManager().modifyMessage(originData, (code, desc, v2TIMMessage) ->
                        LogUtils.d("timsdk", "originData====:" + originData +
                                "code:" + code +
                                ", desc:" + desc +
                                "message: " + "FriendApplyCp"));
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    /**
     * Mirror of agreeCp for a refused request: cpState and applyCpState become 2, and the IM
     * message's cloud custom data is rewritten with "2" as the first value before modifyMessage
     * saves it.
     */
    public void disagreeCp(final ChatMessage chatUiBean) {
        FriendRequest.disAgreeCp(String.valueOf(chatUiBean.cpId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                chatUiBean.cpState = 2;
                eachView(view -> view.updateMessageStatus(chatUiBean));

                V2TIMMessage originData = chatUiBean.originTIMData;
                if(originData == null) {
                    LogUtils.e("timsdk", "agreeCp----chatUiBean.originTIMData == null");
                }
                ChatTextMessage chatTextMessage = MessageParseExtKt.convertMessageByV2TIMMessage(originData);
                if(chatTextMessage == null) {
                    LogUtils.e("timsdk", "agreeCp----ChatTextMessage转换 == null");
                    return;
                }
                ChatTextMessage.InfoBean info = chatTextMessage.getInfo();
                if(info != null) {
                    info.setApplyCpState(2);
                }
                chatTextMessage.setType("FriendApplyCp");
                originData.setCloudCustomData(GsonUtil.GsonString(new CloudCustomData("2", "2", "RoamblueMessage")));
                V2TIMManager.getMessageManager().modifyMessage(originData, (code, desc, v2TIMMessage) ->
                        LogUtils.d("timsdk", "originData====:" + originData +
                                "code:" + code +
                                ", desc:" + desc +
                                "message: " + "FriendApplyCp"));
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    /**
     * Fetches the CP state of the given user and forwards the integer to every view; failures
     * forward only the error code.
     */
    public void loadCpState(long userId) {
        FriendRequest.cpState(userId, new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer i) {
                eachView(view -> view.updateCpState(i));
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    /**
     * Removes the placeholder that a send method inserted into local storage once the server
     * accepted the message; a null message is ignored and the outcome is only logged.
     */
    public void deleteLocalMessage(V2TIMMessage v2TIMMessage) {
        if(v2TIMMessage != null) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(v2TIMMessage, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("timsdk", "ChatPresenter Failed deleteTIMMessage");
                }

                @Override
                public void onSuccess() {
                    LogUtils.d("timsdk", "ChatPresenter success deleteTIMMessage");
                }
            });
        }
    }

    /**
     * Sends the item's target user, CP id, CP type and extra id to the model. On success
     * actionStatus becomes "2", unlike the "1" set by resendGift, and views refresh the item;
     * errors change nothing.
     */
    public void acknowledgeRequest(ChatMessage chatMessage) {
        final ChatMessage chatUiBean = chatMessage;
        long cpId = chatUiBean.cpId;
        int type = chatUiBean.cpType;
        long targetId = chatUiBean.toUserId;
        String ownerId = chatUiBean.extraId;
        model.acknowledge(targetId, cpId, type, ownerId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                chatUiBean.actionStatus = "2";
                eachView(view -> view.updateMessage(chatUiBean));
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The message text is not used; views receive only the code.
     */
    public void showError(String message, int code) {
        eachView(view -> view.error(code));
    }


    /**
     * 好友修改监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendChange(FriendLevelChangeEVent event) {
        // Updates the header only when the changed friend is the current peer; events without
        // friend info are ignored.
        FriendInfoBean friendInfoBean = event.friendInfoBean;
        if(friendInfoBean != null) {
            if (friendInfoBean.getFriendUserId() == chatUserId) {
                eachView(view -> view.showFriendInfo(friendInfoBean));
            }
        }
    }

    /**
     * 加载好友用户信息
     */
    public void loadFriendInfo() {
        // Reads the friend from FriendManager without a network call; nothing is shown when the
        // peer is not found.
        FriendManager instance = FriendManager.getInstance();
        if (instance != null) {
            FriendInfoBean friendBean = instance.findFriend(chatUserId);
            if(friendBean != null) {
                eachView(view -> view.showFriendInfo(friendBean));
            }
        }
    }

    /**
     * Matches by comparing the event's target id with the peer id as a string, for example
     * "12345".
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent event) {
        if (event.targetId.equals(chatUserId + "")) {
            eachView(view -> view.onMessageRead(event));
        }
    }


    /**
     * Handles IM messages posted on the EventBus. Own messages and ones that cannot be converted
     * are skipped, and only messages from the current peer are shown. A message that asks for a
     * read receipt gets one sent at once, since it is being shown in the open chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessageTIM(V2TIMMessage timMessage) {
        LogUtils.e("--------------------receiverMessageTIM");
        if (timMessage.isSelf()) {
            return;
        }
        ChatTextMessage chatTextMessage = MessageParseExtKt.convertMessageByV2TIMMessage(timMessage);
        if(chatTextMessage == null) {
            return;
        }
        if(chatTextMessage.getFromUserId() == chatUserId) {
            ChatPresenterExtKt.sendMessage(chatTextMessage, timMessage, chatMessage -> {
                resetView();
                eachView(view -> view.addMessage(chatMessage));
                return null;
            });
            if(timMessage.isNeedReadReceipt()) {
                ArrayList<V2TIMMessage> messageList = new ArrayList<>();
                messageList.add(timMessage);
                MessageParseExtKt.sendTIMMessageReadReceipts(messageList);
            }
        }
    }

    /**
     * The receipt list goes to every view without filtering by peer, leaving matching to
     * markMessagesRead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecvReadReceiptsEvent event) {
        eachView(view -> view.markMessagesRead(event.conversationList));
    }

    /**
     * Adds an apply-CP message after a gift result has already been received, with the goods
     * looked up by the second argument. The message is inserted into local storage and, once that
     * succeeds, shown, while intimacy and the coin balance are taken from the given result and the
     * message is marked SENT. No server call is made here, and the local copy is kept.
     */
    public void sendApplyCpMessage(long goodsId, long second, SendGiftResultBean sendGiftResultBean) {
        ChatTextMessage messageBean = ChatTextMessage.getApplyCpMessage(
                "", StaticResourceManager.getInstance().getGoodsDataById(second), UserManager.getInstance().getUserBean(), (int) goodsId);
        // 将message转为自定义json message
        V2TIMMessage originTIMData = MessageParseExtKt.createCustomMessage(messageBean, "FriendApplyCp");
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(originTIMData, chatUserId + "",
                UserManager.getInstance().getUserBean().userId + "", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ChatPresenterExtKt.sendMessage(messageBean, v2TIMMessage, chatMessage -> {
                    resetView();
                    eachView(view -> view.addMessage(chatMessage));
                    return null;
                });
                FriendManager.getInstance().upDataIntimacy(sendGiftResultBean.getIntimacy(), sendGiftResultBean.getLevel(), chatUserId);
                UserManager.getInstance().setGoldNum(sendGiftResultBean.getCurrent());
                updateMessageStatus(messageBean, SentStatusTIM.SENT);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

}
