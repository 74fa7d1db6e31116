/*
 * Shows one parent comment, held in a static field, together with its replies, and lets the user
 * like, reply to, delete or report them. start() stores the comment before launching. processLogic
 * then wires the views and listeners, attaches the emoji panel, asks the view model for the
 * replies and binds the comment's fields. Replies arrive through an observed LiveData list, while
 * sends, likes and deletes go through view-model calls with RequestCallback. Their results update
 * the adapter or the static comment in place and post EventBus events, and @-mentions picked from
 * the contacts screen are serialised into the content that is sent.
 */
package com.fenmelor.home.activity.friend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.ActivityReplyCommentsBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.home.adapter.CircleDetailsReplyAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.MsgEditText;
import com.lee.module_base.view.PraiseToast;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;
import com.lee.module_base.view.kpswitch.util.KPSwitchConflictUtil;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.event.CommentLikeEvent;
import com.fenmelor.home.event.FeedRemoveEvent;

/**
 * 回复评论列表
 */
public class ReplyCommentsActivity extends BaseVMActivity<FriendViewModel, ActivityReplyCommentsBinding> implements TextWatcher, Consumer<View> {
    /**
     * Created in initView. Positions passed to the menu and like callbacks are adapter positions
     * captured at click time and used when the response arrives.
     */
    private CircleDetailsReplyAdapter replyAdapter;
    /**
     * Static, so it is shared by every instance of this screen and survives only while the process
     * does. start() overwrites it, and the like callbacks change its like flag and count in place.
     * loadReplies finishes the screen when it is null, and bindComment skips binding.
     */
    private static CommentReplayModelBean parentComment;
    /**
     * Trimmed length of the text in binding.c, recomputed on each text change; sending needs it
     * above zero. For example, "  hi " gives 2 and "   " gives 0.
     */
    private int inputLength;
    /**
     * 用于评论的回复
     */
    private String replyToId;
    //是否显示表情列表
    private boolean emojiPanelVisible;
    //跳转通讯里的标识
    public static int contactsRequestCode = 10002;

    /**
     * Putting the hint back to say_something also changes the send target: the send branch
     * compares the hint with that string and then replies to the parent comment instead of
     * replyToId.
     */
    private void clearInputFields() {
        binding.c.setText("");
        binding.c.setHint(getString(R.string.say_something));
    }

    /**
     * 打开联系人来选择 @用户 (跳转通讯里)
     */
    private void openContacts() {
        // The chosen contact comes back in onActivityResult, which only acts when the request code
        // matches contactsRequestCode.
        Intent contactIntent = new Intent(this, ContactsActivity.class);
        contactIntent.putExtra("isFromFriend", true);
        startActivityForResult(contactIntent, contactsRequestCode);
    }

    /**
     * 切换表情面板显示/隐藏
     */
    private void toggleEmojiPanel() {
        // The flag must follow the real visibility of binding.m. The focus listener in initView
        // also hides the view and clears the flag, so the next toggle shows it again.
        if (emojiPanelVisible) {
            binding.m.setVisibility(View.GONE);
            emojiPanelVisible = false;
        } else {
            binding.m.setVisibility(View.VISIBLE);
            emojiPanelVisible = true;
        }
    }

    /**
     * Reassigned on every showCommentMenu call. The click callback dismisses through this field,
     * so it closes the dialog most recently created.
     */
    BottomDialog moreDialog;

    /**
     * 显示评论操作菜单（删除/举报）
     * @param type     操作类型 1=可删除 2=仅举报
     * @param replyId  回复ID或用户ID
     * @param position 列表位置
     */
    private void showCommentMenu(int type, String replyId, int position) {
        moreDialog = null;
        moreDialog = new BottomDialog(this);
        // Type 1 lists only delete and type 2 only report, so row 0 is what the callback below
        // runs for the type.
        if (1 == type) {
            moreDialog.addItem(ResourceHelper.getString(R.string.family_delete), 2131232151, false);
        } else {
            moreDialog.addItem(ResourceHelper.getString(R.string.to_report), 2131232154, false);
        }
        // Deleting only happens after a second confirmation in a TwoButtonDialog, and the bottom
        // dialog is dismissed as soon as a row is chosen, before that confirmation.
        moreDialog.setOnClickCallback((dialog, which) -> {
            if (which == 0) {
                if (1 == type) {//删除评论
                    new TwoButtonDialog(ReplyCommentsActivity.this)
                            .setContent(ResourceHelper.getString(R.string.delete_or_not))
                            .setSure(R.string.delete, () -> {
                                // On success the row at the position captured when the menu opened
                                // is removed locally, and FeedRemoveEvent is posted for listeners
                                // elsewhere. Failures go through handleError.
                                mViewModel.deleteComments(replyId, new RequestCallback<String>() {
                                    @Override
                                    public void onError(ApiException error) {
                                        handleError(error);
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        ToastUtils.showShort(R.string.success);
                                        replyAdapter.remove(position);
                                        EventBus.getDefault().post(new FeedRemoveEvent(0, 3));
                                    }
                                });
                            }).setCancel(R.string.cancel, null).show();
                } else { //举报
                    // For type 2 the caller passes the reply author's user id, not the reply id,
                    // so the report is opened for that user id.
                    ReportActvity.Companion.jumpActivityForFeed(ReplyCommentsActivity.this, replyId);
                }
            } else {//发表回复人的删除
                new TwoButtonDialog(ReplyCommentsActivity.this)
                        .setContent(ResourceHelper.getString(R.string.delete_or_not))
                        .setSure(R.string.delete, () -> {
                            mViewModel.deleteComments(replyId, new RequestCallback<String>() {
                                @Override
                                public void onError(ApiException error) {
                                    handleError(error);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    ToastUtils.showShort(R.string.success);
                                    replyAdapter.remove(position);
                                    EventBus.getDefault().post(new FeedRemoveEvent(0, 3));
                                }
                            });
                        }).setCancel(R.string.cancel, null).show();
            }
            moreDialog.dismiss();
        });
        moreDialog.show(false);
    }

    /**
     * Maps API error codes to feedback. 400003 shows text_dynamicnot_noexist, posts
     * CircleRefreshData and closes this screen; 400004 only shows text_comments_noexist. Any other
     * code, or a null error, shows the generic fail text.
     */
    private void handleError(@Nullable ApiException e) {
        if (e != null) {
            int code = e.getCode();
            if (400003 == code) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_dynamicnot_noexist));
                EventBus.getDefault().post(new CircleRefreshData());
                finish();
            } else if (400004 == code) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_comments_noexist));
            } else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
            }
        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
        }
    }

    /**
     * 隐藏回复相关面板（回复区域/键盘）
     */
    private void hideReplyPanels() {
        // Hides the same three views that a reply-row click makes visible, undoing the reply
        // preview, and also closes the keyboard.
        binding.p.setVisibility(View.GONE);
        binding.f.setVisibility(View.GONE);
        binding.o.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.c);
    }

    /**
     * 加载回复列表
     */
    private void loadReplies() {
        // The fetched list is not returned here; it reaches the adapter through the
        // getAllreplyList observer registered in initView.
        if (parentComment != null && parentComment.getId() != null) {
            mViewModel.getAllreply(parentComment.getId());
        } else {
            finish();
        }
    }

    /**
     * 设置表情 (和键盘是一起的功能)
     */
    private void setupEmojiPanel() {
        // The flag starts false, so the first press on binding.h shows binding.m.
        emojiPanelVisible = false;
        KeyboardUtil.attach(this, binding.m);
        // Links binding.m to binding.h through the keyboard-switch utility, so the panel and the
        // soft keyboard are coordinated instead of both taking space.
        KPSwitchConflictUtil.attach(binding.m, binding.h);
        EmojiPanel mEmojiPanel = EmojiPanel.newInstance(true);
        // The emoji fragment is placed in common_sticker_layout; its clicks come back through the
        // ItemClick set below.
        getSupportFragmentManager().beginTransaction().add(R.id.common_sticker_layout, mEmojiPanel).commit();
        mEmojiPanel.setItemClick(new EmojiPanel.ItemClick() {
            @Override
            public void clickEmoji(String emoji) {
                // The emoji is always appended at the end of the text, not at the cursor, and the
                // cursor moves to the end. For example, "ab" plus emoji e gives "abe" with the
                // selection at 3. Exceptions are swallowed.
                try {
                    String emojString = binding.c.getText().toString();
                    binding.c.findFocus();
                    binding.c.setText(emojString + emoji);
                    binding.c.setSelection((emojString + emoji).length());
                } catch (Exception e) {

                }
            }

            @Override
            public void clickGif(EmojInfo emojInfo) {
                //忽略 GIF
            }

            @Override
            public void clickEmojiDelete() {
                if (binding.c == null) return;
                // Sends a synthetic DEL key-down to binding.c, so the view's own key handling
                // performs the deletion just as a soft-keyboard backspace would.
                KeyEvent downEvent = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                binding.c.dispatchKeyEvent(downEvent);
            }
        });
    }

    /**
     * 启动页面，评论通过静态字段传递
     */
    public static void start(Context context, CommentReplayModelBean replyModelBean) {
        // The comment is passed through the static field, not the intent, so a second call
        // replaces the comment for any instance already running.
        parentComment = replyModelBean;
        Intent intent = new Intent(context, ReplyCommentsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开用户资料页
     */
    private void openUserProfile(String userId) {
        UserProfileActivity.Companion.jumpActivity(this, userId);
    }

    /**
     * 绑定评论数据显示到页面
     */
    private void bindComment() {
        if (parentComment != null) {
            updateLikeState(parentComment.getLike());
            // Assumes the comment has non-null user info.
            binding.k.setText(parentComment.getUserInfoBean().getNickName());
            binding.a.setContent(parentComment.getContent());
            String userHead = UrlManager.getRealHeadPath(parentComment.getUserInfoBean().getHeadPicUrl());
            ImageUtil.displayImage(this, binding.d, userHead, R.mipmap.ic_default_head);
            binding.q.setText(DateTimeUtils.getFamilyTime(parentComment.getCreateTime()));
            binding.b.setText(parentComment.getLikeNumber() + "");
            // binding.e is only made visible when the comment has an image; this method never
            // hides it.
            if (parentComment.getImage() != null) {
                String imageUrl = UrlManager.getRealHeadPath(parentComment.getImage());
                binding.e.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(this, binding.e, imageUrl, R.mipmap.ic_default_head);
            }
            //判断是否自己的点评
            if (UserManager.getInstance().getUserId() == parentComment.getUserId()) {
                // binding.l is shown only when the logged-in user's id equals the comment's
                // userId.
                binding.l.setVisibility(View.VISIBLE);
            } else {
                binding.l.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新点赞图标和点赞数
     *
     * @param isLike true=已点赞，false=未点赞
     */
    private void updateLikeState(boolean isLike) {
        // setCompoundDrawables draws with the drawable's own bounds, unlike the IntrinsicBounds
        // variant. Without setBounds the bounds would stay empty and nothing would be drawn.
        if (isLike) {
            Drawable leftDrawable = getResources().getDrawable(2131232447);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            binding.b.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            Drawable leftDrawable = getResources().getDrawable(2131232446);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            binding.b.setCompoundDrawables(leftDrawable, null, null, null);
        }
        // The count is read from parentComment, so callers must update the bean's like number
        // before calling and parentComment must be non-null.
        binding.b.setText(parentComment.getLikeNumber() + "");
    }

    /**
     * 输入框获取焦点并弹出键盘
     */
    private void focusInput() {
        binding.c.setFocusable(true);
        binding.c.setFocusableInTouchMode(true);
        //请求获取焦点
        binding.c.requestFocus();
        binding.c.requestFocusFromTouch();
        showKeyboard();
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        KeyboardUtil.showKeyboard(binding.c);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        binding.c.findFocus();
        // The activity itself is the TextWatcher; only onTextChanged does any work, enabling or
        // disabling binding.i.
        binding.c.addTextChangedListener(this);

        //输入框获取焦点时隐藏表情面板并弹出键盘
        binding.c.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.m.setVisibility(View.GONE);
                    emojiPanelVisible = false;
                    KeyboardUtil.showKeyboard(binding.c);
                }
            }
        });
        /**
         * 这里是回复内容中 点击某个 @someOne 触发的方法
         */
        ExpandableTextView2.OnLinkClickListener linkListener = (linkType, userId, selectedString) -> {
            // Only mention links are handled; any other link type clicked in the comment text does
            // nothing.
            if (linkType.equals(LinkType.MENTION_TYPE)) {
                LogUtils.i("@用户 ID是：" + userId);
                DidoRouter.getInstance().build("user_profile").withString("userId", userId).navigation(ReplyCommentsActivity.this);
            }
        };
        binding.a.setLinkClickListener(linkListener);
        binding.n.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CircleDetailsReplyAdapter(2131559076, this, 2);
        binding.n.setAdapter(replyAdapter);

        // Picking a row makes it the reply target. replyToId is set, the hint becomes
        // "reply：nickname" and the preview and avatar views appear. Because the hint no longer
        // equals say_something, the next send goes to replyToId.
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentReplayModelBean replyModelBean = replyAdapter.getItem(position);
                replyToId = replyModelBean.getId();
                binding.c.setHint(getString(R.string.replay) + "：" + replyModelBean.getUserInfoBean().getNickName());
                binding.o.setContent(replyModelBean.getUserInfoBean().getNickName() + "：" + replyModelBean.getContent());
                binding.p.setVisibility(View.VISIBLE);
                binding.o.setVisibility(View.VISIBLE);
                binding.f.setVisibility(View.VISIBLE);
                String userHead = UrlManager.getRealHeadPath(replyModelBean.getUserInfoBean().getHeadPicUrl());
                ImageUtil.displayImage(ReplyCommentsActivity.this, binding.p, userHead, R.mipmap.ic_default_head);
                focusInput();
            }
        });
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentReplayModelBean item = replyAdapter.getItem(position);
                // The adapter may return null for the position, so child clicks stop here without
                // acting.
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Does the same as the row click, except that the preview text is set through
                    // setText rather than setContent.
                    case R.id.content:
                        replyToId = item.getId();
                        binding.c.setHint(getString(R.string.replay) + "：" + item.getUserInfoBean().getNickName());
                        binding.o.setText(item.getUserInfoBean().getNickName() + "：" + item.getContent());
                        binding.p.setVisibility(View.VISIBLE);
                        binding.o.setVisibility(View.VISIBLE);
                        binding.f.setVisibility(View.VISIBLE);
                        String userHead = UrlManager.getRealHeadPath(item.getUserInfoBean().getHeadPicUrl());
                        ImageUtil.displayImage(ReplyCommentsActivity.this, binding.p, userHead, R.mipmap.ic_default_head);
                        focusInput();
                        break;
                    case R.id.heard://跳转到用戶資料
                        openUserProfile("" + item.getUserId());
                        break;
                    case R.id.show_del_dialog:
                        // Type 1 (delete) is offered when the user wrote the reply or is the
                        // parent comment's toUserId. Otherwise type 2 (report) gets the reply
                        // author's user id as its argument.
                        if (UserManager.getInstance().getUserId() == item.getUserId() || (parentComment != null && UserManager.getInstance().getUserId() == parentComment.getToUserId())) {
                            //自己评论的回复
                            showCommentMenu(1, item.getId(), position);
                        } else {
                            showCommentMenu(2, item.getUserId() + "", position);
                        }
                        break;
                    case R.id.loveNum:
                        // Ignores rapid repeat taps so two like or unlike requests are not sent
                        // for one row.
                        if (AppUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The request sent depends on the row's current like flag, and the local
                        // state changes only after the server succeeds.
                        if (item.getLike()) {
                            mViewModel.noLikeComment(item.getId(), new RequestCallback<String>() {
                                @Override
                                public void onError(ApiException error) {
                                    handleError(error);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    item.setLike(false);
                                    int likeNumber = item.getLikeNumber();
                                    // The count is only decremented when positive, so it never
                                    // goes below zero: 0 stays 0 and 3 becomes 2.
                                    if (likeNumber > 0) {
                                        likeNumber--;
                                        item.setLikeNumber(likeNumber);
                                    }
                                    // The changed bean is written back at the captured position,
                                    // and only that row is redrawn.
                                    replyAdapter.setData(position, item);
                                    replyAdapter.notifyItemChanged(position);
                                }
                            });
                        } else {
                            mViewModel.likeComment(item.getId(), new RequestCallback<CommentReplayModelBean>() {
                                @Override
                                public void onSuccess(CommentReplayModelBean result) {
                                    PraiseToast.showPraise(ReplyCommentsActivity.this);
                                    item.setLike(true);
                                    int likeNumber = item.getLikeNumber();
                                    // Unlike the decrement, the increment has no upper check.
                                    likeNumber++;
                                    item.setLikeNumber(likeNumber);
                                    replyAdapter.setData(position, item);
                                    replyAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onError(ApiException error) {
                                    handleError(error);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mViewModel.getAllreplyList().observe(this, new Observer<List<CommentReplayModelBean>>() {
            @Override
            public void onChanged(List<CommentReplayModelBean> commentReplayModelBeans) {
                // A null list is ignored. A non-null list replaces all adapter data, including
                // replies added locally at the top.
                if (commentReplayModelBeans != null) {
                    replyAdapter.setNewData(commentReplayModelBeans);
                }
            }
        });

        //返回
        binding.r.setOnClickListener(v -> finish());
        // Each of these views routes clicks to accept(View), which dispatches on the view id.
        RxViewUtils.setOnClickListeners(binding.h, this, 0);
        RxViewUtils.setOnClickListeners(binding.i, this, 0);
        RxViewUtils.setOnClickListeners(binding.e, this, 0);
        RxViewUtils.setOnClickListeners(binding.f, this, 0);
        RxViewUtils.setOnClickListeners(binding.b, this, 0);
        RxViewUtils.setOnClickListeners(binding.d, this, 0);
        RxViewUtils.setOnClickListeners(binding.g, this, 0);
    }


    /**
     * 获取选择联系人的回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for contactsRequestCode is used. A missing userId extra
        // defaults to 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == contactsRequestCode) {
                String userName = data.getStringExtra("name");
                Long userId = data.getLongExtra("userId", 0L);
                try {
                    if (binding.c.getText() != null) {
                        // The mention is added as a span with an "@" prefix and a trailing tab
                        // after the name. The send branch later finds these spans and removes "\t
                        // " sequences from the content.
                        binding.c.addAtSpan("@", userName + "\t", String.valueOf(userId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads binding.c rather than s and trims it, so whitespace-only text keeps the send view
        // disabled.
        String msgValue = binding.c.getText().toString().trim();
        inputLength = msgValue.length();
        if (inputLength > 0) {
            binding.i.setEnabled(true);
            binding.i.setBackgroundResource(2131230917);
        } else {
            binding.i.setEnabled(false);
            binding.i.setBackgroundResource(2131230911);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comments;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        // initView must run first because it creates replyAdapter and registers the observer that
        // the fetch in loadReplies feeds. bindComment runs even when loadReplies has called
        // finish, but it skips binding when the comment is null.
        initView();
        setupEmojiPanel();
        loadReplies();
        bindComment();
    }


    @Override
    public void accept(View view) {
        switch (view.getId()) {
            case R.id.d://跳转到用戶資料
                // The numeric user id is turned into a string by concatenating it with an empty
                // string.
                openUserProfile("" + parentComment.getUserId());
                break;
            case R.id.b://点赞
                // Toggles the parent comment's like based on its current flag; the bean and the
                // view change only after the server succeeds.
                if (parentComment.getLike()) {
                    mViewModel.noLikeComment(parentComment.getId(), new RequestCallback<String>() {
                        @Override
                        public void onError(ApiException error) {
                            handleError(error);
                        }

                        @Override
                        public void onSuccess(String result) {
                            parentComment.setLike(false);
                            int likeNumber = parentComment.getLikeNumber();
                            if (likeNumber > 0) {
                                likeNumber--;
                                parentComment.setLikeNumber(likeNumber);
                            }
                            // Posts the parent's stored list position, its new like flag and the
                            // count after the decrement, so a listener elsewhere can update that
                            // row. For example, a count of 3 is posted as 2.
                            EventBus.getDefault().post(
                                    new CommentLikeEvent(parentComment.getPosition(), false, likeNumber));
                            updateLikeState(false);
                        }
                    });
                } else {
                    mViewModel.likeComment(parentComment.getId(), new RequestCallback<CommentReplayModelBean>() {
                        @Override
                        public void onSuccess(CommentReplayModelBean result) {
                            parentComment.setLike(true);
                            int likeNumber = parentComment.getLikeNumber();
                            likeNumber++;
                            parentComment.setLikeNumber(likeNumber);
                            updateLikeState(true);
                            EventBus.getDefault().post(
                                    new CommentLikeEvent(parentComment.getPosition(), true, likeNumber));
                        }

                        @Override
                        public void onError(ApiException error) {
                            handleError(error);
                        }
                    });
                }
                break;
            case R.id.f: //取消回复
                hideReplyPanels();
                clearInputFields();
                break;
            case R.id.i: //发送评论
                // While the hint still equals say_something, the reply targets
                // parentComment.getCommentId(); after a reply row was picked it targets replyToId.
                String replyId = binding.c.getHint().equals(getString(R.string.say_something)) ? parentComment.getCommentId() : replyToId;
                if (inputLength > 0 && parentComment != null) {
                    hideReplyPanels();
                    Editable editable = binding.c.getText();
                    // Mention spans added by addAtSpan are collected; without any, the trimmed
                    // plain text is sent and userIds stays empty.
                    MsgEditText.MyTextSpan[] spans = editable.getSpans(0, editable.length(), MsgEditText.MyTextSpan.class);
                    String content = null;
                    StringBuilder startContent = null;
                    StringBuilder temp = null;
                    String userIds = "";
                    if (spans.length == 0) {
                        content = binding.c.getText().toString().trim();
                    } else {
                        startContent = new StringBuilder();
                        temp = new StringBuilder();
                        int startIndex = 0;
                        // The spans are sorted by position, and each slice of plain text starts
                        // at the previous span's end.
                        Arrays.sort(spans, (a, b) -> Integer.compare(a.getStart(), b.getStart()));
                        for (int i = 0; i < spans.length; i++) {
                            MsgEditText.MyTextSpan span = spans[i];
                            if (i == 0) {
                                // startIndex starts at 0, so both branches slice from the end of
                                // the previous span (or 0) up to the current span's start.
                                startContent.append(editable.subSequence(0, span.getStart()));
                            } else {
                                startContent.append(editable.subSequence(startIndex, span.getStart()));
                            }
                            startIndex = span.getEnd();
                            // Each mention becomes "《<" + userName + "==" + showText + ">》". For
                            // example, text "a", a span, then "b" with userName U and showText S
                            // gives "a《<U==S>》b".
                            startContent.append("《<").append(span.getUserName()).append("==").append(span.getShowText()).append(">》");
                            //最后一个，去最后一个结束位置，拼接最后所有内容
                            if (i == spans.length - 1) {
                                startContent.append(editable.subSequence(span.getEnd(), editable.length()));
                            }
                            // Collects each span's userName with a trailing comma; for U1 and U2
                            // this builds "U1,U2," before the last comma is cut off.
                            temp.append(span.getUserName()).append(",");
                        }
                        String ids = temp.substring(0, temp.length() - 1); //userid
                        userIds = ids;
                        // Removes every "\t " from the trimmed content, then turns "==@" into
                        // "==", so a shown text starting with "@" loses that sign in the markup.
                        String result = startContent.toString().trim().replaceAll("\t ", "");
                        content = result.replaceAll("==@", "==");
                    }
                    mViewModel.replyComments(content, replyId, userIds, new RequestCallback<CommentReplayModelBean>() {
                        @Override
                        public void onSuccess(CommentReplayModelBean response) {
                            // Both outcomes post the same loadState value, and both clear the
                            // typed text.
                            mViewModel.loadState.postValue(2);
                            if (response != null) {
                                ToastUtils.showShort(R.string.success);
                                // The new reply is inserted at the top of the list. The bean,
                                // marked with the parent's position, is then posted itself on
                                // EventBus.
                                replyAdapter.addData(0, response);
                                replyAdapter.notifyDataSetChanged();
                                //标记为父评论所在的位置
                                response.setPosition(parentComment.getPosition());
                                EventBus.getDefault().post(response);
                                // Clearing also resets the hint, so the next send targets the
                                // parent comment again.
                                clearInputFields();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mViewModel.loadState.postValue(2);
                            handleError(e);
                            clearInputFields();
                        }
                    });
                }
                break;
            case R.id.g: //点击@之后弹出通讯录
                openContacts();
                break;
            case R.id.h: //点击表情
                toggleEmojiPanel();
                break;
            case R.id.e: //点击图片
                ArrayList<String> imageList = new ArrayList<>();
                // Opens a one-image list with the parent comment's image in the read-only preview.
                imageList.add(UrlManager.getRealHeadPath(parentComment.getImage()));
                FeedImagePicPreActivity.startWithUrls(this, imageList, 1, FeedImagePicPreActivity.TYPE_READ_ONLY);
                break;
            default:
                break;
        }
    }
}
