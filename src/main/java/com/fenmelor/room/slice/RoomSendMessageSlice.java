/*
 * Runs the room's chat input bar, which opens on an OpenRoomSendSlice event with the keyboard up.
 * Text leaves through the IME send action or the send button, and every message type goes through
 * RoomSendPresenter: text, a GIF picked in the search view and an image from the picker. An emoji
 * panel fragment sits under the input and is sized to the keyboard height reported by
 * SoftKeyboardUpEvent, while a checkbox toggles between keyboard and panel. The bar closes on a
 * mask click, on the back key, after sending or after choosing a picture. Most of these paths post
 * HideMaskSlice so the mask goes away with it. Other events insert an @-mention into the input or
 * send ready-made text directly.
 */
package com.fenmelor.room.slice;

import android.Manifest;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.chat.view.SearchGiftView;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.AtTanksEvent;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.RedPacketKeyEvent;
import com.fenmelor.room.bean.event.AtUserEvent;
import com.fenmelor.room.contract.RoomSendContract;
import com.fenmelor.room.presenter.RoomSendPresenter;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.event.SoftKeyboardUpEvent;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.GameManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AdjustUtils;
import com.lee.module_base.utils.FacebookEvent;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.MsgEditText;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import java.io.File;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSendMessageSlice extends BaseSlice<RoomActivity> implements Consumer<View>, RoomSendContract.View {
    /**
     * Created in initView with this slice as its view and detached in onDestroy.
     */
    RoomSendPresenter chatPresenter;
    private RelativeLayout idSliceRoomSendMsg;
    private ImageView idIvSendPic;
    private BackEditText idEtInputMsg;
    private View idIvSend;
    private CheckBox idIvKbEmoj;
    private FrameLayout llChatFace;
    private SearchGiftView searchGifView;

    /**
     * The game-room flag survives only when the game type is 4: `&= true` keeps it and `&= false`
     * clears it. Example: a game room of type 4 keeps text handling but gets a number keyboard
     * through setRawInputType; a game room of any other type, or a non-game room, gets plain text
     * input.
     */
    private void changedInputType() {
        boolean isGameRoom = AudioRoomManager.getInstance().isGameRoom();
        if (AudioRoomManager.getInstance().getSudGameType() == 4) {
            isGameRoom &= true;
        } else {
            isGameRoom &= false;
        }
        if (isGameRoom) {
            idEtInputMsg.setInputType(InputType.TYPE_CLASS_TEXT);
            idEtInputMsg.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            idEtInputMsg.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Needs mRootView inflated; initData calls it after registerEvent.
     */
    private void initView() {
        chatPresenter = new RoomSendPresenter(this);
        idSliceRoomSendMsg = mRootView.findViewById(R.id.id_slice_room_send_msg);
        idIvSendPic = mRootView.findViewById(R.id.id_iv_send_pic);
        idEtInputMsg = mRootView.findViewById(R.id.id_et_input_msg);
        idIvSend = mRootView.findViewById(R.id.id_iv_send);
        idIvKbEmoj = mRootView.findViewById(R.id.id_iv_kb_or_emoj);
        llChatFace = mRootView.findViewById(R.id.ll_chat_face);
        searchGifView = mRootView.findViewById(R.id.id_search_gif_view);
        llChatFace.setVisibility(View.GONE);
        idEtInputMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false keeps the default IME handling after the send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                }
                return false;
            }
        });
        // GIF search needs user level 3 or higher: level 2 only shows a toast, and a missing user
        // or level does nothing. Auto-hiding of the keyboard stays off while the search view is
        // open, and both listener callbacks turn it back on.
        mRootView.findViewById(R.id.iv_search_gif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean userBean = UserManager.getInstance().getUserBean();
                if (userBean == null || userBean.getLevelInfoBean() == null) return;
                int level = userBean.getLevelInfoBean().getLevel();
                if (level < 3) {
                    ToastUtils.showShort(R.string.level_low);
                    return;
                }
                getActivity().setAllowAutoHideKeyboard(false);
                KeyboardUtil.showKeyboard(searchGifView.getEditView());
                searchGifView.setVisibility(View.VISIBLE);
            }
        });
        // These three clicks all arrive in accept(View).
        RxViewUtils.setOnClickListeners(idIvKbEmoj, this, 0);
        RxViewUtils.setOnClickListeners(idIvSend, this, 0);
        RxViewUtils.setOnClickListeners(idIvSendPic, this, 0);
        idEtInputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The send button shows only for text that is non-empty after trimming, so input of
            // only spaces keeps it hidden.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    idIvSend.setVisibility(View.GONE);
                } else {
                    idIvSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // The back key always drops the mask, but it closes the slice only while the emoji toggle
        // is unchecked.
        idEtInputMsg.setBackListener(v -> {
            EventBus.getDefault().post(new HideMaskSlice());
            if (!idIvKbEmoj.isChecked()) hide();
        });
        // Picking a GIF sends it with the search text, then closes the keyboard, the slice and the
        // mask. Dismissing the search moves the keyboard back to the main input.
        searchGifView.setListener(new SearchGiftView.OnGifSelectListener() {
            @Override
            public void click(SearchGiftView.GifItem item, String input) {
                chatPresenter.sendGifMessage(item, input);
                getActivity().setAllowAutoHideKeyboard(true);
                hide();
                KeyboardUtil.hideKeyboard(idEtInputMsg);
                EventBus.getDefault().post(new HideMaskSlice());
            }

            @Override
            public void dismiss() {
                KeyboardUtil.showKeyboard(idEtInputMsg);
                getActivity().setAllowAutoHideKeyboard(true);
            }
        });
        // The panel fragment is added into the ll_chat_face container, which stays GONE until the
        // first keyboard-height event.
        EmojiPanel fragment = EmojiPanel.newInstance(true);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.ll_chat_face, fragment).commit();
        fragment.setItemClick(new EmojiPanel.ItemClick() {
            @Override
            public void clickEmoji(String res) {
                // The emoji is always appended at the end, whatever the cursor position, and the
                // cursor moves to the end. Any exception is swallowed.
                try {
                    String inputText = idEtInputMsg.getText().toString();
                    idEtInputMsg.setText(inputText + res);
                    idEtInputMsg.setSelection((inputText + res).length());
                } catch (Exception e) {

                }
            }

            @Override
            public void clickEmojiDelete() {
                if (idEtInputMsg == null) {
                    return;
                }
                // simulate a backspace key press
                KeyEvent keyEventDown = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
                idEtInputMsg.dispatchKeyEvent(keyEventDown);
            }

            @Override
            public void clickGif(EmojInfo info) {

            }
        });
        changedInputType();
    }

    /**
     * Non-empty trimmed text is sent and the input is cleared, followed by hiding the mask,
     * keyboard and slice. Empty text sends nothing and leaves the bar open. In a game room the raw
     * text also goes to sendGuessNumber, even when the trimmed text was empty.
     */
    private void sendMessage() {
        Editable edt = idEtInputMsg.getText();
        if (edt != null) {
            MsgEditText.MyTextSpan[] spans = edt.getSpans(0, edt.length(), MsgEditText.MyTextSpan.class);
            for (MsgEditText.MyTextSpan span : spans) {
                span.getUserName();
            }
            String send = idEtInputMsg.getText().toString().trim();
            if (!TextUtils.isEmpty(send)) {
                chatPresenter.sendTextMessage(send);
                idEtInputMsg.setText("");
                EventBus.getDefault().post(new HideMaskSlice());
                KeyboardUtil.hideKeyboard(idEtInputMsg);
                hide();

            }
            if (AudioRoomManager.getInstance().isGameRoom()) {
                GameManager.getInstance().getMGameViewModel().sendGuessNumber(edt.toString());
            }
        }
    }

    /**
     * A mask click closes the keyboard, clears and resets the GIF search and hides it, then hides
     * the slice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(MaskClickEvent event) {
        KeyboardUtil.hideKeyboard(idEtInputMsg);
        searchGifView.getEditView().setText("");
        searchGifView.resetSearch();
        searchGifView.setVisibility(View.GONE);
        hide(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_room_send_msg;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    /**
     * Detaching stops the presenter from calling back into a destroyed slice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chatPresenter)
            chatPresenter.removeView(this);
    }

    /**
     * A change in keyboard height resizes the panel and makes it visible; an event with the same
     * height changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftKeyboardUp(SoftKeyboardUpEvent event) {
        ViewGroup.LayoutParams layoutParams = llChatFace.getLayoutParams();
        if (layoutParams.height != event.keyboardHeight) {
            layoutParams.height = event.keyboardHeight;
            llChatFace.setVisibility(View.VISIBLE);
            llChatFace.setLayoutParams(layoutParams);
        }
    }

    /**
     * The input type is checked again on each open because the room's game state can differ
     * between openings. Unchecking the toggle starts the bar in keyboard mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openInput(OpenRoomSendSlice event) {
        changedInputType();
        show(true);
        KeyboardUtil.showKeyboard(idEtInputMsg);
        if (null != idIvKbEmoj) {
            idIvKbEmoj.setChecked(false);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Adds an "@" span with the user name followed by a tab; any failure is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAtMessage(AtUserEvent event) {
        try {
            if (idEtInputMsg.getText() != null) {
                idEtInputMsg.addAtSpan("@",
                        event.userName + "\t", "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the localized thanks text with the user name straight away, without touching the input
     * box or the slice's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendTanks(AtTanksEvent event) {
        sendMessage(ResourceHelper.format(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_thanks_to),
                event.userName));
    }

    @Override
    public void showToast(String messge) {

    }

    /**
     * A checked toggle hides the keyboard so the emoji panel shows in its place, and an unchecked
     * one brings the keyboard back. The send button logs analytics events before sending. The
     * picture button opens the picker without cropping and needs read-storage permission; a
     * selected file is sent as an image and a failure is ignored. The slice and mask close right
     * away, before any file is chosen.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_iv_kb_or_emoj:
                if (idIvKbEmoj.isChecked()) {
                    KeyboardUtil.hideKeyboard(idEtInputMsg);

                } else {
                    KeyboardUtil.showKeyboard(idEtInputMsg);
                }
                break;
            case R.id.id_iv_send:
                FacebookEvent.getEvent().pointEvent("room_send_message");
                AdjustUtils.setEvent("YOUR_ADJUST_EVENT_TOKEN", UserManager.getInstance().getUserId() + "");
                sendMessage();
                break;

            case R.id.id_iv_send_pic:
                UCropEntity.Builder builder = UCropEntity.Builder.create(view.getContext());
                builder.putPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.fromType = 19011;
                builder.isNeedCrop = false;
                UCropEntity mUCropEntity = builder.build();
                mUCropEntity.start(new UCropEntity.OnUcropInteface() {
                    @Override
                    public void selectSuccess(File cropFile) {
                        chatPresenter.sendImageMessage(cropFile);
                    }

                    @Override
                    public void selectFailed(Throwable throwable) {

                    }
                });
                EventBus.getDefault().post(new HideMaskSlice());
                hide();
                break;
        }

    }

    /**
     * The red-packet content is sent as plain text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendTanks(RedPacketKeyEvent event) {
        sendMessage(event.getContent());
    }

    /**
     * Unlike the input path, the content is sent untrimmed and the input box is left alone; an
     * empty or null string sends nothing.
     */
    private void sendMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            chatPresenter.sendTextMessage(content);
        }
    }

    @Override
    public void error(int code) {

    }
}
