/*
 * Shows one user's room brand items, owned and not owned, in two lists that can switch between a
 * two-column grid and a single-column list. initView finds the views and calls setLayoutMode,
 * which builds both adapters, and processLogic then calls loadNumberPlateData. loadNumberPlateData
 * fetches the profile's number-plate section, takes owned entries out of the catalogue, and fills
 * the two lists through setOwnedBrands and setGroupedBrands. The toggle rebuilds both adapters
 * around the data already loaded. Tapping a row only marks it inside its own adapter and sends
 * nothing elsewhere.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.WallRoomBrandAdapter;
import com.fenmelor.user.adapter.WallRoomBrandAlreadyAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户资料-装扮-房间品牌
 */
public class DressUpWallRoomBrandFragment extends BaseMVVMFragment<DressUpViewModel> {
    private RecyclerView brandRecyclerView;
    private RecyclerView ownedRecyclerView;
    private WallRoomBrandAdapter brandAdapter;
    private WallRoomBrandAlreadyAdapter ownedAdapter;
    /**
     * The toggle button; its image is swapped on each tap in initView.
     */
    private ImageView layoutToggle;
    /**
     * Holds the mode currently shown and is updated in the toggle handler right after
     * setLayoutMode has rebuilt the lists.
     */
    private int layoutMode = 1; // 1-两列显示，2-列表显示
    private String userId;
    /**
     * Both layout managers are replaced together with the adapters on every mode change.
     */
    private RecyclerView.LayoutManager brandLayoutManager;
    private RecyclerView.LayoutManager ownedLayoutManager;


    /**
     * Rebuilds both lists for the given mode; any value other than 1 gives the linear layout. It
     * sets layout managers on both recycler views, so it must run after initView has found them.
     */
    private void setLayoutMode(int mode) {
        List<GoodUIBean> curBrandList = new ArrayList<>();
        List<GoodsBean> curOwnedList = new ArrayList<>();

        // On the first call both adapters are still null, so the new adapters start with empty
        // lists. Later calls pass the loaded data lists on, so rows survive a toggle without a new
        // request; only the data lists are handed over from the old adapters.
        if (brandAdapter != null) {
            curBrandList = brandAdapter.getData();
        }
        if (ownedAdapter != null) {
            curOwnedList = ownedAdapter.getData();
        }

        brandAdapter = null;
        ownedAdapter = null;
        if (mode == 1) {
            brandLayoutManager = new GridLayoutManager(getContext(), 2);
            // The mode and a mode-specific item layout go to each adapter; only the brand list
            // gets a section-header layout, since owned rows have no headers.
            brandAdapter = new WallRoomBrandAdapter(R.layout.layout_wall_dressup_room_brand_item, R.layout.item_dressup_section_header, curBrandList, mode);

            ownedLayoutManager = new GridLayoutManager(getContext(), 2);
            ownedAdapter = new WallRoomBrandAlreadyAdapter(R.layout.layout_wall_dressup_room_brand_already_item, curOwnedList, mode);
        } else {
            brandLayoutManager = new LinearLayoutManager(getContext());
            brandAdapter = new WallRoomBrandAdapter(R.layout.layout_wall_dressup_room_brand_linear_item, R.layout.item_dressup_section_header, curBrandList, mode);

            ownedLayoutManager = new LinearLayoutManager(getContext());
            ownedAdapter = new WallRoomBrandAlreadyAdapter(R.layout.layout_wall_dressup_room_brand_linear_item, curOwnedList, mode);
        }

        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandRecyclerView.setAdapter(brandAdapter);
        ownedRecyclerView.setLayoutManager(ownedLayoutManager);
        ownedRecyclerView.setAdapter(ownedAdapter);


        // Listeners must be attached again because the adapters are new objects; the handlers go
        // through the fields, which now point to these adapters.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                brandAdapter.setSelectPosition(position);
            }
        });
        ownedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ownedAdapter.setSelectPosition(position);
            }
        });

    }


    /**
     * Only "user_id" is stored; initView reads it back.
     */
    public static DressUpWallRoomBrandFragment newInstance(String userId) {
        Bundle args = new Bundle();

        DressUpWallRoomBrandFragment fragment = new DressUpWallRoomBrandFragment();
        args.putString("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView) {
        initView(rootView);
    }


    @Override
    protected void processLogic() {
        loadNumberPlateData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress_up_room_brand;
    }

    /**
     * Same single-section request pattern: the dressWallNumberPlate key with an empty value
     * selects the section, and userId must already have been read in initView.
     */
    private void loadNumberPlateData() {
        String url = UrlManager.getUrl("user_profile");
        ArrayMap<String, String> paramMap = new ArrayMap<>(1);
        paramMap.put("userId", userId);
        paramMap.put("dressWallNumberPlate", "");

        HttpManager.getInstance().getService().getUserProfile(url,
                paramMap)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<UserProfileBean>() {

                    @Override
                    public void onSuccess(UserProfileBean bean) {

                        // When the section has no data, nothing changes and both lists keep their
                        // rows.
                        UserProfileBean.DressPackWallBean.DataBean dataBean = bean.dressWallNumberPlate.getData();
                        if (dataBean != null) {
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> groupedGoods = dataBean.getDressBeans();
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> ownedGoods = dataBean.getSpecialBeans();//已经拥有的

                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> realNoOwnGoods = new ArrayList<>();
                            // An absent owned list counts as empty, so every catalogue entry lands
                            // in the not-owned list.
                            if (ownedGoods == null) {
                                ownedGoods = new ArrayList<>();
                            }
                            if (groupedGoods != null && groupedGoods.size() > 0) {
                                for (int i = 0; i < groupedGoods.size(); i++) {
                                    UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean temp = groupedGoods.get(i);
                                    // Example: catalogue [A, B] with owned [A] leaves [B];
                                    // matching uses contains and so SpecialBeansBean.equals.
                                    if (!ownedGoods.contains(temp)) {
                                        realNoOwnGoods.add(temp);
                                    }
                                }
                            }

                            // These write into whatever adapters the fields hold when the response
                            // arrives, so a toggle made during the request still receives the
                            // data.
                            setOwnedBrands(ownedGoods);
                            setGroupedBrands(realNoOwnGoods);


                        }

                    }

                    // Request failures are ignored; the lists stay as they were.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Converts owned entries to GoodsBean, orders them with CompareByStar and replaces the owned
     * list's rows in one go.
     */
    private void setOwnedBrands(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> ownedGoods) {
        ArrayList<GoodsBean> ownList = new ArrayList<>();
        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean item : ownedGoods) {
            GoodsBean bean = item.toGoodsNameBean();
            ownList.add(bean);
        }

        //先对已有的结果进行排序
        Collections.sort(ownList, new GoodsBean.CompareByStar());
        Log.i("mydata", "要设置数据了 已经有的：" + ownList.size());
        ownedAdapter.setNewData(ownList);
    }

    private void setGroupedBrands(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> realNoOwnGoods) {
        ArrayList<GoodsBean> groupedGoods = new ArrayList<>();
        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean item : realNoOwnGoods) {
            GoodsBean bean = item.toGoodsNameBean();
            groupedGoods.add(bean);
        }


        //先对未拥有的结果进行分组
        Collections.sort(groupedGoods, new GoodsBean.CompareByStar());
        List<GoodUIBean> goodUIBeans = new ArrayList<>();
        // 7 lies outside the kept range 2..6, so the first kept item always starts a header.
        int currentLevel = 7;
        for (GoodsBean item : groupedGoods) {
            // Items outside star levels 2 to 6 are dropped. Example: sorted levels 5, 3, 3, 1 give
            // header 5, item, header 3, item, item, and the level-1 item is left out.
            if (item.getStarLeval() >= 2 && item.getStarLeval() <= 6) {
                if (item.getStarLeval() != currentLevel) {
                    currentLevel = item.getStarLeval();
                    String name = "";
                    GoodUIBean goodUIBean = new GoodUIBean(true, item.getStarLeval(), name);
                    goodUIBeans.add(goodUIBean);

                    //保存itemBean
                    goodUIBean = new GoodUIBean(item);
                    goodUIBeans.add(goodUIBean);
                } else {
                    goodUIBeans.add(new GoodUIBean(item));
                }
            }
        }


        Log.i("mydata", "要设置数据了：" + goodUIBeans.size());
        // Full replacement, so reloading never duplicates rows.
        brandAdapter.setNewData(goodUIBeans);
    }


    /**
     * Order matters here: the arguments and views must be in place before setLayoutMode and before
     * processLogic sends the request.
     */
    private void initView(View view) {
        if (getArguments() != null) {
            userId=getArguments().getString("user_id");
        }

        brandRecyclerView = view.findViewById(R.id.rcl_view);
        ownedRecyclerView = view.findViewById(R.id.rv_inuse);
        layoutToggle = view.findViewById(R.id.iv_mode);
        // First build of both lists in mode 1, with empty data.
        setLayoutMode(layoutMode);

        layoutToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between the two modes, rebuilding the lists first and then
                // updating layoutMode and the icon.
                if (layoutMode == 1) {
                    setLayoutMode(2);
                    layoutMode = 2;
                    layoutToggle.setImageResource(R.drawable.ic_vertical_list_layout);
                } else {
                    setLayoutMode(1);
                    layoutMode = 1;
                    layoutToggle.setImageResource(R.drawable.ic_grid_layout);
                }

            }
        });
    }


}
