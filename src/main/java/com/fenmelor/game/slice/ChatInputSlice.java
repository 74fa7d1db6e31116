package com.fenmelor.game.slice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.event.AtUserEvent;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.lee.module_base.api.bean.game.event.GameChatShowEvent;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.event.SoftKeyboardUpEvent;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatInputSlice extends GameViewModelSlice implements Consumer<View> {

    private FrameLayout emojiContainer;
    private BackEditText inputEdit;
    private TextView sendButton;
    private CheckBox emojiCheck;

    private void initView() {
        RelativeLayout root = (RelativeLayout) mRootView.findViewById(R.id.ll_root);
        LinearLayout sendLinear = (LinearLayout) mRootView.findViewById(R.id.ll);
        inputEdit = (BackEditText) mRootView.findViewById(R.id.edit_say);
        sendButton = (TextView) mRootView.findViewById(R.id.tv_send);
        emojiCheck = (CheckBox) mRootView.findViewById(R.id.cb_emoji);
        emojiContainer = (FrameLayout) mRootView.findViewById(R.id.fl_container);
        bindListeners();
        setupEmojiPanel();
    }

    private void postChatShow(boolean show) {
        EventBus.getDefault().post(new GameChatShowEvent(show));
    }

    private void setupEmojiPanel() {
        EmojiPanel fragment = EmojiPanel.newInstance(true);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        fragment.setItemClick(new EmojiPanel.ItemClick() {
            @Override
            public void clickEmoji(String str) {
                try {
                    StringBuilder sb = new StringBuilder();
                    String inputValue = inputEdit.getText().toString();
                    sb.append(inputValue);
                    sb.append(str);
                    inputEdit.setText(sb.toString());
                    inputEdit.setSelection((inputValue + str).length());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void clickEmojiDelete() {
                if (inputEdit == null) {
                    return;
                }
                KeyEvent keyEvent = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
                inputEdit.dispatchKeyEvent(keyEvent);

            }

            @Override
            public void clickGif(EmojInfo info) {

            }
        });
    }

    private void sendMessage() {
        String inputValue = inputEdit.getText().toString();
        long roomId = GameRoomManager.getInstance().getRoomId();
        if (roomId == -1) {
            return;
        }
        if (!TextUtils.isEmpty(inputValue)) {
            inputEdit.setText("");
            EventBus.getDefault().post(new HideMaskSlice());
            KeyboardUtil.hideKeyboard(inputEdit);
            hide();
            postChatShow(false);

            GameRequest.gameRoomSendMessage(roomId + "", inputValue, "GameRoomText", new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    if (TextUtils.isEmpty(inputEdit.getText())) {
                        inputEdit.setText(inputValue);
                        inputEdit.setSelection(inputValue.length());
                    }
                    ToastUtils.showShort(R.string.request_fail);
                }

                @Override
                public void onSuccess(String data) {

                }
            });

        }
    }

    private void bindListeners() {
        RxViewUtils.setOnClickListeners(sendButton, this);
        RxViewUtils.setOnClickListeners(emojiCheck, this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        });
        inputEdit.setBackListener(this::onBackKeyPressed);
    }

    private void onBackKeyPressed(TextView textView) {
        EventBus.getDefault().post(new HideMaskSlice());
        if (!emojiCheck.isChecked()) {
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(MaskClickEvent event) {
        KeyboardUtil.hideKeyboard(inputEdit);
        hide(false);
        postChatShow(false);
    }

    @Override
    public void init() {
        registerEvent();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_input_module;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftKeyboardUp(SoftKeyboardUpEvent event) {
        ViewGroup.LayoutParams layoutParams = emojiContainer.getLayoutParams();
        if (layoutParams.height != event.keyboardHeight) {
            layoutParams.height = event.keyboardHeight;
            emojiContainer.setVisibility(View.VISIBLE);
            emojiContainer.setLayoutParams(layoutParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openInput(OpenRoomSendSlice bean) {
        show(true);
        KeyboardUtil.showKeyboard(inputEdit);
        if (emojiCheck != null) {
            emojiCheck.setChecked(false);
        }
        postChatShow(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAtMessage(AtUserEvent event) {
        try {
            if (inputEdit.getText() != null) {
                inputEdit.addAtSpan("@", event.userName + "\u0009", "");
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.cb_emoji) {
            if (emojiCheck.isChecked()) {
                KeyboardUtil.hideKeyboard(inputEdit);
            } else {
                KeyboardUtil.showKeyboard(inputEdit);
            }
        } else if (view.getId() == R.id.tv_send) {
            sendMessage();
        }
    }
}
