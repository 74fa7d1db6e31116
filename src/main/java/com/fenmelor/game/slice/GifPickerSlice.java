/*
 * Hosts a GIF picker fragment in a panel that slides in from the bottom when an OpenGifEvent
 * arrives. Picking an item sends its emoji id to the current room as a GameRoomFace message, posts
 * HideMaskSlice and hides the panel. A MaskClickEvent hides the panel as well. init registers for
 * events before creating the fragment.
 */
package com.fenmelor.game.slice;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.fragment.GifFragment;
import com.fenmelor.room.utils.EmojInfo;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GifPickerSlice extends GameViewModelSlice {

    /**
     * Time in milliseconds of the last accepted send; starting at 0 lets the first pick through.
     */
    private long lastSendTime = 0;

    private void sendGifEmoji(EmojInfo item) {
        // Throttle: a pick less than 300 ms after the last accepted one sends nothing. For
        // example, picks at 1000 ms and 1200 ms send only the first. The mask and panel are hidden
        // either way.
        if (System.currentTimeMillis() - lastSendTime >= 300) {
            lastSendTime = System.currentTimeMillis();
            // Room id and emoji id go out as strings, and neither callback acts on the result.
            GameRequest.gameRoomSendMessage(GameRoomManager.getInstance().getRoomId() + "", item.getEmojId() + "", "GameRoomFace", new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(String data) {

                }
            });

        }
        EventBus.getDefault().post(new HideMaskSlice());
        hide();
    }

    private void initView() {
        GifFragment fragment = GifFragment.Instance(false);

        fragment.setListener(item -> sendGifEmoji(item));

        // replace rather than add, so a repeated initView swaps the fragment in fl_fragment
        // instead of stacking a second one.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment,
                fragment).commitAllowingStateLoss();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEvent(MaskClickEvent event) {
        hide();
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.game_smt_slide_out_to_bottom);
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.game_smt_slide_in_from_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_gif_pick_slice;
    }

    @Override
    public void init() {
        registerEvent();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenGifEvent event) {
        show();
    }
}
