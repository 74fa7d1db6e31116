/*
 * Hosts the game screen as a set of slices. createSlices builds twelve slice objects and hands
 * them to SliceActivity in list order. layoutSlice pins some of them to the parent or to each
 * other inside a ConstraintSet, and onInited hides five of them at start. The slice fields are
 * shared by all these methods and by onBackPressed, which closes open panels one at a time before
 * letting the activity finish.
 */
package com.fenmelor.game.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;

import com.fenmelor.game.slice.ChatInputSlice;
import com.fenmelor.game.slice.ExitConfirmSlice;
import com.fenmelor.game.slice.GameChatSlice;
import com.fenmelor.game.slice.GameMicListSlice;
import com.fenmelor.game.slice.GameNewMessageSlice;
import com.fenmelor.game.slice.GamePanelSlice;
import com.fenmelor.game.slice.GameTalkSlice;
import com.fenmelor.game.slice.GameTopLayoutSlice;
import com.fenmelor.game.slice.GameWebViewSlice;
import com.fenmelor.game.slice.GifPickerSlice;
import com.fenmelor.game.slice.GiftSlice;
import com.fenmelor.game.slice.MaskSlice;
import com.fenmelor.game.viewmodel.GameViewModel;
import com.fenmelor.room.bean.MaskClickEvent;
import com.lee.module_base.base.activity.SliceActivity;
import com.lee.module_base.base.slice.BaseSlice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameActivity extends SliceActivity  {

    /**
     * Created in createSlices only when not already set, and scoped to this activity through
     * ViewModelProviders.
     */
    protected GameViewModel gameViewModel;
    /**
     * Every slice field is assigned only in createSlices and is null before that, which is why
     * onBackPressed null-checks the ones it uses. The field names do not follow the slice types
     * (friendListSlice holds a MaskSlice, chatSlice a GiftSlice), so go by the type when editing.
     */
    private GameTopLayoutSlice topLayoutSlice;
    private GameChatSlice bottomPanelSlice;
    private GameNewMessageSlice newMessageSlice;
    private GameMicListSlice centerSlice;
    private GameTalkSlice maskSlice;
    private MaskSlice friendListSlice;
    private GameWebViewSlice headerSlice;
    private ChatInputSlice anchorSlice;
    private GifPickerSlice rankSlice;
    private ExitConfirmSlice giftSlice;
    private GiftSlice chatSlice;
    private GamePanelSlice settingsSlice;

    @Override
    protected void onInit() {

    }

    @NonNull
    @Override
    protected List<BaseSlice> createSlices() {
        // Guarded so that a repeated call to createSlices keeps the existing view model.
        if (gameViewModel == null) {
            gameViewModel = ViewModelProviders.of(this).get(GameViewModel.class);
        }
        List<BaseSlice> slices = new ArrayList<>();

        friendListSlice = new MaskSlice();
        headerSlice = new GameWebViewSlice();
        topLayoutSlice =  new GameTopLayoutSlice();
        bottomPanelSlice =  new GameChatSlice();
        newMessageSlice =  new GameNewMessageSlice();
        centerSlice =  new GameMicListSlice();
        maskSlice =  new GameTalkSlice();
        anchorSlice =  new ChatInputSlice();
        giftSlice = new ExitConfirmSlice();
        rankSlice = new GifPickerSlice();
        chatSlice = new GiftSlice();
        settingsSlice = new GamePanelSlice();

        // The list order differs from the creation order above. Only the list reaches the base
        // class, so reordering these adds changes the order in which slices are handed over.
        slices.add(headerSlice);
        slices.add(centerSlice);
        slices.add(topLayoutSlice);
        slices.add(friendListSlice);
        slices.add(newMessageSlice);
        slices.add(maskSlice);
        slices.add(anchorSlice);
        slices.add(bottomPanelSlice);
        slices.add(rankSlice);
        slices.add(giftSlice);
        slices.add(chatSlice);
        slices.add(settingsSlice);

        return slices;
    }

    /**
     * Called with each slice, its view id and the shared ConstraintSet. Slices are matched with
     * equals against the fields. headerSlice, friendListSlice, giftSlice and settingsSlice match
     * no branch, so they get no constraints here.
     */
    @Override
    protected void layoutSlice(BaseSlice baseSlice, ConstraintSet set, int sliceId) {

        if (baseSlice.equals(topLayoutSlice)) {
            set.connect(sliceId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }

        // Top and bottom are both tied to the parent, so centerSlice spans the full height.
        if (baseSlice.equals(centerSlice)) {
            set.connect(sliceId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(sliceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (baseSlice.equals(newMessageSlice)) {
            set.connect(sliceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (baseSlice.equals(maskSlice)) {
            set.connect(sliceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }


        // bottomPanelSlice spans from the parent top down to the top edge of anchorSlice, so it
        // depends on anchorSlice's view id. Moving or removing anchorSlice means changing this
        // constraint too.
        if (baseSlice.equals(bottomPanelSlice)) {
            set.connect(sliceId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(sliceId,ConstraintSet.BOTTOM  , anchorSlice.getId()  ,ConstraintSet.TOP);
        }

        if (baseSlice.equals(anchorSlice)) {
            set.connect(sliceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        // rankSlice and chatSlice share the same bottom-of-parent anchoring.
        if (baseSlice.equals(rankSlice) || baseSlice.equals(chatSlice)) {
            set.connect(sliceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }


    /**
     * Checks four panels in a fixed order and closes only the first one showing, then posts a
     * MaskClickEvent and consumes the press. For example, with giftSlice and chatSlice both open,
     * one press hides giftSlice and a second hides chatSlice. rankSlice is not checked, so with
     * only it open the press goes to super.
     */
    @Override
    public void onBackPressed() {
        if (friendListSlice != null && friendListSlice.isShow()) {
            friendListSlice.hide(false);
            EventBus.getDefault().post(new MaskClickEvent());
            return;
        }

        if (giftSlice != null && giftSlice.isShow()) {
            giftSlice.hide(false);
            EventBus.getDefault().post(new MaskClickEvent());
            return;
        }

        if (chatSlice != null && chatSlice.isShow()) {
            chatSlice.hide(false);
            EventBus.getDefault().post(new MaskClickEvent());
            return;
        }

        if (settingsSlice != null && settingsSlice.isShow()) {
            settingsSlice.hide(false);
            EventBus.getDefault().post(new MaskClickEvent());
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarStyle(102);


    }

    /**
     * Uses the slice fields without null checks, so it relies on createSlices having run first.
     * These five panels start hidden through the same hide(false) call that onBackPressed uses.
     */
    @Override
    protected void onInited() {
        //这些面板初始都不显示
        friendListSlice.hide(false);
        rankSlice.hide(false);
        giftSlice.hide(false);
        chatSlice.hide(false);
        settingsSlice.hide(false);
    }
}
