/*
 * Shows one user's head frames or head pendants, chosen by the isPendant argument, split into an
 * owned grid and a not-yet-owned grid. initView reads the arguments and builds both three-column
 * grids, and processLogic then calls loadDressData. loadDressData fetches the user profile for a
 * single section, takes owned entries out of the full catalogue, and hands each part to
 * setOwnedGoods or setGroupedGoods. Tapping the select button in either grid marks that cell and
 * posts a HeadChangeEvent on the default EventBus with the goods id and isPendant, so the hosting
 * screen reacts without a direct reference.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.DressUpWallActivity;
import com.fenmelor.user.adapter.WallDressUpHeadGoodsAdapter;
import com.fenmelor.user.adapter.WallDressUpHeadGoodsAlreadyAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DressUpWallHeadPendantFragment extends BaseMVVMFragment<DressUpViewModel> {
    /**
     * Read once from the arguments in initView. It picks the profile section both requested and
     * read back in loadDressData, and it travels with every HeadChangeEvent, so request, response
     * and events always refer to the same section.
     */
    private boolean isPendant; //如果是false 就是头像框；反之。
    private RecyclerView goodsRecyclerView;
    private RecyclerView ownedRecyclerView;
    private WallDressUpHeadGoodsAdapter goodsAdapter;
    private WallDressUpHeadGoodsAlreadyAdapter ownedAdapter;
    /**
     * Taken from the "user_id" argument in initView and sent as the userId request parameter; it
     * stays null when no arguments were set.
     */
    private String userId;


    /**
     * Values go into a Bundle rather than fields so they survive the system recreating the
     * fragment; initView reads "isPendant" and "user_id" back.
     */
    public static DressUpWallHeadPendantFragment newInstance(boolean isPendant, GashaponInfoBean.DataBean dataBean, String userId) {
        Bundle args = new Bundle();
        DressUpWallHeadPendantFragment fragment = new DressUpWallHeadPendantFragment();
        args.putBoolean("isPendant", isPendant);
        args.putSerializable("data", dataBean);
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
        loadDressData();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress_up_head_goods_wall;
    }


    private void initView(View view) {

        // Without arguments, isPendant keeps its default false (head frames) and userId stays
        // null.
        if (getArguments() != null) {
            isPendant = getArguments().getBoolean("isPendant");
            userId=getArguments().getString("user_id");
        }

        //列表
        goodsRecyclerView = view.findViewById(R.id.rcl_view);
        // Not-owned goods grid. Its adapter receives both an item layout and a section-header
        // layout plus isPendant, and is filled with the GoodUIBean rows built in setGroupedGoods.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        goodsAdapter = new WallDressUpHeadGoodsAdapter(R.layout.layout_wall_dressup_head_goods_item, R.layout.item_dressup_section_header_wall, new ArrayList<>(), isPendant);
        goodsRecyclerView.setAdapter(goodsAdapter);



        // The owned grid holds plain GoodsBean rows without headers, which is why
        // onPendantChildClick reads a GoodsBean straight from its adapter.
        ownedRecyclerView = view.findViewById(R.id.rv_inuse);
        ownedRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ownedAdapter = new WallDressUpHeadGoodsAlreadyAdapter(R.layout.layout_wall_dressup_head_goods_already_item, new ArrayList<>(), isPendant);
        ownedRecyclerView.setAdapter(ownedAdapter);


        goodsRecyclerView.setHasFixedSize(true);
        ownedRecyclerView.setHasFixedSize(true);


        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both checks end the click when the position has no row or the row carries no
                // GoodsBean, so only real goods post an event.
                GoodUIBean itemBean = goodsAdapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                GoodsBean goodsBean = itemBean.goodsBean;
                if (goodsBean == null) {
                    return;
                }

                int itemId = view.getId();
                // Only the select button reacts; clicks on any other child view the adapter
                // reports fall through here.
                if (itemId != R.id.tv_select) {
                    return;
                }

                // Selection is kept per adapter; choosing here leaves ownedAdapter's selection as
                // it was, and the owned handler likewise leaves this one alone.
                goodsAdapter.setSelectPosition(position);

                EventBus.getDefault().post(new DressUpWallActivity.HeadChangeEvent(goodsBean.getGoodsId(), isPendant));

            }
        });


        ownedAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onPendantChildClick(adapter,view1,position);
        });
    }


    /**
     * Asks the user_profile endpoint for exactly one section: the key names the section and its
     * value is left empty. It relies on initView having already read isPendant and userId.
     */
    private void loadDressData() {
        String url = UrlManager.getUrl("user_profile");
        ArrayMap<String, String> paramMap = new ArrayMap<>(1);
        paramMap.put("userId", userId);
        if (isPendant) {
            paramMap.put("dressWallHeadpendant", "");
        } else {
            //头像框是这里
            paramMap.put("dressWallDynamicHead", "");
        }

        HttpManager.getInstance().getService().getUserProfile(url,
                paramMap)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<UserProfileBean>() {

                    @Override
                    public void onSuccess(UserProfileBean bean) {

                        // The same isPendant test as in the request picks which field of the
                        // response is read.
                        UserProfileBean.DressPackWallBean.DataBean dataBean;
                        if (isPendant) {
                            dataBean = bean.dressWallHeadpendant.getData();
                        } else {
                            //这里是头像框
                            dataBean = bean.dressWallDynamicHead.getData();
                        }

                        // When the section has no data, nothing is updated and both grids keep
                        // their previous rows.
                        if (dataBean != null) {

                            Log.i("mydata", "json:" + GsonUtil.GsonString(dataBean));

                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> groupedGoods = dataBean.getDressBeans();
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> ownedGoods = dataBean.getSpecialBeans();//已经拥有的

                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> realNoOwnGoods = new ArrayList<>();
                            // An absent owned list is treated as empty, so contains() below can
                            // run and every catalogue item counts as not owned.
                            if (ownedGoods == null) {
                                ownedGoods = new ArrayList<>();
                            }
                            if (groupedGoods != null && groupedGoods.size() > 0) {
                                for (int i = 0; i < groupedGoods.size(); i++) {
                                    UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean temp = groupedGoods.get(i);
                                    // Example: catalogue [A, B, C] and owned [B] give
                                    // realNoOwnGoods [A, C]. Matching goes through contains, so it
                                    // depends on how SpecialBeansBean defines equals.
                                    if (!ownedGoods.contains(temp)) {
                                        realNoOwnGoods.add(temp);
                                    }
                                }
                            }

                            setOwnedGoods(ownedGoods);
                            setGroupedGoods(realNoOwnGoods);

                        }

                    }

                    // Failures are ignored, so the grids keep whatever they showed, which is empty
                    // on the first load.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Converts each owned entry to a GoodsBean, orders them with CompareByStar and replaces the
     * owned grid's rows wholesale; an empty list clears the grid.
     */
    private void setOwnedGoods(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> ownedGoods) {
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

    private void setGroupedGoods(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> realNoOwnGoods) {
        ArrayList<GoodsBean> groupedGoods = new ArrayList<>();
        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean item : realNoOwnGoods) {
            GoodsBean bean = item.toGoodsNameBean();
            groupedGoods.add(bean);
        }


        //先对未拥有的结果进行分组
        Collections.sort(groupedGoods, new GoodsBean.CompareByStar());
        List<GoodUIBean> goodUIBeans = new ArrayList<>();
        // Starts at 7, outside the accepted range 2..6, so the first accepted item always opens a
        // new header.
        int currentLevel = 7;
        for (GoodsBean item : groupedGoods) {
            // Items with a star level below 2 or above 6 are left out of the grid entirely.
            if (item.getStarLeval() >= 2 && item.getStarLeval() <= 6) {
                // A header is added whenever the level differs from the previous accepted item.
                // Example: sorted levels 6, 6, 4 give header 6, item, item, header 4, item, five
                // rows. Each level gets one header only if CompareByStar places equal levels next
                // to each other.
                if (item.getStarLeval() != currentLevel) {
                    currentLevel = item.getStarLeval();
                    String name = "";
                    // Header rows carry the star level and an empty name.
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
        // setNewData replaces all rows, so a repeated load does not stack onto the old list.
        goodsAdapter.setNewData(goodUIBeans);

    }


    /**
     * Select handler for the owned grid. It follows the same rules as the goods grid, but its rows
     * are GoodsBean objects, so there is no header check.
     */
    private void onPendantChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean itemBean = ownedAdapter.getItem(position);
        if (itemBean == null) {
            return;
        }
        int itemId = view.getId();
        if (itemId != R.id.tv_select) {
            return;
        }
        ownedAdapter.setSelectPosition(position);
        EventBus.getDefault().post(new DressUpWallActivity.HeadChangeEvent(itemBean.getGoodsId(), isPendant));
    }
}
