/*
 * Lets the user repost a circle feed with an added message, visibility choice, @ mentions and
 * emoji. The static launch stores the feed before the screen opens, and initView reads it to build
 * the preview. Every click goes through accept, which hides the panel and keyboard first and then
 * dispatches by view id. The text watcher keeps the character counter current and enables sending
 * only for 10 to 1000 trimmed characters. send turns the @ spans into inline tokens plus a
 * comma-joined id list and calls forwardingFeed; on success it posts a list-update event and
 * closes the screen.
 */
package com.fenmelor.home.activity.friend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityFriendForwardingBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CircleUpdataListBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.MsgEditText;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.kpswitch.util.KPSwitchConflictUtil;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子转发
 */
public class ForwardingCircleActivity extends BaseVMActivity<FriendViewModel, ActivityFriendForwardingBinding> implements TextWatcher, Consumer<View> {

    /**
     * Static, so launch can hand the feed over before the activity exists; the most recent launch
     * wins for every instance. When it is null the preview stays empty and send returns at once.
     */
    private static CircleRecommendBean feed;
    /**
     * Request code for the contacts picker; onActivityResult acts only on results carrying this
     * code.
     */
    public static int contactsRequestCode = 10002;
    /**
     * Kept as the opposite of openToAll by setFriendVisibility; only friendOnly is sent with the
     * forward request, while openToAll drives the toggle in accept.
     */
    private boolean friendOnly = false;//是否朋友可见，true：是，false：否
    private boolean openToAll = true;//默认是开放
    /**
     * Reset to false in setupEmojiPanel, in the focus listener and in accept for every click other
     * than the emoji button, since each of those leaves the panel hidden.
     */
    private boolean emojiPanelShown;

    /**
     * Sets isFromFriend on the picker; the chosen friend comes back in onActivityResult, which
     * inserts it into the text as an @ span.
     */
    private void openContacts() {
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("isFromFriend", true);
        startActivityForResult(intent, contactsRequestCode);
    }

    /**
     * emojiPanelShown records whether this toggle last showed the panel; other code that hides the
     * panel resets it.
     */
    private void toggleEmojiPanel() {
        // The panel is already hidden by accept before this runs, so showing it again needs the
        // VISIBLE branch to run after hidePanelAndKeyboard.
        if (emojiPanelShown) {
            binding.panelRoot.setVisibility(View.GONE);
            emojiPanelShown = false;
        } else {
            binding.panelRoot.setVisibility(View.VISIBLE);
            emojiPanelShown = true;
        }
    }

    /**
     * KeyboardUtil and KPSwitchConflictUtil tie the panel root to the soft keyboard and make the
     * emoji button its switch. The emoji fragment is added into the R.id.contacts container.
     */
    private void setupEmojiPanel() {
        emojiPanelShown = false;
        KeyboardUtil.attach(this, binding.panelRoot);
        KPSwitchConflictUtil.attach(binding.panelRoot, binding.imEmoji);

        EmojiPanel emojiPanel = EmojiPanel.newInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.contacts, emojiPanel).commit();

        emojiPanel.setItemClick(new EmojiPanel.ItemClick() {

            @Override
            public void clickEmoji(String emoji) {
                // Appends the emoji to the end of the text, not at the cursor, and moves the
                // cursor to the end. Any exception is swallowed, so a failed insert leaves the
                // text as it was.
                try {
                    String content = binding.etContent.getText().toString();
                    binding.etContent.setText(content + emoji);
                    binding.etContent.setSelection((content + emoji).length());
                } catch (Exception e) {
                }
            }

            @Override
            public void clickEmojiDelete() {
                if (binding.etContent == null) {
                    return;
                }
                // 模拟软键盘的删除键
                KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                // Only a key-down is sent; the edit text handles it like a soft-keyboard backspace
                // and deletes before the cursor.
                binding.etContent.dispatchKeyEvent(keyEventDown);
            }

            @Override
            public void clickGif(EmojInfo emojInfo) {

            }
        });
    }

    /**
     * Stores the feed in the static field before starting, because the intent carries no extras.
     */
    public static void launch(Context context, CircleRecommendBean feedBean) {
        feed = feedBean;
        context.startActivity(new Intent(context, ForwardingCircleActivity.class));
    }

    /**
     * Updates the label and both flags together so that friendOnly and openToAll always disagree.
     */
    private void setFriendVisibility(boolean isOnly) {
        if (isOnly) {
            binding.tvFriendVisibility.setText(ResourceHelper.getString(R.string.text_friend_only));
            openToAll = false;
            friendOnly = true;
        } else {
            binding.tvFriendVisibility.setText(ResourceHelper.getString(R.string.text_friend_open));
            openToAll = true;
            friendOnly = false;
        }
    }

    private void initView() {
        //人物信息
        RoundedImageView imageView = findViewById(R.id.image);
        TextView textView = findViewById(R.id.text_name);
        ExpandableTextView2 textView2 = findViewById(R.id.tv_msg);

        // The preview image is the feed's first picture, else the author's head picture, else an
        // empty path; the default head image covers a failed or empty load.
        if (feed != null) {
            String imgPath = "";
            if (feed.getImages() != null && feed.getImages().size() > 0) {
                imgPath = feed.getImages().get(0);
            } else {
                if (feed.getInfoBean() != null) {
                    imgPath = feed.getInfoBean().getHeadPicUrl();
                }
            }

            ImageUtil.displayImage(this, imageView, UrlManager.getRealHeadPath(imgPath), R.mipmap.ic_default_head);
            textView2.setContent(feed.getContent());

            if (feed.getInfoBean() != null) {
                textView.setText("@" + feed.getInfoBean().getNickName());
            }
        }

        // The edit text takes focus at once, so the focus listener opens the keyboard. The text
        // watcher is this activity.
        binding.etContent.requestFocus();
        binding.etContent.addTextChangedListener(this);
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus means the user is typing, so the emoji panel is hidden and its flag
                // cleared before the keyboard is shown.
                if (hasFocus) {
                    binding.panelRoot.setVisibility(View.GONE);
                    emojiPanelShown = false;
                    KeyboardUtil.showKeyboard(binding.etContent);
                }
            }
        });

        // All five clickable views share the one accept handler, which tells them apart by view
        // id.
        RxViewUtils.setOnClickListeners(binding.tvSend, this);
        RxViewUtils.setOnClickListeners(binding.barImgBack, this);
        RxViewUtils.setOnClickListeners(binding.imAt, this);
        RxViewUtils.setOnClickListeners(binding.imEmoji, this);
        RxViewUtils.setOnClickListeners(binding.clFriendVisibility, this);

        //最多可输入1000字
        String strText = ResourceHelper.getString(R.string.text_limit);
        // Fills the limit template with 0, because the text watcher does not fire until the first
        // edit.
        String strLimit = ResourceHelper.format(strText, String.valueOf(0));
        binding.tvLimit.setText(strLimit);

        //设置发送按钮不可使用
        binding.tvSend.setEnabled(false);

        //是否朋友可见,默认不可见
        setFriendVisibility(false);
    }

    /**
     * Needs a feed and a non-null editable. The loading dialog is shown before the editable check.
     */
    private void send() {

        if (feed == null) {
            return;
        }
        LoadingDialog.getInstance(this).show();
        Editable editable = binding.etContent.getText();
        if (editable == null) return;

        //处理@的内容,获取艾特用户ID
        MsgEditText.MyTextSpan[] myTextSpans = editable.getSpans(0, editable.length(), MsgEditText.MyTextSpan.class);
        // Spans are sorted by start offset so the loop below can copy the plain text between them
        // from left to right.
        Arrays.sort(myTextSpans, new Comparator<MsgEditText.MyTextSpan>() {
            @Override
            public int compare(MsgEditText.MyTextSpan a, MsgEditText.MyTextSpan b) {
                return Integer.compare(a.getStart(), b.getStart());
            }
        });

        String finalMsg;
        String atUserIds;
        // With no @ spans the trimmed text is sent as it is and the mention id list is empty.
        if (myTextSpans.length == 0) {
            finalMsg = binding.etContent.getText().toString().trim();
            atUserIds = "";
        } else {
            StringBuilder newMsg = new StringBuilder();
            StringBuilder atUserIdsSB = new StringBuilder();
            // Each pass copies text from the previous span's end (0 for the first) up to this
            // span, then writes the token 《<userName==showText>》; the last pass also copies the
            // tail. For "hi X bye" with one span over X, the result is "hi 《<u==s>》 bye" and the
            // id list is "u".
            int lastStart = 0;

            for (int i = 0; i < myTextSpans.length; i++) {
                MsgEditText.MyTextSpan span = myTextSpans[i];
                int start;
                if (i == 0) {
                    start = 0;
                } else {
                    start = lastStart;
                }
                newMsg.append(editable.subSequence(start, span.getStart()));

                lastStart = span.getEnd();
                newMsg.append("《<").append(span.getUserName()).append("==").append(span.getShowText()).append(">》");

                if (i == myTextSpans.length - 1) {
                    newMsg.append(editable.subSequence(span.getEnd(), editable.length()));
                }

                atUserIdsSB.append(span.getUserName()).append(",");
            }
            // Drops the trailing comma: "a,b," becomes "a,b". The spans array is non-empty here,
            // so the builder always ends with one.
            atUserIds = atUserIdsSB.substring(0, atUserIdsSB.length() - 1);
            // After trimming, removes tab-space pairs left by the tab that onActivityResult
            // appends to names, and strips the @ right after "==" so a show text of "@Ann" ends as
            // "==Ann".
            finalMsg = newMsg.toString().trim().replaceAll("\t ", "").replaceAll("==@", "==");

        }

        // friendOnly is the visibility flag; atUserIds is empty when nothing is mentioned.
        mViewModel.forwardingFeed(finalMsg, friendOnly, feed.getFeedId(), atUserIds, new RequestCallback<CreateFeedBean>() {
            @Override
            public void onSuccess(CreateFeedBean data) {
                LoadingDialog.getInstance(ForwardingCircleActivity.this).dismiss();
                // Posts CircleUpdataListBean(2) on the default EventBus so that subscribers can
                // update their feed lists before this screen finishes.
                EventBus.getDefault().post(new CircleUpdataListBean(2));
                ToastUtils.showShort(R.string.success);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(ForwardingCircleActivity.this).dismiss();
                //如果是触禁
                if (e.getCode() == 400006) {
                    // Code 400006 and its ext payload go to the shared handler; every other error
                    // only shows the generic failure toast.
                    ExceptionHandlingUtil.ProhibitedActs(e.getCode(), e.getExt());
                } else {
                    ToastUtils.showShort(R.string.fail);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the contacts picker is handled; other results and request
        // codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == contactsRequestCode) {
                // 选中了好友
                String userName = data.getStringExtra("name");
                // A missing userId reads as 0. The name is inserted with a trailing tab, which
                // send later removes along with a following space.
                Long userNameLong = data.getLongExtra("userId", 0);
                if (binding.etContent.getText() != null) {
                    binding.etContent.addAtSpan("@", userName + "\t", String.valueOf(userNameLong));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_forwarding;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count uses trimmed text, so leading and trailing spaces are not counted: 9
        // characters keep send disabled, 10 to 1000 enable it, and 1001 disables it again.
        int len = binding.etContent.getText().toString().trim().length();
        String lengthHtml = "<font color='#999999'>" + len + "</font>";
        // Html.fromHtml(...).toString() drops the font markup, so only the digits reach the limit
        // template.
        String lengthText = Html.fromHtml(lengthHtml).toString();

        String strText = ResourceHelper.getString(R.string.text_limit);
        String strLimit = ResourceHelper.format(strText, lengthText);
        binding.tvLimit.setText(strLimit);

        if (len < 10) {
            binding.tvSend.setEnabled(false);
        } else if (len > 1000) {
            binding.tvSend.setEnabled(false);
        } else {
            binding.tvSend.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void processLogic() {
        // initView must run first because the focus it requests is what the emoji panel setup and
        // keyboard attach work against; setupEmojiPanel then resets the panel flag.
        initView();
        setupEmojiPanel();
    }

    @Override
    public void accept(View v) throws Exception {
        // Every click first hides both the panel and the keyboard; only the emoji button keeps the
        // flag, so toggleEmojiPanel can decide whether to show the panel again.
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
        if (v.getId() != R.id.im_emoji) {
            emojiPanelShown = false;
        }
        switch (v.getId()) {
            case R.id.bar_img_back:// 返回键
                finish();
                break;
            case R.id.cl_friend_visibility:
                // Flips the current visibility: an open post becomes friends-only and friends-only
                // becomes open.
                if (openToAll) {
                    setFriendVisibility(true);
                } else {
                    setFriendVisibility(false);
                }
                break;
            case R.id.tv_send:// 发送
                send();
                break;
            case R.id.im_at:
                openContacts();
                break;
            case R.id.im_emoji:
                toggleEmojiPanel();
                break;

            default:
                break;
        }
    }


}
