package com.fenmelor.home.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.active.activity.ActiveListActivity;
import com.fenmelor.active.adapter.ActiveAdapter;
import com.fenmelor.home.adapter.HotRoomAdapter;
import com.fenmelor.home.dialog.DisCountryDialog;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.ActiveRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import com.fenmelor.home.bean.RoomItem;

import app.contract.DiscoverView2;

import app.presenter.RoomPresenter;

public class FeedDiscoverFragment extends AbstractBaseFragment<RoomPresenter> implements DiscoverView2 {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView hotRoomRecycler;
    private DisCountryDialog countryDialog;
    private HotRoomAdapter hotRoomAdapter;
    private CountryAdapter countryAdapter;
    private ClickTextView titleText;
    private ClickImageView countryButton;
    private TextView moreText;
    private String countryType = "0";
    private long countryId;
    private boolean firstLoad = true;
    private LinearLayoutManager countryLayoutManager;
    private RecyclerView countryRecycler;

    private ActiveAdapter activeAdapter;
    private ConstraintLayout activeContainer;
    private RecyclerView activeRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_feed;
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }

    /**
     * 获取活动
     */
    private void loadActiveRooms() {
        ActiveRequest.discoveryPageActive(new RequestCallback<List<ActiveInfoBean>>() {
            @Override
            public void onSuccess(List<ActiveInfoBean> result) {
                // An empty or null result hides the whole activity block and clears old entries.
                // An error leaves the current state as it is.
                if (result != null && result.size() > 0) {
                    activeContainer.setVisibility(View.VISIBLE);
                    activeAdapter.setNewData(result);
                } else {
                    activeContainer.setVisibility(View.GONE);
                    activeAdapter.setNewData(null);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private CountryItemBean buildAllCountry() {
        // 拼装全部国家数据
        Map<String, String> names = new HashMap<>();
        names.put("100", "全部");
        names.put("200", "ALL");
        names.put("300", "الكل");
        names.put("400", "Hepsi");
        names.put("500", "همه");

        CountryItemBean bean = new CountryItemBean();
        bean.setName(names);
        bean.setImage("");
        bean.setCode("0");
        return bean;
    }

    private void loadCountryTags() {
        RoomRequest.loadRoomCountryTag(new RequestCallback<List<CountryItemBean>>() {
            @Override
            public void onSuccess(List<CountryItemBean> result) {
                if (result != null) {
                    List<CountryItemBean> list = new ArrayList<>();
                    // A local "all" entry always comes first, ahead of the server list. Its code
                    // "0" is what the click handlers use to pick countryType "0".
                    list.add(buildAllCountry());
                    list.addAll(result);
                    countryAdapter.setNewData(list);

                    // 第一次拉取数据，默认选中第一个
                    if (firstLoad) {
                        // 设置选中第一条国家数据
                        countryAdapter.setSelectBean(buildAllCountry());
                    }
                    firstLoad = false;
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void onCountryClick(LinearSmoothScroller smoothScroller, BaseQuickAdapter adapter, View view, int position) {
        CountryItemBean item = countryAdapter.getItem(position);
        if (item == null) {
            return;
        }
        countryAdapter.setSelectBean(item);

        smoothScroller.setTargetPosition(position);
        countryLayoutManager.startSmoothScroll(smoothScroller);

        // Code "0" (the "all" entry) selects countryType "0". Any other code selects "2".
        // countryId is passed in both cases.
        if (!TextUtils.isEmpty(item.getCode()) && item.getCode().equals("0")) {
            countryType = "0";
        } else {
            countryType = "2";
        }
        countryId = item.getId();
        presenter.loadRooms(countryType, countryId);
    }

    /**
     * 点击热门房间列表，加入房间
     */
    private void joinRoom4(RoomItem item) {
        AudioRoomManager.getInstance().joinRoom(getContext(), item.t.getRoomId(), "", 1);
        // Every join from this screen reports a click event with the room id as the point value.
        ReportBean reportBean = ReportBean.setPoint("RoomId", item.t.getRoomId() + "", "DataSta_Click_DiscoverJoinRoom");
        ReportUtils.report(reportBean);
    }

    private void onHotRoomClick(BaseQuickAdapter adapter, View view, int position) {
        RoomItem item = hotRoomAdapter.getItem(position);
        if (item == null || getContext() == null || item.t == null) {
            return;
        }
        // Joining goes through checkJoinRoom. The join and its click report run only in the
        // callback.
        AudioRoomManager.getInstance().checkJoinRoom(getContext(), item.t.getRoomId(), () -> joinRoom4(item));
    }

    private void showCountryDialog() {
        // The dialog is built once and reused. Its listener keeps the chip list, the selection and
        // the room query in step with the choice.
        if (countryDialog == null) {
            countryDialog = new DisCountryDialog(requireActivity());
            countryDialog.setSelect((bean, position) -> {
                countryAdapter.setSelectBean(bean);

                countryLayoutManager.scrollToPosition(position);
                if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("0")) {
                    countryType = "0";
                } else {
                    countryType = "2";
                }
                countryId = bean.getId();
                presenter.loadRooms(countryType, countryId);
            });
        }
        List<CountryItemBean> list = countryAdapter.getData();
        CountryItemBean item = countryAdapter.getSelectedBean();
        // Nothing is shown until the country tags have loaded and something is selected.
        if (list.isEmpty() || item == null) {
            return;
        }
        countryDialog.setCountryList(list, item);
        countryDialog.show();
    }

    private void initView(View view) {
        countryRecycler = view.findViewById(R.id.recycle_country);
        countryButton = view.findViewById(R.id.btn_country);
        titleText = view.findViewById(R.id.tv_title);

        countryLayoutManager = new LinearLayoutManager(getContext());
        countryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        countryRecycler.setLayoutManager(countryLayoutManager);

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(requireActivity()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel. At 480 dpi that is 0.3125 ms, so a 1000 px
                // scroll takes about 312 ms. SNAP_TO_START lines the tapped chip up with the list
                // start.
                return 150f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        countryAdapter = new CountryAdapter(R.layout.item_country_layout);
        countryAdapter.setOnItemClickListener((adapter, view1, position) -> onCountryClick(smoothScroller, adapter, view1, position));
        countryRecycler.setAdapter(countryAdapter);

        // 这些地区不显示国家列表
        long region = UserManager.getInstance().getSelfRegion();
        // For these region values the country row and button are hidden and the title switches to
        // the hot-room text. Rooms still load with countryType "0" and countryId 0 unless a
        // country was picked before.
        if (region == 1010 || region == 990 || region == 1108) {
            countryRecycler.setVisibility(View.GONE);
            countryButton.setVisibility(View.GONE);
            titleText.setText(R.string.hot_room);
        } else {
            countryRecycler.setVisibility(View.VISIBLE);
            countryButton.setVisibility(View.VISIBLE);
            titleText.setText(R.string.country);
        }

        RxViewUtils.setOnClickListeners(countryButton, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // 弹窗
                showCountryDialog();
            }
        });

        moreText = view.findViewById(R.id.more);
        activeRecycler = view.findViewById(R.id.selection);
        activeContainer = view.findViewById(R.id.container);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activeRecycler.setLayoutManager(linearLayoutManager);
        activeAdapter = new ActiveAdapter();
        activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ActiveInfoBean> data = adapter.getData();
                // The position indexes the adapter's own data list.
                ActiveInfoBean activeInfoBean = data.get(position);
                ActiveInfoActivity.start(getActivity(), activeInfoBean.getRoomId());
            }
        });
        activeRecycler.setAdapter(activeAdapter);

        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveListActivity.Companion.jump(getActivity());
            }
        });


        refreshLayout = view.findViewById(R.id.refresh_layout);
        hotRoomRecycler = view.findViewById(R.id.rcl_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the rooms for the current country filter and the
                // activities, but not the country tags.
                presenter.loadRooms(countryType, countryId);
                loadActiveRooms();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        hotRoomAdapter = new HotRoomAdapter(new ArrayList<>());
        hotRoomRecycler.setAdapter(hotRoomAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 多人房间项和第一项占满一行
                if (hotRoomAdapter != null && hotRoomAdapter.getItemViewType(position) == 2 || position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        hotRoomRecycler.setLayoutManager(gridLayoutManager);
        hotRoomAdapter.setOnItemClickListener(this::onHotRoomClick);
        hotRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private void joinRoomItem(RoomItem roomItem) {
                AudioRoomManager.getInstance().joinRoom(getContext(), roomItem.t.getRoomId(), "", 1);
                ReportBean reportBean = ReportBean.setPoint("RoomId", roomItem.t.getRoomId() + "", "DataSta_Click_DiscoverJoinRoom");
                ReportUtils.report(reportBean);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoomItem item = hotRoomAdapter.getItem(position);
                if (item == null || item.items == null) {
                    return;
                }
                RoomItem sub = null;
                // room_1..room_3 map to items 0..2. The size checks matter because a multi entry
                // built from fewer than 3 rooms has fewer items.
                if (view.getId() == R.id.room_1 && item.items.size() >= 1) {
                    sub = item.items.get(0);
                } else if (view.getId() == R.id.room_2 && item.items.size() >= 2) {
                    sub = item.items.get(1);
                } else if (view.getId() == R.id.room_3 && item.items.size() >= 3) {
                    sub = item.items.get(2);
                }
                if (sub == null || sub.t == null) {
                    return;
                }
                RoomItem finalSub = sub;
                AudioRoomManager.getInstance().checkJoinRoom(getContext(), sub.t.getRoomId(), () -> joinRoomItem(finalSub));
            }
        });
    }

    /**
     * 前三个房间合并为一个多人房间项，其余房间逐个显示
     */
    @Override
    public void setRoomData(List<RoomItem> list) {
        refreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            if (list.size() > 3) {
                ArrayList<RoomItem> hotRoom = new ArrayList<>();
                ArrayList<RoomItem> multiRooms = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (i <= 2) {
                        // 拼成多人房间
                        multiRooms.add(list.get(i));
                        if (i == 2) {
                            // The multi entry has a null t, so onHotRoomClick ignores taps on the
                            // row itself. Its rooms are joined through the room_1..room_3 child
                            // clicks.
                            RoomItem multiRoom = new RoomItem(null);
                            hotRoom.add(multiRoom);
                            multiRoom.items = multiRooms;
                        }
                    } else {
                        hotRoom.add(list.get(i));
                    }
                }
                hotRoomAdapter.setNewData(hotRoom);
            } else {
                ArrayList<RoomItem> multiRooms = new ArrayList<>();
                for (RoomItem item : list) {
                    multiRooms.add(item);
                }
                RoomItem multiRoom = new RoomItem(null);
                multiRoom.items = multiRooms;
                ArrayList<RoomItem> hotRoom = new ArrayList<>();
                hotRoom.add(multiRoom);
                hotRoomAdapter.setNewData(hotRoom);
            }
        } else {
            hotRoomAdapter.setNewData(null);
        }
    }

    @Override
    public void error(int code) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String content) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rooms, country tags and activities all reload every time the fragment becomes visible.
        // presenter can still be null on an early call, so that case skips loading.
        if (isVisibleToUser && presenter != null) {
            // 拉榜单数据
            presenter.loadRooms(countryType, countryId);
            // 拉国家列表数据
            loadCountryTags();
            // 拉取活动
            loadActiveRooms();
        }
    }

    private static class CountryAdapter extends BaseQuickAdapter<CountryItemBean, BaseViewHolder> {
        private CountryItemBean selectedBean;

        public CountryItemBean getSelectedBean() {
            return selectedBean;
        }

        /**
         * A null bean is ignored, so the current highlight stays. A full notify is needed because
         * both the old and the new selected rows must be rebound.
         */
        public void setSelectBean(CountryItemBean bean) {
            if (bean != null) {
                this.selectedBean = bean;
                notifyDataSetChanged();
            }
        }

        private CountryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryItemBean item) {
            if (item == null) {
                return;
            }
            // The flag view is visible only when the item has an image, so the "all" entry shows
            // no flag.
            helper.setGone(R.id.iv_country_image, !TextUtils.isEmpty(item.getImage()));
            ImageView flagImage = helper.getView(R.id.iv_country_image);
            String headPath = UrlManager.getRealHeadPath(item.getImage());
            ImageUtil.displayStaticImage(mContext, flagImage, headPath);

            helper.setText(R.id.tv_country_name, item.getCountry());

            // Selected and unselected colours are applied only after some bean has been selected.
            if (selectedBean != null) {
                helper.setBackgroundRes(R.id.cl_root, selectedBean.getId() == item.getId() ? R.drawable.bg_blue_4 : R.drawable.bg_f4813);
                helper.setTextColor(R.id.tv_country_name, Color.parseColor(selectedBean.getId() == item.getId() ? "#ffffff" : "#333333"));
            }
        }
    }
}
