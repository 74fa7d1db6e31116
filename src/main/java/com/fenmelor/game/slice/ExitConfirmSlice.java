/*
 * Shows an exit panel when an OpenFinishEvent arrives and routes its two buttons. The finish
 * button only closes the activity, while the exit button runs onExitClicked. onExitClicked reads
 * the user state and game state from GameRoomManager and either calls finishRoom and closes the
 * activity at once, or first asks for confirmation in a TwoButtonDialog. initView calls
 * registerEvent before binding the views.
 */
package com.fenmelor.game.slice;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.event.OpenFinishEvent;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExitConfirmSlice extends GameViewModelSlice {
    private TextView finishButton,exitButton;

    /**
     * No-op passed as the dialog's cancel callback, so cancelling runs no room action.
     */
    private static void doNothing() {
    }

    private void onExitClicked(View view) {
        hide();

        // User state 3 skips every dialog: the room is finished and the activity closed
        // immediately.
        boolean hostUser = GameRoomManager.getInstance().getUserState() == 3;
        if (hostUser){
            //直接退出游戏
            GameRoomManager.getInstance().finishRoom();
            getActivity().finish();
        }else {
            int gameState = GameRoomManager.getInstance().getGameState();
            boolean gameFinish = gameState == 3 || gameState == 2;

            // Game states 2, 3 and 5 share the dialog with finish_game_room_not text; any other
            // state falls through to the is_finish_game_room dialog below. Both confirm actions
            // end in finishRoom followed by finish.
            if (gameFinish || gameState == 5){
                new TwoButtonDialog(getActivity()).setContentRes(R.string.finish_game_room_not).setSure(R.string.sure,
                        ()->{
                            //解散并退出游戏
                            GameRoomManager.getInstance().finishRoom();
                            getActivity().finish();
                        }).setCancel(R.string.cancel,
                        ExitConfirmSlice::doNothing).show();
                // Return keeps the second dialog from also being shown for these states.
                return;
            }

            new TwoButtonDialog(getActivity()).setContentRes(R.string.is_finish_game_room).setSure(R.string.sure,
                    ()->{
                        finishRoomAndExit();
                    }).setCancel(R.string.cancel,
                    ExitConfirmSlice::doNothing).show();

        }
    }

    private void initView(){
        registerEvent();
        finishButton = (TextView) mRootView.findViewById(R.id.finish_btn);
        exitButton = (TextView) mRootView.findViewById(R.id.exit_btn);

        mRootView.findViewById(R.id.top_view).setOnClickListener(v->{
            hide();
            //点击外部 隐藏当前卡片
        });
        // Unlike the exit path, this button closes the activity without calling finishRoom.
        finishButton.setOnClickListener(v-> getActivity().finish());
        exitButton.setOnClickListener(this::onExitClicked);
    }

    private void finishRoomAndExit() {
        //解散并退出游戏
        GameRoomManager.getInstance().finishRoom();
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_exit_slice;
    }

    @Override
    public void init() {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenFinishEvent event) {
        show();
    }
}
