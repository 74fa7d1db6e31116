package com.fenmelor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.activity.AppNoticeActivity;
import com.fenmelor.home.activity.CpNoticeActivity;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.adapter.HomeRoomAdapter;
import com.fenmelor.home.view.RankItemView;
import com.fenmelor.home.viewmodel.AppNoticeViewModel;
import com.fenmelor.room.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.GlobalRankModel;
import com.lee.module_base.api.bean.room.HeadDataBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.event.HomeRefreshData;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.NoticeEventBean;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.HomeRoomView;

import app.presenter.HomeRoomPresenter;

@Deprecated
public class FeedRoomFragment extends AbstractBaseFragment<HomeRoomPresenter> implements HomeRoomView {

    private HomeRoomAdapter roomAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int pageIndex;
    /**
     * These defaults are used by openRanks until the rank switcher's first tick sets them.
     */
    private int rankType = 1;
    private int rankTab = 0;
    /**
     * app消息
     */
    private LinearLayout appNoticeLayout;
    private NiceImageView bigEventFromHead;
    private NiceImageView bigEventGiftImage;
    private NiceImageView bigEventToHead;
    private NiceImageView noticeFromHead;
    private NiceImageView noticeToHead;
    private TextView noticeFromName;
    private TextView noticeToName;
    private TextView noticeGiftName;
    private TextView noticeGiftCount;
    private AppNoticeViewModel appNoticeViewModel;
    private View familyRankView;
    private TextView familyNameText;
    private View cpNoticeView;
    private View rankView;
    private ViewSwitcher viewSwitcher;
    private RxTimer rankTimer;
    /**
     * This flag is set by onHiddenChanged and onStop and cleared by onResume. It gates rank
     * switching.
     */
    private boolean hidden = false;
    private int dayRewardNum = 0;
    private final Observer<HeadDataBean> headDataObserver = this::showHeadData;
    private final Observer<UserBean> userObserver = this::onUserChanged;
    private final Observer<Integer> dayRewardNumObserver = this::onDayRewardNum;

    static {
        ScreenUtil.getScreenHeight();
    }

    @Override
    public void showMoreRooms(List<RoomBean> roomBeans) {

    }

    @Override
    public void showRoomList(List<RoomBean> roomBeans) {
        LogUtils.i("刷新====" + "list");
        if (isFinish()) {
            Log.i("create02", "return");
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        roomAdapter.initTag();
        applyRoomList(roomBeans);

        // The banner requests are sent only after setNewData has replaced the list, because the
        // banner rows are inserted into the adapter's current data. A later setNewData would drop
        // them.
        presenter.requestBanners(7);
        presenter.requestGameBanners(1, 14);
    }

    /**
     * 刷新房间列表数据
     * 检测和初始化 新手福利数据
     */
    private void applyRoomList(List<RoomBean> roomBeans) {
        if (!UserManager.getInstance().isOverReward && (dayRewardNum >= 0 && dayRewardNum < 3)
                && !roomBeans.isEmpty()) {
            if (random == null) {
                random = new Random();
            }
            if (roomBeans.size() <= 5) {
                // Only one room is flagged per list: a random index among the first five rows, or
                // among all rows when there are five or fewer. For 3 rooms the index is 0 to 2;
                // for 12 rooms it is 0 to 4. Nothing is flagged once isOverReward is set, when
                // dayRewardNum is outside 0 to 2, or when the list is empty.
                roomBeans.get(random.nextInt(roomBeans.size())).setShowReward(true);
            } else {
                roomBeans.get(random.nextInt(5)).setShowReward(true);
            }
        }
        roomAdapter.setNewData(roomBeans);
    }

    /**
     * 初始化头部控件
     */
    private void initHeadView() {
        View headView = View.inflate(getContext(), R.layout.view_feed_head, null);
        appNoticeLayout = headView.findViewById(R.id.layout_app_notice);
        bigEventFromHead = (NiceImageView) headView.findViewById(R.id.img_notice_head);
        bigEventGiftImage = (NiceImageView) headView.findViewById(R.id.img_gift);
        bigEventToHead = (NiceImageView) headView.findViewById(R.id.img_notice_to);
        noticeFromHead = (NiceImageView) headView.findViewById(R.id.img_small_notice);
        noticeToHead = (NiceImageView) headView.findViewById(R.id.img_small_notice_to);
        noticeFromName = (TextView) headView.findViewById(R.id.text_small_from);
        noticeToName = (TextView) headView.findViewById(R.id.text_small_to);
        noticeGiftName = (TextView) headView.findViewById(R.id.text_small_gift_name);
        noticeGiftCount = (TextView) headView.findViewById(R.id.text_small_gift_count);

        familyRankView = headView.findViewById(R.id.layout_feed_family_rank);
        familyNameText = (TextView) headView.findViewById(R.id.text_family_name);
        cpNoticeView = headView.findViewById(R.id.layout_feed_cp_notice);
        rankView = headView.findViewById(R.id.layout_feed_ranks);
        viewSwitcher = headView.findViewById(R.id.switcher);
        viewSwitcher.setFactory(this::createSwitcherView);
        RxViewUtils.setOnClickListeners(familyRankView, this::openFamilyRank);
        RxViewUtils.setOnClickListeners(cpNoticeView, this::openCpNotice);
        RxViewUtils.setOnClickListeners(rankView, this::openRanks);
        RxViewUtils.setOnClickListeners(appNoticeLayout, this::openAppNotice);

        roomAdapter.setHeaderView(headView);
    }

    private View createSwitcherView() {
        // attachToRoot is false because the ViewSwitcher adds each view made by its factory
        // itself.
        return getLayoutInflater().inflate(R.layout.view_index_global_rank, viewSwitcher, false);
    }

    private void openFamilyRank(View view) throws Exception {
        startActivity(new Intent(getActivity(), FamilyRankActivity.class));
    }

    private void openCpNotice(View view) throws Exception {
        CpNoticeActivity.Companion.jumpActivity(requireActivity());
    }

    private void openRanks(View view) throws Exception {
        RanksActivity.jumpActivity(getActivity(), rankType, rankTab);
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_GiftRanking"));
    }

    private void openAppNotice(View view) throws Exception {
        AppNoticeActivity.Companion.jumpActivity(requireActivity());
    }

    @SuppressLint("SetTextI18n")
    private void initObserver() {
        appNoticeViewModel.headData.observe(requireActivity(), headDataObserver);

        UserManager.getInstance().userLiveData.observe(getActivity(), userObserver);

        // 首页通知事件
        LiveEventBus.get("index_event_ws_event", NoticeEventBean.class).observe(this, new Observer<NoticeEventBean>() {
            @Override
            public void onChanged(NoticeEventBean noticeEventBean) {
                // Type 1 fills the big-event row. Every other type fills the small gift notice
                // row.
                if (noticeEventBean.getType() == 1) {
                    ImageUtil.displayStaticImage(requireActivity(), bigEventFromHead, UrlManager.getRealHeadPath(noticeEventBean.getHeadPic()));
                    GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(noticeEventBean.getGoodsId());
                    // When the goods id is not found, the previous gift image stays.
                    if (goodsDataById != null) {
                        ImageUtil.displayStaticImage(requireActivity(), bigEventGiftImage, UrlManager.getRealHeadPath(goodsDataById.getImage()));
                    }
                    ImageUtil.displayStaticImage(requireActivity(), bigEventToHead, UrlManager.getRealHeadPath(noticeEventBean.getToHeadPic()));

                } else {
                    ImageUtil.displayStaticImage(requireActivity(), noticeFromHead, UrlManager.getRealHeadPath(noticeEventBean.getHeadPic()));
                    noticeFromName.setText(noticeEventBean.getNickName());
                    ImageUtil.displayStaticImage(requireActivity(), noticeToHead, UrlManager.getRealHeadPath(noticeEventBean.getToHeadPic()));
                    noticeToName.setText(noticeEventBean.getToNickName());
                    noticeGiftName.setText(UserManager.getInstance().getLanguageToString(noticeEventBean.getName()));
                    noticeGiftCount.setText("X" + noticeEventBean.getNumber());
                }
            }
        });
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rcl_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        // The adapter must exist before initHeadView, which attaches the header to it. It also
        // needs recyclerView and refreshLayout, which are assigned just above.
        initAdapter();
        initHeadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreRooms();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (recyclerView != null && layoutManager != null) {
                    // The view scrolls to the top only when there are rows to scroll.
                    if (roomAdapter.getData().size() > 0) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                pageIndex = 0;
                // When the reward is already used up, the list is reloaded directly. Otherwise the
                // reload is left to onDayRewardNum, which runs whenever dayRewardNumData emits.
                refreshDayReward();
                loadHeadData();
                DatingPlaneMessageManager.get().pullOnce();
            }
        });

        UserManager.getInstance().dayRewardNumData.observe(requireActivity(), dayRewardNumObserver);
    }


    private void initAdapter() {
        List<RoomBean> beans = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        roomAdapter = new HomeRoomAdapter(R.layout.item_feed_room, beans, true);
        recyclerView.setAdapter(roomAdapter);

        recyclerView.setLayoutManager(layoutManager);
        // Item animations are turned off so that refreshNotifyItemChanged redraws a row without a
        // change animation.
        recyclerView.setItemAnimator(null);

        refreshLayout.autoRefresh();
        roomAdapter.setOnItemClickListener(this::onRoomItemClick);
    }

    Random random;

    @Override
    protected void initData(View view) {
        registerEvent();
        // The view model is created before initObserver, which observes headData. loadHeadData
        // also checks for null in case a refresh runs earlier.
        appNoticeViewModel = ViewModelProviders.of(this).get(AppNoticeViewModel.class);
        initView(view);
        initObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rank timer is stopped with the view, because its ticks update views in the switcher.
        if (rankTimer != null)
            rankTimer.cancel();
        if (appNoticeViewModel != null) {
            appNoticeViewModel.headData.removeObserver(headDataObserver);
        }
        UserManager.getInstance().userLiveData.removeObserver(userObserver);
        UserManager.getInstance().dayRewardNumData.removeObserver(dayRewardNumObserver);
    }

    private void showHeadData(HeadDataBean headDataBean) {
        if (headDataBean == null) {
            return;
        }
        if (headDataBean.getFamilyRankModel() != null) {
            familyNameText.setText(headDataBean.getFamilyRankModel().getFamilyName());
        }

        if (headDataBean.getBigEventModel() != null) {
            ImageUtil.displayStaticImage(requireActivity(), bigEventFromHead, UrlManager.getRealHeadPath(headDataBean.getBigEventModel().getFromUserHeadImg()));
            // 未下发图片时按 goodsId 取图片
            if (TextUtils.isEmpty(headDataBean.getBigEventModel().getNotice().getImage())) {
                GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(headDataBean.getBigEventModel().getNotice().getGoodsId());
                if (goodsDataById != null) {
                    ImageUtil.displayStaticImage(requireActivity(), bigEventGiftImage, UrlManager.getRealHeadPath(goodsDataById.getImage()));
                }
            } else {
                ImageUtil.displayStaticImage(requireActivity(), bigEventGiftImage, UrlManager.getRealHeadPath(headDataBean.getBigEventModel().getNotice().getImage()));
            }
            ImageUtil.displayStaticImage(requireActivity(), bigEventToHead, UrlManager.getRealHeadPath(headDataBean.getBigEventModel().getToUserHeadImg()));
        }
        if (headDataBean.getNoticeModel() != null) {
            ImageUtil.displayStaticImage(requireActivity(), noticeFromHead, UrlManager.getRealHeadPath(headDataBean.getNoticeModel().getFromUserHeadImg()));
            noticeFromName.setText(headDataBean.getNoticeModel().getFromUserNikeName());
            ImageUtil.displayStaticImage(requireActivity(), noticeToHead, UrlManager.getRealHeadPath(headDataBean.getNoticeModel().getToUserHeadImg()));
            noticeToName.setText(headDataBean.getNoticeModel().getToUserNikeName());
            noticeGiftName.setText(UserManager.getInstance().getLanguageToString(headDataBean.getNoticeModel().getNotice().getName()));
            noticeGiftCount.setText("X" + headDataBean.getNoticeModel().getNotice().getNumber());
        }

        if (headDataBean.getGlobalRankModel() != null) {
            showGlobalRank(headDataBean.getGlobalRankModel());
        }
    }


    /**
     * A null user is ignored. Any other user change reloads the head data.
     */
    private void onUserChanged(UserBean userBeans) {
        if (userBeans == null) {
            return;
        }
        loadHeadData();
    }

    private void onRoomItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions past the end and rows that are not RoomBean are ignored.
        if (adapter.getData().size() <= position) {
            return;
        }
        if (!(adapter.getItem(position) instanceof RoomBean)) {
            return;
        }
        RoomBean room = (RoomBean) adapter.getItem(position);
        if (room == null) return;

        // The room is joined only through the callback given to checkJoinRoom.
        AudioRoomManager.getInstance()
                .checkJoinRoom(requireActivity(), room.getRoomId(), () -> joinRoomAndReport(room, position));
    }

    private void joinRoomAndReport(RoomBean room, int position) {
        // The reward flag set in applyRoomList is passed on when the room is joined.
        AudioRoomManager.getInstance().joinRoom(getContext(), room.getRoomId(), "", room.isShowReward(), 2);

        // The row is marked as visited and redrawn at the clicked position.
        roomAdapter.setFootMark(room.getRoomId(), true);
        roomAdapter.refreshNotifyItemChanged(position);
        //点击进入房间
        ReportUtils.report(ReportBean.setPoint("Layout", 1, "RoomId", room.getRoomId() + "", "DataSta_Click_JoinRoom"));
        // A second click report is sent only when a game is in progress in the room.
        if (room.getGameState() > 0) {
            ReportUtils.report(ReportBean.setPoint("roomId", room.getRoomId() + "", "DataSta_Click_GameUserPlaying"));
        }
    }

    @Override
    public void showBanners(List<BannerItemBean> bannerItemBeans, int layout) {
        if (getActivity() == null) {
            return;
        }
        // The adapter data is changed on the UI thread, because this callback may arrive from
        // another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateBanners(bannerItemBeans, layout);
            }
        });
    }

    private void updateBanners(List<BannerItemBean> bannerItemBeans, int layout) {
        if (roomAdapter == null) {
            return;
        }
        Iterator<RoomBean> beanIterator = roomAdapter.getData().iterator();
        while (beanIterator.hasNext()) {
            RoomBean roomBean = beanIterator.next();
            // An existing banner row (item type 2) is removed only when a new banner list arrived.
            // Only the first such row is removed.
            if (roomBean.getItemType() == 2 && bannerItemBeans != null) {
                // 删除
                beanIterator.remove();
                break;
            }
        }

        RoomBean roomBean = new RoomBean();
        roomBean.banners = bannerItemBeans;

        // Here layout is a 1-based row position. For layout 7 the banner goes to index 6 when the
        // list already holds at least 7 rows; otherwise it is appended to the end.
        if (roomAdapter.getData().size() > layout - 1) {
            // 在集合内
            roomAdapter.addData(layout - 1, roomBean);
        } else {
            // 不在集合内
            roomAdapter.addData(roomBean);
        }
    }

    private void onDayRewardNum(Integer num) {
        // The count is stored before loading so that applyRoomList checks the new value.
        dayRewardNum = num;
        presenter.loadRoomList();
        LogUtils.i("刷新====setDayRewardNum===获取激励奖励次数");
    }

    public void showRanks(List<RanksBean> list) {
        // The off-screen view is filled before showNext, so the view that becomes visible already
        // shows the new list.
        ConstraintLayout currentView = (ConstraintLayout) viewSwitcher.getNextView();
        if (currentView != null) {
            RankItemView view = currentView.findViewById(R.id.rank_view);
            view.setData(list);
            viewSwitcher.showNext();
        }
    }

    public void showGlobalRank(GlobalRankModel globalRankModel) {
        List<RanksBean> charmWeek = globalRankModel.getCharmWeek();
        globalRankModel.getCharmDay();
        globalRankModel.getRichesDay();
        List<RanksBean> richesWeek = globalRankModel.getRichesWeek();

        // Any earlier timer is cancelled so that only one timer drives the switcher. Each new head
        // data restarts the cycle with no delay and then repeats every 6000 ms.
        if (rankTimer != null)
            rankTimer.cancel();
        rankTimer = new RxTimer();
        ConstraintLayout currentView = (ConstraintLayout) viewSwitcher.getNextView();
        if (currentView != null) {
            rankTimer.interval(currentView, 0, 6 * 1000, num -> {
                switchRankPage(richesWeek, charmWeek, num);
            });
        }
    }

    private void switchRankPage(List<RanksBean> richesWeek, List<RanksBean> charmWeek, long num) {
        // While the fragment is hidden or stopped, ticks are skipped but the timer keeps running.
        if (hidden) {
            return;
        }

        // Odd ticks show the weekly riches rank as type 1, and even ticks show the weekly charm
        // rank as type 2. rankType and rankTab are kept in step so that openRanks opens the page
        // currently on screen.
        if (num % 2 == 1) {
            rankType = 1;
            rankTab = 1;
            showRanks(richesWeek);
        } else {
            rankType = 2;
            rankTab = 1;
            showRanks(charmWeek);
        }
    }

    private void loadHeadData() {
        if (appNoticeViewModel != null) {
            appNoticeViewModel.loadHeadData();
        }
    }

    private void refreshDayReward() {
        if (UserManager.getInstance().isOverReward) {
            presenter.loadRoomList();
        } else {
            UserManager.getInstance().updateUserDayReward();
        }
    }

    @Override
    public void showGameBanners(List<GameBannerItemBean> bannerItemBeans, int layout) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateGameBanners(bannerItemBeans, layout);
            }
        });
    }

    private void updateGameBanners(List<GameBannerItemBean> bannerItemBeans, int layout) {
        if (roomAdapter == null) {
            return;
        }
        Iterator<RoomBean> beanIterator = roomAdapter.getData().iterator();
        while (beanIterator.hasNext()) {
            RoomBean roomBean = beanIterator.next();
            // An existing game banner row (item type 4) is removed only when a new list arrived.
            // Only the first such row is removed.
            if (roomBean.getItemType() == 4 && bannerItemBeans != null) {
                // 删除
                beanIterator.remove();
                break;
            }
        }

        RoomBean roomBean = new RoomBean();
        roomBean.gameBannerItemBeans = bannerItemBeans;

        // For layout 14 the row goes to index 13 when the list holds at least 13 rows. An index
        // equal to the size appends. A shorter list gets no game banner at all, unlike
        // updateBanners, which falls back to appending.
        if (roomAdapter.getData().size() >= layout - 1) {
            // 在集合内
            roomAdapter.addData(layout - 1, roomBean);
        }
    }

    @Override
    public void error(int errorId) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            this.hidden = true;
        } else {
            this.hidden = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hidden = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        hidden = true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(HomeRefreshData data) {
        // A refresh is started only while the list is not scrolling.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            refreshLayout.autoRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
