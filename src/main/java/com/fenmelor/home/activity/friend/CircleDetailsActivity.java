/*
 * Shows one feed post (author header, text, images and counts) above a four-page pager of comment,
 * like, forward and gift lists, and lets the viewer like, comment, reply, gift, forward, share,
 * report or delete. processLogic runs setup in a fixed order: read the intent extras, bind views
 * and observers, attach the emoji panel, measure the tab indicator, build the pager, and only then
 * request the post. The post arrives later through a LiveData observer that calls bindFeed. Every
 * registered click goes through accept, which dispatches by view id. Like, gift, reply and forward
 * counts live in fields, are raised after successful requests, and are written back into feedBean,
 * which is then posted on the EventBus.
 */
package com.fenmelor.home.activity.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityFriendCircleDetailBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.home.adapter.CircleImgAdapter;
import com.fenmelor.home.fragment.friend.CircleDetailsCommentsFragment;
import com.fenmelor.home.fragment.friend.CircleDetailsForwardingFragment;
import com.fenmelor.home.fragment.friend.CircleDetailsGiftFragment;
import com.fenmelor.home.fragment.friend.CircleDetailsPraiseFragment;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.util.DialogHelper;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.event.CircleDetailsEvent;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CircleUpdataListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.MsgEditText;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.PraiseToast;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;
import com.lee.module_base.view.kpswitch.util.KPSwitchConflictUtil;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.home.event.ReplyDelayEvent;

public class CircleDetailsActivity extends BaseVMActivity<FriendViewModel, ActivityFriendCircleDetailBinding> implements TextWatcher, Consumer<View>, UCropEntity.OnUcropInteface {

    /**
     * Id of the post shown. It is read from the "feedId" extra and passed to every pager fragment
     * and to each like, comment, gift and load request.
     */
    private String feedId;

    private ImageView likeIcon;
    private TextView likeText;
    private TextView commentTab;
    private TextView likeTab;
    private TextView forwardTab;
    private TextView giftTab;
    private TextView addFriendButton;
    private LinearLayout addFriendLayout;
    private ImageView tabIndicator;
    private TextView[] tabViews;

    /**
     * Starting page from the "position" extra. Values 0 to 3 select that pager page, and 3 also
     * opens the gift panel once the post loads. Value 4 opens page 0 and, when a ReplyDelayEvent
     * arrives, the comment input.
     */
    private int position;
    /**
     * Set to -1 when the extra is missing. bindFeed shows the add-friend button only when this is
     * neither -1 nor 2 and the post belongs to someone else.
     */
    private int friendStatus;
    /**
     * Trimmed length of the comment text, refreshed on each edit by onTextChanged. The send branch
     * of accept returns early while it is 0.
     */
    private int inputLength;
    /**
     * Page the indicator currently sits on. onPageSelected animates from this page to the new one
     * and then overwrites it, so it must match the page last shown.
     */
    private int currentTab = 0;
    /**
     * likeCount, giftCount and replyCount are seeded by bindFeed and changed locally after
     * successful requests, so the tab labels update without reloading the post.
     */
    private int likeCount;
    private int giftCount;
    private int replyCount;
    /**
     * Author id of the loaded post. For from value 7, showMoreDialog compares it with the current
     * user to decide whether to add the delete item.
     */
    private long feedOwnerId;
    /**
     * Whether the viewer likes the post. toggleLike reads it to choose the unlike or the like
     * request, and the flag flips only in the success callback.
     */
    private boolean liked;
    private boolean emojiPanelShown;
    /**
     * Set in initView when the user's language is "300" or "500". It mirrors the indicator
     * animation to negative offsets and moves tab icons to the right of their text.
     */
    private boolean rtlLayout;
    /**
     * Image picked through the crop flow, sent with a new top-level comment. It is null when no
     * image is attached, and clearPendingImage resets it.
     */
    private File pendingImage = null;
    /**
     * Last post delivered by the view model. accept ignores every click until it is set. Count and
     * friend-state changes are written into it before it is posted on the EventBus.
     */
    private CircleRecommendBean feedBean;
    /**
     * Comment being replied to. When it is set, sending goes to replyComments instead of
     * sendCommentsForFile. Both the success and error callbacks clear it.
     */
    private CircleDetailsEvent replyTarget = null;
    /**
     * Package-private so MoreMenuListener can dismiss it after handling a pick. showMoreDialog
     * replaces it each time a sheet opens.
     */
    BottomDialog moreDialog;
    /**
     * Pixel width of the line drawable, measured in initIndicator. It is combined with
     * indicatorOffset into the per-page animation step.
     */
    private int indicatorWidth;
    /**
     * Left inset, in pixels, that places the indicator under the first tab. It is computed in
     * initIndicator from the screen width and tabCount.
     */
    private int indicatorOffset = 0;
    private int tabCount = 4;
    /**
     * Request code for the contact picker. onActivityResult matches it to insert an @ mention into
     * the input.
     */
    public static int REQUEST_CONTACTS = 10002;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_circle_detail;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    /**
     * Opens the contact picker with isFromFriend set. The chosen name and user id come back
     * through onActivityResult.
     */
    private void openContacts() {
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("isFromFriend", true);
        startActivityForResult(intent, REQUEST_CONTACTS);
    }

    /**
     * Flips the emoji panel. emojiPanelShown must track the real visibility because the input's
     * focus listener also hides the panel and resets the flag.
     */
    private void toggleEmojiPanel() {
        if (emojiPanelShown) {
            binding.emojiPanelRoot.setVisibility(View.GONE);
            emojiPanelShown = false;
        } else {
            binding.emojiPanelRoot.setVisibility(View.VISIBLE);
            emojiPanelShown = true;
        }
    }

    /**
     * Builds a new bottom sheet whose items depend on detailsEvent.from. Values 3, 5 and 6 get
     * only delete. Value 7 gets report and, when the viewer wrote the post, a second item for
     * delete. Any other value gets only report. MoreMenuListener maps the picked index back using
     * the same from value, so the item order here must match its branches.
     */
    private void showMoreDialog(CircleDetailsEvent detailsEvent) {
        if (detailsEvent == null)
            return;
        int fromType = detailsEvent.from;
        moreDialog = null;
        moreDialog = new BottomDialog(this);
        if (3 == fromType || 5 == fromType || 6 == fromType) {
            moreDialog.addItem(ResourceHelper.getString(R.string.family_delete), R.drawable.icon_delete, false);
        } else if (7 == fromType) {
            moreDialog.addItem(ResourceHelper.getString(R.string.to_report), R.drawable.icon_jubao, false);
            if (feedOwnerId == UserManager.getInstance().getUserId())
                moreDialog.addItem(ResourceHelper.getString(R.string.family_delete), R.drawable.icon_delete, false);
        } else {
            moreDialog.addItem(ResourceHelper.getString(R.string.to_report), R.drawable.icon_jubao, false);
        }
        moreDialog.setOnClickCallback(new MoreMenuListener(this, fromType, detailsEvent));
        moreDialog.show(false);
    }

    /**
     * Page order is comments, likes, forwards, gifts. This matches tabViews in initViewPager and
     * the tab ids handled in accept. getItem falls back to the comments fragment for any index
     * other than 1 to 3.
     */
    private PagerAdapter createPagerAdapter() {
        final List<String> pageTitles = new ArrayList<>();
        pageTitles.add(ResourceHelper.getString(R.string.text_all_comments));
        pageTitles.add(ResourceHelper.getString(R.string.text_all_praise));
        pageTitles.add(ResourceHelper.getString(R.string.text_all_forwarding));
        pageTitles.add(ResourceHelper.getString(R.string.text_all_gift));
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                if (position == 1)
                    return CircleDetailsPraiseFragment.newInstance(feedId);
                else if (position == 2)
                    return CircleDetailsForwardingFragment.newInstance(feedId);
                else if (position == 3)
                    return CircleDetailsGiftFragment.newInstance(feedId);
                return CircleDetailsCommentsFragment.newInstance(feedId);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at four, matching pageTitles, tabViews and tabCount.
                return 4;
            }
        };
    }

    /**
     * Shared error handler for this screen and for the delete callbacks. Code 400003 shows the
     * text_dynamicnot_noexist toast, posts CircleRefreshData and closes the screen. Code 400004
     * shows text_comments_noexist. Code 400006 passes the code and ext to ExceptionHandlingUtil.
     * Any other code, or a null exception, shows the generic fail toast.
     */
    final void handleApiError(ApiException exception) {
        if (exception != null) {
            int errorCode = exception.getCode();
            if (400003 == errorCode) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_dynamicnot_noexist));
                EventBus.getDefault().post(new CircleRefreshData());
                finish();
            } else if (400004 == errorCode) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_comments_noexist));
            } else if (exception.getCode() == 400006) {
                ExceptionHandlingUtil.ProhibitedActs(exception.getCode(), exception.getExt());
            } else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
            }
        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
        }
    }

    /**
     * Must run before initView and initViewPager, which read position and friendStatus. position
     * defaults to 0 and friendStatus to -1 when the extras are absent.
     */
    private void readIntentExtras() {
        feedId = getIntent().getStringExtra("feedId");
        position = getIntent().getIntExtra("position", 0);
        friendStatus = getIntent().getIntExtra("friendStatus", -1);
    }

    /**
     * Drops the attached image and hides its preview. The input text and replyTarget are left
     * alone.
     */
    private void clearPendingImage() {
        pendingImage = null;
        binding.replyImageLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the input bar, emoji panel, close button, reply header and keyboard. It keeps the
     * typed text, replyTarget and pendingImage, so callers clear those themselves.
     */
    private void resetInputState() {
        binding.inputLayout.setVisibility(View.GONE);
        binding.emojiPanelRoot.setVisibility(View.GONE);
        binding.closeInput.setVisibility(View.GONE);
        binding.replyHead.setVisibility(View.GONE);
        binding.replyContent.setVisibility(View.GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.commentInput);
    }

    /**
     * The response is not returned here. It arrives at the getSpecifyDynamic observer registered
     * in initView, which is why processLogic calls this last.
     */
    private void loadDynamic() {
        if (feedId == null) {
            finish();
        }
        mViewModel.getSpecifyDynamic(feedId);
    }

    /**
     * Hooks the panel root to the keyboard helpers and the emoji button, then adds an EmojiPanel
     * fragment into emojiPanelView. GIF picks are ignored.
     */
    private void initEmojiPanel() {
        emojiPanelShown = false;
        KeyboardUtil.attach(this, binding.emojiPanelRoot);
        KPSwitchConflictUtil.attach(binding.emojiPanelRoot, binding.emojiButton);
        EmojiPanel emojiPanel = EmojiPanel.newInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.emojiPanelView, emojiPanel).commit();
        emojiPanel.setItemClick(new EmojiPanel.ItemClick() {
            @Override
            public void clickEmoji(String emoji) {
                // Appends the emoji at the end of the text whatever the cursor position, then
                // moves the cursor to the new end. Any exception is swallowed.
                try {
                    String oldMsg = binding.commentInput.getText().toString();
                    binding.commentInput.setText(oldMsg + emoji);
                    binding.commentInput.setSelection((oldMsg + emoji).length());
                } catch (Exception e) {

                }
            }

            @Override
            public void clickGif(EmojInfo emojInfo) {

            }

            @Override
            public void clickEmojiDelete() {
                if (binding.commentInput == null) {
                    return;
                }
                // Builds an ACTION_DOWN key event for KEYCODE_DEL and dispatches it to the input,
                // so deletion goes through the EditText's own key handling rather than cutting the
                // string here.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL,
                        0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                binding.commentInput.dispatchKeyEvent(event);
            }
        });
    }

    /**
     * Centres the line drawable under the first tab. Example with a 1080 px screen, a 60 px line
     * and 4 tabs: (270 - 60) / 2 - 9 = 96, then minus 4 gives an offset of 92. The image matrix
     * shifts the line right by that amount.
     */
    private void initIndicator() {
        indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        indicatorOffset = (dm.widthPixels / tabCount - indicatorWidth) / 2 - 9;
        indicatorOffset = indicatorOffset - 4;
        Matrix matrix = new Matrix();
        matrix.postTranslate(indicatorOffset, 0);
        tabIndicator.setImageMatrix(matrix);
    }

    private void initViewPager() {
        // Order must match the pager pages, because onPageSelected indexes this array with page
        // numbers.
        tabViews = new TextView[]{commentTab, likeTab, forwardTab, giftTab};
        // A limit of 4 keeps all four list fragments alive while the user switches pages.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(createPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Computed once when the listener is created, so initIndicator must run first. With
            // the numbers above, the step is 92 * 2 + 60 = 244 px between tabs.
            final int step = indicatorOffset * 2 + indicatorWidth;
            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pagePosition) {
                selectTab(pagePosition);
                Animation animation;
                if (rtlLayout) {
                    animation = new TranslateAnimation((-(step * currentTab)), -(step * pagePosition), 0, 0);
                } else {
                    animation = new TranslateAnimation((step * currentTab), step * pagePosition, 0, 0);
                }
                animation.setFillAfter(true);
                animation.setDuration(500);
                tabIndicator.startAnimation(animation);
                tabViews[pagePosition].setTextColor(getResources().getColor(R.color.tab_line_color));
                tabViews[currentTab].setTextColor(getResources().getColor(R.color.c_666666));
                currentTab = pagePosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Position 4 has no page of its own and opens the comments page; the input is opened later
        // by the ReplyDelayEvent subscriber.
        if (4 == position)
            binding.viewPager.setCurrentItem(0);
        else
            binding.viewPager.setCurrentItem(position);
    }

    @Override
    protected void processLogic() {
        readIntentExtras();
        initView();
        initEmojiPanel();
        initIndicator();
        initViewPager();
        loadDynamic();
    }

    /**
     * Starts the screen only when feedId is non-null. A null friendStatus is stored as -1, the
     * same value readIntentExtras uses when the extra is missing.
     */
    public static void launch(Context context, String feedId, int position, Integer friendStatus) {
        if (feedId == null) return;
        if (friendStatus == null) {
            friendStatus = -1;
        }
        Intent intent = new Intent(context, CircleDetailsActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("position", position);
        intent.putExtra("friendStatus", friendStatus);
        context.startActivity(intent);
    }

    private void openUserProfile(String userId) {
        UserProfileActivity.Companion.jumpActivity(this, userId);
    }

    private void initView() {
        // rtlLayout is only ever set to true here; it is never reset during the activity's life.
        if ("300".equals(UserManager.getInstance().getLanguage()) || "500".equals(UserManager.getInstance().getLanguage())) {
            rtlLayout = true;
        }
        // Registered here and unregistered in onDestroy. This enables the three open subscribers
        // for CircleDetailsEvent, ReplyDelayEvent and CircleUpdataListBean.
        EventBusUtils.register(this);
        likeIcon = findViewById(R.id.iv_like_icon);
        likeText = findViewById(R.id.tv_liked);
        tabIndicator = findViewById(R.id.line);
        commentTab = findViewById(R.id.tv_all_comments);
        likeTab = findViewById(R.id.tv_all_praise);
        giftTab = findViewById(R.id.tv_gift_num);
        forwardTab = findViewById(R.id.tv_forwarding_num);
        addFriendLayout = findViewById(R.id.ll_add_friend);
        addFriendButton = findViewById(R.id.tv_add_friend);
        ImageView headPic = findViewById(R.id.iv_head_pic);

        // The for-you label and both share views are always hidden on this screen.
        findViewById(R.id.tv_for_you).setVisibility(View.GONE);
        findViewById(R.id.ll_share).setVisibility(View.GONE);
        findViewById(R.id.tv_share_num).setVisibility(View.GONE);
        binding.commentInput.addTextChangedListener(this);
        // Gaining focus closes the emoji panel and shows the keyboard, so only one of the two is
        // ever open from this path.
        binding.commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.emojiPanelRoot.setVisibility(View.GONE);
                    emojiPanelShown = false;
                    KeyboardUtil.showKeyboard(binding.commentInput);
                }
            }
        });

        binding.giftPanel.setShowSendNotice(false);
        binding.giftPanel.showSendNotice(true);
        binding.giftPanel.setListener(new GiftPanel.SendGiftListener() {

            // A number of 2 sends through sendBackpackGift. Every other number goes to sendGift
            // with that number passed along. The gift id and count are sent as strings.
            @Override
            public void select(int giftType, int giftCount, List<MicInfo.UserBean> selectedUserBeans,
                               GiftItemBean giftItemBean, int number, boolean special, boolean combo,
                               boolean flag, String slotId, String slotRoomId, String targetUserNo) {
                if (number == 2) {
                    mViewModel.sendBackpackGift(feedId, giftItemBean.getId() + "", giftCount + "", combo);
                } else {
                    mViewModel.sendGift(CircleDetailsActivity.this, feedId, giftItemBean.getId() + "", giftCount + "", combo, number);
                }
            }
        });
        binding.giftPanel.setRechargeListener(new GiftPanel.OnFirstRechargeListener() {
            @Override
            public void onSelect() {
                DialogHelper.checkFirstRecharge(CircleDetailsActivity.this, true, 2, new DialogHelper.ShowCallback() {
                    @Override
                    public void isShow(boolean isShow) {
                    }
                });
            }
        });

        // A non-null send result closes the gift panel, toasts success, posts
        // CircleUpdataListBean(3) and raises the gift count through onGiftSent.
        mViewModel.getSendGiftMessageLiveData().observe(this, new Observer<SendGiftResultBean>() {
            @Override
            public void onChanged(@Nullable SendGiftResultBean sendGiftResultBean) {
                if (null == sendGiftResultBean)
                    return;
                binding.giftPanel.hide();
                ToastUtils.showShort(R.string.success);
                EventBus.getDefault().post(new CircleUpdataListBean(3));
                onGiftSent();
            }
        });
        // Only error code 70001 gets a response: a balance_less dialog whose confirm button routes
        // to "my_wallet". Other codes are ignored here.
        mViewModel.getSendGiftErrorLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code == 70001) {
                    new TwoButtonDialog(CircleDetailsActivity.this).setTitle(getString(R.string.balance_less)).setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            DidoRouter.getInstance().build("my_wallet").navigation(CircleDetailsActivity.this);
                        }
                    }).setCancel(R.string.cancel, null).show();
                }
            }
        });

        // A missing or non-positive userId counts as a failed load, and its ApiException, if any,
        // goes to handleApiError. A missing noble info closes the screen after a refresh event.
        // Otherwise the author's id is handed to the comments fragment, the post is bound, and
        // position 3 opens the gift panel.
        mViewModel.getSpecifyDynamic().observe(this, new Observer<CircleRecommendBean>() {
            @Override
            public void onChanged(@Nullable CircleRecommendBean circleRecommendBean) {
                feedBean = circleRecommendBean;
                if (feedBean.getUserId() == null || feedBean.getUserId() <= 0) {
                    if (feedBean.getApiException() != null) {
                        handleApiError(feedBean.getApiException());
                    }
                } else {
                    feedOwnerId = feedBean.getUserId();
                    if (circleRecommendBean == null || circleRecommendBean.getInfoBean().getNobleInfoBean() == null) {
                        ToastUtils.showShort(getString(R.string.text_dynamicnot_noexist));
                        EventBus.getDefault().post(new CircleRefreshData());
                        finish();
                    } else {
                        CircleDetailsCommentsFragment.setCommentFocusId(circleRecommendBean.getInfoBean().getNobleInfoBean().getUserId() + "");
                        bindFeed(circleRecommendBean);
                        if (3 == position)
                            showGiftPanel();
                    }
                }

            }
        });

        // Every click source routes to accept(View) through RxViewUtils. The like area passes an
        // extra argument of 2000.
        RxViewUtils.setOnClickListeners(findViewById(R.id.toolBarBack), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.ll_comment), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.ll_like), this, 2000);
        RxViewUtils.setOnClickListeners(findViewById(R.id.ll_forward), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.ll_gift), this);
        RxViewUtils.setOnClickListeners(binding.shareButton, this);
        RxViewUtils.setOnClickListeners(binding.moreButton, this);
        RxViewUtils.setOnClickListeners(binding.pictureButton, this);
        RxViewUtils.setOnClickListeners(binding.mentionButton, this);
        RxViewUtils.setOnClickListeners(binding.emojiButton, this);
        RxViewUtils.setOnClickListeners(binding.sendButton, this);
        RxViewUtils.setOnClickListeners(binding.deleteImage, this);
        RxViewUtils.setOnClickListeners(binding.closeInput, this);
        RxViewUtils.setOnClickListeners(commentTab, this);
        RxViewUtils.setOnClickListeners(likeTab, this);
        RxViewUtils.setOnClickListeners(forwardTab, this);
        RxViewUtils.setOnClickListeners(giftTab, this);
        RxViewUtils.setOnClickListeners(addFriendButton, this);
        RxViewUtils.setOnClickListeners(headPic, this);
    }

    /**
     * Ignores the timer value and opens the input for a top-level comment, as -1 selects in
     * openInput.
     */
    private void onDelayedReply(long time) {
        openInput(-1, null);
    }

    /**
     * With no feedId it toasts family_me_gift_disable. On the viewer's own post it toasts
     * text_notgift. Otherwise it shows the gift panel with 7.
     */
    private void showGiftPanel() {
        if (feedId == null || (feedBean != null && feedBean.getUserId() == UserManager.getInstance().getUserId())) {
            if (feedId == null) {
                ToastUtils.showShort(R.string.family_me_gift_disable);
            } else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_notgift));
            }
        } else
            binding.giftPanel.show(7);
    }

    /**
     * Fills the header, friend button, text, image grid and counts from one post. It is called by
     * the load observer, and a null post is ignored.
     */
    private void bindFeed(CircleRecommendBean feed) {
        if (feed == null) {
            return;
        }
        if (feed.getInfoBean() != null) {
            final String headPic = UrlManager.getRealHeadPath(feed.getInfoBean().getHeadPicUrl());
            ImageUtil.displayImage(this, (ImageView) findViewById(R.id.iv_head_pic), headPic, R.mipmap.ic_default_head);
            TextView nameView = findViewById(R.id.tv_nickName);
            nameView.setText(feed.getInfoBean().getNickName());
            TextView circleTimeText = findViewById(R.id.tv_circle_time);
            circleTimeText.setText(DateTimeUtils.getFamilyTime(feed.getCreateTime()));
            ImageView nobleIcon = findViewById(R.id.iv_class);
            if (NobleResources.isValidLevel(feed.getInfoBean().getNobleInfoBean().getNobleType())) {
                nobleIcon.setImageResource(NobleResources.getMedalIcon(feed.getInfoBean().getNobleInfoBean().getNobleType()));
                nobleIcon.setVisibility(View.VISIBLE);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            NiceImageView levelImageView = findViewById(R.id.iv_level);
            LevelInfoBean levelInfoBean = feed.getInfoBean().getLevelInfoBean();

            // The level icon comes from LevelIconTable, with icon_level1 as the placeholder. The
            // charm icon is set from the riches level only when that bean exists.
            ImageUtil.displayStaticImage(this, levelImageView, Integer.valueOf(LevelIconTable.getInstance().getLevelIconResId(levelInfoBean.getLevel())), R.drawable.icon_level1);
            RichAndCharmBean richAndCharmBean = feed.getInfoBean().getRichesAndCharm();
            if (richAndCharmBean != null) {
                ((ImageView) findViewById(R.id.iv_charm)).setImageResource(LevelConfigTable.getInstance().getAltResId(richAndCharmBean.getRichesLevel()));
            }
        }
        // friendStatus is compared as text. A status of "1" shows the button in the bg_orgin_shap
        // style with text_friend_match_add. Any other status shows the gradient style with
        // text_friend_match. Statuses -1 and 2, and the viewer's own post, hide the button.
        if (!"2".equals(friendStatus + "") && -1 != friendStatus && UserManager.getInstance().getUserId() != feed.getUserId()) {
            if ("1".equals(friendStatus + "")) {
                addFriendLayout.setVisibility(View.VISIBLE);
                addFriendButton.setBackgroundResource(R.drawable.bg_orgin_shap);
                addFriendButton.setText(ResourceHelper.getString(R.string.text_friend_match_add));
            } else {
                addFriendLayout.setVisibility(View.VISIBLE);
                addFriendButton.setBackgroundResource(R.drawable.bg_gradient_red_12);
                addFriendButton.setText(ResourceHelper.getString(R.string.text_friend_match));
            }
        } else
            addFriendButton.setVisibility(View.GONE);

        // Only mention links react; they open the "user_profile" route with the link content as
        // userId.
        ExpandableTextView2.OnLinkClickListener onLinkClickListener = new ExpandableTextView2.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, final String content, String selfContent) {
                if (linkType.equals(LinkType.MENTION_TYPE)) {
                    LogUtils.i("@用户 ID是：" + content);
                    DidoRouter.getInstance().build("user_profile").withString("userId", content).navigation(CircleDetailsActivity.this);
                }
            }
        };
        ExpandableTextView2 tvContent = findViewById(R.id.tv_content);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setLinkClickListener(onLinkClickListener);
        LinearLayout contentLayout = findViewById(R.id.rl_forwarder_img);
        ExpandableTextView2 tvDeleteContent = findViewById(R.id.tv_delete_content);
        final List<String> images;
        // Without a quoted post, tv_content shows the post text and its images. For a repost,
        // tv_delete_content shows the reposter's text, and tv_content shows the quoted text
        // prefixed with "《<id==nickname：>》". That is the same token form the send path builds for
        // mentions. The images and the tinted background then come from the quoted post.
        if (feed.getQuoteFeedModel() == null) {
            tvDeleteContent.setVisibility(View.GONE);
            if (feed.getContent() != null)
                tvContent.setContent(feed.getContent());
            images = feed.getImages();
            contentLayout.setBackgroundResource(0);
        } else {

            images = feed.getQuoteFeedModel().getImages();
            tvDeleteContent.setLinkClickListener(onLinkClickListener);
            tvDeleteContent.setVisibility(View.VISIBLE);
            tvDeleteContent.setContent(feed.getContent());
            if (feed.getQuoteFeedModel() != null) {
                if (feed.getQuoteFeedModel().getContent() != null) {
                    tvContent.setContent("《<" + feed.getQuoteFeedModel().getUserId() + "==" + feed.getQuoteFeedModel().getInfoBean().getNickName() + "：>》" + feed.getQuoteFeedModel().getContent());
                }
            }
            contentLayout.setBackgroundResource(R.drawable.bg_fffafa_r4);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_forwarder_img);
        // Exactly three images use three columns with the adapter's three-column mode. Any other
        // count uses two columns; for example, four images fill two rows and five images leave one
        // cell empty.
        if (images != null && images.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            final CircleImgAdapter adapter = new CircleImgAdapter(R.layout.item_circle_imgs);
            GridLayoutManager layoutManager;
            if (images.size() == 3) {
                layoutManager = new GridLayoutManager(CircleDetailsActivity.this, 3);
                adapter.setThreeColumns(true);
            } else {
                layoutManager = new GridLayoutManager(CircleDetailsActivity.this, 2);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(images);
            // Full URLs are built once here and the list is captured by the click listener.
            // Tapping an image opens the read-only preview at that index.
            final ArrayList<String> imageUrls = new ArrayList<>();
            for (String url : images) {
                imageUrls.add(UrlManager.getRealHeadPath(url));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FeedImagePicPreActivity.startWithUrls(CircleDetailsActivity.this, imageUrls, position, FeedImagePicPreActivity.TYPE_READ_ONLY);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // Counts come from the server copy. updateLikeView only reads the flag, so it can run
        // before likeCount is assigned.
        liked = feed.getIsLike();
        giftCount = feed.getSendGiftNumber();
        replyCount = feed.getReplyNumber();
        updateLikeView(liked);
        likeCount = feed.getLikeNumber();

        commentTab.setText(replyCount + "");
        likeTab.setText(likeCount + "");
        giftTab.setText(giftCount + "");
        forwardTab.setText(feed.getQuoteNumber() + "");
    }

    /**
     * Raises the local gift count by one rather than reloading, then mirrors it into feedBean and
     * posts it.
     */
    private void onGiftSent() {
        giftCount++;
        giftTab.setText(giftCount + "");
        if (feedBean != null) {
            feedBean.setSendGiftNumber(giftCount);
            EventBus.getDefault().post(feedBean);
        }
    }

    private void updateLikeView(boolean like) {
        if (like) {
            likeText.setText(ResourceHelper.getString(R.string.text_give_liked));
            likeIcon.setBackgroundResource(R.drawable.icon_liked);
        } else {
            likeText.setText(ResourceHelper.getString(R.string.text_give_like));
            likeIcon.setBackgroundResource(R.drawable.icon_like2);
        }
    }

    /**
     * Applies a confirmed like change: liking adds one, and unliking subtracts one but never goes
     * below 0. The new count and flag are written into feedBean and posted on the EventBus.
     */
    private void setLiked(boolean like) {
        if (like) {
            likeCount++;
            updateLikeView(like);
        } else {
            if (likeCount > 0)
                likeCount--;
            updateLikeView(like);
        }
        likeTab.setText(likeCount + "");
        if (feedBean != null) {
            feedBean.setLikeNumber(likeCount);
            feedBean.setIsLike(like);
            EventBus.getDefault().post(feedBean);
        }
    }

    /**
     * liked is only flipped inside the success callbacks, so a failed request leaves the button
     * state unchanged. Both successes post CircleUpdataListBean(1).
     */
    private void toggleLike() {
        if (liked) {
            mViewModel.noLikeCircle(feedId, new RequestCallback<String>() {
                @Override
                public void onError(ApiException exception) {
                    handleApiError(exception);
                }

                @Override
                public void onSuccess(String data) {
                    liked = false;
                    setLiked(liked);
                    ToastUtils.showShort(R.string.success);
                    EventBus.getDefault().post(new CircleUpdataListBean(1));
                }
            });
        } else {
            mViewModel.likeCircle(feedId, new RequestCallback<CircleRecommendBean>() {
                @Override
                public void onError(ApiException exception) {
                    handleApiError(exception);
                }

                @Override
                public void onSuccess(CircleRecommendBean data) {
                    liked = true;
                    setLiked(liked);
                    PraiseToast.showPraise(CircleDetailsActivity.this);
                    EventBus.getDefault().post(new CircleUpdataListBean(1));
                }
            });
        }
    }

    /**
     * Highlights the icon of the chosen tab among the comments, likes and forwards tabs, and greys
     * the other two. The gift tab has no icon. In RTL the icon sits on the right of the text.
     */
    private void selectTab(int tabNo) {
        Drawable drawable = tabNo == 0 ? ResourceHelper.getDrawable(R.drawable.pinglunlan) : ResourceHelper.getDrawable(R.drawable.icon_messageliu);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (rtlLayout) {
            commentTab.setCompoundDrawables(null, null, drawable, null);
        } else {
            commentTab.setCompoundDrawables(drawable, null, null, null);
        }
        drawable = 1 == tabNo ? ResourceHelper.getDrawable(R.drawable.icon_liked2) : ResourceHelper.getDrawable(R.drawable.icon_like2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (rtlLayout) {
            likeTab.setCompoundDrawables(null, null, drawable, null);
        } else {
            likeTab.setCompoundDrawables(drawable, null, null, null);
        }
        drawable = 2 == tabNo ? ResourceHelper.getDrawable(R.drawable.icon_zhuanfablue) : ResourceHelper.getDrawable(R.drawable.icon_zhuanfahuise);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (rtlLayout) {
            forwardTab.setCompoundDrawables(null, null, drawable, null);
        } else {
            forwardTab.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void openInput(int fromType, CircleDetailsEvent detailsEvent) {
        // -1 means a top-level comment: it clears any reply target and image and allows attaching
        // a picture. Any other value is a reply: it shows the target's head, name and text and
        // hides the picture button. replyTarget is not set here; open(CircleDetailsEvent) sets it
        // first.
        if (-1 == fromType) {
            replyTarget = null;
            clearPendingImage();
            binding.commentInput.setHint(getString(R.string.say_something));

            binding.replyHead.setVisibility(View.GONE);
            binding.pictureButton.setVisibility(View.VISIBLE);
            binding.replyContent.setVisibility(View.GONE);
        } else {
            binding.replyHead.setVisibility(View.VISIBLE);
            binding.replyContent.setVisibility(View.VISIBLE);
            binding.replyContent.setContent(detailsEvent.name + "：" + detailsEvent.content);
            binding.commentInput.setHint("回复 " + detailsEvent.name);
            binding.pictureButton.setVisibility(View.GONE);
            String headPic = UrlManager.getRealHeadPath(detailsEvent.headImg);

            ImageUtil.displayImage(this, binding.replyHead, headPic, R.mipmap.ic_default_head);
        }
        binding.inputLayout.setVisibility(View.VISIBLE);
        binding.closeInput.setVisibility(View.VISIBLE);
        // Focusable flags are set before requestFocus so focus is granted. The focus listener then
        // closes the emoji panel, and showKeyboard opens the keyboard.
        binding.commentInput.setFocusable(true);
        binding.commentInput.setFocusableInTouchMode(true);
        binding.commentInput.requestFocus();
        showKeyboard();
    }

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(binding.commentInput);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the picker leaves the input
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CONTACTS) {
            String name = data.getStringExtra("name");
            // A missing userId extra gives 0. The name is inserted with a trailing tab, which the
            // send path later strips when the tab is followed by a space.
            Long userId = data.getLongExtra("userId", 0);
            try {
                if (binding.commentInput.getText() != null) {
                    binding.commentInput.addAtSpan("@", name + "\t", String.valueOf(userId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open gift panel and consumes the key. Otherwise it falls through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
            if (binding.giftPanel.getVisibility() == View.VISIBLE) {
                binding.giftPanel.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole input rather than the changed range. Whitespace-only text counts as
        // empty and disables send.
        inputLength = binding.commentInput.getText().toString().trim().length();
        if (inputLength > 0) {
            binding.sendButton.setEnabled(true);
            binding.sendButton.setBackgroundResource(R.drawable.bg_gradient_red_20);
        } else {
            binding.sendButton.setEnabled(false);
            binding.sendButton.setBackgroundResource(R.drawable.bg_shape_btn_disabled);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CircleDetailsEvent detailsEvent) {
        if (null == detailsEvent)
            return;
        replyTarget = detailsEvent;
        int fromType = detailsEvent.from;
        if (1 == fromType || 2 == fromType) {//评论
            openInput(fromType, detailsEvent);
        } else if (3 == fromType || 4 == fromType
                || 5 == fromType || 7 == fromType) {
            showMoreDialog(detailsEvent);
        }
    }

    @Override
    public void selectSuccess(File file) {
        pendingImage = file;
        binding.replyImageLayout.setVisibility(View.VISIBLE);
        ImageUtil.displayStaticImage(this, binding.replyImage, file);
    }

    @Override
    public void selectFailed(Throwable e) {
        ToastUtils.showShort(R.string.data_error);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void accept(final View v) throws Exception {
        // Every click, the back arrow included, is ignored until the post has loaded into
        // feedBean.
        if (feedBean == null)
            return;
        int id = v.getId();
        if (R.id.toolBarBack == id) {
            finish();
        } else if (R.id.ll_forward == id) {
            ForwardingCircleActivity.launch(this, feedBean);
        } else if (R.id.ll_like == id) {
            toggleLike();
        } else if (R.id.ll_comment == id) {
            openInput(-1, null);
        } else if (R.id.ll_gift == id) {
            showGiftPanel();
        } else if (R.id.tv_all_comments == id) {
            // selectTab runs here and again from onPageSelected. When the page does not change,
            // only this call updates the icons.
            selectTab(0);
            binding.viewPager.setCurrentItem(0);
        } else if (R.id.tv_all_praise == id) {
            selectTab(1);
            binding.viewPager.setCurrentItem(1);
        } else if (R.id.tv_gift_num == id) {
            selectTab(3);
            binding.viewPager.setCurrentItem(3);
        } else if (R.id.tv_forwarding_num == id) {
            selectTab(2);
            binding.viewPager.setCurrentItem(2);
        } else if (R.id.iv_head_pic == id) {
            openUserProfile(feedBean.getUserId() + "");
        } else if (R.id.tv_add_friend == id) {
            if (feedBean != null)
                FriendManager.getInstance().applyFriend(feedBean.getUserId(), new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        addFriendButton.setBackgroundResource(R.drawable.bg_orgin_shap);
                        addFriendButton.setText(ResourceHelper.getString(R.string.text_friend_match_add));
                        if (feedBean != null) {
                            feedBean.setFriendState(1);
                            EventBus.getDefault().post(feedBean);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        handleApiError(exception);
                    }
                });
        } else if (R.id.iv_close == id) {
            // Closes the input and discards the text, reply target and attached image.
            resetInputState();
            binding.commentInput.setText("");
            replyTarget = null;
            clearPendingImage();
        } else if (R.id.iv_image == id) {
            clearPendingImage();
        } else if (R.id.shareButton == id) {
            SharedCircleActivity.launch(this, feedBean);
        } else if (R.id.sendButton == id) {
            // Uses the length from onTextChanged, so whitespace-only text is never sent.
            if (0 >= inputLength)
                return;
            // The input closes before the request, and the text itself is cleared only inside the
            // callbacks.
            resetInputState();
            Editable inputEditable = binding.commentInput.getText();
            // Rebuilds the message: plain text before, between and after the spans, with each span
            // written as "《<userName==showText>》". tempPosition holds the end of the previous
            // span, so the spans are sorted into text order. atUserId joins the userNames
            // with commas, for example "12,34".
            MsgEditText.MyTextSpan[] spans = inputEditable.getSpans(0, inputEditable.length(), MsgEditText.MyTextSpan.class);
            Arrays.sort(spans, (a, b) -> Integer.compare(a.getStart(), b.getStart()));
            String msg = "";
            String atUserId = "";
            if (spans.length == 0) {
                msg = binding.commentInput.getText().toString().trim();
            } else {
                StringBuilder mMsgBuilder = new StringBuilder();
                StringBuilder mAtUserId = new StringBuilder();
                //遍历所有的特殊span
                int tempPosition = 0;
                for (int i = 0; i < spans.length; i++) {
                    MsgEditText.MyTextSpan span = spans[i];
                    //按特殊span的位置拆分，得到span之前的自己输入的文本
                    if (i == 0) {
                        mMsgBuilder.append(inputEditable.subSequence(0, span.getStart()));
                    } else {
                        mMsgBuilder.append((inputEditable.subSequence(tempPosition, span.getStart())));
                    }
                    //记录当前输入文本的最后位置
                    tempPosition = span.getEnd();
                    //将此span标签改为发送服务器的标签
                    mMsgBuilder.append("《<").append(span.getUserName()).append("==").append(span.getShowText()).append(">》");

                    if (i == (spans.length - 1)) {
                        //按一个span结束的位置拆分到最后，拼接剩下的自己输入的文本
                        mMsgBuilder.append(inputEditable.subSequence(span.getEnd(), inputEditable.length()));
                    }
                    mAtUserId.append(span.getUserName()).append(",");
                }
                msg = mMsgBuilder.toString().trim();
                // These replacements run on the whole message, typed text included. Tab-then-space
                // sequences from onActivityResult are removed, and an @ right after "==" is
                // dropped, so a showText of "@Ann" for id 12 would go out as "《<12==Ann>》".
                msg = msg.replaceAll("\t ","");
                msg = msg.replaceAll("==@","==");
                if (mAtUserId.length() > 0) {
                    // Removes the trailing comma left by the loop.
                    atUserId = mAtUserId.substring(0, mAtUserId.length() - 1);
                }
            }
            // loadState is set to 1 before either request and back to 2 in each callback.
            mViewModel.loadState.postValue(1);
            if (replyTarget != null) {
                // Replies go to replyTarget.id. On success the result carries the target's list
                // position and is posted for the comments list. replyCount is not changed by a
                // reply.
                mViewModel.replyComments(msg, replyTarget.id, atUserId,
                        new RequestCallback<CommentReplayModelBean>() {
                            @Override
                            public void onSuccess(CommentReplayModelBean data) {
                                mViewModel.loadState.postValue(2);
                                if (data != null) {
                                    ToastUtils.showShort(R.string.success);
                                    data.setPosition(replyTarget.position);
                                    EventBus.getDefault().post(data);
                                }
                                replyTarget = null;
                                binding.commentInput.setText("");
                            }

                            @Override
                            public void onError(ApiException exception) {
                                replyTarget = null;
                                binding.commentInput.setText("");
                                mViewModel.loadState.postValue(2);
                                handleApiError(exception);
                            }
                        });
            } else {
                // A top-level comment sends feedId, the mention ids and pendingImage, which may be
                // null. If the server result has no image URL, the local file is attached so the
                // list can show it. Position -1 goes with the posted result, and replyCount rises
                // even if the result is null.
                mViewModel.sendCommentsForFile(msg, feedId, atUserId, pendingImage,
                        new RequestCallback<CommentReplayModelBean>() {
                            @Override
                            public void onSuccess(CommentReplayModelBean data) {
                                mViewModel.loadState.postValue(2);
                                if (data != null) {
                                    if (null == data.getImage()) {
                                        data.setImgFile(pendingImage);
                                    }
                                    ToastUtils.showShort(R.string.success);
                                    data.setPosition(-1);
                                    EventBus.getDefault().post(data);
                                }
                                ++replyCount;
                                commentTab.setText(replyCount + "");
                                replyTarget = null;
                                clearPendingImage();
                                binding.commentInput.setText("");
                                if (feedBean != null) {
                                    feedBean.setReplyNumber(replyCount);
                                    EventBus.getDefault().post(feedBean);
                                }
                            }

                            @Override
                            public void onError(ApiException exception) {
                                replyTarget = null;
                                clearPendingImage();
                                binding.commentInput.setText("");
                                mViewModel.loadState.postValue(2);
                                handleApiError(exception);
                            }
                        });
            }
        } else if (R.id.toolBarMenuIcon == id) {
            // The toolbar menu builds its own event. The author gets from 6 with the post id, so a
            // confirmed delete closes this screen. Anyone else gets from 4 with the author's user
            // id, which leads to the report screen.
            if (UserManager.getInstance().getUserId() == feedBean.getUserId()) {//删除说说
                showMoreDialog(new CircleDetailsEvent(0, 6, feedBean.getFeedId(), ",", "", ""));
            } else {//举报
                showMoreDialog(new CircleDetailsEvent(0, 4, feedBean.getUserId() + "", ",", "", ""));
            }
        } else if (R.id.iv_emoji == id) {
            toggleEmojiPanel();
        } else if (R.id.rb_btn_xiang == id) {
            openContacts();
        } else if (R.id.rb_btn_zhao == id) {
            // Starts the image picker with camera and storage permissions and no cropping. The
            // result comes back through selectSuccess or selectFailed.
            UCropEntity.Builder builder = UCropEntity.Builder.create(v.getContext());
            builder.putPermission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
            builder.fromType = 19035;
            builder.isNeedCrop = false;
            builder.isCircle = false;
            builder.build().start(this);
        }
    }

    /**
     * position为4时，延迟500ms后弹出评论输入框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(ReplyDelayEvent eventInfo) {
        if (eventInfo == null) return;
        if (4 == position) {
            RxTimer.delay(this, 500, time -> onDelayedReply(time));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CircleUpdataListBean eventInfo) {
        if (eventInfo == null) return;
        if (2 == eventInfo.type) {
            // Type 2 adds one to the forward count read back from the tab label; for example "5"
            // becomes 6. The new count is written into feedBean and posted.
            int count = Integer.valueOf(forwardTab.getText().toString()) + 1;
            forwardTab.setText(count + "");
            if (feedBean != null) {
                feedBean.setQuoteNumber(count);
                EventBus.getDefault().post(feedBean);
            }
        }
    }
}
