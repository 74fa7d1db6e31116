/*
 * Implements the gift-sending panel shown in a room. It inflates its own layout and builds a tab
 * strip with a ViewPager of gift-category pages, a horizontal list of seat recipients, a quantity
 * selector, a notice area and a graffiti mode where gifts are painted on a canvas. A gift picked
 * on any page reaches the panel through GiftViewModel's selection LiveData, whose observer
 * changeUIAndState derives sendGiftType; showNoticeTip and the setLiveSendAllRoomState helpers
 * then set view visibility from shared state (selectGiftBean, sendGiftType, giftNum, isAllSend,
 * mSelectAll, isDrawGiftMode). The host configures the panel with setIsRoom, setParentFragment,
 * setIsFrom and setNewData. On attach the observers are registered first, because loadCate and
 * loadGraffitiGift do nothing until the view model exists; clickSendGift validates the choice and
 * passes it to the SendGiftListener.
 */
package com.fenmelor.room.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.view.ScalePagerTitleView;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.MyGiftUserAdapter;
import com.fenmelor.room.adapter.NewGiftAdapter;
import com.fenmelor.room.dialog.LuckyGiftDialog;
import com.fenmelor.room.dialog.RoomEditReadPacketDialog;
import com.fenmelor.room.fragment.NewGiftFragment;
import com.fenmelor.room.fragment.NewPackageFragment;
import com.fenmelor.room.viewmodel.GiftViewModel;
import com.fenmelor.user.activity.NobleActivityNew;
import com.fenmelor.user.activity.SoulGemCenterActivity;
import com.fenmelor.util.DialogHelper;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.event.SelectGiftEventBean;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean;
import com.lee.module_base.api.bean.staticbean.WeekStarBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.NobleUserBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.drawgift.model.DrawGiftBean;
import com.lee.module_base.drawgift.model.DrawGiftModel;
import com.lee.module_base.drawgift.view.DrawGiftView;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.utils.DrawGiftUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;
import com.lee.module_base.view.GiftNumSelectView;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;
import com.rxjava.rxlife.RxLife;

import com.fenmelor.util.NobleManager;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import kotlin.Unit;

public class GiftPanel extends RelativeLayout {

    /**
     * The SEND_* codes are compared against GiftItemBean.sendType and stored in sendGiftType,
     * which is passed as the sendgiftType argument of SendGiftListener.select. Several codes are
     * never read from sendType and are only derived in changeUIAndState from other fields:
     * SEND_SOUL_GEM and SEND_AVATAR_GIFT come from the label, SEND_PLAY_GIFT from time and
     * SEND_NOBLE from nobleType.
     */
    public static final int SEND_GIFT = 0;//普通礼物
    public static final int SEND_SOUL_GEM = 1;//寻蜜宝石
    public static final int SEND_PACKAGE = 2;//背包里的礼物
    public static final int SEND_PLAY_GIFT = 3;
    public static final int SEND_LUCK_BAG = 4;//幸运礼包
    public static final int SEND_NOBLE = 5;//贵族礼物
    public static final int SEND_CHIP_GIFT = 6;
    public static final int SEND_CONFESSION_GIFT= 7;//送表白礼物
    public static final int SEND_PACKAGE_LUCK_BAG = 8;//背包中的幸运礼包
    public static final int SEND_ROCKET_GIFT = 9;//火箭
    public static final int SEND_LUCKY_GIFT = 10;// 幸运礼物
    public static final int SEND_RED_PACKET_GIFT = 11;//红包礼物
    public static final int SEND_AVATAR_GIFT=12;
    /**
     * The only value read elsewhere is 102: the gameCoinNumLiveData observer writes to the balance
     * text only while this equals 102, so the balance shows suipianNum instead of gold.
     */
    private int giftSelectState = 100; // 101：选中了礼物 102：选中了碎片 100：没有选中
    private LinearLayout mSelectAllMicContainer;
    private ConstraintLayout clExp;
    private TextView tv_gift_soul_gem_profile_bt;
    private View llBalance,rl_view;
    private MagicIndicator tablayoutGift;
    /**
     * Holds the last value from goldNumLiveData. showNoticeTip writes it back into the balance
     * text on every selection change, which undoes the chip balance shown for a chip gift.
     */
    private int coinNum;
    private ImageView ivCoin;
    private ImageView noticeBg;
    private TextView tvNobleMyName;
    private TextView tvNobleMyNameNext;
    private ProgressBar pbNobleExp;
    private TextView tvNobleExp;
    private ImageView mDiadema;
    private GiftNumSelectView giftNumSelect;
    private View mIndicatorBg;
    private TextView tvSendBt;
    private ViewPager vpGiftView;
    private MyViewPagerAdapter mVpAdapter;
    /**
     * Counts how often the rocket intro bubble was shown by this panel instance. On the fourth
     * rocket selection the preference IS_SHOW_ROCKET_GIFT_INTRO is set, and the bubble is not
     * shown again.
     */
    private int rocketTipNum = 0;
    /**
     * Builds one page per region-filtered category, then the id 0 page when isRoom && !isSelf,
     * then the id -999 bag page last. initTab appends its titles under the same condition and in
     * the same order, so tab index and page index match. isRoom and isSelf are read when the
     * adapter is built, so changing them later has no effect until the next loadFragmentAndTag.
     */
    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<GiftCategoryBean> mList = new ArrayList<>();

        public MyViewPagerAdapter(@NonNull FragmentManager fm, List<GiftCategoryBean> list) {
            super(fm);
            mList.clear();
            mList.addAll(list);
            if (isRoom && !isSelf) {
                mList.add(new GiftCategoryBean(0));
            }
            mList.add(new GiftCategoryBean(-999));
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            GiftCategoryBean category = mList.get(position);
            LogUtils.dTag("GiftModule", "GiftPanel  MyViewPagerAdapter getItem:" + position + "," + "id:" + category.getId());

            Fragment fragment;
            // -999 marks the bag page. Every other id gives a NewGiftFragment whose first flag is
            // id > 0, so the extra id 0 page is created with false and real categories with true.
            if (category.getId() == -999) {
                fragment = NewPackageFragment.newInstance(isRoom);
            } else {
                fragment = NewGiftFragment.newInstance(category.getId() > 0, category.getId());
            }
            // Stored under position + 1 because onPageSelected looks pages up with the same
            // offset. An entry exists only once the adapter has asked for that page, so lookups
            // for pages not yet created return null.
            fragments.put(position + 1, fragment);
            return fragment;
        }

        private Fragment mCurrentFragment;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every existing page as removed
            // when the data set changes, so pages are rebuilt rather than kept.
            return POSITION_NONE;
        }
    }

    /**
     * Called by the giftCategoryData observer. A null or empty list returns before anything
     * changes, leaving the current tabs and pages in place. Otherwise it replaces
     * giftCategoryBeans, keeps only categories for the user's region, builds the titles, and
     * builds a new adapter on the matching FragmentManager.
     */
    private void loadFragmentAndTag(List<GiftCategoryBean> giftList) {
        LogUtils.dTag("GiftModule", "GiftPanel  loadFragmentAndTag");
        if (giftCategoryBeans == null) {
            giftCategoryBeans = new ArrayList<>();
        }
        if (giftList != null && !giftList.isEmpty()) {
            giftCategoryBeans.clear();
            giftCategoryBeans.addAll(giftList);
        } else {
            return;
        }
        if (giftCategoryBeans == null || giftCategoryBeans.isEmpty()) {
            return;
        }

        // Any exception inside this block is swallowed. For example, the BaseActivity cast below
        // fails when no parent fragment is set and the context is another type; the pager then
        // keeps whatever adapter it had.
        try {
            long region = UserManager.getInstance().getSelfRegion();
            // 只保留包含当前用户地区的分类
            List<GiftCategoryBean> newList = kotlin.collections.CollectionsKt.filter(giftCategoryBeans, bean -> {
                // A category with null regions is treated as having none, so it is dropped.
                // Example: with self region 3, a category with regions [1, 3] is kept and one with
                // [2] is not.
                List<Integer> regions = bean.getRegions();
                if (regions == null)
                    regions = new ArrayList<>();
                return kotlin.collections.CollectionsKt.any(regions, region1 -> region1 == region);
            });
            // When no category matches the region, no tabs are set and the previous adapter stays
            // on the pager.
            if (newList == null || newList.isEmpty())
                return;

            initTab(kotlin.collections.CollectionsKt.map(newList, GiftCategoryBean::getCategoryName));

            // Pages hosted inside a fragment must use its child FragmentManager, so the parent
            // fragment takes priority. Without one, the activity's manager is used.
            if (getParentFragment() != null) {
                mVpAdapter = new MyViewPagerAdapter(getParentFragment().getChildFragmentManager(), newList);
            } else {
                mVpAdapter = new MyViewPagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager(), newList);
            }
            // With a limit of 8, up to eight pages on each side of the current one stay alive.
            // Switching between categories that are already created therefore does not destroy and
            // rebuild their fragments.
            vpGiftView.setOffscreenPageLimit(8);
            vpGiftView.setAdapter(mVpAdapter);
            LogUtils.dTag("GiftModule", "GiftPanel  loadFragmentAndTag setAdapter");
            // Binding links the MagicIndicator to the pager's scroll and selection callbacks, so
            // the indicator line follows swipes as well as taps.
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tablayoutGift, vpGiftView);
        } catch (Exception e) {

        }
    }

    /**
     * Loads the gift image as a bitmap for the drawing canvas. future.get() blocks, which is why
     * the work runs on a background scheduler. If loading or caching fails, nothing is emitted and
     * the current gift is left as it is. The cached bitmap is scaled to 36 dp.
     */
    @SuppressLint("CheckResult")
    private void bitmapTrans(GiftItemBean bean) {
        // The Observable emits at most one bitmap and never calls onComplete or onError, so the
        // stream ends only when it is disposed.
        Observable
                .<Bitmap>create(emitter -> {
                    Future<Bitmap> future = Glide.with(context)
                            .asBitmap()
                            .load(UrlManager.getRealHeadPath(bean.getImage()))
                            .submit();
                    Bitmap res = null;
                    try {
                        // The gift id is cast to int as the cache key; setDrawGiftCache stores the
                        // scaled bitmap and returns it, and that return value is what gets
                        // emitted.
                        res = DrawGiftUtils.INSTANCE.setDrawGiftCache((int) bean.getId(), future.get(), ScreenUtil.dp2px(36F));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("DrawGift", "获取礼物bitmap失败");
                    }
                    if (res != null) {
                        emitter.onNext(res);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(res ->
                        drawGift.setCurrentGift(bean.getId(), res, bean.getPrice(), bean.getImage())
                );
    }

    /**
     * The panel never dismisses itself. It calls this after opening the red-packet dialog and
     * after the graffiti close button, and the host does the closing.
     */
    public interface CloseDialogListener {
        void closeGiftDialog();
    }

    /**
     * Builds the title list in the same order as MyViewPagerAdapter: category names, the
     * special-gift title under the same isRoom && !isSelf test, then the bag title.
     */
    private void initTab(List<String> titleList) {
        List<String> mTitleDataList = new ArrayList<>(titleList);
        if (isRoom && !isSelf) {
            mTitleDataList.add(ResourceHelper.getString(R.string.special_gift));
        }
        mTitleDataList.add(ResourceHelper.getString(R.string.bag));

        LogUtils.dTag("GiftModule", "GiftPanel  initTab:" + titleList);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY gives the indicator a fixed line width instead of the title's
                // width: a 12 dp by 4 dp bar with 2 dp rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ResourceHelper.getColor(R.color.c_49edfd));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView commonPagerTitleView = new ScalePagerTitleView(context);

                // Unselected titles shrink to 80 percent of the selected size.
                commonPagerTitleView.setMinScale(0.8f);
                commonPagerTitleView.setText(mTitleDataList.get(index));
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setNormalColor(ResourceHelper.getColor(R.color.white_80));
                commonPagerTitleView.setSelectedColor(ResourceHelper.getColor(R.color.white));

                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title drives the pager. The ViewPagerHelper binding then
                        // updates the indicator, so no separate indicator call is needed here.
                        vpGiftView.setCurrentItem(index);

                        if (vpGiftView.getCurrentItem() != index) {
                            selectGiftBean = null;
                        }
                    }
                });

                return commonPagerTitleView;
            }
        });
        tablayoutGift.setNavigator(commonNavigator);
    }

    /**
     * Exposes the pager so the host can observe or move pages directly.
     */
    public ViewPager getViewPager() {
        return vpGiftView;
    }

    private Context context;
    /**
     * The current selection. It is assigned only by changeUIAndState, and the tab click handler
     * may set it to null. Nearly every visibility method and clickSendGift read it, and null means
     * nothing is selected.
     */
    private GiftItemBean selectGiftBean;
    private LinearLayout mLLAllRoom;
    private TextView mTvAllRoom;
    private ImageView mIvAllRoom, mLiveSendAllRoom, mIvCloseAllRoom;
    private TextView mSelectAllMic;
    private ConstraintLayout mRlNoticeView;
    private CheckBox mCbNotNotice;
    private RecyclerView rclGiftUser;
    /**
     * Derived from the selection in changeUIAndState. It chooses the notice text, which whole-room
     * options are allowed and what clickSendGift passes on.
     */
    private int sendGiftType = SEND_GIFT;
    /**
     * Set by clickSendAllRoom when the user confirms a whole-room send. clickSendGift then sends
     * with a null user list and resets it. The close button, close() and setNewData also clear it.
     */
    private boolean isAllSend = false;
    private MyGiftUserAdapter mGiftUserAdapter;
    /**
     * Set by setNewData. When true and not in a live room, the first seat is preselected, and
     * setLiveSendAllRoomState treats the panel as aimed at one user.
     */
    private boolean isOne = false;
    private List<MicInfo> micInfos;
    private boolean isFromCard;
    private int isFrom;
    private boolean isSelf;
    private boolean isLiveRoom;

    public MicInfo.UserBean getMicFirstUserBean() {
        if (mGiftUserAdapter.getData().isEmpty()) {
            return null;
        }
        MicInfo first = mGiftUserAdapter.getData().get(0);
        return first == null ? null : first.getUser();
    }

    private GiftViewModel giftViewModel;
    /**
     * Keyed by page position + 1, filled in getItem and read in onPageSelected.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private DrawGiftView drawGift;
    private ConstraintLayout drawGiftClick, drawOptionCl;
    /**
     * True between drawGiftClick and resetDrawGiftUI. clickSendGift attaches the painted strokes
     * only while this is set.
     */
    private boolean isDrawGiftMode = false;
    private NewGiftAdapter drawGiftAdapter;
    private RecyclerView drawGiftRv;
    private ImageView drawCloseIv, drawDelIv, drawUndoIv;
    private TextView drawPriceTv;
    /**
     * The remaining stock of the selected limited gift, from the last successful loadLeftover. It
     * stays at its previous value when a load fails.
     */
    private int leftoverGift = 0;
    private ProgressBar mProgress;
    private TextView mTvLeftoverGiftProgress;
    private TextView mTvLeftoverGiftTip;
    private TextView mTvCountGiftLeftover;
    private OnFirstRechargeListener rechargeListener;
    private CloseDialogListener closeDialogListener;
    /**
     * Quantity from the number selector. It is reset to 1 by setGiftNum, setNewData and
     * resetGiftNum. clickSendGift rejects 0.
     */
    private int giftNum = 1;
    private ConstraintLayout layoutConfession;
    private TextView tvConfessionDetail, tvConfession;
    private ImageView ivConfessionClose, ivDetailSelect,ivDetailSelectConfession;
    private EditText etConfession;
    private LinearLayout layoutRocket;
    private TextView tvRocket;

    /**
     * Updated by the gameCoinNumLiveData observer and shown as the balance when a chip gift is
     * selected.
     */
    private int suipianNum = 0;
    private boolean isShowSendNotice = true;
    /**
     * Captured once when the panel is constructed. If it is null then, loadLevelData requests the
     * list and waits for levelListLiveData.
     */
    private final List<NobelLevelBean> levelBeans = NobleManager.getInstance().getLevelList();
    private String confession = "";//表白文字
    /**
     * HTML wrapper that colours the graffiti price. The result is passed through Html.fromHtml in
     * resetNeedPriceDisplay.
     */
    private final String priceColor = "<font color='#FDE473'>%s</font>";

    /**
     * Drops the callbacks so the panel stops referencing its host. LiveData observers are
     * unaffected because they follow the activity lifecycle; the next attach replaces them.
     */
    public void clear() {
        // Nulling listener and rechargeListener means later send taps and first-recharge taps go
        // nowhere, because both call sites check for null.
        if (listener != null) {
            listener = null;
        }
        if (rechargeListener != null) {
            rechargeListener = null;
        }
        closeDialogListener = null;
        // The number selector and the drawing view hold lambdas that capture this panel, so their
        // callbacks are cleared as well.
        if (giftNumSelect != null) {
            giftNumSelect.setCallBack(null);
        }
        if (drawGift != null) {
            drawGift.setOnDrawGiftListener(null);
        }
    }

    /**
     * Leaves whole-room mode and, if active, graffiti mode. The selected gift and quantity are
     * kept.
     */
    public void close() {
        mTvAllRoom.setVisibility(GONE);
        mLLAllRoom.setVisibility(GONE);
        isAllSend = false;
        if (isDrawGiftMode) {
            resetDrawGiftUI();
        }
    }

    public boolean isFromCard() {
        return isFromCard;
    }

    public void setFromCard(boolean fromCard) {
        isFromCard = fromCard;
    }

    /**
     * isFrom == 1 is the only case in which setLiveSendAllRoomState can show the live whole-room
     * button, so the notice and visibility pass is run again at once.
     */
    public void setIsFrom(int from) {
        isFrom = from;
        showNoticeTip();
    }

    /**
     * Only updates the flag. initView has already used the constructor value for the initial
     * visibility, and the tabs and pager read the new value the next time categories load.
     */
    public void setIsRoom(boolean isRoom) {
        this.isRoom = isRoom;
    }

    public int getIsFrom() {
        return isFrom;
    }

    private boolean isRoom;
    private boolean isShowing = false;

    public Fragment getParentFragment() {
        if (parentFragment != null) {
            return parentFragment;
        }
        return null;
    }

    public void setParentFragment(Fragment fragment) {
        this.parentFragment = fragment;
    }

    private Fragment parentFragment = null;

    public GiftPanel(Context context) {
        this(context, null);
    }

    public GiftPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Index 0 of the GiftPanel styleable gives the default for isRoom, false when absent. It must
     * be read before initView, which uses isRoom to decide initial visibility. The TypedArray is
     * recycled right after the read.
     */
    public GiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.fenmelor.R.styleable.GiftPanel);
        isRoom = typedArray.getBoolean(0, false);
        typedArray.recycle();
        initView(context);
    }

    List<GiftCategoryBean> giftCategoryBeans = new ArrayList<>();

    private void initFirstRecharge() {
        // viewRed is hidden in both branches; the preference only records that the panel was
        // opened once.
        if (SPUtils.getInstance().getBoolean("firstInRoom", true)) {
            SPUtils.getInstance().put("firstInRoom", false);
            viewRed.setVisibility(GONE);
        } else {
            viewRed.setVisibility(GONE);
        }
        // The DialogHelper callback decides whether the first-recharge entry is shown. The panel
        // shows or hides ivFirstRecharge to match.
        DialogHelper.checkFirstRecharge(DialogHelper.getActivity(context), false, 2, new DialogHelper.ShowCallback() {
            @Override
            public void isShow(boolean isShow) {
                if (isShow) {
                    ivFirstRecharge.setVisibility(VISIBLE);
                } else {
                    ivFirstRecharge.setVisibility(GONE);
                }
            }
        });

        // Tapping also clears firstInRoom, then delegates to the host's recharge listener if one
        // is set.
        ivFirstRecharge.setOnClickListener(v -> {
            SPUtils.getInstance().put("firstInRoom", false);
            if (rechargeListener != null) {
                rechargeListener.onSelect();
            }
        });
    }

    private ImageView ivFirstRecharge;
    private TextView tvNoticeTip;
    private TextView tvGiftSliceCoinNum;
    private View viewRed;

    /**
     * Convenience overload for callers without a house owner in the list.
     */
    public void setNewData(boolean isOne, List<MicInfo> micInfos, boolean isFromCard, boolean isSelf) {
        setNewData(isOne, micInfos, isFromCard, isSelf, false);
    }

    boolean hasHouseOwner = false;

    /**
     * Called each time the panel is opened for a new set of recipients. It resets quantity,
     * whole-room mode and select-all, reloads the seat list and chooses default selections. It
     * then runs setLiveSendAllRoomState for the live-room extras. micInfos is used without a null
     * check inside the adapter branch.
     */
    public void setNewData(boolean isOne, List<MicInfo> micInfos, boolean isFromCard, boolean isSelf, boolean hasHouseOwner) {
        LogUtils.dTag("GiftModule", "GiftPanel  setNewData--isOne:" + isOne + "--isFromCard:" + isFromCard + "--isSelf:" + isSelf);
        this.isOne = isOne;
        this.micInfos = micInfos;
        this.isFromCard = isFromCard;
        this.isSelf = isSelf;
        this.hasHouseOwner = hasHouseOwner;
        // The room type can change between openings, so it is checked again on every call rather
        // than cached.
        isLiveRoom = AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE;

        // The whole-room icon is hidden for card-originated sends and for lucky bags, because both
        // cases are refused whole-room sending elsewhere.
        if (isFromCard) {
            mIvAllRoom.setVisibility(GONE);
        } else {
            if (sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                mIvAllRoom.setVisibility(GONE);
            } else {
                mIvAllRoom.setVisibility(VISIBLE);
            }
        }
        mTvAllRoom.setVisibility(GONE);
        mLLAllRoom.setVisibility(GONE);
        // The quantity is reset first so the experience preview is computed for one gift.
        giftNum = 1;
        refreshSecondaryExp(selectGiftBean, giftNum);
        tvGiftSliceCoinNum.setText(String.valueOf(UserManager.getInstance().getGold()));
        if (mGiftUserAdapter != null) {

            // Red-packet gifts hide the seat list, because they are not sent to a chosen seat
            // user.
            if (selectGiftBean != null && selectGiftBean.sendType == SEND_RED_PACKET_GIFT) {//红包礼物 不显示麦位
                rclGiftUser.setVisibility(GONE);
            } else {
                rclGiftUser.setVisibility(micInfos.size() > 0 ? VISIBLE : GONE);
            }
            if (!isFromCard) {
                // Because && binds tighter than ||, the select-all area is considered when nothing
                // is selected, or when the selection is neither label 4 nor a rocket.
                if (selectGiftBean == null || selectGiftBean.getLabel() != 4 && sendGiftType != SEND_ROCKET_GIFT) {
                    if (selectGiftBean!=null && selectGiftBean.sendType == SEND_RED_PACKET_GIFT){//红包礼物 不显示全麦送
                        mSelectAllMicContainer.setVisibility(GONE);
                    } else if (isLiveRoom) {
                        if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                            mSelectAllMicContainer.setVisibility(VISIBLE);
                        } else {
                            mSelectAllMicContainer.setVisibility(GONE);
                        }
                    } else {
                        mSelectAllMicContainer.setVisibility(micInfos.size() > 0 ? VISIBLE : GONE);
                    }
                } else {
                    mSelectAllMicContainer.setVisibility(GONE);
                }
            } else {
                mSelectAllMicContainer.setVisibility(GONE);
            }
            mGiftUserAdapter.setNewData(micInfos);
            mGiftUserAdapter.cancelAllSelected();
            // Opening for a single user preselects that first seat. Live rooms skip this because
            // setLiveSendAllRoomState selects the streamer itself.
            if (isOne && micInfos != null && micInfos.size() > 0) {
                if (!isLiveRoom)
                    mGiftUserAdapter.setSelectIds(micInfos.get(0).getUser());
            }
            // Select-all is cleared in the adapter flag, the local flag and the label colour
            // together, so the three stay consistent.
            mGiftUserAdapter.isAllMic = false;
            mSelectAll = false;
            selectAllMic(mSelectAll);
            int l = 0;
            // A null first entry marks a list with a placeholder in front. With two entries or
            // fewer, that leaves at most one real recipient, so everyone is selected at once.
            // Example: [null, userA] gives l = 1 and size 2, so select-all turns on and userA is
            // selected.
            if (micInfos.size() > 0 && micInfos.get(0) == null) {
                l = 1;
            }
            if (micInfos.size() <= 2 && l != 0) {
                mGiftUserAdapter.isSingle = false;
                mSelectAll = true;
                selectAllMic(mSelectAll);
                mGiftUserAdapter.setAllSelect(mSelectAll);
            }
        }

        setLiveSendAllRoomState();
        this.isSelf = isSelf;
    }

    /**
     * Manages the live-room whole-room button and the seat list for live rooms. It returns early
     * with the button hidden unless isFrom is 1, the room is a video live room and the current
     * user is not the host.
     */
    private void setLiveSendAllRoomState() {
        if (isFrom != 1) {
            mLiveSendAllRoom.setVisibility(GONE);
            return;
        }
        if (!isLiveRoom || AudioRoomManager.getInstance().isHost()) {
            mLiveSendAllRoom.setVisibility(GONE);
            return;
        }
        // Outside video applications and PK, the streamer is the only sensible recipient, so the
        // adapter selects that user itself.
        if (!AudioRoomManager.getInstance().isOpenVideoApply() && !AudioRoomManager.getInstance().isPKing())
            mGiftUserAdapter.selectLiveUser();
        // While live, the seat list is shown. The button is hidden for label 4 or 5 gifts and for
        // red packet, rocket and confession gifts; red packets also hide the list. Other gifts
        // fall through to setLiveLineSendAllRoomState.
        if (AudioRoomManager.getInstance().isStartLive()) {
            rclGiftUser.setVisibility(VISIBLE);
            if (selectGiftBean != null) {
                if (selectGiftBean.getLabel() == 4 || selectGiftBean.getLabel() == 5) {
                    mLiveSendAllRoom.setVisibility(GONE);
                } else if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT || selectGiftBean.sendType == SEND_ROCKET_GIFT || selectGiftBean.sendType == SEND_CONFESSION_GIFT) {
                    mLiveSendAllRoom.setVisibility(GONE);
                    if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT) {//红包礼物 不显示主播信息
                        rclGiftUser.setVisibility(GONE);
                    } else {
                        rclGiftUser.setVisibility(VISIBLE);
                    }
                } else {
                    setLiveLineSendAllRoomState();
                }
            } else {
                setLiveLineSendAllRoomState();
            }
        } else {
            // Before the stream starts, a single-target open keeps the list visible except for red
            // packets. A multi-target open hides the list for label 4 or 5 gifts.
            if (isOne) {
                if (selectGiftBean != null) {
                    if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT) {
                        rclGiftUser.setVisibility(GONE);
                        mLiveSendAllRoom.setVisibility(GONE);
                    } else if (selectGiftBean.getLabel() == 4 || selectGiftBean.getLabel() == 5) {
                        rclGiftUser.setVisibility(VISIBLE);
                        mLiveSendAllRoom.setVisibility(GONE);
                    } else {
                        rclGiftUser.setVisibility(VISIBLE);
                        setLiveLineSendAllRoomState();
                    }
                } else {
                    rclGiftUser.setVisibility(VISIBLE);
                    setLiveLineSendAllRoomState();
                }
            } else {
                if (selectGiftBean != null) {
                    if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT) {
                        rclGiftUser.setVisibility(GONE);
                        mLiveSendAllRoom.setVisibility(GONE);
                    } else if (selectGiftBean.getLabel() == 4 || selectGiftBean.getLabel() == 5) {
                        rclGiftUser.setVisibility(GONE);
                        mLiveSendAllRoom.setVisibility(GONE);
                    } else {
                        // When the house owner is one of the entries, another recipient exists
                        // only if the list has more than one entry. INVISIBLE keeps the list's
                        // height so the layout does not jump. Example: owner only, size 1, list
                        // invisible.
                        if (hasHouseOwner) {
                            if (mGiftUserAdapter.getData().size() > 1) {
                                rclGiftUser.setVisibility(VISIBLE);
                            } else {
                                rclGiftUser.setVisibility(INVISIBLE);
                            }
                        } else {
                            if (mGiftUserAdapter.getData().size() > 0) {
                                rclGiftUser.setVisibility(VISIBLE);
                            } else {
                                rclGiftUser.setVisibility(INVISIBLE);
                            }
                        }
                        setLiveLineSendAllRoomState();
                    }
                } else {
                    if (hasHouseOwner) {
                        if (mGiftUserAdapter.getData().size() > 1) {
                            rclGiftUser.setVisibility(VISIBLE);
                        } else {
                            rclGiftUser.setVisibility(INVISIBLE);
                        }
                    } else {
                        if (mGiftUserAdapter.getData().size() > 0) {
                            rclGiftUser.setVisibility(VISIBLE);
                        } else {
                            rclGiftUser.setVisibility(INVISIBLE);
                        }
                    }
                    setLiveLineSendAllRoomState();
                }
            }
        }
    }

    /**
     * The live whole-room button is shown only when the panel was not opened from a card and video
     * applications are closed.
     */
    private void setLiveLineSendAllRoomState() {
        if (isFromCard) {
            mLiveSendAllRoom.setVisibility(GONE);
        } else {
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                mLiveSendAllRoom.setVisibility(GONE);
            } else {
                mLiveSendAllRoom.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * In a live room the select-all row only makes sense while video applications are open
     * (several guests). Other rooms always show it.
     */
    private void setSelectAllMicContainerState() {
        if (isLiveRoom) {
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                mSelectAllMicContainer.setVisibility(VISIBLE);
            } else {
                mSelectAllMicContainer.setVisibility(GONE);
            }
        } else {
            mSelectAllMicContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * The recipient list scrolls horizontally, and taps on an empty or placeholder seat are
     * ignored.
     */
    private void setReceiveGiftUserView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclGiftUser.setLayoutManager(linearLayoutManager);
        mGiftUserAdapter = new MyGiftUserAdapter();
        rclGiftUser.setAdapter(mGiftUserAdapter);
        mGiftUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            MicInfo micInfo = mGiftUserAdapter.getData().get(position);
            if (micInfo == null || micInfo.getUser() == null)
                return;
            // In a live room, taps change the selection only during video applications or PK.
            // Otherwise the streamer chosen by setLiveSendAllRoomState stays selected.
            if (isLiveRoom && !isFromCard) {
                if (AudioRoomManager.getInstance().isOpenVideoApply() || AudioRoomManager.getInstance().isPKing())
                    mGiftUserAdapter.setSelectIds(micInfo.getUser());
            } else {
                mGiftUserAdapter.setSelectIds(micInfo.getUser());
            }
            // A manual tap outside all-mic mode drops the select-all highlight, so the label no
            // longer claims every seat is chosen.
            if (!mGiftUserAdapter.isAllMic) {
                mSelectAll = false;
                selectAllMic(mSelectAll);
            }
            // The preview scales with the number of selected recipients, so it is recomputed after
            // every tap.
            refreshSecondaryExp(selectGiftBean, giftNum);
        });
    }

    /**
     * Observer for the view model's selection. Type 2 events come from the bag page. Any other
     * type goes through a priority cascade that maps the gift to a send code and then refreshes
     * the preview, notice and graffiti entry. A null event only sets giftSelectState to 100 and
     * leaves the previous UI in place.
     */
    public void changeUIAndState(SelectGiftEventBean selectGiftEventBean) {
        isLiveRoom = AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE;
        if (selectGiftEventBean != null) {
            int type = selectGiftEventBean.type;
            GiftItemBean giftItemBean = selectGiftEventBean.bean;
            LogUtils.i("选中的礼物的type=" + type);
            // Bag selections are SEND_PACKAGE unless the item is a bag lucky pack, which also
            // changes the button label to the use text.
            if (type == 2) {
                sendGiftType = SEND_PACKAGE;
                selectGiftBean = giftItemBean;
                tvSendBt.setText(getResources().getText(R.string.send_gift));
                if (giftItemBean.sendType == SEND_PACKAGE_LUCK_BAG) {
                    sendGiftType = SEND_PACKAGE_LUCK_BAG;
                    tvSendBt.setText(ResourceHelper.getString(R.string.text_room_gift_send_use));
                }
            } else {
                // Order matters: the first test that matches wins. Example: a label 4 gift whose
                // time is also greater than 0 becomes SEND_SOUL_GEM, not SEND_PLAY_GIFT.
                if (giftItemBean.getLabel() == 4) {
                    sendGiftType = SEND_SOUL_GEM;
                } else if (giftItemBean.getLabel() == 5) {
                    sendGiftType = SEND_AVATAR_GIFT;
                } else if (giftItemBean.getTime() > 0) {
                    sendGiftType = SEND_PLAY_GIFT;
                } else if (giftItemBean.sendType == SEND_LUCK_BAG) {
                    sendGiftType = SEND_LUCK_BAG;
                } else if (giftItemBean.getNobleType() > 0) {
                    sendGiftType = SEND_NOBLE;
                } else if (giftItemBean.sendType == SEND_CHIP_GIFT) {
                    sendGiftType = SEND_CHIP_GIFT;
                } else if (giftItemBean.sendType == SEND_CONFESSION_GIFT) {
                    sendGiftType = SEND_CONFESSION_GIFT;
                } else if (giftItemBean.sendType == SEND_ROCKET_GIFT) {
                    sendGiftType = SEND_ROCKET_GIFT;
                } else if (giftItemBean.sendType == SEND_LUCKY_GIFT) {
                    sendGiftType = SEND_LUCKY_GIFT;
                } else {
                    sendGiftType = SEND_GIFT;
                }
                selectGiftBean = giftItemBean;
                tvSendBt.setText(getResources().getText(R.string.send_gift));
                // Red packet is checked after the cascade and overrides whatever code it produced.
                if (giftItemBean.sendType == SEND_RED_PACKET_GIFT) {
                    sendGiftType = SEND_RED_PACKET_GIFT;
                }
            }
            // Chip gifts switch the balance display to the chip count through giftSelectState 102;
            // all other selections use 101.
            if (giftItemBean.sendType == SEND_CHIP_GIFT) {
                giftSelectState = 102;
            } else {
                giftSelectState = 101;
            }
            LogUtils.dTag("GiftModule", "GiftPanel selectGiftEventBeanMutableLiveData");
            giftNumSelect.setGiftType(sendGiftType);

            refreshSecondaryExp(selectGiftBean, giftNum);

            showNoticeTip();
            switchDrawGiftClickVisible(giftItemBean);
        } else {
            LogUtils.i("没有选中的礼物");
            giftSelectState = 100;
        }
    }

    private boolean mSelectAll = false;

    /**
     * Inflates the layout into this RelativeLayout, looks up every view and wires all click
     * handlers. The inflate must come first, because every findViewById below depends on it.
     */
    private void initView(Context context) {
        LogUtils.dTag("GiftModule", "GiftPanel  initView");
        LayoutInflater.from(context).inflate(R.layout.gift_panel_view, this);
        mSelectAllMicContainer = findViewById(R.id.ll_select_all_mic_container);
        llBalance = findViewById(R.id.ll_balance);
        tablayoutGift = findViewById(R.id.tablayout_gift);
        mIndicatorBg = findViewById(R.id.indicator_bg);
        tvNoticeTip = findViewById(R.id.tv_notice_tip);
        ivFirstRecharge = findViewById(R.id.iv_first_recharge);
        clExp = findViewById(R.id.cl_exp);
        viewRed = findViewById(R.id.view_red);
        rl_view = findViewById(R.id.rl_view);
        // The empty listener makes the panel background consume taps, so they do not reach views
        // behind the panel. noticeBg uses the same pattern below.
        rl_view.setOnClickListener(v -> {

        });
        drawGiftClick = (ConstraintLayout) findViewById(R.id.draw_gift_click);
        RxViewUtils.setOnClickListeners(drawGiftClick, v -> {
            drawGiftClick();
        });
        ivDetailSelect = (ImageView) findViewById(R.id.iv_detail_select);
        ivDetailSelectConfession = (ImageView) findViewById(R.id.iv_detail_select_confession);
        mRlNoticeView = findViewById(R.id.rl_notice_view);
        mCbNotNotice = (CheckBox) findViewById(R.id.cb_not_notice);

        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvLeftoverGiftProgress = (TextView) findViewById(R.id.tv_leftover_gift_progress);
        //查看宝石
        tv_gift_soul_gem_profile_bt = findViewById(R.id.tv_gift_soul_gem_profile_bt);
        mTvLeftoverGiftTip = (TextView) findViewById(R.id.tv_leftover_gift_tip);
        mTvCountGiftLeftover = (TextView) findViewById(R.id.tv_count_gift_leftover);
        rclGiftUser = (RecyclerView) findViewById(R.id.rcl_gift_user);
        vpGiftView = (ViewPager) findViewById(R.id.vp_gift_view);
        tvGiftSliceCoinNum = (TextView) findViewById(R.id.tv_gift_slice_coin_num);
        tvSendBt = (TextView) findViewById(R.id.tv_gift_send_bt);
        ivCoin = (ImageView) findViewById(R.id.iv_cion);
        noticeBg = (ImageView) findViewById(R.id.notice_bg);
        noticeBg.setOnClickListener(v -> {
        });
        //貴族
        tvNobleMyName = (TextView) findViewById(R.id.tv_noble_my_name);
        tvNobleMyNameNext = (TextView) findViewById(R.id.tv_noble_my_name_next);
        pbNobleExp = (ProgressBar) findViewById(R.id.pb_noble_exp);
        tvNobleExp = (TextView) findViewById(R.id.tv_noble_exp);
        tvNobleMyNameNext.setOnClickListener(v -> NobleActivityNew.Companion.jumpActivity(getContext(), 1));
        mDiadema = (ImageView) findViewById(R.id.diadema);
        int userCurNobleLevel = UserManager.getInstance().getUserCurNobleLevel();
        int resId = NobleResources.getLevelIconMax(userCurNobleLevel);
        // getLevelIconMax returns 0 when there is no icon for the level, and a default crown is
        // shown then. The nobleLevelLiveData observer applies the same fallback later.
        mDiadema.setImageResource(resId == 0 ? R.mipmap.iconjin : resId);
        RxViewUtils.setOnClickListeners(mDiadema, v -> NobleActivityNew.Companion.jumpActivity(getContext(), 1));

        giftNumSelect = (GiftNumSelectView) findViewById(R.id.gift_num_select);
        // A quantity change can cross the high-price notice threshold or change the preview, so
        // both are recomputed.
        giftNumSelect.setCallBack(numStr -> {
            LogUtils.dTag("GiftModule", "GiftPanel giftNumSelect.setCallBack");
            this.giftNum = numStr;
            refreshSecondaryExp(selectGiftBean, giftNum);
            showNoticeTip();
        });
        layoutConfession = (ConstraintLayout) findViewById(R.id.confession_layout);
        etConfession = (EditText) findViewById(R.id.et_confession);
        tvConfessionDetail = (TextView) findViewById(R.id.tvConfessionDetail);
        tvConfession = (TextView) findViewById(R.id.tvConfession);
        ivConfessionClose = (ImageView) findViewById(R.id.iv_close);
        setTextMarquee(tvConfessionDetail);

        layoutRocket = findViewById(R.id.layout_rocket);
        tvRocket = findViewById(R.id.tvRocketDoJump);
        tvRocket.setOnClickListener(l -> {
            layoutRocket.setVisibility(GONE);
        });
        drawGift = findViewById(R.id.draw_gift);
        // Every finished stroke changes the total price and the stroke count that enables sending.
        drawGift.setOnDrawGiftListener(new DrawGiftView.DrawGiftListener() {
            @Override
            public void onGiftPainted(DrawGiftView view, Long removePaint) {
                resetNeedPriceDisplay();
            }

            @Override
            public void onTouchEventUpWhenDrawDisable(DrawGiftView view) {

            }
        });

        drawGiftRv = findViewById(R.id.rv_draw_gift);
        // Each item is forced to a quarter of the screen width, so exactly four gifts fit across.
        // Example: a 1080 px wide screen gives items 270 px wide.
        drawGiftRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force width of viewHolder here, this will override layout_width from xml
                lp.width = ScreenUtil.getScreenWidth() / 4;
                return true;
            }
        });
        drawOptionCl = findViewById(R.id.draw_option_cl);
        drawCloseIv = findViewById(R.id.draw_close_iv);
        drawDelIv = findViewById(R.id.draw_del_iv);
        drawUndoIv = findViewById(R.id.draw_undo_iv);
        drawPriceTv = findViewById(R.id.draw_price_tv);

        // Closing the drawing leaves graffiti mode first, then asks the host to dismiss the panel.
        RxViewUtils.setOnClickListeners(drawCloseIv, v -> {
            resetDrawGiftUI();
            closeDialogListener.closeGiftDialog();
        });
        // Clearing all strokes and undoing the last one both change price and stroke count, so the
        // price text and send state are refreshed after each.
        RxViewUtils.setOnClickListeners(drawDelIv, v -> {
            drawGift.removeAll();
            resetNeedPriceDisplay();
        });
        RxViewUtils.setOnClickListeners(drawUndoIv, v -> {
            drawGift.removeLastStroke();
            resetNeedPriceDisplay();
        });

        drawGiftAdapter = new NewGiftAdapter();
        // A gift picked from the graffiti strip goes through the view model as a type 0 event, so
        // changeUIAndState handles it exactly like a pick from a normal page.
        drawGiftAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {
                GiftItemBean bean = drawGiftAdapter.getData().get(position);
                if (bean == null)
                    return;
                // A newGift value of 1 becomes 2 and is written to the local database, so the item
                // is no longer marked new the next time it is loaded.
                if (bean.getNewGift() == 1) {
                    bean.setNewGift(2);
                    DBManager.getInstance().getDaoSession().getGiftItemBeanDao().insertOrReplace(bean);
                }
                LogUtils.d("myskldfjal", "--->");
                giftViewModel.setSelectGiftEventBeanMutableLiveData(new SelectGiftEventBean(0, bean));
            }
        });
        drawGiftRv.setAdapter(drawGiftAdapter);

        // The confession field allows 40 characters when the language code is "200" and 20
        // otherwise; LengthFilter cuts typed or pasted text at that length.
        if ("200".equals(UserManager.getInstance().getLanguage())) {
            etConfession.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        } else {
            etConfession.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        // The same button has two states, chosen by its current label. As "edit" it switches to
        // the input field, opens the keyboard and relabels itself as send. In any other state it
        // sends when the trimmed text is non-empty and warns otherwise. The text is then cleared
        // after clickSendGift has already copied it into confession.
        RxViewUtils.setOnClickListeners(tvConfession, v -> {
            String str = tvConfession.getText().toString();
            if (str.equals(getContext().getResources().getString(R.string.edit))) {
                tvConfessionDetail.setVisibility(GONE);
                etConfession.setVisibility(VISIBLE);
                etConfession.requestFocus();
                etConfession.setFocusable(true);
                KeyboardUtil.showKeyboard(etConfession);
                tvConfession.setText(getContext().getResources().getString(R.string.send_gift));
            } else {
                if (!TextUtils.isEmpty(etConfession.getText().toString().trim())) {
                    clickSendGift();
                    KeyboardUtil.hideKeyboard(etConfession);
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gift_send_confession_null));
                }
                etConfession.setText("");
            }
        }, 1000);
        RxViewUtils.setOnClickListeners(ivConfessionClose, v -> {
            etConfession.setText("");
            layoutConfession.setVisibility(GONE);
        });

        // 全麦送
        mIvAllRoom = (ImageView) findViewById(R.id.iv_all_room);
        mTvAllRoom = (TextView) findViewById(R.id.tv_all_room);

        mLiveSendAllRoom = (ImageView) findViewById(R.id.iv_live_send_all_room);
        mIvCloseAllRoom = (ImageView) findViewById(R.id.iv_close_all_room);
        mLLAllRoom = (LinearLayout) findViewById(R.id.ll_all_room);
        mSelectAllMic = (TextView) findViewById(R.id.select_all_mic);
        // Initial visibility uses the isRoom value read from the XML attribute in the constructor.
        if (isRoom) {
            mIvAllRoom.setVisibility(VISIBLE);
            mSelectAllMicContainer.setVisibility(VISIBLE);
        }

        // Toggles select-all in the local flag, the label colour and the adapter. The preview is
        // then recomputed for the new recipient count.
        RxViewUtils.setOnClickListeners(mSelectAllMic, v -> {
            mSelectAll = !mSelectAll;
            selectAllMic(mSelectAll);
            mGiftUserAdapter.setAllSelect(mSelectAll);
            refreshSecondaryExp(selectGiftBean, giftNum);
        }, 200);
        // The whole-room icon only reveals or hides the confirm text; the whole-room mode starts
        // when that text is tapped.
        mIvAllRoom.setOnClickListener(v -> {
            if (mTvAllRoom.isShown()) {
                mTvAllRoom.setVisibility(GONE);
            } else {
                mTvAllRoom.setVisibility(VISIBLE);
            }
        });
        mTvAllRoom.setOnClickListener(v -> clickSendAllRoom());
        // The live-room button hides itself and then toggles the same confirm text as the normal
        // icon.
        mLiveSendAllRoom.setOnClickListener(v -> {
            mLiveSendAllRoom.setVisibility(GONE);
            if (mTvAllRoom.isShown()) {
                mTvAllRoom.setVisibility(GONE);
            } else {
                mTvAllRoom.setVisibility(VISIBLE);
            }
        });
        // Leaving whole-room mode restores the seat list. In a live room the button and the
        // select-all row swap according to whether video applications are open. Once the stream
        // has started, the row is shown with its select-all label hidden.
        mIvCloseAllRoom.setOnClickListener(v -> {
            mTvAllRoom.setVisibility(GONE);
            mLLAllRoom.setVisibility(GONE);
            isAllSend = false;
            rclGiftUser.setVisibility(VISIBLE);
            if (isLiveRoom) {
                if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                    mLiveSendAllRoom.setVisibility(GONE);
                    mSelectAllMicContainer.setVisibility(VISIBLE);
                } else {
                    mLiveSendAllRoom.setVisibility(VISIBLE);
                    mSelectAllMicContainer.setVisibility(GONE);
                }
                if (AudioRoomManager.getInstance().isStartLive()) {
                    mSelectAllMicContainer.setVisibility(VISIBLE);
                    //开启直播时不显示全麦送
                    mSelectAllMic.setVisibility(GONE);
                }
            } else {
                mLiveSendAllRoom.setVisibility(GONE);
                mSelectAllMicContainer.setVisibility(VISIBLE);
            }
        });

        // The detail button's target depends on the selection. Week-star gifts go to the region's
        // activity page when one exists. Otherwise the target is chosen from sendGiftType:
        // lucky-bag explanation, noble page, lucky-gift dialog, red-packet page, or the soul-gem
        // centre as the default.
        tv_gift_soul_gem_profile_bt.setOnClickListener(v -> {
            if (selectGiftBean.getWeekStar() == 1) {
                long selfRegion = UserManager.getInstance().getSelfRegion();
                WeekStarBean weeKStatById = StaticResourceManager.getInstance().getWeeKStatById(selfRegion);
                if (weeKStatById != null) {
                    String activityUrl = weeKStatById.getActivityUrl();
                    WebViewActivity.start(getContext(), activityUrl);
                }
            } else {
                if (sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                    //跳转到幸运礼包说明页面
                    String sb = UrlManager.getUrl("lucky_bag_explain");
                    List<LuckyBagItemBean> data = StaticResourceManager.getInstance().getLuckBagData();
                    StringBuilder sb1 = new StringBuilder();
                    // Joins all lucky-bag ids with commas, with no trailing comma. The string is
                    // URL-encoded before it becomes the luckId query value. Example: ids 3 and 7
                    // give "3,7", encoded as "3%2C7".
                    for (int i = 0; i < data.size(); i++) {
                        long id = data.get(i).getId();
                        if (i == data.size() - 1) {
                            sb1.append(id);
                        } else {
                            sb1.append(id).append(",");
                        }
                    }
                    String encode = null;
                    try {
                        encode = URLEncoder.encode(sb1.toString(), "UTF-8");
                        String url = sb + "?luckId=" + encode;
                        WebViewActivity.start(getContext(), url);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (sendGiftType == SEND_NOBLE) {
                    NobleActivityNew.Companion.jumpActivity(getContext(), 0);
                } else if (sendGiftType == SEND_LUCKY_GIFT) {
                    showLuckyDialog(selectGiftBean);
                } else if (sendGiftType == SEND_RED_PACKET_GIFT){
                    WebViewActivity.start(getContext(), "https://h5.gifts.example/v2/#/pages/red/index");
                }else {
                    //跳转到查看详情页面
                    SoulGemCenterActivity.launch(getContext(), null);
                }
            }
        });
        ViewExtensionKt.click(tvSendBt, v -> {
            clickSendGift();
            return Unit.INSTANCE;
        });
        // Both the balance area and the balance number open the wallet with the current isFrom as
        // ComeFrom and record a recharge-click report.
        llBalance.setOnClickListener(v -> {
            DidoRouter.getInstance().build("my_wallet").withInt("ComeFrom", isFrom).navigation(getContext());
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomRecharge"));
        });
        tvGiftSliceCoinNum.setOnClickListener(v -> {
            DidoRouter.getInstance().build("my_wallet").withInt("ComeFrom", isFrom).navigation(getContext());
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomRecharge"));
        });
        setReceiveGiftUserView();

        vpGiftView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // handleFragment uses the same position + 1 key that getItem stored. A page not
                // yet created gives null, and handleFragment ignores it.
                if (position >= 0) {
                    handleFragment(position + 1, fragments.get(position + 1, null));
                }
                if (mGiftUserAdapter != null && isOne) {
                    mGiftUserAdapter.isSingle = !mGiftUserAdapter.isSingle;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Read only by showNoticeTip, so it takes effect on the next selection or quantity change.
     * showSendNotice sets the same flag.
     */
    public void setShowSendNotice(boolean show) {
        isShowSendNotice = show;
    }

    private LuckyGiftDialog luckyGiftDialog;

    /**
     * 展示幸运礼物的弹框
     *
     * @param itemBean
     */
    private void showLuckyDialog(GiftItemBean itemBean) {
        // The fast double-click guard stops a second tap from opening the dialog again. The dialog
        // instance is created once and reused, and it is reloaded with the gift's turntable id
        // from the static goods data each time.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        if (luckyGiftDialog == null) {
            luckyGiftDialog = new LuckyGiftDialog(context);
        }
        //刷新数据
        int turntableId = StaticResourceManager.getInstance().getGoodsDataById(itemBean.getId()).getTurntableId();
        luckyGiftDialog.loadData(turntableId);
        luckyGiftDialog.show();
    }

    /**
     * Only colours the label; the actual selection lives in the adapter and mSelectAll.
     */
    private void selectAllMic(boolean isSelectAll) {
        if (isSelectAll) {
            mSelectAllMic.setTextColor(Color.parseColor("#F87D87"));
        } else {
            mSelectAllMic.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Shows the user's noble rank, the next rank and the progress toward it, indexed by nobleType.
     * A nobleType at or past the size of the level list shows the top rank with a full bar.
     * Example: with 7 levels, nobleType 2 shows levelTexts[1], next levelTexts[2], and a bar
     * maximum equal to the upgradeNum of list entry 2.
     */
    private void setUserNobleUI(UserBean userBean, List<NobelLevelBean> scoreUnitList) {
        if (userBean == null) {
            return;
        }
        NobleUserBean nobleUserBean = userBean.getNobleUserBean();
        if (nobleUserBean != null) {
            if (scoreUnitList != null && scoreUnitList.size() > 0) {
                int nobleType = nobleUserBean.getNobleType();
                if (nobleType >= scoreUnitList.size()) {
                    tvNobleMyName.setText(NobleResources.levelTexts[NobleResources.levelTexts.length - 1]);
                    tvNobleMyNameNext.setText(ResourceHelper.getString(R.string.text_max) + ">");
                    pbNobleExp.setMax(100);
                    pbNobleExp.setProgress(100);
                } else {
                    // Rank 0 has its own text, so levelTexts is offset by one: rank n uses index n
                    // - 1.
                    if (nobleType == 0) {
                        tvNobleMyName.setText(ResourceHelper.getString(R.string.text_noble_level_0));
                    } else {
                        tvNobleMyName.setText(NobleResources.levelTexts[nobleType - 1]);
                    }
                    // The next-rank lookup can go out of range at the top ranks; the catch leaves
                    // the previous next-rank text unchanged.
                    try {
                        if (nobleType >= NobleResources.levelTexts.length) {
                            tvNobleMyNameNext.setText(ResourceHelper.format("%s>", ResourceHelper.getString(NobleResources.levelTexts[nobleType - 1])));
                        } else {
                            tvNobleMyNameNext.setText(ResourceHelper.format("%s>", ResourceHelper.getString(NobleResources.levelTexts[nobleType])));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The bar's maximum is the upgrade threshold for this rank and its progress is
                    // the user's score. The gift preview is then layered on top through the
                    // secondary progress.
                    int upgradeNum = scoreUnitList.get(nobleType).getUpgradeNum();
                    pbNobleExp.setMax(upgradeNum);
                    pbNobleExp.setProgress(nobleUserBean.getScore());
                    refreshSecondaryExp(selectGiftBean, giftNum);
                }
            }
        }
    }

    /**
     * Enters whole-room mode. The seat list turns INVISIBLE so the layout keeps its height, and
     * the select-all row and confirm text are hidden. isAllSend is set even if the whole-room bar
     * was already showing.
     */
    private void clickSendAllRoom() {
        if (!mLLAllRoom.isShown()) {
            if (isRoom) {
                mIvAllRoom.setVisibility(VISIBLE);
                mLLAllRoom.setVisibility(VISIBLE);
            }

            rclGiftUser.setVisibility(INVISIBLE);
            mSelectAllMicContainer.setVisibility(GONE);
            mTvAllRoom.setVisibility(GONE);
        }
        isAllSend = true;
    }

    /**
     * Used for gift kinds that are always sent one at a time (soul gem, play gifts, red packets,
     * confession). The preview is refreshed for quantity 1.
     */
    public void setGiftNum() {
        giftNum = 1;
        refreshSecondaryExp(selectGiftBean, giftNum);
    }

    /**
     * Slides the notice row in from one full width to the right over 500 ms. isShowing stops the
     * slide from replaying while the row stays up; showNoticeTip clears it when no animation is
     * wanted.
     */
    private void showAnim() {
        if (!isShowing) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(500L);
            mRlNoticeView.startAnimation(animation);
            isShowing = true;
        }
    }

    private boolean micNull() {
        return micInfos == null || micInfos.size() == 0;
    }

    /** 显示引导区域提示 */
    private void showNoticeTip() {
        // Every call first resets the notice area, balance, confession and rocket views to
        // defaults, so earlier selections leave nothing behind. A priority cascade then picks one
        // notice: red packet, label 4, label 5, week star, play time, send level, noble type,
        // limit, and then the sendGiftType cases. After that, the recipient and whole-room widgets
        // are set to match the selection.
        LogUtils.dTag("GiftModule", "GiftPanel showNoticeTip");
        mRlNoticeView.setVisibility(GONE);
        mCbNotNotice.setVisibility(GONE);
        mProgress.setVisibility(GONE);
        mTvLeftoverGiftProgress.setVisibility(GONE);
        tvNoticeTip.setVisibility(GONE);
        mTvLeftoverGiftTip.setVisibility(GONE);
        mTvCountGiftLeftover.setVisibility(GONE);
        this.tv_gift_soul_gem_profile_bt.setVisibility(GONE);
        this.ivCoin.setImageResource(R.mipmap.iconjinbi);
        // The balance goes back to gold here; only the chip branch below swaps in the chip icon
        // and count.
        tvGiftSliceCoinNum.setText(String.valueOf(coinNum));
        layoutConfession.setVisibility(GONE);
        layoutRocket.setVisibility(GONE);
        etConfession.setText("");
        tvConfessionDetail.setVisibility(VISIBLE);
        tvConfession.setText(ResourceHelper.getString(R.string.edit));
        etConfession.setVisibility(GONE);
        noticeBg.setBackgroundResource(R.mipmap.notice_bg);
        if (selectGiftBean != null) {
            ImageUtil.displayStaticImage(context, ivDetailSelect, UrlManager.getRealHeadPath(selectGiftBean.getImage()));
            ImageUtil.displayStaticImage(context, ivDetailSelectConfession, UrlManager.getRealHeadPath(selectGiftBean.getImage()));
            // Red-packet gifts force quantity 1, hide the number selector and the select-all row,
            // and always animate the notice in.
            if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT){
                //红包礼物
                setGiftNum();
                mSelectAllMicContainer.setVisibility(GONE);
                mRlNoticeView.setVisibility(VISIBLE);
                tvNoticeTip.setVisibility(VISIBLE);
                tvNoticeTip.setText(ResourceHelper.getString(R.string.read_packet_send_tip));
                tvNoticeTip.setPaddingRelative(0, 0, ScreenUtil.dp2px(40f), 0);
                setTextMarquee(tvNoticeTip);
                this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                giftNumSelect.setVisibility(GONE);
                showAnim();
            } else {
                if (!isDrawGiftMode) {
                    giftNumSelect.setVisibility(VISIBLE);
                }
                LogUtils.dTag("GiftPanelSelectGift", "sendType-->" + selectGiftBean.sendType + " " + "\nlabel-->" + selectGiftBean.getLabel());
                // Rocket gifts go to a single recipient. Label 4, label 5 and confession gifts
                // also switch the adapter to single mode below.
                mGiftUserAdapter.setSingle(selectGiftBean.sendType == SEND_ROCKET_GIFT);
                boolean isAnim = true;
                if (selectGiftBean.getLabel() == 4) {
                    mGiftUserAdapter.setSingle(true);
                    setGiftNum();
                    mSelectAllMicContainer.setVisibility(GONE);
                    mRlNoticeView.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(VISIBLE);
                    tvNoticeTip.setText(ResourceHelper.getString(R.string.send_soul_gem_get));
                    tvNoticeTip.setPaddingRelative(0, 0, ScreenUtil.dp2px(40f), 0);
                    setTextMarquee(tvNoticeTip);
                    this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                    noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                } else if (selectGiftBean.getLabel() == 5) {
                    mGiftUserAdapter.setSingle(true);
                    mSelectAllMicContainer.setVisibility(GONE);
                } else if (selectGiftBean.getWeekStar() == 1) {
                    //周星礼物
                    this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                    noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                    mRlNoticeView.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(VISIBLE);
                    tvNoticeTip.setText(selectGiftBean.getWeekStarDetail());
                    setTextMarquee(tvNoticeTip);
                } else if (selectGiftBean.getTime() > 0) {
                    setGiftNum();
                    setSelectAllMicContainerState();
                    mRlNoticeView.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(VISIBLE);
                    tvNoticeTip.setText(ResourceHelper.getString(R.string.play_gift_tip));
                    setTextMarquee(tvNoticeTip);
                } else if (selectGiftBean.getSendLevel() > 0) {//等级礼物
                    setSelectAllMicContainerState();
                    mRlNoticeView.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(VISIBLE);
                    tvNoticeTip.setText(ResourceHelper.getString(R.string.level_gift_tip));
                    setTextMarquee(tvNoticeTip);
                } else if (selectGiftBean.getNobleType() > 0) {//贵族礼物
                    this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                    noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                    setSelectAllMicContainerState();
                    mRlNoticeView.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(VISIBLE);
                    tvNoticeTip.setText(ResourceHelper.getString(R.string.noble_gift_tip));
                    setTextMarquee(tvNoticeTip);
                } else if (selectGiftBean.getLimit() > 0) {
                    // The stock is loaded asynchronously. The progress views become visible now
                    // and are filled when loadLeftover's callback arrives.
                    loadLeftover(selectGiftBean.getId(), selectGiftBean.getLimit());
                    setSelectAllMicContainerState();
                    mRlNoticeView.setVisibility(VISIBLE);
                    mProgress.setVisibility(VISIBLE);
                    mTvLeftoverGiftProgress.setVisibility(VISIBLE);
                    mTvLeftoverGiftTip.setVisibility(VISIBLE);
                    mTvCountGiftLeftover.setVisibility(VISIBLE);
                    tvNoticeTip.setVisibility(GONE);
                } else {
                    // Lucky bags picked from a category page and from the bag page show the same
                    // lucky-bag notice and detail button.
                    if (sendGiftType == SEND_LUCK_BAG) {
                        mRlNoticeView.setVisibility(VISIBLE);
                        tvNoticeTip.setVisibility(VISIBLE);
                        tvNoticeTip.setText(ResourceHelper.getString(R.string.send_luck_bag_tip));
                        tvNoticeTip.setPaddingRelative(0, 0, ScreenUtil.dp2px(40f), 0);
                        setTextMarquee(tvNoticeTip);
                        this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                        noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                    } else if (sendGiftType == SEND_PACKAGE_LUCK_BAG) {//背包中的幸运礼包
                        mRlNoticeView.setVisibility(VISIBLE);
                        tvNoticeTip.setVisibility(VISIBLE);
                        tvNoticeTip.setText(ResourceHelper.getString(R.string.send_luck_bag_tip));
                        tvNoticeTip.setPaddingRelative(0, 0, ScreenUtil.dp2px(40f), 0);
                        setTextMarquee(tvNoticeTip);
                        this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                        noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                    } else if (sendGiftType == SEND_CHIP_GIFT) {
                        this.ivCoin.setImageResource(R.mipmap.icon_suipian);
                        tvGiftSliceCoinNum.setText(String.valueOf(suipianNum));
                    } else if (sendGiftType == SEND_CONFESSION_GIFT) {
                        mGiftUserAdapter.setSingle(true);
                        setGiftNum();
                        noticeBg.setBackgroundResource(R.mipmap.notice_bg_purple);
                        tvConfession.setText(ResourceHelper.getString(R.string.edit));
                        layoutConfession.setVisibility(VISIBLE);
                        mRlNoticeView.setVisibility(VISIBLE);
                        tvNoticeTip.setVisibility(VISIBLE);
                        tvNoticeTip.setText(ResourceHelper.getString(R.string.text_room_gift_send_confession_detail));
                        setTextMarquee(tvNoticeTip);
                    } else if (sendGiftType == SEND_ROCKET_GIFT) {//火箭
                        mSelectAllMicContainer.setVisibility(GONE);
                        mRlNoticeView.setVisibility(VISIBLE);
                        tvNoticeTip.setVisibility(VISIBLE);
                        tvNoticeTip.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_notice));

                        // The intro bubble is shown on the first three rocket selections while the
                        // preference is unset. The fourth sets the preference and hides it for
                        // good. Rocket selections do not animate the notice.
                        if (!SPUtils.getInstance().getBoolean("IS_SHOW_ROCKET_GIFT_INTRO")) {
                            rocketTipNum++;
                            if (rocketTipNum <= 3) {
                                layoutRocket.setVisibility(VISIBLE);
                            } else {
                                SPUtils.getInstance().put("IS_SHOW_ROCKET_GIFT_INTRO", true);
                                layoutRocket.setVisibility(GONE);
                            }
                        } else {
                            layoutRocket.setVisibility(GONE);
                        }
                        isAnim = false;
                    } else if (sendGiftType == 10) {//幸运礼物
                        this.tv_gift_soul_gem_profile_bt.setVisibility(VISIBLE);
                        noticeBg.setBackgroundResource(R.mipmap.notice_bg_light);
                        setSelectAllMicContainerState();
                        mRlNoticeView.setVisibility(VISIBLE);
                        tvNoticeTip.setVisibility(VISIBLE);
                        tvNoticeTip.setText(ResourceHelper.getString(R.string.text_gift_lucky_detail));
                        setTextMarquee(tvNoticeTip);
                    } else {
                        isAnim = false;
                    }
                }
                // A total of 2000 or more, or any lucky bag, forces the notice row up, adds the
                // opt-out checkbox when isShowSendNotice allows it, and animates. Example: price
                // 500 times quantity 4 is 2000, so the row shows; price 499 times 4 does not.
                if (selectGiftBean.getPrice() * giftNum >= 2000 || sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                    isAnim = true;
                    if (tvNoticeTip.getVisibility() == GONE) {
                        // An existing notice text is kept; the general text is only filled in when
                        // no branch above set one.
                        tvNoticeTip.setText(sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG ? ResourceHelper.getString(R.string.send_luck_bag_tip) : ResourceHelper.getString(R.string.top_gift_notice_tip));
                        tvNoticeTip.setVisibility(VISIBLE);
                        setTextMarquee(tvNoticeTip);
                    }
                    if (isShowSendNotice) {
                        mCbNotNotice.setVisibility(VISIBLE);
                    }
                    // The limited-stock progress takes priority over the general tip, so the tip
                    // is hidden rather than overlapping it.
                    if (mProgress.getVisibility() == VISIBLE) {
                        tvNoticeTip.setVisibility(GONE);
                    }
                    mRlNoticeView.setVisibility(VISIBLE);
                }

                if (isAnim) {
                    showAnim();

                } else {
                    isShowing = false;
                }
            }
        }
        // The second stage sets recipient visibility. Red packets hide all recipient UI. Other
        // selections depend on whether there are seats, whether the panel came from a card, and
        // whether whole-room mode is on.
        if (selectGiftBean != null && selectGiftBean.sendType == SEND_RED_PACKET_GIFT) {
            mLLAllRoom.setVisibility(GONE);
            rclGiftUser.setVisibility(GONE);
            mSelectAllMicContainer.setVisibility(GONE);
            setLiveSendAllRoomState();
        } else if (!micNull() && selectGiftBean != null) {
            if (!isFromCard) {
                setSelectAllMicContainerState();
                // In whole-room mode, gift kinds that cannot go to everyone (label 4 or 5, rocket,
                // confession, lucky bags) cancel the mode and bring back the seat list. Other
                // kinds keep the whole-room bar.
                if (isAllSend) {
                    if (selectGiftBean.getLabel() == 4 || selectGiftBean.getLabel() == 5 || sendGiftType == SEND_ROCKET_GIFT || sendGiftType == SEND_CONFESSION_GIFT) {
                        isAllSend = false;
                        mLLAllRoom.setVisibility(GONE);
                        rclGiftUser.setVisibility(VISIBLE);
                        mSelectAllMicContainer.setVisibility(GONE);
                    } else if (sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                        isAllSend = false;
                        mLLAllRoom.setVisibility(GONE);
                        rclGiftUser.setVisibility(VISIBLE);
                        mIvAllRoom.setVisibility(GONE);
                        mTvAllRoom.setVisibility(GONE);
                    } else {
                        if (isRoom) {
                            mIvAllRoom.setVisibility(VISIBLE);
                            mLLAllRoom.setVisibility(VISIBLE);
                        }
                        rclGiftUser.setVisibility(INVISIBLE);
                        mSelectAllMicContainer.setVisibility(GONE);
                    }
                } else {
                    // Outside whole-room mode, the same single-target kinds hide select-all. Other
                    // kinds show it and the whole-room icon, except lucky bags in a live room.
                    if (selectGiftBean.getLabel() == 4 || selectGiftBean.getLabel() == 5 || sendGiftType == SEND_ROCKET_GIFT || sendGiftType == SEND_CONFESSION_GIFT) {
                        mLLAllRoom.setVisibility(GONE);
                        rclGiftUser.setVisibility(VISIBLE);
                        mSelectAllMicContainer.setVisibility(GONE);
                        setLiveSendAllRoomState();
                    } else {
                        mLLAllRoom.setVisibility(GONE);
                        rclGiftUser.setVisibility(VISIBLE);
                        setSelectAllMicContainerState();

                        if(AudioRoomManager.getInstance().isLiveRoom()){
                            if (sendGiftType == SEND_LUCK_BAG || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                                mIvAllRoom.setVisibility(GONE);
                            }else {
                                mIvAllRoom.setVisibility(VISIBLE);
                            }
                        }else {
                            mIvAllRoom.setVisibility(VISIBLE);
                        }
                        mTvAllRoom.setVisibility(GONE);
                        setLiveSendAllRoomState();
                    }
                }
            } else {
                mLLAllRoom.setVisibility(GONE);
                mSelectAllMicContainer.setVisibility(GONE);
                rclGiftUser.setVisibility(VISIBLE);
                setLiveSendAllRoomState();
            }

        } else {//其他的不需要展示的
            // With no seats or no selection, an active whole-room mode keeps its bar. Otherwise
            // the select-all row shows only in a live room with video applications open.
            if (!isFromCard && isAllSend) {
                mLLAllRoom.setVisibility(VISIBLE);
                rclGiftUser.setVisibility(INVISIBLE);
            } else {
                mLLAllRoom.setVisibility(GONE);
                if (isLiveRoom) {
                    if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                        mSelectAllMicContainer.setVisibility(VISIBLE);
                    } else {
                        mSelectAllMicContainer.setVisibility(GONE);
                    }
                } else {
                    mSelectAllMicContainer.setVisibility(GONE);
                }
                setLiveSendAllRoomState();
            }
        }
    }

    /** 设置文字跑马灯效果 */
    public static void setTextMarquee(TextView tv) {
        // A marquee scrolls only when the TextView is single-line and selected, and it keeps
        // running only if it is focusable. All three are set together. A null view is ignored.
        if (null == tv)
            return;
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setSelected(true);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
    }

    /**
     * Fetches sent and total counts for a limited gift. The remaining count is written to the
     * static goods cache before the lifecycle check, so the cache is updated even if the activity
     * is gone. A failed request leaves leftoverGift and the views unchanged.
     */
    private void loadLeftover(long goodsId, int limit) {
        LogUtils.dTag("GiftModule", "GiftPanel loadLeftover   id:" + goodsId + ",limit:" + limit);
        RoomRequest.loadGiftLeftover(goodsId, new RequestCallback<GiftLeftoverBean>() {
            @Override
            public void onSuccess(GiftLeftoverBean data) {
                StaticResourceManager.getInstance().setGoodsDataById(data.getGoodsId(), limit, data.getTotalNumber() - data.getSendNumber());
                if (context instanceof Activity) {
                    if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                        return;
                    }
                }
                leftoverGift = data.getTotalNumber() - data.getSendNumber();
                if (giftViewModel != null)
                    giftViewModel.giftLeftoverMutableLiveData.postValue(data);
                mProgress.setMax(data.getTotalNumber());
                mProgress.setProgress(leftoverGift);
                String num = "" + leftoverGift;
                // Integer percentage of stock left. Example: total 50 and sent 20 leave 30, and 30
                // * 100 / 50 gives "60%".
                String progress = ((leftoverGift * 100) / data.getTotalNumber()) + "%";
                mTvLeftoverGiftProgress.setText(progress);
                mTvCountGiftLeftover.setText(ResourceHelper.format(ResourceHelper.getString(R.string.leftover_gift_num), num));
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void resetGiftNum() {
        giftNum = 1;
    }

    /**
     * Binds the panel to the activity-scoped GiftViewModel and to user LiveData. It returns
     * without doing anything when the context is not a FragmentActivity; giftViewModel then stays
     * null and the load methods do nothing.
     */
    private void initObser() {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        LogUtils.dTag("GiftModule", "GiftPanel  initObser");
        // A new attach replaces the observers of the previous one instead of adding to them.
        for (Runnable remover : observerRemovers) {
            remover.run();
        }
        observerRemovers.clear();
        giftViewModel = new ViewModelProvider((FragmentActivity) context).get(GiftViewModel.class);
        observeHost(giftViewModel.giftGraffitiLiveData, (FragmentActivity) context, giftGraffitiBeans -> {

            drawGiftAdapter.setNewData(giftGraffitiBeans);
        });
        observeHost(giftViewModel.giftCategoryData, (FragmentActivity) context, giftCategories -> {

            LogUtils.dTag("GiftModule", "GiftPanel  initObser giftViewModel.giftCategoryData.observe");
            loadFragmentAndTag(giftCategories);

        });
        observeHost(UserManager.getInstance().nobleLevelLiveData, (FragmentActivity) context, nobleLevel -> {
            int resId = NobleResources.getLevelIconMax(nobleLevel);
            mDiadema.setImageResource(resId == 0 ? R.mipmap.iconjin : resId);
        });
        // The selection is cleared before observing, so the observer's first delivery is null
        // (state 100) and not a gift left over from an earlier opening of the panel.
        giftViewModel.setSelectGiftEventBeanMutableLiveData(null);
        observeHost(giftViewModel.selectGiftEventBeanMutableLiveData, (FragmentActivity) context, this::changeUIAndState);

        // Each gold update refreshes the balance and triggers loadUserNobel, because spending gold
        // can change the noble score shown in the progress bar.
        observeHost(UserManager.getInstance().goldNumLiveData, (BaseActivity) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                coinNum = i;
                tvGiftSliceCoinNum.setText(String.valueOf(i));
                UserManager.getInstance().loadUserNobel();
            }
        });
        observeHost(UserManager.getInstance().gameCoinNumLiveData, (BaseActivity) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                suipianNum = integer;
                // The chip count is always stored, but it is shown only while a chip gift is
                // selected.
                if (giftSelectState != 102)
                    return;
                tvGiftSliceCoinNum.setText(String.valueOf(integer));
            }
        });
        loadLevelData();
    }

    /**
     * If the level list was not available at construction, a load is requested and the user
     * observer is attached once the list arrives. The lambda parameter shadows the field of the
     * same name.
     */
    private void loadLevelData() {
        if (levelBeans == null) {
            NobleManager.getInstance().loadLevelList();
            observeHost(NobleManager.getInstance().levelListLiveData, (BaseActivity) context, (Observer<List<NobelLevelBean>>) levelBeans -> {
                processLevelData(levelBeans);
            });
        } else {
            processLevelData(levelBeans);
        }
    }

    /**
     * Every user update redraws the noble section against this list. Each call adds another
     * observer through observeHost, and all of them are removed on the next attach.
     */
    private void processLevelData(List<NobelLevelBean> levelBeans) {
        observeHost(UserManager.getInstance().userLiveData, (BaseActivity) context, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                setUserNobleUI(userBean, levelBeans);
            }
        });
    }

    public void showSendNotice(boolean isShow) {
        isShowSendNotice = isShow;
    }

    /**
     * The preview equals price times quantity times recipients; outside a room the recipient count
     * is 1. Example: price 10, quantity 3, two selected users gives 60, and the secondary progress
     * becomes current progress + 60. With zero recipients the text is cleared, and a null gift
     * leaves the preview as it was.
     */
    private void refreshSecondaryExp(GiftItemBean bean, int giftNum) {
        int userNum = 1;
        if (isRoom) {
            userNum = mGiftUserAdapter.getSelectIds().size();
        }
        if (userNum > 0) {
            if (bean != null) {
                int goldExp = (int) (bean.getPrice() * giftNum * userNum);
                tvNobleExp.setText(Html.fromHtml(ResourceHelper.format(R.string.text_send_gift_exp, String.valueOf(goldExp))));
                int max = pbNobleExp.getProgress() + goldExp;
                pbNobleExp.setSecondaryProgress(max);
            }
        } else {
            tvNobleExp.setText("");
            pbNobleExp.setSecondaryProgress(pbNobleExp.getProgress());
        }


    }

    /**
     * The graffiti entry is offered only for gifts marked isGraffiti == 1 that were not picked
     * from the bag, and only in a room. Outside a room it returns without touching the entry. The
     * entry is hidden while already drawing, but the canvas still switches to the new gift.
     */
    private void switchDrawGiftClickVisible(GiftItemBean bean) {
        if (bean.getIsGraffiti() == 1 && sendGiftType != SEND_PACKAGE) {//背包也不能作画

            if (!isRoom)
                return;
            if (!isDrawGiftMode)
                drawGiftClick.setVisibility(VISIBLE);
            setDrawGiftInfo(bean);
            //替换上一个数据
            drawGiftAdapter.setSelectId(bean.getId());
        } else {
            drawGiftClick.setVisibility(GONE);
            drawGift.setDrawEnable(false);
        }
    }

    /**
     * Uses the cached scaled bitmap when present. Otherwise the canvas gets the gift only after
     * bitmapTrans finishes loading, so strokes drawn before that use the previous gift.
     */
    private void setDrawGiftInfo(GiftItemBean bean) {
        if (bean != null) {
            drawGift.setDrawEnable(true);
            Bitmap bitmap = DrawGiftUtils.INSTANCE.getDrawGiftCache((int) bean.getId());
            if (bitmap == null) {
                bitmapTrans(bean);
            } else {
                drawGift.setCurrentGift(bean.getId(), bitmap, bean.getPrice(), bean.getImage());
            }
        }

    }

    private void clickSendGift() {
        LogUtils.e("-----送礼物-----", "1111111");
        // Checks run in a fixed order: user and level data, a selection, red-packet shortcut,
        // level, noble rank, quantity, limited stock, and then recipients. The first failure shows
        // a toast (or, for missing user data, nothing) and returns without resetting any state.
        UserBean mUserBean = UserManager.getInstance().getUserBean();
        if (mUserBean == null || mUserBean.getLevelInfoBean() == null) {
            LogUtils.e("-----送礼物-----", "222222");
            return;
        }
        LevelInfoBean levelBean = mUserBean.getLevelInfoBean();
        if (selectGiftBean == null) {
            ToastUtils.showShort(R.string.pl_select_gift);
            return;
        }
        // Red packets skip every other check. They open the red-packet editor, close the panel and
        // return, so the whole-room and confession reset at the end is not run.
        if (selectGiftBean.sendType == SEND_RED_PACKET_GIFT){
            ReportUtils.report(ReportBean.clickRedPacketSend(AudioRoomManager.getInstance().getRoomId()));
            DialogFragmentExtKt.showAllowingStateLoss(new RoomEditReadPacketDialog(), ((BaseActivity) getContext()).getSupportFragmentManager(), "RoomEditReadPacketDialog");
            closeDialogListener.closeGiftDialog();
            return;
        }
        if (levelBean.getLevel() < selectGiftBean.getSendLevel()) {
            ToastUtils.showShort(R.string.level_gift_tip);
            return;
        }
        // Noble gifts need the user's current noble level to be at least the gift's nobleType. The
        // toast names the required rank using the offset-by-one text index.
        int nobelNum = UserManager.getInstance().getUserCurNobleLevel();
        if (nobelNum < selectGiftBean.getNobleType()) {
            String text = ResourceHelper.getString(NobleResources.getLevelText(selectGiftBean.getNobleType() - 1));
            ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.noble_gift_cant_send), text));
            return;
        }
        if (giftNum == 0) {
            ToastUtils.showShort(R.string.pl_select_gift_num);
            return;
        }
        // The confession text is captured here. For other gift kinds confession keeps whatever
        // value it last had.
        if (selectGiftBean.sendType == SEND_CONFESSION_GIFT) {
            confession = etConfession.getText().toString().trim();
        }
        if (selectGiftBean.getLimit() > 0) {
            int select = mGiftUserAdapter.getSelectIds().size();
            // Both the quantity alone and the total across recipients must fit in the stock.
            // Example: 5 left, quantity 2 to 3 users gives 6, which is refused.
            if (giftNum > leftoverGift || giftNum * select > leftoverGift) {
                ToastUtils.showShort(R.string.Limited_gift_num_leftover);
                return;
            }
        }
        // The checkbox opts out of the notice, so a checked box sends isNotice false.
        boolean isNotice = !mCbNotNotice.isChecked();
        // Whole-room sends pass mode 1, no user list and select = true. Soul gem, confession,
        // rocket and bag lucky-pack selections return here without any message.
        if (isAllSend) {
            LogUtils.e("-----送礼物-----", "sendGiftType--" + sendGiftType);
            if (sendGiftType == SEND_SOUL_GEM || sendGiftType == SEND_CONFESSION_GIFT || sendGiftType == SEND_ROCKET_GIFT || sendGiftType == SEND_PACKAGE_LUCK_BAG) {
                LogUtils.e("-----送礼物-----", "33333333");
                return;
            } else {
                LogUtils.e("-----送礼物-----", "4444444");
                if (listener != null) {
                    LogUtils.e("-----送礼物-----", "555555");
                    if (isDrawGiftMode) {
                        DrawGiftUtils drawGiftUtils = DrawGiftUtils.INSTANCE;
                        // The strokes are scaled to fit the screen, then serialized twice: the
                        // gift list for the goods request and the full drawing for the draw
                        // request. The canvas is cleared afterwards.
                        DrawGiftBean drawGiftBean = drawGiftUtils.transformGiftArrayFitScreen(context, drawGift.getAllDrawGiftArray(), drawGift.getStrokeFirstPositionArray());
                        listener.select(1, giftNum, null, selectGiftBean, sendGiftType,
                                mSelectAll, isNotice, true, "",
                                GsonUtil.GsonString(drawGiftUtils.transGiftGoods(drawGiftBean)),
                                GsonUtil.GsonString(drawGiftBean));
                        resetDrawGiftUI();
                    } else {
                        LogUtils.e("-----送礼物-----", "666666");
                        listener.select(1, giftNum, null, selectGiftBean, sendGiftType, mSelectAll, isNotice,
                                true, "", "", "");
                    }
                }
            }
        } else {
            List<MicInfo.UserBean> selectUserBeans = new ArrayList<>(mGiftUserAdapter.getSelectIds());
            // A recipient is needed unless the gift is a bag lucky pack or no seat list was ever
            // set.
            if (micInfos != null && selectUserBeans.size() == 0 && sendGiftType != SEND_PACKAGE_LUCK_BAG) {
                ToastUtils.showShort(R.string.pl_select_gift_user);
                return;
            }
            if (listener != null) {
                boolean isSendTeacher = false;//是否送给主播
                boolean isSendOpponent = false;//是否给对手
                // During PK, each selected user is checked: the host marks isSendTeacher, and the
                // other side of the PK marks isSendOpponent. Which side counts as the opponent
                // depends on whether this room sent the PK.
                if (AudioRoomManager.getInstance().isPKing()) {
                    for (int j = 0; j < selectUserBeans.size(); j++) {
                        MicInfo.UserBean userBean = selectUserBeans.get(j);
                        if (userBean != null) {
                            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                            if (roomInfoBean != null) {
                                RoomInfoBean.VideoPkStateBean videoPkStateBean = roomInfoBean.getVideoPkStateBean();
                                if (videoPkStateBean != null) {
                                    if (AudioRoomManager.getInstance().isHost(userBean.getUserId())) {
                                        isSendTeacher = true;
                                    }
                                    if (videoPkStateBean.isSender()) {
                                        if (userBean.getUserId() == videoPkStateBean.getReceiver()) {
                                            isSendOpponent = true;
                                        }
                                    } else {
                                        if (userBean.getUserId() == videoPkStateBean.getSender()) {
                                            isSendOpponent = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                //准备送礼
                int sendMode = 0; // 1：普通赠送 2：送给PK对手 3：同时送给主播和PK对手
                // Mode 3 covers both the host and the opponent, 2 the opponent only, and 1
                // everything else. Example: selecting only the opponent during PK gives mode 2.
                if (isSendTeacher && isSendOpponent) {
                    sendMode = 3;
                } else if (isSendOpponent) {
                    sendMode = 2; //送给对手
                } else {
                    sendMode = 1;
                }
                if (isDrawGiftMode) {
                    DrawGiftUtils drawGiftUtils = DrawGiftUtils.INSTANCE;
                    DrawGiftBean drawGiftBean = drawGiftUtils.transformGiftArrayFitScreen(context, drawGift.getAllDrawGiftArray(), drawGift.getStrokeFirstPositionArray());
                    listener.select(sendMode, giftNum, selectUserBeans, selectGiftBean, sendGiftType, mSelectAll,
                            isNotice, false, confession, GsonUtil.GsonString(drawGiftUtils.transGiftGoods(drawGiftBean)), GsonUtil.GsonString(drawGiftBean));
                    resetDrawGiftUI();
                } else {
                    listener.select(sendMode, giftNum, selectUserBeans, selectGiftBean, sendGiftType, mSelectAll,
                            isNotice, false, confession, "", "");
                }

            }
        }
        // After a non-red-packet send, or a refused whole-room send that reaches this point, the
        // panel leaves whole-room mode and clears the confession input.
        mTvAllRoom.setVisibility(GONE);
        mLLAllRoom.setVisibility(GONE);
        layoutConfession.setVisibility(GONE);
        etConfession.setText("");
        isAllSend = false;
    }

    /**
     * Leaves graffiti mode: hides the canvas and strip, clears the strokes and restores the tabs,
     * pager, crown and selector. The send button is re-enabled. isDrawGiftMode is cleared before
     * switchDrawGiftClickVisible so the graffiti entry can be shown again for a graffiti gift.
     */
    private void resetDrawGiftUI() {
        drawGiftRv.setVisibility(View.GONE);
        drawOptionCl.setVisibility(View.GONE);
        drawGift.setVisibility(View.GONE);
        drawGift.removeAll();
        resetNeedPriceDisplay();
        //最后恢复ui
        mDiadema.setVisibility(View.VISIBLE);
        mIndicatorBg.setVisibility(View.VISIBLE);
        ivFirstRecharge.setVisibility(View.VISIBLE);
        tablayoutGift.setVisibility(View.VISIBLE);
        clExp.setVisibility(GONE);
        giftNumSelect.setVisibility(View.VISIBLE);
        vpGiftView.setVisibility(VISIBLE);
        changeSendClickState(true);
        isDrawGiftMode = false;
        switchDrawGiftClickVisible(selectGiftBean);
    }

    private void resetNeedPriceDisplay() {

        // The total is the sum of each painted item's price. A total of 0 shows the drawing hint
        // instead of a price.
        List<DrawGiftModel> allDrawGiftArray = drawGift.getAllDrawGiftArray();
        int price = 0;
        for (DrawGiftModel model : allDrawGiftArray) {
            price += model.getGiftPrice();
        }

        if (price == 0) {
            drawPriceTv.setText(ResourceHelper.getString(R.string.room_click_draw_gift_limit));
        } else {
            String content = ResourceHelper.format(priceColor, price);
            String result = ResourceHelper.getString(R.string.room_click_draw_gift_price);
            drawPriceTv.setText(Html.fromHtml(ResourceHelper.format(result, content)));

        }
        // Sending is enabled only for 10 to 100 painted items inclusive. Example: 9 items keep the
        // button disabled, and 10 enable it.
        changeSendClickState(allDrawGiftArray.size() >= 10 && allDrawGiftArray.size() <= 100);


    }

    /**
     * The enabled and disabled looks share one background and differ in alpha and text colour;
     * setEnabled is what actually blocks taps.
     */
    private void changeSendClickState(boolean isEnable) {
        if (isEnable) {
            tvSendBt.setBackgroundResource(R.drawable.btn_big_selector_room);
            tvSendBt.setAlpha(1f);
            tvSendBt.setTextColor(context.getResources().getColor(R.color.white));
            tvSendBt.setEnabled(true);
        } else {
            tvSendBt.setBackgroundResource(R.drawable.btn_big_selector_room);
            tvSendBt.setAlpha(0.6f);
            tvSendBt.setTextColor(context.getResources().getColor(R.color.white_50));
            tvSendBt.setEnabled(false);
        }
    }

    /**
     * Enters graffiti mode by hiding the tab, pager, crown, notice and selector views and showing
     * the canvas, strip and draw options. The send button stays disabled until
     * resetNeedPriceDisplay sees enough strokes.
     */
    private void drawGiftClick() {
        isDrawGiftMode = true;
        ivFirstRecharge.setVisibility(GONE);
        tablayoutGift.setVisibility(GONE);
        mIndicatorBg.setVisibility(GONE);
        mDiadema.setVisibility(GONE);
        clExp.setVisibility(GONE);
        drawGiftClick.setVisibility(View.GONE);
        mRlNoticeView.setVisibility(View.GONE);
        layoutRocket.setVisibility(GONE);
        giftNumSelect.setVisibility(GONE);
        vpGiftView.setVisibility(View.GONE);
        drawGiftRv.setVisibility(View.VISIBLE);
        drawGift.setVisibility(View.VISIBLE);
        drawOptionCl.setVisibility(View.VISIBLE);

        setDrawGiftInfo(selectGiftBean);
        changeSendClickState(false);
    }

    /**
     * The panel calls this to carry out a send. type is the send mode (1 normal, 2 opponent, 3
     * host and opponent, always 1 for whole-room). users is null for whole-room sends, and select
     * is true only then. The last two strings are empty unless graffiti was drawn.
     */
    public interface SendGiftListener {
        void select(int type, int count, List<MicInfo.UserBean> users, GiftItemBean gifBean, int sendgiftType, boolean isAll, boolean isNotice, boolean select, String concessionString, String goodsRequest, String drawGiftRequest);
    }

    private SendGiftListener listener;

    public interface OnFirstRechargeListener {
        void onSelect();
    }

    public void setListener(SendGiftListener listener) {
        this.listener = listener;
    }

    public void setRechargeListener(OnFirstRechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    public void setCloseDialogListener(CloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    /**
     * initObser must run before loadCate and loadGraffitiGift, because they do nothing while
     * giftViewModel is null. The first-recharge check runs again on each attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initFirstRecharge();
        initObser();
        loadCate();
        loadGraffitiGift();
    }

    /**
     * One remover per registration made through observeHost. initObser runs them and clears the
     * list, so a re-attach does not deliver each change twice.
     */
    private final List<Runnable> observerRemovers = new ArrayList<>();

    /**
     * Registers with the owner's lifecycle and keeps a way to remove exactly this observer later.
     */
    private <T> void observeHost(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
        observerRemovers.add(() -> liveData.removeObserver(observer));
    }


    /**
     * Requests categories through the view model. The result arrives in the giftCategoryData
     * observer, which rebuilds the tabs and pages.
     */
    public void loadCate() {
        LogUtils.dTag("GiftModule", "GiftPanel  loadCate");
        if (giftViewModel != null) {
            giftViewModel.loadGiftCategory();
        }
    }

    /**
     * The loaded graffiti gifts arrive in the giftGraffitiLiveData observer and fill the drawing
     * strip.
     */
    public void loadGraffitiGift() {
        LogUtils.dTag("GiftModule", "GiftPanel  loadGraffitiGift");
        if (giftViewModel != null) {
            giftViewModel.loadGraffitiGift();
        }
    }

    /**
     * Runs the first-recharge check again, for example after the user's recharge state may have
     * changed.
     */
    public void refreshRecharge() {
        initFirstRecharge();
    }

    /**
     * Moves the quantity selector back to its first option. giftNum is not changed here.
     */
    public void resetGiftNumSelectPosition() {
        giftNumSelect.setSelectPosition(0);
    }

    /**
     * Posting null makes changeUIAndState set giftSelectState to 100; the views keep showing the
     * old selection.
     */
    public void resetLiveData() {
        giftViewModel.setSelectGiftEventBeanMutableLiveData(null);
    }

    /**
     * Asks the selected page to load its data. Gift pages load their own category, and the bag
     * page loads with the current isRoom. null and other fragment types are ignored.
     */
    private void handleFragment(int position, Fragment fragment) {
        LogUtils.dTag("GiftModule", "GiftPanel  handleFragment  fragment:" + fragment + "," + "position:" + position);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof NewGiftFragment) { //礼物
            NewGiftFragment giftFragment = (NewGiftFragment) fragment;
            giftFragment.loadData();

        }
        if (fragment instanceof NewPackageFragment) {
            final NewPackageFragment temp = (NewPackageFragment) fragment;
            temp.loadData(isRoom);

        }
    }

    /**
     * Unchecks the opt-out box and, for a limited gift, refreshes its remaining stock so the bar
     * and the send check use current counts.
     */
    public void loadPackageData() {
        LogUtils.dTag("GiftModule", "GiftPanel loadPackageData");
        if (mCbNotNotice != null)
            mCbNotNotice.setChecked(false);
        if (selectGiftBean != null && selectGiftBean.getLimit() > 0)
            loadLeftover(selectGiftBean.getId(), selectGiftBean.getLimit());
    }
}
