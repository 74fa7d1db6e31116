/*
 * Shows the IM conversation list in one of two modes chosen by a fragment argument.
 * ConversationPresenter fetches the conversations and hands them to setData. There, filter uses
 * the friend list to decide which rows this mode keeps and, on the main list, sums the unread
 * count of chats with non-friends into the adapter. Later changes trigger a full reload, and
 * deletions drop the row locally and the conversation through the presenter. The list only loads
 * here once the IM reports signed in.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.chat.activity.ChatMessageActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.adapter.MessageAdapter;
import com.fenmelor.home.model.ChatListItem;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.FriendApplyManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import app.contract.ConversationView;
import app.presenter.ConversationPresenter;

/**
 * 会话列表. On the main screen (friendList true) it lists the chats with friends and the system
 * account under two fixed rows: friend requests, and the folder of messages from strangers (with
 * their unread count; it opens ChatMessageActivity). In ChatMessageActivity (friendList false) it
 * lists only the chats with strangers. A tap opens the chat, a swipe offers delete.
 */
public class MessageFragment extends AbstractBaseFragment<ConversationPresenter> implements ConversationView {

    private static final String KEY_FRIEND_LIST = "friend_list";

    /**
     * True unless the argument says otherwise; it picks both the rows and whether the title bar
     * shows.
     */
    private boolean friendList = true;
    private SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private ImageView avatarImage;

    public static MessageFragment newInstance() {
        return newInstanceWithFlag(true);
    }

    /**
     * @param friendList true for the main list, false for the chats with strangers only
     */
    public static MessageFragment newInstanceWithFlag(boolean friendList) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FRIEND_LIST, friendList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData(View view) {
        if (getArguments() != null) {
            friendList = getArguments().getBoolean(KEY_FRIEND_LIST, true);
        }
        View titleLayout = view.findViewById(R.id.layout_title);
        // The title bar with avatar and contacts button is only on the main list.
        titleLayout.setVisibility(friendList ? View.VISIBLE : View.GONE);
        avatarImage = view.findViewById(R.id.iv_avatar);
        avatarImage.setOnClickListener(v -> MeActivity.Companion.jumpActivity(requireActivity()));
        view.findViewById(R.id.iv_contacts).setOnClickListener(v ->
                DidoRouter.getInstance().build("friend_contacts").navigation(requireActivity()));

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh fetches the whole list again; paging is off.
        refreshLayout.setOnRefreshListener(layout -> presenter.reload());

        UserManager.getInstance().userLiveData.observe(getViewLifecycleOwner(), this::showAvatar);
        // Shown at once from the current user, then again on each change through userLiveData.
        showAvatar(UserManager.getInstance().getUserBean());
        FriendApplyManager.getInstance().getApplyNum().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Rows are unchanged; the whole list is redrawn when the friend-request count
                // changes.
                adapter.notifyDataSetChanged();
            }
        });
        loadWhenSignedIn();
    }

    /**
     * Loads the list when the IM is signed in; before that the presenter loads it on the sign-in
     * (ImStateEvent 1), since the IM answers no list before it.
     */
    private void loadWhenSignedIn() {
        // Outside the signed-in state nothing is requested here.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            presenter.reload();
        }
    }

    private void showAvatar(UserBean user) {
        if (user != null && avatarImage != null) {
            ImageUtil.displayImage(avatarImage, UrlManager.getRealHeadPath(user.getHeadPicUrl()), R.mipmap.ic_default_head);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, once views and presenter exist.
        if (!hidden && presenter != null && adapter != null) {
            loadWhenSignedIn();
        }
    }

    private boolean isStranger(ChatListItem item) {
        // Only chat rows can be strangers: a chat whose user FriendManager does not know. Request,
        // folder and system rows never count.
        return item.getItemType() == ChatListItem.TYPE_CHAT
                && FriendManager.getInstance().findFriend(item.userId) == null;
    }

    /**
     * Keeps the rows of this list; on the main list the strangers' unread messages are counted
     * into the folder row instead.
     */
    private List<ChatListItem> filter(List<ChatListItem> items) {
        List<ChatListItem> rows = new ArrayList<>();
        int strangerUnread = 0;
        // Example: a request row, the folder row, one friend chat and stranger chats with 2 and 3
        // unread give a main list of three rows with 5 unread on the folder, and a stranger list
        // of just the two stranger chats.
        for (ChatListItem item : items) {
            if (friendList) {
                if (isStranger(item)) {
                    strangerUnread += item.unReadNumber;
                } else {
                    rows.add(item);
                }
            } else if (isStranger(item)) {
                rows.add(item);
            }
        }
        if (friendList) {
            // Set even when 0, so a folder count from an earlier load is cleared.
            adapter.setUnreadCount(strangerUnread);
        }
        return rows;
    }

    @Override
    public void setData(List<ChatListItem> items) {
        if (isFinish()) return;
        // Stops the pull-to-refresh spinner whether the load came from a pull or not.
        refreshLayout.finishRefresh();
        adapter.setNewData(filter(items));
    }

    /**
     * Changed conversations: the list is fetched again, which keeps the order (fixed rows, then
     * newest first) and the strangers' count right.
     */
    @Override
    public void appendConversations(List<ChatListItem> items) {
        if (isFinish() || items == null || items.isEmpty()) return;
        // The new items are not inserted; reload fetches everything so filter sees the full set
        // again.
        presenter.reload();
    }

    @Override
    public void removeFriend(long userId) {
        if (isFinish()) return;
        List<ChatListItem> data = adapter.getData();
        // Walks from the end so removing a row does not shift the rows still to be checked; every
        // chat with that user goes, in the IM and in the list.
        for (int i = data.size() - 1; i >= 0; i--) {
            ChatListItem item = data.get(i);
            // Only chat rows carry a user; fixed rows are never removed here.
            if (item.getItemType() == ChatListItem.TYPE_CHAT && item.userId == userId) {
                presenter.removeConversation(item.conversationId);
                adapter.remove(i);
            }
        }
    }

    @Override
    public void onLongClick() {
        if (!isFinish() && adapter.getItemCount() > 0) {
            RecyclerView recyclerView = getView() == null ? null : getView().findViewById(R.id.recycler_view);
            // Brings the list back to the top.
            if (recyclerView != null) recyclerView.scrollToPosition(0);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatListItem item = this.adapter.getItem(position);
        if (item == null) return;
        int id = view.getId();
        // The swipe menu's buttons: the conversation is deleted in the IM and its row dropped at
        // once, without a reload.
        if (id == R.id.right || id == R.id.left) {
            // swipe menu: delete the conversation
            presenter.removeConversation(item.conversationId);
            this.adapter.remove(position);
            return;
        }
        switch (item.getItemType()) {
            case ChatListItem.TYPE_APPLY:
                DidoRouter.getInstance().build("friend_apply").navigation(requireActivity());
                break;
            case ChatListItem.TYPE_UNREAD:
                ChatMessageActivity.Companion.jumpActivity(requireActivity());
                break;
            case ChatListItem.TYPE_CHAT:
            case ChatListItem.TYPE_SYSTEM:
                LogUtils.i("MessageFragment", "open chat " + item.userId);
                // Passes user id, name, picture and conversation id to the chat screen.
                DidoRouter.getInstance().build("chat")
                        .withLong("chat_u_id", item.userId)
                        .withString("chat_u_name", item.nickName)
                        .withString("chat_u_pic", item.headPic)
                        .withString("chat_u_conversation_id", item.conversationId)
                        .navigation(requireActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView, while the fragment's views still exist.
        if (presenter != null) presenter.disposeConversation();
        super.onDestroyView();
    }
}
