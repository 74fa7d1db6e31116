/*
 * Runs the home feed screen: a tab strip bound to a ViewPager, a header with family, notice and
 * rotating rank cards, a country picker popup, a red-dot badge and a one-time game tip. The shared
 * indicators list drives both the tab titles and the pager pages. It is filled in a fixed chain:
 * initIndicator adds related, recommend and hot, loadVideoLabelConfig may append live, and
 * loadCountryIndicators appends one tab per country before setupIndicator builds the strip.
 * processLogic starts everything in order: EventBus registration, view setup, the popup, the
 * observers, then the initial badge and online count.
 */
package com.fenmelor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.base.LoadingEvent;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.databinding.PopFeedAllCountryBinding;
import com.fenmelor.home.activity.AppNoticeActivity;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.adapter.AllCountryAdapter;
import com.fenmelor.home.bean.HomeIndicatorBean;
import com.fenmelor.home.dialog.CreateRoomDialog;
import com.fenmelor.home.view.RankItemView;
import com.example.zhouwei.library.CustomPopWindow;
import com.fenmelor.home.viewmodel.FeedFragmentViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.RoomOpration;
import com.fenmelor.room.bean.event.GameHintNotice;
import com.fenmelor.widget.DatingPlaneView;
import com.lee.module_base.api.bean.event.FirstQuitRoomEvent;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.bean.room.GlobalRankModel;
import com.lee.module_base.api.bean.room.HeadDataBean;
import com.lee.module_base.api.bean.room.OnlineBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.callback.CommonCallback;
import com.lee.module_base.api.callback.SimpleCallback;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.event.RegionLineUserEvent;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.OnLineFriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import kotlin.collections.CollectionsKt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.DiscoverView;

import kotlin.Unit;

public class FeedFragment extends BaseVMFragment<FeedFragmentViewModel, FragmentFeedBinding> implements DiscoverView {

    /**
     * Grid adapter inside the country popup; its items are HomeIndicatorBean objects whose ids
     * match the country tabs, so selecting one can be looked up with setCurrent.
     */
    private final AllCountryAdapter countryAdapter = new AllCountryAdapter();
    /**
     * Created once by initCountryPopup; while it is null, toggleCountryPopup does nothing.
     */
    private CustomPopWindow allCountryPopup;
    /**
     * Id of the tab last chosen, set by setCurrent and by page selection; toggleCountryPopup uses
     * it to highlight the matching grid cell.
     */
    private int currentIndicatorId = 0;
    /**
     * Cache for fetchCountries; only a non-empty list is reused, so null or empty triggers a new
     * request.
     */
    private List<CountryItemBean> countryItems = null;
    /**
     * Tracks popup visibility so the same button both opens and closes it; onCountryPopupDismiss
     * resets it when the popup closes on its own.
     */
    private boolean countryPopupShowing = false;
    /**
     * Ordered tab model read by index in both the navigator adapter and the pager adapter, so tab
     * N and page N always describe the same entry.
     */
    private final List<HomeIndicatorBean> indicators = new ArrayList<>();

    /**
     * Popup binding kept for toggleCountryPopup, which reads its textView when showing the popup.
     */
    private PopFeedAllCountryBinding allCountryBinding;

    /**
     * Rank kind and tab passed to RanksActivity when the gift rank card is clicked; showRankPage
     * switches rankType between 1 and 2 as the card rotates.
     */
    private int rankType = 1;
    private int rankTab = 0;

    /**
     * Drives the rank card rotation; showGlobalRank cancels the previous timer before starting a
     * new one, so only one rotation runs.
     */
    private RxTimer rankTimer;

    /**
     * Pending prize count from UserManager; while it is above zero, showTip keeps the red dot
     * visible.
     */
    private int prizeNum;

    private CustomPopWindow gameTipPopup;
    /**
     * Weak handle used by the online-user observer to refresh tab titles without keeping the view
     * alive.
     */
    private WeakReference<MagicIndicator> indicatorRef;
    /**
     * Set when a GameHintNotice arrives and cleared when the tip is dismissed, so a tip blocked by
     * a hidden fragment is retried in onHiddenChanged.
     */
    private boolean showGameHint;
    private boolean hidden;
    // 加载视频标签配置后，再加入所有国家相关的指示器（顺序：先视频标签，后国家）
    private void loadCountryIndicators() {
        // Country tabs are appended after the fixed and live tabs. When there are no countries,
        // the country entry button is hidden, but the strip is still built so the fixed tabs
        // appear.
        fetchCountries(list -> {
            if (list == null || list.isEmpty()) {
                binding.backgroundImage.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    indicators.add(new HomeIndicatorBean(list.get(i)));
                }
            }

            // setupIndicator is posted to the main thread because it touches views, and the
            // network callback's thread is set by RoomRequest.
            ThreadUtils.runOnMainThread(() -> setupIndicator());
        });
    }

    /**
     * True after onStop or while the fragment is not visible to the user; showRankPage skips
     * switcher updates while it is set.
     */
    private boolean stopped = false;

    /**
     * The value is ignored; showTip recomputes visibility from the stored flag and prizeNum.
     */
    private void onRedTipChanged(Boolean show) {
        showTip();
    }

    /**
     * View factory for the rank switcher. The inflated root is not attached because the switcher
     * adds it itself, and showRanks casts it to ConstraintLayout and looks up R.id.rank inside it.
     */
    private View createRankView() {
        return getLayoutInflater().inflate(R.layout.layout_home_rank, binding.textSwitcher, false);
    }

    /**
     * Returns Unit.INSTANCE to match the Kotlin function type that ViewExtensionKt.click takes.
     */
    private Unit onCountryTabClick(View v) {
        toggleCountryPopup();
        return Unit.INSTANCE;
    }

    private Unit onCreateRoomClick(View v) {
        RoomOpration.createRoom(getContext());
        return Unit.INSTANCE;
    }

    @Override
    public void error(int code) {

    }

    @Override
    public void setCountry(List<CountryItemBean> data) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setTag(List<TagItemBean> data) {

    }

    /**
     * A null user leaves the current avatar unchanged; otherwise the head URL is resolved through
     * UrlManager, with the default head as placeholder.
     */
    private void showUserHead(UserBean user) {
        if (user != null) {
            ImageUtil.displayImage(binding.avatarImage, UrlManager.getRealHeadPath(user.getHeadPicUrl()), R.mipmap.ic_default_head);
        }
    }

    /**
     * Predicate used with indexOfFirst to find a tab by id.
     */
    private static Boolean isIndicatorId(int id, HomeIndicatorBean it) {
        return it.getId() == id;
    }

    /**
     * Called on each timer tick. An odd tick shows the riches list with rankType 1, and an even
     * tick shows the charm list with rankType 2; for example, tick 3 shows riches and tick 4 shows
     * charm. Both branches set rankTab to 1.
     */
    private void showRankPage(List<RanksBean> richesList, List<RanksBean> charmList, long tick) { //这里很简单，就是有数据的时候就赋值上去就可以了
        if (!stopped) {
            if ((tick % 2L) == 1L) {
                this.rankType = 1;
                this.rankTab = 1;
                showRanks(richesList);
            } else {
                this.rankType = 2;
                this.rankTab = 1;
                showRanks(charmList);
            }
        }
    }

    /**
     * Only dismisses; the dismiss listener set in showGameTip then runs onGameTipDismissed.
     */
    private void onGameTipClick(View v) throws Exception {
        if (gameTipPopup != null) {
            gameTipPopup.dissmiss();
        }
    }

    /**
     * Storing true under IS_SHOW_GAME_POP makes the check in showGameTip fail on later calls, so
     * the tip is shown until first dismissed.
     */
    private void onGameTipDismissed() {
        showGameHint = false;
        SPUtils.getInstance().put("IS_SHOW_GAME_POP", Boolean.TRUE);
    }

    /**
     * Arguments are an empty bundle; the fragment reads no arguments.
     */
    public static FeedFragment newInstance() {
        Bundle args = new Bundle();
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 依次查视频标签配置；随后加入所有国家
    private void loadVideoLabelConfig(CommonCallback commonCallback) {
        // Both outcomes call commonCallback, so a failed config request still lets country tabs
        // load. The live tab is added only for an explicit TRUE, and Boolean.TRUE.equals also
        // covers a null result.
        RoomRequest.roomVideoLabelConfig(new RequestCallback<Boolean>() {
            @Override
            public void onError(ApiException e) {
                commonCallback.callback();
            }

            @Override
            public void onSuccess(Boolean data) {
                if (Boolean.TRUE.equals(data)) {
                    indicators.add(new HomeIndicatorBean(ResourceHelper.getString(R.string.live), HomeIndicatorBean.LIVE));
                }
                commonCallback.callback();
            }
        });
    }

    /**
     * 处理在线人数
     *
     * @param count 在线人数
     */
    private void showOnlineCount(Integer count) {
        // A null count leaves the title as it is. Zero or a negative count formats online2 with an
        // empty string, and 25 formats it with "25".
        if (count != null) {
            if (count > 0) {
                binding.titleText.setText(ResourceHelper.format(R.string.online2, String.valueOf(count)));
            } else {
                binding.titleText.setText(ResourceHelper.format(R.string.online2, ""));
            }
        }
    }

    private void setupIndicator() {
        //最多显示三个字
        final InputFilter[] FILTERS = new InputFilter[]{new InputFilter.LengthFilter(3)};
        CommonNavigator navigator = new CommonNavigator(getContext());
        // The adapter reads indicators on every call, so notifyDataSetChanged in
        // observeOnlineUsers rebuilds titles with updated counts and heads.
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                LogUtils.eTag("CommonNavigator", "size:" + indicators.size());
                return indicators.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView view = new CommonPagerTitleView(context);
                View contentView = LayoutInflater.from(context).inflate(R.layout.home_indicator_layout, null, false);
                final LinearLayoutCompat container = contentView.findViewById(R.id.container);
                final TextView titleTv = contentView.findViewById(R.id.title);
                final ImageView icon = contentView.findViewById(R.id.icons);
                titleTv.setFilters(FILTERS);
                HomeIndicatorBean indicatorBean = indicators.get(index);
                // The related tab shows its online count in brackets only when it is above zero,
                // for example name plus 5 gives "name(5)". Its icon is the online head image, with
                // a placeholder.
                if (indicatorBean.getId() == HomeIndicatorBean.RELATED) {
                    titleTv.setFilters(new InputFilter[]{});
                    titleTv.setText(indicatorBean.getNum() > 0 ? (indicatorBean.getName() + "(" + indicatorBean.getNum() + ")") : indicatorBean.getName());
                    icon.setVisibility(View.VISIBLE);
                    ImageUtil.displayStaticImage(requireActivity(), icon, UrlManager.getRealHeadPath(indicatorBean.getHead()), R.drawable.ic_busking_place_holder);
                } else {
                    // Recommend, hot and live are text-only tabs; every other id is treated as a
                    // country and shows its icon.
                    boolean is_recommend = indicatorBean.getId() == HomeIndicatorBean.RECOM || indicatorBean.getId() == HomeIndicatorBean.HOT ||
                            indicatorBean.getId() == HomeIndicatorBean.LIVE;
                    if (is_recommend) {
                        titleTv.setFilters(new InputFilter[]{});
                        icon.setVisibility(View.GONE);
                        titleTv.setText(indicatorBean.getName());
                    } else {
                        icon.setVisibility(View.VISIBLE);
                        titleTv.setText(indicatorBean.getName());
                        ImageUtil.displayStaticImage(requireActivity(), icon, UrlManager.getRealHeadPath(indicatorBean.getHead()));
                    }

                }
                view.setContentView(contentView);
                // Tapping a title selects the matching page; ViewPagerHelper.bind below sends
                // pager changes back to the strip.
                view.setOnClickListener(view1 -> binding.viewPager.setCurrentItem(index));
                view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Selection state is shown by text color and the container's selected flag
                        // rather than by an indicator line.
                        titleTv.setTextColor(Color.BLACK);
                        container.setSelected(false);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleTv.setTextColor(ResourceHelper.getColor(R.color.c_d8b76e));
                        container.setSelected(true);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline indicator.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(navigator);

        // The offscreen limit equals the tab count, so every page fragment is kept alive once
        // created.
        binding.viewPager.setOffscreenPageLimit(indicators.size());
        binding.viewPager.setAdapter(createPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                HomeIndicatorBean indicatorBean = indicators.get(index);
                // Only positive ids update currentIndicatorId; a tab whose id is zero or negative
                // keeps the previous value.
                if (indicatorBean != null && indicatorBean.getId() > 0) {
                    currentIndicatorId = indicatorBean.getId();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Opens on the recommend tab by id rather than by position; with related, recommend and
        // hot first, this resolves to index 1.
        setCurrent(HomeIndicatorBean.RECOM);
    }

    /**
     * 全部
     */
    private void toggleCountryPopup() {
        // Nothing happens before initCountryPopup has created the popup.
        if (allCountryPopup != null) {
            if (countryPopupShowing) {
                allCountryPopup.dissmiss();
                countryPopupShowing = false;
            } else {
                // Shown under the first divider, then the grid and the "all" text are synced to
                // the current tab. The text is marked selected only on the hot tab, the tab
                // onAllClick jumps to.
                allCountryPopup.showAsDropDown(binding.firstDivider, 0, 0);
                countryPopupShowing = true;
                countryAdapter.selected(currentIndicatorId);
                allCountryBinding.textView.setSelected(currentIndicatorId == HomeIndicatorBean.HOT);
            }
        }
    }

    /**
     * 显示游戏提示popup
     */
    @SuppressLint("SuspiciousIndentation")
    private void showGameTip() {
        // Shows the tip only if it was never dismissed before and the fragment is not hidden.
        // Otherwise showGameHint stays true so onHiddenChanged can try again.
        if (!SPUtils.getInstance().getBoolean("IS_SHOW_GAME_POP") && !hidden) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.game_tip_room, null);
            RelativeLayout relativeLayout = v.findViewById(R.id.game_room_layout);

            AppCompatTextView textMessage = v.findViewById(R.id.content);
            textMessage.setText(ResourceHelper.getString(R.string.game_room_tips));

            RxViewUtils.setOnClickListeners(relativeLayout, this::onGameTipClick);

            gameTipPopup = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(v)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDissmissListener(this::onGameTipDismissed).create();
            // Anchored at the bottom gravity of the indicator's window, raised by 70dp.
            gameTipPopup.showAtLocation(binding.magicIndicator, Gravity.BOTTOM, 0, ScreenUtil.dp2px(70));
        }
    }


    private void initIndicator() {
        // Cleared first so that rebuilding the view does not duplicate the fixed tabs.
        indicators.clear();
        indicators.add(new HomeIndicatorBean(ResourceHelper.getString(R.string.related), HomeIndicatorBean.RELATED));
        indicators.add(new HomeIndicatorBean(ResourceHelper.getString(R.string.home_recommend), true, HomeIndicatorBean.RECOM));
        indicators.add(new HomeIndicatorBean(ResourceHelper.getString(R.string.hot_room), HomeIndicatorBean.HOT));
        indicatorRef = new WeakReference<>(binding.magicIndicator);
        //加载视频标签配置后，再加入所有的国家
        loadVideoLabelConfig(this::loadCountryIndicators);


    }

    private void initObserver() {
        // Both dating plane observers are tied to the view lifecycle and write through the weak
        // reference, skipping updates once the view is gone.
        DatingPlaneMessageManager.get().registerOneLifeOwner(getViewLifecycleOwner(), new Observer<DatingPlaneBean>() {
            @Override
            public void onChanged(DatingPlaneBean datingPlaneBean) {

                if (datingPlaneRef != null && datingPlaneRef.get() != null) {
                    datingPlaneRef.get().setOneBean(datingPlaneBean);
                }
            }
        });
        DatingPlaneMessageManager.get().registerAllLifeOwner(getViewLifecycleOwner(), new Observer<List<DatingPlaneBean>>() {
            @Override
            public void onChanged(List<DatingPlaneBean> datingPlaneBeans) {

                if (datingPlaneRef != null && datingPlaneRef.get() != null) {
                    datingPlaneRef.get().setAllBean(datingPlaneBeans);
                }
            }
        });

        // Stores the latest prize count and recomputes the red dot.
        UserManager.getInstance().activityRechargeOfferUserPrizeNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                prizeNum = integer;
                showTip();
            }
        });

        KtUtilsKt.USER_HEAD_RED_TIP.observe(getViewLifecycleOwner(), this::onRedTipChanged);

        // Each header part is optional and filled only when present. The family card takes the
        // family name, and the big event card takes both user heads and a cover image.
        mViewModel.getHeadDataLiveData().observe(FeedFragment.this, new Observer<HeadDataBean>() {
            @Override
            public void onChanged(HeadDataBean data) {
                if (data != null) {
                    if (data.getFamilyRankModel() != null) {
                        binding.subtitleText.setText(data.getFamilyRankModel().getFamilyName());
                    }
                    if (data.getBigEventModel() != null) {
                        ImageUtil.displayStaticImage(requireActivity(), binding.thumbnailImage, UrlManager.getRealHeadPath(data.getBigEventModel().getFromUserHeadImg()));
                        // The cover prefers the notice image; when it is empty, the gift image is
                        // looked up by goods id, and an unknown gift leaves the cover unchanged.
                        if (TextUtils.isEmpty(data.getBigEventModel().getNotice().getImage())) {
                            GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(data.getBigEventModel().getNotice().getGoodsId());
                            if (giftItemBean != null) {
                                ImageUtil.displayStaticImage(requireActivity(), binding.coverImage, UrlManager.getRealHeadPath(giftItemBean.getImage()));
                            }
                        } else {
                            ImageUtil.displayStaticImage(requireActivity(), binding.coverImage, UrlManager.getRealHeadPath(data.getBigEventModel().getNotice().getImage()));
                        }
                        ImageUtil.displayStaticImage(requireActivity(), binding.bannerImage, UrlManager.getRealHeadPath(data.getBigEventModel().getToUserHeadImg()));
                    }
                    // A new global rank restarts the rank card rotation.
                    if (data.getGlobalRankModel() != null) {
                        FeedFragment.this.showGlobalRank(data.getGlobalRankModel());
                    }
                }
            }
        });

        observeOnlineUsers();

        // Head data is requested after its observer is registered in this method.
        mViewModel.loadHeadData();

    }

    private void initView() {
        //rank
        binding.textSwitcher.setFactory(this::createRankView);
        //header
        initIndicator();
        // Assigned before initObserver, whose dating plane observers read this reference.
        datingPlaneRef = new WeakReference<>(binding.datingPlaneView);
        if (datingPlaneRef.get() != null) {
            datingPlaneRef.get().setExtraVisible(false);
        }
        // The country entry button toggles the popup; loadCountryIndicators hides it when no
        // countries load.
        ViewExtensionKt.click(binding.backgroundImage, this::onCountryTabClick);
        ViewExtensionKt.click(binding.actionImage, this::onCreateRoomClick);

        RxViewUtils.setOnClickListeners(binding.leftIcon, this::onSearchClick);
        RxViewUtils.setOnClickListeners(binding.avatarImage, this::onMeClick);

        UserManager.getInstance().userLiveData.observe(getViewLifecycleOwner(), this::showUserHead);


        RxViewUtils.setOnClickListeners(binding.secondCard, this::onFamilyRankClick);
        RxViewUtils.setOnClickListeners(binding.firstCard, this::onNoticeClick);
        RxViewUtils.setOnClickListeners(binding.thirdCard, this::onGiftRankClick);

    }

    /**
     * Opens the rank screen on the rank type last shown by the rotating card, then reports the
     * click.
     */
    private void onGiftRankClick(View it) throws Exception {
        RanksActivity.jumpActivity(getActivity(), rankType, rankTab);
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_GiftRanking"));
    }

    private void onNoticeClick(View it) throws Exception {
        AppNoticeActivity.Companion.jumpActivity(requireActivity());
    }

    private void onFamilyRankClick(View it) throws Exception {
        startActivity(new Intent(getActivity(), FamilyRankActivity.class));
    }

    private void onMeClick(View it) throws Exception {
        MeActivity.Companion.jumpActivity(requireActivity());
    }

    private void onSearchClick(View it) throws Exception {
        SearchActivity.Companion.jumpActivity(requireActivity(), 0);
    }

    /**
     * Maps each tab id to a page fragment; any id other than related, recommend, hot or live is
     * treated as a country tab and gets its CountryItemBean.
     */
    private FragmentStatePagerAdapter createPagerAdapter() {
        return new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return indicators.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                HomeIndicatorBean indicatorBean = indicators.get(i);

                if (indicatorBean.getId() == HomeIndicatorBean.RELATED) {
                    return RelatedFragment.newInstance();
                } else if (indicatorBean.getId() == HomeIndicatorBean.RECOM) {
                    return FeedRecommendFragment.newInstance();
                } else if (indicatorBean.getId() == HomeIndicatorBean.HOT) {
                    return FeedHotFragment.newInstance();
                } else if (indicatorBean.getId() == HomeIndicatorBean.LIVE) {
                    return FeedLiveFragment.newInstance();
                } else {
                    return HomeCountryFragment.newInstance(indicatorBean.getCountry());
                }
            }
        };
    }

    /**
     * Returns the cached list when it is non-empty, otherwise requests it. Errors and null data
     * give the callback null. loadCountryIndicators and initCountryPopup both call this at
     * startup, so each sends its own request while the cache is still empty.
     */
    private void fetchCountries(SimpleCallback<List<CountryItemBean>> call) {
        if (countryItems == null || countryItems.isEmpty()) {
            RoomRequest.loadRoomCountryTag(new RequestCallback<List<CountryItemBean>>() {
                @Override
                public void onError(ApiException e) {
                    if (call != null) call.onAction(null);
                }

                @Override
                public void onSuccess(List<CountryItemBean> data) {
                    if (data == null) { if (call != null) call.onAction(null); return; }
                    countryItems = data;
                    if (call != null) call.onAction(countryItems);
                }
            });
        } else {
            if (call != null) call.onAction(countryItems);
        }
    }

    /**
     * Does nothing when no tab has that id. For example, HOT sits at index 2 after related and
     * recommend.
     */
    private void setCurrent(int id) {
        int position = CollectionsKt.indexOfFirst(indicators, e -> isIndicatorId(id, e));
        if (position >= 0) {
            currentIndicatorId = id;
            binding.viewPager.setCurrentItem(position);
        }
    }

    /**
     * The red dot hides only when the stored account-setting flag is true and no prize is pending.
     * Flag true with prizeNum 0 hides it; flag true with prizeNum 2 shows it.
     */
    private void showTip() {
        if (SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT") && prizeNum <= 0) {
            // 删除红点
            binding.rightIcon.setVisibility(View.GONE);
        } else {
            // 添加红点
            binding.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    private void initCountryPopup() {
        if (allCountryPopup == null) {
            // This local binding shadows the fragment's binding field inside this block, so
            // binding here is the popup layout.
            PopFeedAllCountryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pop_feed_all_country, null, false);
            allCountryBinding = binding;
            // All three views route to onAllClick. Only a view whose id is R.id.all switches to
            // the hot tab, and every click closes the popup.
            ViewExtensionKt.setOnClickListener(new View[]{binding.view, binding.imageView, binding.textView}, it -> onAllClick(it));

            // Country cells are laid out five per row.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
            binding.recyclerView.setAdapter(countryAdapter);
            countryAdapter.setOnItemClickListener((adapter, view, position) -> onCountryItemClick(adapter, view, position));

            // Fills the grid from the shared country cache or a new request.
            fetchCountries(this::onCountryItemsLoaded);

            allCountryPopup = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(binding.frameLayout)
                    .setAnimationStyle(R.style.popup_anim_style)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDissmissListener(this::onCountryPopupDismiss)
                    .create();
        }
    }

    private void observeOnlineUsers() {
        // Updates the related tab's count and head, then asks the navigator to rebuild titles.
        // Nothing happens if the related tab is absent or the indicator view is gone.
        OnLineFriendManager.getInstance().onLineLiveData.observe(FeedFragment.this, new Observer<OnlineBean>() {
            @Override
            public void onChanged(OnlineBean onlineBean) {
                if (onlineBean != null) {
                    int position = CollectionsKt.indexOfFirst(indicators, e -> HomeIndicatorBean.RELATED == e.getId());
                    if (position >= 0) {
                        HomeIndicatorBean indicator = indicators.get(position);
                        if (indicator != null) {
                            indicator.setNum(onlineBean.getCount());
                            // A null or empty room picture is stored as an empty string.
                            indicator.setHead(TextUtils.isEmpty(onlineBean.getRoomPicUrl()) ? "" : onlineBean.getRoomPicUrl());
                            if (indicatorRef != null && indicatorRef.get() != null) {
                                if (indicatorRef.get().getNavigator() != null) {
                                    indicatorRef.get().getNavigator().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private Unit onAllClick(View v) {
        int id = v.getId();
        if (id == R.id.all) {
            setCurrent(HomeIndicatorBean.HOT);
        }
        allCountryPopup.dissmiss();
        return Unit.INSTANCE;
    }

    /**
     * Highlights the chosen country and switches to its tab. If no tab has that id, setCurrent
     * leaves the pager unchanged, but the popup still closes.
     */
    private void onCountryItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeIndicatorBean data = countryAdapter.getItem(position);
        if (data != null) {
            countryAdapter.selected(data.getId());
            setCurrent(data.getId());
        }
        allCountryPopup.dissmiss();
    }

    private void onCountryItemsLoaded(List<CountryItemBean> data) {
        if (data != null && !data.isEmpty()) {
            // Uses the same HomeIndicatorBean constructor as loadCountryIndicators, so grid ids
            // match tab ids. Null or empty data leaves the grid as it was.
            countryAdapter.setNewData(CollectionsKt.map(data, HomeIndicatorBean::new));
        }
    }

    private void onCountryPopupDismiss() {
        countryPopupShowing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    private WeakReference<DatingPlaneView> datingPlaneRef;

    @Override
    protected void initData(View view) {
        // Posts a loading event at data init; processLogic does the real setup.
        EventBus.getDefault().post(new LoadingEvent(true));
    }

    /**
     * Dismisses a showing tip, stops the dating plane flip, and unregisters from the EventBus
     * registered in processLogic.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameTipPopup != null) {
            gameTipPopup.dissmiss();
        }

        if (datingPlaneRef != null && datingPlaneRef.get() != null) {
            datingPlaneRef.get().stopAutoFlip();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored for showGameTip. A pending hint is shown when the fragment becomes visible, and
        // the dating plane pauses while hidden.
        this.hidden = hidden;
        if (showGameHint && !hidden) {
            showGameTip();
        }
        if (datingPlaneRef != null && datingPlaneRef.get() != null) {
            if (hidden) {
                datingPlaneRef.get().pauseFlip();
            } else {
                datingPlaneRef.get().resumeFlip();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionLineUserEvent(RegionLineUserEvent event) {
        // Updates the title with each region online count broadcast on the main thread.
        showOnlineCount(event.count);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming lets the rank card rotate again and restarts the dating plane flip.
        stopped = false;
        if (datingPlaneRef != null && datingPlaneRef.get() != null) {
            datingPlaneRef.get().resumeFlip();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops rank card updates and pauses the dating plane while the fragment is not started.
        stopped = true;
        if (datingPlaneRef != null && datingPlaneRef.get() != null) {
            datingPlaneRef.get().pauseFlip();
        }
    }

    @Override
    protected void processLogic() {
        // Registered first so that events posted during setup are received. initView must run
        // before initObserver, because the observers use the references it sets. The online title
        // starts from MainActivity's stored state until an event updates it.
        EventBusUtils.register(this);
        initView();
        initCountryPopup();
        initObserver();
        showTip();
        DatingPlaneMessageManager.get().pullOnce();
        showOnlineCount(MainActivity.regionLineState);

    }

    public void showRanks(List<RanksBean> ranksBean) {
        // Loads the data into the hidden view and then flips to it, so each update animates in. If
        // there is no next view, nothing changes.
        ConstraintLayout nextView = (ConstraintLayout) binding.textSwitcher.getNextView();
        if (nextView != null) {
            RankItemView rankItemView = nextView.findViewById(R.id.rank);
            rankItemView.setData(ranksBean);
            binding.textSwitcher.showNext();
        }
    }

    public void showGlobalRank(GlobalRankModel globalRankModel) {
        // The rotation shows the week riches and week charm lists.
        List<RanksBean> charmWeekList = globalRankModel.getCharmWeek();
        List<RanksBean> charmDayList = globalRankModel.getCharmDay();
        List<RanksBean> riches_dayList = globalRankModel.getRichesDay();
        List<RanksBean> riches_weekList = globalRankModel.getRichesWeek();
        if (rankTimer != null) {
            rankTimer.cancel();
        }
        rankTimer = new RxTimer();
        ConstraintLayout currentView = (ConstraintLayout) binding.textSwitcher.getNextView();
        if (currentView != null) {
            // The timer starts only when the switcher has a next view, with 0 and 6000 as its
            // timing arguments; each tick goes to showRankPage.
            rankTimer.interval(currentView, 0L, 6000L, aLong -> showRankPage(riches_weekList, charmWeekList, aLong));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitRoom(FirstQuitRoomEvent firstQuitRoomEvent) {
        // After the first room exit, this offers the create-room dialog.
        if (firstQuitRoomEvent != null) {
            new CreateRoomDialog(requireActivity()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameHintNotice(GameHintNotice event) {
        // Marks the hint as pending so a tip blocked now can appear later in onHiddenChanged.
        showGameHint = true;
        showGameTip();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Invisibility counts as stopped, which pauses rank card updates in showRankPage.
        stopped = !isVisibleToUser;
    }

}
