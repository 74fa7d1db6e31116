/*
 * Bottom bar of the game screen with talk, send, GIF and gift buttons. Every click passes through
 * RxViewUtils to accept, which branches on the view id. The talk button flips GameRoomManager's
 * talk state and shows the icon for the state that comes back. The other three buttons post
 * EventBus events that open the matching send, GIF or gift slices. The talk icon starts from
 * isOpenTalk, and the button's visibility follows the observed user state.
 */
package com.fenmelor.game.slice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.ClickImageView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class GameTalkSlice extends GameViewModelSlice implements Consumer<View> {
    private TextView sendButton;
    private ImageView gifButton;
    private ImageView talkButton;
    private ClickImageView giftButton;
    private void initView() {
        LinearLayout sendLayout = mRootView.findViewById(R.id.layout_send_view);
        sendButton = mRootView.findViewById(R.id.tv_send_message);
        gifButton = mRootView.findViewById(R.id.iv_gif);
        talkButton = mRootView.findViewById(R.id.iv_open_talk);
        giftButton = mRootView.findViewById(R.id.iv_send_gift);
        // All four buttons share this object as their click consumer, so accept must recognise
        // each of their ids.
        RxViewUtils.setOnClickListeners(talkButton, this);
        RxViewUtils.setOnClickListeners(sendButton, this);
        RxViewUtils.setOnClickListeners(gifButton, this);
        RxViewUtils.setOnClickListeners(giftButton, this);
        if (GameRoomManager.getInstance().isOpenTalk) {
            talkButton.setImageResource(R.mipmap.icon_open_talk);
        } else {
            talkButton.setImageResource(R.mipmap.icon_close_talk);
        }
        // The observer is tied to the activity's lifecycle and runs on every user-state change it
        // delivers.
        GameRoomManager.getInstance().getUserStateLiveData().observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // user state 3: watching only, no talk button
                if (integer == 3) {
                    talkButton.setVisibility(View.GONE);
                } else {
                    talkButton.setVisibility(View.VISIBLE);
                }
                ((View) talkButton.getParent()).setVisibility(talkButton.getVisibility()); // its word goes with it
            }
        });
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_talk;
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_open_talk) {
            // The icon follows the boolean that changeTalkState returns, not the isOpenTalk value
            // read in initView.
            if (GameRoomManager.getInstance().changeTalkState()) {
                talkButton.setImageResource(R.mipmap.icon_open_talk);
            } else {
                talkButton.setImageResource(R.mipmap.icon_close_talk);
            }
        } else if (view.getId() == R.id.tv_send_message) {
            EventBus.getDefault().post(new OpenRoomSendSlice());
        } else if (view.getId() == R.id.iv_gif) {
            EventBus.getDefault().post(new OpenGifEvent());
        } else if (view.getId() == R.id.iv_send_gift) {
            EventBus.getDefault().post(new OpenGiftSliceEvent(false));
        }
    }
}
