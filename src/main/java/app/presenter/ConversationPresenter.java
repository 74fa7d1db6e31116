/*
 * Builds the chat list that a ConversationView shows from Tencent IM conversations.
 * fetchConversationList asks the SDK for every conversation and stores the paging fields.
 * loadConversations then converts each conversation on an io thread and hands the whole list, led
 * by two fixed items, to the view on the main thread. Event bus handlers, registered in the
 * constructor and removed in clear, react to friend deletion, long clicks, IM state changes and
 * conversation changes. A change event converts only the changed conversations and passes them to
 * appendConversations instead of replacing the list.
 */
package app.presenter;

import com.fenmelor.home.model.MessageModelUtils;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.event.ConversationChanged;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.event.LongClickToChat;
import com.lee.module_base.api.message.parse.tencent.MessageParseExtKt;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.rongCloud.bean.ImStateEvent;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.ConversationView;
import com.fenmelor.home.model.ChatListItem;

public class ConversationPresenter extends AbstractPresenter<BaseModel, ConversationView>{
    /**
     * Paging cursor and completion flag, both copied from the last successful fetch result.
     */
    private long nextSeq;
    /**
     * Subscription of the latest conversation-change conversion, so disposeConversation can cancel
     * it; each non-empty change event overwrites it.
     */
    private Disposable conversationDisposable;
    public boolean finished;

    /**
     * Pairs with the unregistration in clear; until clear runs, the event bus keeps delivering
     * events to this presenter.
     */
    public ConversationPresenter() {
        EventBusUtils.register(this);
    }

    @Override
    public void clear() {
        // After this, none of the @Subscribe handlers below receive events.
        EventBusUtils.unregister(this);
    }

    /**
     * A reload is a full refetch of every conversation; receiverSysNotice also uses it.
     */
    public void reload() {
        fetchConversationList();
    }

    /**
     * Runs on the main thread and passes the deleted friend's id to every attached view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriend(DeleteFriendEvent event) {
        eachView(view -> view.removeFriend(event.id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickToChat event) {
        eachView(view -> view.onLongClick());
    }

    /**
     * The SDK-side removal is delegated to the message-parse helper; the shown list is not touched
     * here and changes only on a later fetch or change event.
     */
    public void removeConversation(String conversationId) {
        MessageParseExtKt.removeConversation(conversationId);
    }

    /**
     * Can be called with nothing pending; nulling the field afterwards leaves no stale reference
     * to a finished conversion.
     */
    public void disposeConversation() {
        if (conversationDisposable != null && !conversationDisposable.isDisposed()) {
            conversationDisposable.dispose();
        }
        conversationDisposable = null;
    }

    /**
     * Conversion runs on the io scheduler and delivery on the main thread. The returned
     * subscription is not kept, so disposeConversation cannot cancel a full load.
     */
    private void loadConversations(List<V2TIMConversation> list) {
        Observable.create(new ObservableOnSubscribe<List<ChatListItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatListItem>> emitter) throws Exception {
                List<ChatListItem> chatListItems = new ArrayList<>();
                // Two fixed items, TYPE_APPLY and TYPE_UNREAD, always lead the list, even after a
                // failed fetch. The view never gets an empty list from here.
                chatListItems.add(new ChatListItem(ChatListItem.TYPE_APPLY));
                chatListItems.add(new ChatListItem(ChatListItem.TYPE_UNREAD));
                // A null list comes from the error path of fetchConversationList; the view then
                // gets only the two fixed items.
                if (list == null) {
                    emitter.onNext(chatListItems);
                    return;
                }
                for (V2TIMConversation item : list) {
                    ChatListItem tempUIBean = MessageModelUtils.INSTANCE.getTIMChatListUiBeanByJson(item);
                    // Conversations that the mapper turns into null are dropped, so the list can
                    // be shorter than the SDK result plus two.
                    if (tempUIBean != null) {
                        chatListItems.add(tempUIBean);
                        if (tempUIBean.getUserInfo() != null) {
                            // The results are not used here; both lookups run on the io thread for
                            // each item that has user info, before the view is updated.
                            DressUpManager.getColorNameById(tempUIBean.getUserInfo().getColourNickId());
                            DressUpManager.getPendantById(tempUIBean.getUserInfo().getHeadPendantId());
                        }
                    }
                }
                emitter.onNext(chatListItems);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(chatListItems -> eachView(view -> view.setData(chatListItems)));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChanged(ConversationChanged event) {
        List<V2TIMConversation> conversationList = event.conversationList;
        // Null or empty change events are ignored, so no conversion starts and
        // conversationDisposable keeps its previous value.
        if(conversationList != null && conversationList.size() > 0) {
            // Created outside the observable and captured by both the conversion and the
            // subscriber, so the emitted list is this same object.
            List<ChatListItem> chatListItems = new ArrayList<>();
            // Unlike loadConversations, no TYPE_APPLY or TYPE_UNREAD items are added; only the
            // converted changed conversations reach the view, through appendConversations.
            conversationDisposable = Observable.create(new ObservableOnSubscribe<List<ChatListItem>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ChatListItem>> emitter) throws Exception {
                    for (V2TIMConversation item : conversationList) {
                        ChatListItem tempUIBean = MessageModelUtils.INSTANCE.getTIMChatListUiBeanByJson(item);
                        if (tempUIBean != null) {
                            chatListItems.add(tempUIBean);
                            if (tempUIBean.getUserInfo() != null) {
                                DressUpManager.getColorNameById(tempUIBean.getUserInfo().getColourNickId());
                                DressUpManager.getPendantById(tempUIBean.getUserInfo().getHeadPendantId());
                            }
                        }
                    }
                    emitter.onNext(chatListItems);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(emittedItems -> updateConversations(chatListItems, emittedItems));
        }
    }

    /**
     * Works on the captured list and ignores emittedItems, which is the same list. If every
     * changed conversation mapped to null, the view is not called at all.
     */
    private void updateConversations(List<ChatListItem> chatListItems, List<ChatListItem> emittedItems) throws Exception {
        if (chatListItems.size() > 0) {
            eachView(view -> view.appendConversations(chatListItems));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverSysNotice(ImStateEvent event) {
        // Only state 1 triggers a full reload; every other state is ignored.
        if (event.state == 1) {
            reload();
        }
    }

    public void fetchConversationList() {
        LogUtils.e("#getConversationList");
        // Starts at offset 0 with Integer.MAX_VALUE as the count, so a single call asks for all
        // conversations.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> timConversations = v2TIMConversationResult.getConversationList();
//                展示拉取后的消息列表
                finished = v2TIMConversationResult.isFinished();
                nextSeq = v2TIMConversationResult.getNextSeq();
                loadConversations(timConversations);
            }

            @Override
            public void onError(int i, String s) {
                // On failure the code and description are logged and reported. Each view then gets
                // a toast, error(code) and a list holding only the fixed items.
                LogUtils.d("imsdk", "failure, code:" + i + ", desc:" + s);
                ReportUtils.report(ReportBean.ReportError("TencentCloud_getConversationList", s, i));
                eachView(view -> showToast(i, view));
                eachView(view -> clearConversations(i, view));
            }
            private static void showToast(int i, ConversationView view) {
                // The text is the integer code followed directly by the reconnect tip, with no
                // separator.
                view.showToast(i+ ResourceHelper.getString(R.string.text_network_reconnect_tip));
            }
            private void clearConversations(int i, ConversationView view) {
                view.error(i);
                // This runs once per attached view because it sits inside eachView. With two
                // views, two fixed-item lists are built, and each one is sent to every view.
                loadConversations(null);
            }
        });
    }
}
