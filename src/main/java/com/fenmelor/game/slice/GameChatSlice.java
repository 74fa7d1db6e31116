/*
 * Shows the game room's chat as a scrolling list that starts hidden and is shown or hidden by
 * GameChatShowEvent. init builds the list and adapter, asks the view model to load the chat
 * history and observes chatMessagesLiveData, which replaces the whole list. Each room or game
 * message received on the main thread is appended one at a time through handleMessage. Both paths
 * scroll to the last row so the newest message stays in view. A tap on an avatar posts an event
 * that opens a user card, and a tap on any other part of a row hides the chat and posts a mask
 * click.
 */
package com.fenmelor.game.slice;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.game.adapter.GameChatAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.lee.module_base.api.bean.game.event.GameChatShowEvent;
import com.lee.module_base.api.bean.game.ui.GameChatUiBean;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomBetMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomKickedMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverTimeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomReadyMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunDelayMessage;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameChatSlice extends GameViewModelSlice {
    private ConstraintLayout chatLayout;
    private GameChatAdapter chatAdapter;
    private RecyclerView chatList;

    /**
     * Replaces every row with the observed list and then scrolls to the last index; for a list of
     * 12 items that is position 11.
     */
    private void setChatData(List<GameChatUiBean> list) {
        chatAdapter.setNewData(list);
        chatList.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    /**
     * Only the avatar inside a row reacts. The row's bean supplies the name, user id and head
     * picture copied into the event, and a null item at that position posts nothing.
     */
    private void onChatItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.iv_message_user) {
            GameChatUiBean bean = chatAdapter.getItem(i);
            if (bean != null) {
                OpenUserCardEvent openUserCardEvent = new OpenUserCardEvent();
                openUserCardEvent.name = bean.name;
                openUserCardEvent.userID = bean.userId;
                openUserCardEvent.headPic = bean.headPic;
                EventBus.getDefault().post(openUserCardEvent);
            }
        }
    }


    /**
     * Turns one message into a row through GameChatUiBean.getBean, appends it after whatever
     * setChatData last loaded and scrolls to the new last row.
     */
    public void handleMessage(RoomContentMessage message) {
        GameChatUiBean uiBean = GameChatUiBean.getBean(message);
        chatAdapter.addData(uiBean);
        chatList.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    @Override
    public void init() {
        registerEvent();
        chatLayout = mRootView.findViewById(R.id.layout_chat_view);
        chatList = mRootView.findViewById(R.id.rv_chat);
        chatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter has to exist before the observer is attached, because setChatData and
        // handleMessage both write through it.
        chatAdapter = new GameChatAdapter(new ArrayList<>());
        chatList.setAdapter(chatAdapter);
        // History is requested before observing. LiveData then delivers the loaded list to
        // setChatData, including a value that was set before the observer was added, once the
        // activity is active.
        mViewModel.loadChatMessages();
        mViewModel.chatMessagesLiveData.observe(getActivity(), this::setChatData);
        chatAdapter.setOnItemChildClickListener(this::onChatItemChildClick);
        // A plain row tap counts as a tap outside the chat: it hides this slice and posts
        // MaskClickEvent.
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                hide();
                EventBus.getDefault().post(new MaskClickEvent());
            }
        });
        // Copies the layout's current constraints, sets the list's end margin to 0 dp and applies
        // them back, so the other constraints stay as they were.
        ConstraintSet set = new ConstraintSet();
        set.clone(chatLayout);
        set.setMargin(R.id.rv_chat, ConstraintSet.END, ScreenUtil.dp2px(0));
        set.applyTo(chatLayout);
        // The chat starts hidden, and only isShow brings it into view.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShow(GameChatShowEvent chatShowEvent) {
        // A null event is ignored; otherwise the event's flag alone decides between show and hide.
        if (chatShowEvent != null) {
            if (chatShowEvent.isShow()) {
                show();
            } else {
                hide();
            }
        }
    }

    /**
     * 收到游戏消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomMessage gameRoomMessage) {
        // EventBus picks the overload that matches the posted message's class. Every overload
        // below passes its message unchanged to handleMessage, so each of these types becomes a
        // chat row in the same way.
        handleMessage(gameRoomMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomJoinMessage gameRoomJoinMessage) {
        handleMessage(gameRoomJoinMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomBetMessage gameRoomBetMessage) {
        handleMessage(gameRoomBetMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomOverMessage gameRoomOverMessage) {
        handleMessage(gameRoomOverMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomReadyMessage gameRoomReadyMessage) {
        handleMessage(gameRoomReadyMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomRunDelayMessage gameRoomRunDelayMessage) {
        handleMessage(gameRoomRunDelayMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(RoomGiftMessage roomGiftMessage) {
        handleMessage(roomGiftMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomOverTimeMessage gameRoomOverTimeMessage) {
        handleMessage(gameRoomOverTimeMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(TopGiftNoticeMessage topGiftNoticeMessage) {
        handleMessage(topGiftNoticeMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(GameRoomKickedMessage gameRoomKickedMessage) {
        handleMessage(gameRoomKickedMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_chat;
    }
}
