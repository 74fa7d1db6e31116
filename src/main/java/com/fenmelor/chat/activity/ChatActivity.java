/*
 * Runs a one-to-one chat screen. It reads the peer's id, name, picture and mode from the launch
 * extras and builds the header, the input bar, the emoji, gift and gif-search panels and a
 * reversed message list. It hands user actions to the presenter and takes results back through the
 * ChatView callbacks. The newest message sits at adapter index 0, so history pages are appended at
 * the end and new messages are inserted at the front. The field chatFrom selects the mode: 1 by
 * default, while 2 and 3 each hide their own set of controls. Many handlers read chatFrom, so
 * parseIntent must set it before any init method runs, and EventBus events for friend adds, CP
 * applies and friend deletion update or close the screen.
 */
package com.fenmelor.chat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.example.zhouwei.library.CustomPopWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.chat.adapter.ChatAdapter;
import com.fenmelor.chat.presenter.ChatPresenter;
import com.fenmelor.chat.utils.ChatVoiceHelper;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.chat.utils.voice.IAudioPlayListener;
import com.fenmelor.chat.view.SearchGiftView;
import com.fenmelor.home.activity.BigImageActivity;
import com.fenmelor.home.activity.HostAgencyCompleteActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.adapter.MessageAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.room.view.EmojiPanel;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.SendGiftPanel;
import com.fenmelor.util.DialogHelper;
import com.fenmelor.util.ReportAppUtils;
import com.fenmelor.widget.BadgeView;
import com.lee.module_base.api.bean.event.ChatAddNewFriendsEvent;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.event.InsertApplyCpEvent;
import com.lee.module_base.api.bean.event.MessageReadEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.api.message.parse.tencent.MessageParseExtKt;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.AbstractBaseActivity;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.tecentim.model.SentStatusTIM;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.view.kpswitch.util.KPSwitchConflictUtil;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.home.model.ChatMessage;
import com.fenmelor.home.event.FriendAddedEvent;

import com.fenmelor.chat.contract.ChatView;

/**
 * Implements Consumer<View> so that RxViewUtils can send the clicks of every registered button to
 * accept, which switches on the view id. Implements RecordVoiceCallback so that ChatVoiceHelper
 * can hand back a finished recording for sending.
 */
public class ChatActivity extends AbstractBaseActivity<ChatPresenter>
        implements ChatView,
        Consumer<View>, ChatVoiceHelper.RecordVoiceCallback {

    private SendGiftPanel giftPanel;
    private BadgeView badgeView;
    private ImageView cameraButton;
    private ImageView searchToggleButton;
    private ImageView cpButton;
    private ImageView giftButton;
    private ImageView intimacyIcon;
    private ImageView cpBadge;

    /**
     * Package-private so that ConfirmDeleteListener can remove a row after the user confirms a
     * delete.
     */
    ChatAdapter chatAdapter;
    private ImageView backButton;
    private KPSwitchPanelLinearLayout panelLayout;
    private SmartRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private EditText inputEditText;
    private ImageView sendButton;
    private ImageView albumButton;
    /**
     * Kept in step with the text field by the TextWatcher. accept reads it to choose between
     * sending the text and toggling voice input.
     */
    private boolean hasInputText = false;
    private UserHeadImage headImage;
    private TextView intimacyText;
    private TextView reportButton;
    private TextView addFriendButton;
    /**
     * Holds the last bean shown by showFriendInfo and stays null until the first result arrives.
     * While it is null, updateCpState hides the badge but leaves the CP button as it is.
     */
    private FriendInfoBean friendInfo;
    private String chatUserName;
    private String chatUserPic;
    private NikeNameTextView nickNameView;
    /**
     * The value -8 marks the system account. Any other negative id makes parseIntent close the
     * screen.
     */
    private long chatUserId;
    private ImageView emojiButton;
    private boolean isSystemAccount;
    private ConstraintLayout sayHiLayout;
    private LinearLayout bottomLayout;
    private View headerDivider;
    /**
     * Cached copy of the per-pair flag that updateSayHiButton reads. While it is true, the add
     * button does nothing.
     */
    private boolean isSayHi;
    /**
     * Chat mode from the extras, 1 by default. Only values 2 and 3 change what is shown, and
     * resetToNormalMode turns 3 into 1.
     */
    private int chatFrom;
    /**
     * Package-private so that DeleteMessageListener can dismiss the menu. Each call to
     * showMessageMenu replaces it with a new popup.
     */
    CustomPopWindow longClickPopup;
    private String conversationId;
    private ChatVoiceHelper voiceHelper;
    private TextView voiceHintText;
    private View gapView;
    private SearchGiftView giftSearchView;
    /**
     * Guards the userLiveData observer so it is added only once, even though showFriendInfo runs
     * after every onResume.
     */
    private boolean userObserverAdded;


    /**
     * Moves a mode-3 chat to mode 1 when a new-friend event arrives, and does nothing in any other
     * mode. It shows again every control that initInputViews and initBottomBar hid for mode 3,
     * hides the say-hi and bottom layouts, and passes the new mode to both the presenter and the
     * adapter.
     */
    private void resetToNormalMode() {
        if (chatFrom == 3) {
            chatFrom = 1;
            presenter.setChatMode(chatFrom);
            cameraButton.setVisibility(View.VISIBLE);
            albumButton.setVisibility(View.VISIBLE);
            searchToggleButton.setVisibility(View.VISIBLE);
            headImage.setVisibility(View.VISIBLE);
            cpButton.setVisibility(View.VISIBLE);
            intimacyText.setVisibility(View.VISIBLE);
            intimacyIcon.setVisibility(View.VISIBLE);
            cpBadge.setVisibility(View.VISIBLE);

            findViewById(R.id.iv_chat_b_3).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_chat_r_3).setVisibility(View.VISIBLE);
            findViewById(R.id.search_png).setVisibility(View.GONE);

            chatAdapter.setChatMode(chatFrom, isSayHi);

            // Friend info is reloaded because mode 3 never filled the intimacy views.
            // notifyDataSetChanged redraws rows that were already bound under the old adapter
            // mode.
            presenter.loadFriendInfo();
            chatAdapter.notifyDataSetChanged();

            sayHiLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores a flag under a key built from getUserId(), chatUserId and the "sayhi" suffix, the
     * same expression updateSayHiButton reads. It then rereads that flag, so isSayHi is already
     * true when the adapter is given the mode and every row is redrawn.
     */
    private void markSayHi() {
        SPUtils.getInstance().put(UserManager.getInstance().getUserId() + chatUserId + "sayhi", true);
        updateSayHiButton();
        chatAdapter.setChatMode(chatFrom, isSayHi);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a row's send-fail icon is tapped and passes that row's message to the presenter's
     * agreeCp. A null message is ignored.
     */
    private void retryMessage(ChatMessage chatMessage) {
        if (chatMessage == null) return;
        presenter.agreeCp(chatMessage);
    }

    /**
     * Runs when a row's send-finish icon is tapped and passes the message to the presenter's
     * disagreeCp. A null message is ignored.
     */
    private void recallMessage(ChatMessage chatMessage) {
        if (chatMessage == null) return;
        presenter.disagreeCp(chatMessage);
    }

    /**
     * Binds the input bar and applies the visibility for the current mode, so it must run after
     * parseIntent. Mode 2 hides the gift and search buttons and swaps two decorations. Mode 3
     * hides the camera, album and search buttons and shows the search_png image in their place.
     */
    private void initInputViews() {
        panelLayout = findViewById(R.id.panel_layout);
        giftSearchView = findViewById(R.id.searchGiftView);

        inputEditText = findViewById(R.id.et_message_input);
        sendButton = findViewById(R.id.btn_send);
        cameraButton = findViewById(R.id.btn_camera);
        albumButton = findViewById(R.id.btn_album);
        emojiButton = findViewById(R.id.btn_emoji);
        giftButton = findViewById(R.id.btn_gift);
        gapView = findViewById(R.id.view4);
        searchToggleButton = findViewById(R.id.btn_search);
        voiceHintText = findViewById(R.id.tv_voice);
        giftPanel = findViewById(R.id.gift_panel_bottom);
        if (chatFrom == 2) {
            giftButton.setVisibility(View.GONE);
            searchToggleButton.setVisibility(View.GONE);
            findViewById(R.id.iv_chat_p_2).setVisibility(View.GONE);
            findViewById(R.id.iv_chat_l_2).setVisibility(View.VISIBLE);
        }
        if (chatFrom == 3) {
            cameraButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.GONE);
            searchToggleButton.setVisibility(View.GONE);
            findViewById(R.id.iv_chat_b_3).setVisibility(View.GONE);
            findViewById(R.id.iv_chat_r_3).setVisibility(View.GONE);
            findViewById(R.id.search_png).setVisibility(View.VISIBLE);
        }
        giftPanel.setFromCard(true);

        // A gift chosen in the panel is sent through the presenter together with the current mode,
        // and then the panel closes.
        giftPanel.setListener(new GiftPanel.SendGiftListener() {
            @Override
            public void select(int sendType, int category, List<MicInfo.UserBean> receivers, GiftItemBean giftBean, int count, boolean isPackage, boolean isLike, boolean isDoubleHit, String redActivityNo, String redEnvelopeId, String redWalletNo) {
                presenter.sendPackageGift(giftBean, category, count, isLike, chatFrom);
                giftPanel.hide();
            }
        });

        giftPanel.setRechargeListener(new GiftPanel.OnFirstRechargeListener() {
            @Override
            public void onSelect() {
                DialogHelper.checkFirstRecharge(ChatActivity.this, true, 2, new DialogHelper.ShowCallback() {
                    @Override
                    public void isShow(boolean isShow) {
                    }
                });
            }
        });
        // Observed with this activity as the lifecycle owner. The panel refreshes its
        // first-recharge state whenever the list changes, and updates stop when the activity is
        // destroyed.
        UserManager.getInstance().firstRechargeLiveData.observe(this, new Observer<List<FirstRechargeBean>>() {
            @Override
            public void onChanged(List<FirstRechargeBean> firstRechargeBeans) {
                giftPanel.refreshFirstRecharge();
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // When the field is empty, the send button turns into the voice toggle, except in mode
            // 3, where it keeps the send icon. For example, deleting the last character in mode 1
            // sets hasInputText to false and shows the voice icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    hasInputText = true;
                    sendButton.setImageResource(R.drawable.icon_chat_menu_send);
                } else {
                    hasInputText = false;
                    if (chatFrom == 3) {
                        sendButton.setImageResource(R.drawable.icon_chat_menu_send);
                    } else {
                        sendButton.setImageResource(R.drawable.icon_voice_select_1);
                    }
                }
            }
        });
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lifting a finger on the field closes the emoji panel so the keyboard can take
                // its place. Returning false lets the EditText still handle the touch and take
                // focus.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    panelLayout.setVisibility(View.GONE);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                }
                return false;
            }
        });
        // The clicks of all five buttons end up in accept.
        RxViewUtils.setOnClickListeners(sendButton, this, 0);
        RxViewUtils.setOnClickListeners(albumButton, this, 0);
        RxViewUtils.setOnClickListeners(cameraButton, this, 0);
        RxViewUtils.setOnClickListeners(giftButton, this, 0);
        RxViewUtils.setOnClickListeners(searchToggleButton, this, 0);


        // Attaches the panel to the keyboard helpers so that the emoji panel and the soft keyboard
        // take turns in the same bottom area when the emoji button is tapped.
        KeyboardUtil.attach(this, panelLayout);
        KPSwitchConflictUtil.attach(panelLayout, emojiButton, inputEditText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View view, boolean switchToPanel) {
                // Opening the panel resets the search and voice icons and hides the voice hint. It
                // also closes the gif search view and turns back on the keyboard auto-hide that
                // the search view had turned off.
                if (switchToPanel) {
                    searchToggleButton.setImageResource(R.drawable.icon_chat_menu_voice);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji_sel);
                    voiceHintText.setVisibility(View.GONE);
                    if (chatFrom == 3) {
                        sendButton.setImageResource(R.drawable.icon_chat_menu_send);
                    } else {
                        sendButton.setImageResource(R.drawable.icon_voice_select_1);
                    }
                    if (giftSearchView.getVisibility() == View.VISIBLE) {
                        giftSearchView.setVisibility(View.GONE);
                        setAllowAutoHideKeyboard(true);
                    }
                    panelLayout.handleShow();
                } else {
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                    panelLayout.setVisibility(View.GONE);
                }
            }
        });
        // Picking a gif and dismissing the search view both return focus to the message field and
        // turn keyboard auto-hide back on. accept turns auto-hide off when it opens the search
        // view.
        giftSearchView.setListener(new SearchGiftView.OnGifSelectListener() {
            @Override
            public void click(SearchGiftView.GifItem gifItem, String keyword) {
                presenter.sendSearchGif(gifItem, keyword);
                setAllowAutoHideKeyboard(true);
                searchToggleButton.setImageResource(R.drawable.icon_chat_menu_voice);
                KeyboardUtil.showKeyboard(inputEditText);
            }

            @Override
            public void dismiss() {
                KeyboardUtil.showKeyboard(inputEditText);
                setAllowAutoHideKeyboard(true);
                searchToggleButton.setImageResource(R.drawable.icon_chat_menu_voice);
            }
        });


    }

    /**
     * Loads the emoji data and adds the panel fragment into emoji_layout, then wires its callbacks
     * to the message field and the presenter.
     */
    private void initEmojiPanel() {
        EmojiManager.getInstance().loadEmoji();
        EmojiPanel fragment = EmojiPanel.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.emoji_layout, fragment).commit();
        fragment.setItemClick(new EmojiPanel.ItemClick() {
            @Override
            public void clickEmoji(String spannableString) {
                // The emoji text is appended to the end of the field rather than inserted at the
                // cursor, and the cursor is then moved to the end. Any exception thrown by
                // setSelection is caught here and does not reach the panel.
                String s = inputEditText.getText().toString();
                inputEditText.setText(s + spannableString);
                try {
                    inputEditText.setSelection(inputEditText.getText().toString().length());
                } catch (Exception e) {
                }
            }

            @Override
            public void clickEmojiDelete() {
                if (inputEditText == null) {
                    return;
                }
                // A synthetic DEL key event removes text the same way backspace on the keyboard
                // would, so the EditText applies its own deletion rules.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                inputEditText.dispatchKeyEvent(event);
            }

            @Override
            public void clickGif(EmojInfo emojInfo) {
                // A gif emoji is sent at once as a FriendDynamicFace message that carries only its
                // id. The panel and keyboard are closed first.
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                if (null != presenter) {
                    presenter.sendText(emojInfo.getEmojId() + "", "FriendDynamicFace", false);
                }
            }
        });
    }

    /**
     * Reads the launch extras and runs again from onNewIntent. An id of -8 sets the system flag.
     * Any other negative id finishes the screen and returns before the picture, name, conversation
     * and mode are read. Missing extras show a failure toast and finish the screen.
     */
    private void parseIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            chatUserId = bundle.getLong("chat_u_id");
            if (chatUserId == -8) {
                isSystemAccount = true;
            } else if (chatUserId < 0) {
                finish();
                return;
            }
            chatUserPic = bundle.getString("chat_u_pic", "");
            chatUserName = bundle.getString("chat_u_name", "");
            conversationId = bundle.getString("chat_u_conversation_id", "");
            chatFrom = bundle.getInt("chat_u_from", 1);
            presenter.setChatMode(bundle.getInt("chat_u_from", 1));

        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
            finish();
        }
    }

    /**
     * Pull-to-refresh loads older history, and load-more is turned off. The reversed layout draws
     * adapter index 0 at the bottom, which is why addMessage inserts at 0 and setData appends
     * older pages at the end.
     */
    private void initMessageList() {
        refreshLayout = findViewById(R.id.srl_refresh);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> ChatActivity.this.onLoadMore(refreshLayout1));
        recyclerView = findViewById(R.id.rcl_view);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(new ArrayList<>());
        chatAdapter.setChatMode(chatFrom, isSayHi);
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows are ChatMessage items, and a null entry ends the click.
                final ChatMessage charMsg = (ChatMessage) chatAdapter.getData().get(position);
                if (charMsg == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.cl_roles:
                    case R.id.tv_see_contract:
                        if (charMsg.linkType == 2) {
                            // A type-2 link works only within seven days of createTime:
                            // 7*24*60*60*1000 = 604,800,000 ms. A message created at time T opens
                            // the completion page until T+604,800,000 ms and shows a link-failure
                            // toast after that.
                            if (charMsg.createTime + 7 * 24 * 60 * 60 * 1000L > System.currentTimeMillis()) {
                                HostAgencyCompleteActivity.Companion.launch(ChatActivity.this, false);
                            } else {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.link_failure));
                            }
                        } else if (!TextUtils.isEmpty(charMsg.linkUrl)) {
                            // Other links are resolved through UrlManager and opened in the in-app
                            // web view. An empty linkUrl does nothing.
                            String url = UrlManager.getUrl(charMsg.linkUrl);
                            WebViewActivity.start(ChatActivity.this, url);
                        }

                        break;
                    case R.id.tv_message_menu:
                        showMessageMenu(view, charMsg, position);
                        break;
                    case R.id.iv_msg_send_fail:
                        retryMessage(charMsg);
                        break;
                    case R.id.iv_msg_send_finish:
                        recallMessage(charMsg);
                        break;
                    case R.id.iv_msg_send_header_end:
                        presenter.acknowledgeRequest(charMsg);
                        break;
                    case R.id.fail_img:
                        presenter.resendGift(charMsg);
                        break;
                    case R.id.iv_open_room:
                        // A roomId of 0 sends the user to the game room given by gameRoomId.
                        // Otherwise the audio room is joined only inside checkJoinRoom's callback.
                        if (charMsg.roomId == 0) {
                            GameRoomManager.getInstance().joinRoom(ChatActivity.this, charMsg.gameRoomId);
                        } else {
                            AudioRoomManager.getInstance().checkJoinRoom(ChatActivity.this, charMsg.roomId,
                                    () -> AudioRoomManager.getInstance().joinRoom(ChatActivity.this, charMsg.roomId, "", 9));
                        }
                        // The report is sent only for invitations of msgType 15 that the other
                        // user sent.
                        if (!UserManager.getInstance().isSelf(charMsg.senderId)) {
                            if (charMsg.msgType == 15) {
                                ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCInvite", 2));
                            }
                        }
                        break;
                    case R.id.tv_room_send:
                        AudioRoomManager.getInstance().checkJoinRoom(ChatActivity.this, UserManager.getInstance().getRoomId(),
                                () -> AudioRoomManager.getInstance().joinRoom(ChatActivity.this, UserManager.getInstance().getRoomId(), "", 9));
                        break;
                    case R.id.iv_msg_receive:
                        // Opens bigImageUrl when it is set and falls back to imageUrl when it is
                        // empty.
                        if (TextUtils.isEmpty(charMsg.bigImageUrl)) {
                            BigImageActivity.start(ChatActivity.this, view, charMsg.imageUrl);
                        } else {
                            BigImageActivity.start(ChatActivity.this, view, charMsg.bigImageUrl);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // Tapping the blank area closes whichever is open, the emoji panel or the gif search view,
        // together with the keyboard.
        findViewById(R.id.blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelLayout.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                }
                if (giftSearchView.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                }
            }
        });

        chatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press even for a null row, so no plain click
                // follows it.
                final ChatMessage charMsg = (ChatMessage) chatAdapter.getItem(position);
                if (charMsg == null) {
                    return true;
                }
                showMessageMenu(view, charMsg, position);
                return true;
            }
        });
        // URL clicks from the adapter are passed to the presenter as audio to play. Both the URL
        // and the log lines are there to trace playback.
        chatAdapter.setUrlClickListener(new ChatAdapter.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                LogUtils.i("Rong", "chatAdapter file url= " + url);
                Log.i("getRealHeadPath", "playAudio  file url=:" + url);
                presenter.playAudio(url);
            }
        });

        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Binds the header views and sends their clicks to accept. initHeader then binds
     * addFriendButton, which initBottomBar registers, so this method must run before
     * initBottomBar.
     */
    private void initTitleBar() {
        setStatusBarStyle(103);
        backButton = findViewById(R.id.iv_back);
        intimacyIcon = findViewById(R.id.private_intimacy_iv);
        nickNameView = findViewById(R.id.nick_name);
        badgeView = findViewById(R.id.obtainAvatarFrame);
        headImage = findViewById(R.id.iv_closeImg);
        intimacyText = findViewById(R.id.private_nike_name);
        cpButton = findViewById(R.id.iv_start_love);
        cpBadge = findViewById(R.id.add_cp_button_iv);
        RxViewUtils.setOnClickListeners(backButton, this);
        RxViewUtils.setOnClickListeners(headImage, this);
        RxViewUtils.setOnClickListeners(nickNameView, this);
        RxViewUtils.setOnClickListeners(intimacyText, this);

        initHeader();


    }

    /**
     * Pull-to-refresh handler that asks for older history. The refresh indicator ends in setData
     * or finishRefresh.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadHistory(true);
    }

    @Override
    public void onMessageRead(MessageReadEvent messageReadEvent) {

    }

    /**
     * Rereads the stored flag for this pair of users into isSayHi, then switches the add button
     * between its added style and label and its add style and label.
     */
    private void updateSayHiButton() {
        isSayHi = SPUtils.getInstance().getBoolean(UserManager.getInstance().getUserId() + chatUserId + "sayhi");
        if (isSayHi) {
            addFriendButton.setBackgroundResource(R.drawable.bg_cfcfcf_r11);
            addFriendButton.setText(ResourceHelper.getString(R.string.text_friend_match_add));
        } else {
            addFriendButton.setBackgroundResource(R.drawable.btn_ffde01_r11_sel);
            addFriendButton.setText(ResourceHelper.getString(R.string.text_add));
        }
    }

    /**
     * The system account gets a fixed name, an icon and a nickname id of 0. Other peers use the
     * name and picture from the extras until showFriendInfo replaces them.
     */
    private void initHeader() {
        if (isSystemAccount) {
            nickNameView.setText(ResourceHelper.getString(R.string.system_account));
            nickNameView.setColor(Color.parseColor("#222222"));
            nickNameView.setID(0);
            headImage.setImageResource(R.mipmap.system_icon);
        } else {
            nickNameView.setText(chatUserName);
            nickNameView.setColor(Color.parseColor("#222222"));
            headImage.setHeadData(chatUserPic, 0, 0);
        }

        addFriendButton = findViewById(R.id.add_btn_tv);
        updateSayHiButton();
    }


    /**
     * Depends on the views that initTitleBar and initHeader bound. The mode switch runs after the
     * system-account branch, so in modes 2 and 3 the intimacy views end up hidden whichever branch
     * ran. Mode 3 also shows the say-hi and bottom layouts.
     */
    private void initBottomBar() {
        headerDivider = findViewById(R.id.top_view);
        sayHiLayout = findViewById(R.id.cl_say_layout);
        bottomLayout = findViewById(R.id.ll_bottom_layout);
        reportButton = findViewById(R.id.tv_report_button);
        RxViewUtils.setOnClickListeners(reportButton, this, 0);
        RxViewUtils.setOnClickListeners(addFriendButton, this, 0);
        if (isSystemAccount) {
            intimacyIcon.setVisibility(View.GONE);
            intimacyText.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            nickNameView.setColor(Color.parseColor("#222222"));
        } else {
            intimacyIcon.setVisibility(View.VISIBLE);
            intimacyText.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.VISIBLE);
        }
        switch (chatFrom) {
            case 2:
                cpButton.setVisibility(View.GONE);
                intimacyText.setVisibility(View.GONE);
                intimacyIcon.setVisibility(View.GONE);
                cpBadge.setVisibility(View.GONE);
                break;
            case 3:
                cpButton.setVisibility(View.GONE);
                intimacyText.setVisibility(View.GONE);
                intimacyIcon.setVisibility(View.GONE);
                cpBadge.setVisibility(View.GONE);
                sayHiLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.VISIBLE);
                updateSayHiButton();
                break;
        }

        // The presenter gets the peer's picture, name and id last, once all views exist.
        presenter.setToUserInfo(chatUserPic, chatUserName);
        presenter.setChatUserId(chatUserId);
    }

    /**
     * Builds a new popup on each long press or menu tap and stores it in longClickPopup so the
     * item handlers and DeleteMessageListener can dismiss it. Copy is shown only for item types 1
     * and 2.
     */
    private void showMessageMenu(View anchor, ChatMessage message, int position) {
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        View view = inflater.inflate(R.layout.layout_message_long_click_menu, null);
        View copyButton = view.findViewById(R.id.tv_copy_message_bt);
        View deleteButton = view.findViewById(R.id.tv_delete_message_bt);
        view.findViewById(R.id.tv_resend_message_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longClickPopup != null) {
                    longClickPopup.dissmiss();
                }
                // position is captured when the menu opens, so resend acts on the index from that
                // moment.
                presenter.onItemClicked(message, position);
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longClickPopup != null) {
                    longClickPopup.dissmiss();
                }
                AppUtils.copyText(message.text);
            }
        });
        // Delete goes through a confirmation dialog, which removes the row only after the user
        // agrees.
        deleteButton.setOnClickListener(new DeleteMessageListener(this, position, message));

        longClickPopup = new CustomPopWindow.PopupWindowBuilder(anchor.getContext())
                .setView(view)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .create();

        if (message.getItemType() == 1
                || message.getItemType() == 2) {
            copyButton.setVisibility(View.VISIBLE);
        } else {
            copyButton.setVisibility(View.GONE);
        }
        // Moves the popup up by the anchor's height plus 40dp, so its top edge sits 40dp above the
        // pressed view instead of below it.
        longClickPopup.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight() - ScreenUtil.dp2px(40.0F));
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    /**
     * Called through ChatView after a gift is sent, and passes the gift and its category to
     * ReportAppUtils.
     */
    @Override
    public void sendGift(GiftItemBean giftItemBean, int category) {
        ReportAppUtils.INSTANCE.sendGift(this, category, giftItemBean);
    }

    /**
     * Does nothing once onDestroy has cleared voiceHelper. Otherwise the adapter's audio progress
     * follows the helper's start, stop and complete callbacks.
     */
    @Override
    public void playVoice(File file) {
        if (voiceHelper != null) {
            voiceHelper.playVoice(file, new IAudioPlayListener() {
                @Override
                public void onStart(Uri uri) {
                    chatAdapter.startAudioProgress();
                }

                @Override
                public void onStop(Uri uri) {
                    chatAdapter.stopAudioProgress();
                }

                @Override
                public void onComplete(Uri uri) {
                    chatAdapter.resetState();
                }
            });
        }
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }


    /**
     * Runs on each friend-info result, which comes after every onResume for peers other than the
     * system account. It fills the header from the bean and keeps the bean for updateCpState.
     */
    @Override
    public void showFriendInfo(FriendInfoBean friendInfoBean) {
        if (friendInfoBean != null) {
            nickNameView.setText(friendInfoBean.getName());
            intimacyIcon.setImageResource(MessageAdapter.levelIconRes(friendInfoBean.getIntimacy()));
            //设置头像
            DressUpBean dressUpBean = friendInfoBean.getDressBean();
            // The friend's head URL is written into the dress-up bean so that setHeadData draws
            // the frame and the picture from one object.
            dressUpBean.headPicImage = friendInfoBean.getHeadPicUrl();
            headImage.setHeadData(dressUpBean, true);
            nickNameView.setColor(Color.parseColor("#222222"));
            nickNameView.setID(dressUpBean.getColourNickId());
            badgeView.hideBadge(dressUpBean, true);
            // The subtitle reads the formatted intimacy, a middle dot, and then the offline text
            // for lastUpdateTime.
            intimacyText.setText(NumberUtils.INSTANCE.formatNumber(friendInfoBean.getIntimacy() + "")
                    + " · " + DateTimeUtils.getOfflineString(friendInfoBean.getLastUpdateTime()));

            friendInfo = friendInfoBean;

            // The flag stops a second observer from being added on later calls. LiveData gives a
            // set value to a new active observer, so loadCpState can run right after the first
            // friend info. The system account is skipped.
            if (!userObserverAdded) {
                userObserverAdded = true;
                UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
                    @Override
                    public void onChanged(UserBean userBean) {
                        if (isSystemAccount) {
                            return;
                        }
                        presenter.loadCpState(chatUserId);
                    }
                });
            }

        }
    }

    /**
     * Turns error values from the presenter into a dialog or a toast, and unmatched values do
     * nothing. Only the 70101 branch looks at code. error() always passes -10, so that branch is
     * reached only through a direct call with code 6.
     */
    @Override
    public void showError(int error, int code) {
        if (error == 70001) {
            new TwoButtonDialog(this)
                    .setContent(ResourceHelper.getString(R.string.balance_less))
                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            DidoRouter.getInstance().build("my_wallet").navigation(ChatActivity.this);
                        }
                    }).setCancel(R.string.cancel, null).show();
        } else if (error == 10007) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_block_you));
        } else if (error == 10028) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.cp_friend_already_has_cp));
        } else if (error == 10026) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.cp_already_apply));
        } else if (error == 10027) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.already_has_cp));
        } else if (error == 70101 && code == 6) {
            DialogHelper.showExchangeDialog(this);
        }
    }

    /**
     * State 2 shows the badge, hides the button and records the peer as the user's CP id, narrowed
     * to int. State -1 hides both. Any other state hides the badge and shows the button only when
     * friend info is loaded, intimacy is at least 1000 and the user has no CP. For example,
     * intimacy 999 hides it, and 1000 with no CP shows it.
     */
    @Override
    public void updateCpState(int cpState) {
        if (cpState == 2) {
            cpBadge.setVisibility(View.VISIBLE);
            cpButton.setVisibility(View.GONE);
            UserManager.getInstance().getUserBean().setCpUserId((int) chatUserId);
        } else if (cpState == -1) {
            cpBadge.setVisibility(View.GONE);
            cpButton.setVisibility(View.GONE);
        } else {
            cpBadge.setVisibility(View.GONE);
            if (friendInfo == null) {
                return;
            }
            if (friendInfo.getIntimacy() < 1000) {
                cpButton.setVisibility(View.GONE);
            } else {
                if (UserManager.getInstance().hasCp()) {
                    cpButton.setVisibility(View.GONE);
                } else {
                    cpButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A new-friend event moves a mode-3 chat to normal mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFriend(ChatAddNewFriendsEvent event) {
        LogUtils.e("优化未读数->ChatActivity->addFriend->");
        resetToNormalMode();
    }

    /**
     * A CP application made elsewhere is turned into a chat message by the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyCp(InsertApplyCpEvent event) {
        presenter.sendApplyCpMessage(event.friendUserId, event.goodsId, event.resultBean);
    }

    /**
     * Closes the screen only when the deleted friend is this chat's peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriend(DeleteFriendEvent event) {
        LogUtils.e("优化未读数->ChatActivity->deleteFriend->" + event.id);
        if (chatUserId == event.id) {
            finish();
        }
    }

    /**
     * Releasing the back key closes the emoji panel first, then the gift panel, and consumes the
     * key. It reaches the default handling only when neither is open.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (panelLayout.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                return true;

            } else if (giftPanel.getVisibility() == View.VISIBLE) {
                giftPanel.hide();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * On ACTION_DOWN, when auto-hide is allowed, hides the keyboard if the touch lands outside the
     * focused field's enlarged box and then dispatches as usual. Other events go to the window
     * first and fall back to onTouchEvent. An exception during dispatch also ends in onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && isAllowAutoHideKeyboard) {
                View view = getCurrentFocus();
                if (isShouldHideInput(view, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void error(int msg) {
        // Passes -10 as the code, so showError treats it only by its error value.
        showError(msg, -10);
    }

    /**
     * Replaces the first row equal to the message and returns. The CP state is set only when no
     * row matches: a cpFlag of 1 shows the badge with state 2, and any other value hides it with
     * state 0.
     */
    @Override
    public void updateMessageStatus(ChatMessage chatMessage) {
        if (chatAdapter != null) {
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                if (chatMessage != null && chatMessage.equals(chatAdapter.getData().get(i))) {
                    chatAdapter.setData(i, chatMessage);
                    return;
                }
            }
        }

        if (chatMessage.cpFlag == 1) {
            cpBadge.setVisibility(View.VISIBLE);
            updateCpState(2);
        } else {
            cpBadge.setVisibility(View.GONE);
            updateCpState(0);
        }
    }

    /**
     * Inserts the message at index 0, the bottom of the reversed list. The total row count sets
     * stackFromEnd: up to 5 rows it is true, and from 6 rows it is false. For example, the fifth
     * message keeps it true and the sixth clears it.
     */
    @Override
    public void addMessage(ChatMessage message) {
        if (chatAdapter != null) {
            chatAdapter.addData(0, message);

            if (chatAdapter.getData() != null) {
                if (chatAdapter.getData().size() > 5) {
                    layoutManager.setStackFromEnd(false);
                } else {
                    layoutManager.setStackFromEnd(true);
                }
            }
        }

    }

    /**
     * Does not read the receipts. It marks every loaded row as READ and rebinds each one.
     */
    @Override
    public void markMessagesRead(List<V2TIMMessageReceipt> receipts) {
        if (chatAdapter != null) {
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                ChatMessage m = chatAdapter.getItem(i);
                if (m != null) {
                    m.sentStatus = SentStatusTIM.READ;
                    chatAdapter.setData(i, m);
                }
            }
        }
    }

    /**
     * The order matters. parseIntent sets the id and mode before any view reads them. initTitleBar
     * binds views that initInputViews and initBottomBar change. voiceHintText is bound in
     * initInputViews before ChatVoiceHelper is built with it.
     */
    @Override
    public void initializeView() {
        EventBusUtils.register(this);
        parseIntent(getIntent());
        initTitleBar();
        initInputViews();
        voiceHelper = new ChatVoiceHelper(this, this, voiceHintText);
        initEmojiPanel();
        initMessageList();
        initBottomBar();
    }

    @Override
    public void initializeData() {

    }

    /**
     * The box that keeps the keyboard open starts 100px left of the field and reaches 300px past
     * its right and bottom edges, with no margin above. For a field at (200,1000) of size 600x100,
     * left is 100, right is 1000, top is 1000 and bottom is 1400, so a touch at (50,1200) returns
     * true. When the focus is not an EditText, including when there is no focus, it returns false.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0] - 100;
            int top = leftTop[1];
            int bottom = top + v.getHeight() + 300;
            int right = left + v.getWidth() + 300;
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The presenter, voice helper and gift panel are released before the adapter data is cleared
     * and the base teardown runs. voiceHelper is set to null so that a later playVoice call does
     * nothing.
     */
    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.clear();
        }
        if (null != voiceHelper) {
            voiceHelper.destroy();
            voiceHelper = null;
        }

        if (giftPanel != null) {
            giftPanel.clear();
        }

        chatAdapter.clearData();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rereads the extras into the fields, and the views that are already built stay as they
        // are.
        parseIntent(intent);
    }

    /**
     * Marks the conversation as read when leaving, and closes the panel and keyboard so the screen
     * comes back with both closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        MessageParseExtKt.tIMmarkC2CMessageAsRead(chatUserId + "");
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
    }

    /**
     * Reloads friend info for every peer except the system account each time the screen returns,
     * then marks the conversation as read again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isSystemAccount) {
            presenter.loadFriendInfo();
        }
        MessageParseExtKt.tIMmarkC2CMessageAsRead(chatUserId + "");
    }

    /**
     * Posted after a friend application succeeds, and switches the add button to its added state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(FriendAddedEvent event) {
        if (event != null)
            markSayHi();
    }

    /**
     * Returns the text and clears the field in the same call, so the text is sent only once. It
     * returns an empty string when the field is not bound.
     */
    public String getInputText() {
        if (inputEditText != null) {
            String text = inputEditText.getText().toString();
            inputEditText.setText("");
            return text;
        }
        return "";
    }

    /**
     * Replaces the first row equal to the message and leaves the CP state alone. Nothing happens
     * when no row matches.
     */
    @Override
    public void updateMessage(ChatMessage message) {
        if (chatAdapter != null) {
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                if (message != null && message.equals(chatAdapter.getData().get(i))) {
                    chatAdapter.setData(i, message);
                    return;
                }
            }
        }
    }

    @Override
    public void removeMessage(int position) {
        chatAdapter.remove(position);
    }

    /**
     * A finished recording is sent as a voice message with its length.
     */
    @Override
    public void recordVoiceSuccess(String outputFilePath, int duration) {
        presenter.sendVoice(outputFilePath, duration, false);
    }

    /**
     * Appends a page of history after the existing rows, which shows as older messages in the
     * reversed list. A null list ends the refresh; an empty list also ends it while the adapter
     * exists. The page size sets stackFromEnd: 4 items make it true and 5 make it false.
     * addMessage tests the total row count instead.
     */
    @Override
    public void setData(List<ChatMessage> list) {
        if (list == null || (chatAdapter != null && list.size() == 0)) {
            refreshLayout.finishRefresh();
            return;
        }

        if (chatAdapter != null) {
            chatAdapter.addData(list);
        }

        if (list.size() < 5) {
            layoutManager.setStackFromEnd(true);
        } else {
            layoutManager.setStackFromEnd(false);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void accept(View view) {
        switch (view.getId()) {
            // Back closes the emoji panel first, then the gif search view, and finishes the screen
            // only when neither is open.
            case R.id.iv_back:
                if (panelLayout.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                } else if (giftSearchView.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    searchToggleButton.setImageResource(R.drawable.icon_chat_menu_voice);
                    giftSearchView.setVisibility(View.GONE);
                    setAllowAutoHideKeyboard(true);
                } else {
                    finish();
                }
                break;
            // With text, sends it as PrivateText and clears the field. Without text outside mode
            // 3, it toggles voice input: a shown hint goes back to the keyboard, and a hidden hint
            // appears with the keyboard and panel closed. In mode 3 with no text nothing is sent.
            // The emoji panel is closed afterwards in every case.
            case R.id.btn_send:
                if (hasInputText) {
                    if (null != presenter) {
                        presenter.sendText(getInputText(), "PrivateText", false);
                    }
                } else if (chatFrom != 3) {
                    if (voiceHintText.getVisibility() == View.VISIBLE) {
                        setAllowAutoHideKeyboard(true);
                        KeyboardUtil.showKeyboard(inputEditText);
                        voiceHintText.setVisibility(View.GONE);
                        sendButton.setImageResource(R.drawable.icon_voice_select_1);
                    } else {
                        sendButton.setImageResource(R.drawable.icon_voice_select_2);
                        voiceHintText.setVisibility(View.VISIBLE);
                        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    }
                }
                if (panelLayout.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                }
                break;
            case R.id.btn_camera:
                if (panelLayout.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                }
                // Asks for camera and storage permissions, takes a picture without cropping and
                // sends the file as a picture.
                UCropEntity.Builder builder = UCropEntity.Builder.create(view.getContext());
                builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.fromType = 19022;
                builder.isNeedCrop = false;
                builder.build().start(new UCropEntity.OnUcropInteface() {
                    @Override
                    public void selectSuccess(File file) {
                        presenter.sendPicture(file, false);
                    }

                    @Override
                    public void selectFailed(Throwable throwable) {

                    }
                });
                break;
            case R.id.btn_album:
                if (panelLayout.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                    emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                }
                // Asks only for storage permission, picks an image without cropping and sends it
                // the same way as a camera picture.
                UCropEntity.Builder albumBuilder = UCropEntity.Builder.create(view.getContext());
                albumBuilder.putPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                albumBuilder.fromType = 19011;
                albumBuilder.isNeedCrop = false;
                albumBuilder.build().start(new UCropEntity.OnUcropInteface() {
                    @Override
                    public void selectSuccess(File file) {
                        presenter.sendPicture(file, false);
                    }

                    @Override
                    public void selectFailed(Throwable throwable) {

                    }
                });
                break;
            case R.id.tv_report_button:
                ReportActvity.Companion.jumpActivityForChat(this, chatUserId + "", "chat");
                break;
            case R.id.add_btn_tv:
                // Does nothing once the stored flag is set. On success, FriendAddedEvent comes
                // back through open, which calls markSayHi.
                if (isSayHi) return;
                FriendManager.getInstance().applyFriend(chatUserId, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort(R.string.fail);
                    }

                    @Override
                    public void onSuccess(String data) {
                        EventBus.getDefault().post(new FriendAddedEvent());
                    }
                });
                break;
            case R.id.iv_closeImg:
                // Mode 3 shows a not-allowed toast. Chat settings open only for peers other than
                // the system account and outside mode 2.
                if (chatFrom == 3) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.onfriends_notallowed));
                    break;
                }
                if (!isSystemAccount && (chatFrom != 2)) {
                    ChatSettingActivity.start(this, chatUserId, conversationId);
                }
                break;
            case R.id.nick_name:
            case R.id.private_nike_name:
                if (isSystemAccount) return;
                UserProfileActivity.Companion.jumpActivity(this, chatUserId + "");
                break;
            case R.id.btn_gift:
                // The panel and keyboard are closed before the gift panel opens, so they do not
                // overlap.
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                if (giftPanel != null) {
                    giftPanel.show(2);
                }
                break;
            case R.id.btn_search:
                {

                    if (panelLayout.getVisibility() == View.VISIBLE) {
                        panelLayout.setVisibility(View.GONE);
                        emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                    }
                    // Only opens the search view and never closes it here. Keyboard auto-hide is
                    // turned off so that dispatchTouchEvent does not hide the search keyboard
                    // while the user types.
                    if (giftSearchView.getVisibility() == View.GONE) {
                        emojiButton.setImageResource(R.drawable.icon_chat_menu_emoji);
                        giftSearchView.setVisibility(View.VISIBLE);
                        setAllowAutoHideKeyboard(false);
                        KeyboardUtil.showKeyboard(giftSearchView.getEditView());
                        searchToggleButton.setImageResource(R.drawable.icon_chat_menu_voice_sel);
                    }

                }
                break;
        }
    }
}
