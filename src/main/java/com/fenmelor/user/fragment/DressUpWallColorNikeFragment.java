/*
 * Shows a user's dress-up wall for either colourful nicknames or badges, chosen by the "is"
 * argument, as two lists. Owned items go in one list, and the other items go in a second list
 * grouped under star-level headers. processLogic calls loadWallData, which requests the user
 * profile with a key naming the wall, removes owned items from the full dress list, and hands both
 * lists to setAlreadyData and setGoodsData. That path relies on initView having read the arguments
 * and built both adapters. Tapping a row's use button in either list selects that row and posts a
 * ColorNickChangeEvent on EventBus with the goods id and the wall kind.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.DressUpWallActivity;
import com.fenmelor.user.adapter.WallDressUpNameGoodsAdapter;
import com.fenmelor.user.adapter.WallDressUpNameGoodsAlreadyAdapter;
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

import org.greenrobot.eventbus.EventBus;

public class DressUpWallColorNikeFragment extends BaseMVVMFragment<DressUpViewModel> {

    private RecyclerView goodsRecycler, alreadyRecycler;
    private WallDressUpNameGoodsAdapter goodsAdapter;
    private WallDressUpNameGoodsAlreadyAdapter alreadyAdapter;
    /**
     * True selects the colourful-nick wall and false the badge wall. It drives the request key,
     * the response field read and the adapters' rendering mode.
     */
    private boolean isColorNick;
    /**
     * userId is sent with the profile request, while userName and headPic are only handed to the
     * adapters to render the user's own profile in each row.
     */
    private String userId, userName, headPic;

    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    protected void processLogic() {
        loadWallData();
    }

    public static DressUpWallColorNikeFragment newInstance(boolean isColorNick, String userId, String userName, String headPic) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is", isColorNick);
        bundle.putString("user_id", userId);
        bundle.putString("name", userName);
        bundle.putString("headPic", headPic);
        DressUpWallColorNikeFragment fragment = new DressUpWallColorNikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setAlreadyData(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> data) {
        List<GoodsBean> list = new ArrayList<>();
        // Owned items keep their response order; unlike the goods list, they are neither sorted
        // nor grouped.
        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean specialBean : data) {
            GoodsBean goodsBean = specialBean.toGoodsNameBean();
            list.add(goodsBean);

        }
        Log.i("mydata", "要设置数据了 已经有的：" + list.size());
        alreadyAdapter.setNewData(list);
    }


    private void setGoodsData(List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> data) {
        List<GoodsBean> list = new ArrayList<>();
        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean specialBean : data) {
            GoodsBean goodsBean = specialBean.toGoodsNameBean();
            list.add(goodsBean);
        }
        // The grouping below adds a header whenever the star level differs from the previous item,
        // so it depends on this sort keeping equal levels together.
        Collections.sort(list, new GoodsBean.CompareByStar());

        List<GoodUIBean> uiList = new ArrayList<>();
        // The level starts at 7, outside the kept range of 2 to 6, so the first kept item always
        // opens a header. For example, stars 6, 6, 4 give header 6, item, item, header 4, item,
        // while items with 1 or 7 stars are dropped.
        int level = 7;
        for (GoodsBean goodsBean : list) {
            if (goodsBean.getStarLeval() < 2 || goodsBean.getStarLeval() > 6) {
                continue;
            }
            if (goodsBean.getStarLeval() != level) {
                level = goodsBean.getStarLeval();
                uiList.add(new GoodUIBean(true, goodsBean.getStarLeval(), ""));
                uiList.add(new GoodUIBean(goodsBean));
            } else {
                uiList.add(new GoodUIBean(goodsBean));
            }
        }
        Log.i("mydata", "要设置数据了：" + uiList.size());
        goodsAdapter.setNewData(uiList);
    }

    private void initView(View view) {
        if (getArguments() != null) {
            isColorNick = getArguments().getBoolean("is");
            userId = getArguments().getString("user_id");
            userName = getArguments().getString("name");
            headPic = getArguments().getString("headPic");
        }
        goodsRecycler = view.findViewById(R.id.rcl_view);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The goods adapter takes two layouts, one for item rows and one for the star-level header
        // rows built in setGoodsData.
        goodsAdapter = new WallDressUpNameGoodsAdapter(R.layout.nameplate_wall_goods, R.layout.item_level_head, new ArrayList<>(), isColorNick);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setCustomProfile(headPic, userName);

        alreadyRecycler = view.findViewById(R.id.rcl_already_have);
        alreadyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        alreadyAdapter = new WallDressUpNameGoodsAlreadyAdapter(R.layout.nameplate_wall_goods, new ArrayList<>(), isColorNick);
        alreadyRecycler.setAdapter(alreadyAdapter);
        alreadyAdapter.setCustomProfile(headPic, userName);

        goodsRecycler.setHasFixedSize(true);
        alreadyRecycler.setHasFixedSize(true);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no goodsBean and are ignored here.
                GoodUIBean goodUIBean = goodsAdapter.getItem(position);
                if (goodUIBean != null) {
                    GoodsBean goodsBean = goodUIBean.goodsBean;
                    if (goodsBean == null) {
                        return;
                    }
                    if (view.getId() == R.id.btn_use) {
                        // The selection is set only in the adapter that was tapped; the other list
                        // keeps its own selected position.
                        goodsAdapter.setSelectPosition(position);
                        EventBus.getDefault().post(new DressUpWallActivity.ColorNickChangeEvent(goodsBean.getGoodsId(), isColorNick));
                    }
                }
            }
        });

        alreadyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = alreadyAdapter.getItem(position);
                if (goodsBean != null) {
                    if (view.getId() == R.id.btn_use) {
                        alreadyAdapter.setSelectPosition(position);
                        EventBus.getDefault().post(new DressUpWallActivity.ColorNickChangeEvent(goodsBean.getGoodsId(), isColorNick));
                    }
                }
            }
        });
    }

    private void loadWallData() {
        String url = UrlManager.getUrl("user_profile");
        ArrayMap<String, String> params = new ArrayMap<>(1);
        // The request carries the user id plus one empty-valued key naming the wall, and onSuccess
        // reads the response field that matches the same flag.
        params.put("userId", userId);
        if (isColorNick) {
            params.put("dressWallColourNick", "");
        } else {
            params.put("dressWallBadge", "");
        }
        HttpManager.getInstance().getService().getUserProfile(url, params)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<UserProfileBean>() {
                    @Override
                    public void onSuccess(UserProfileBean profileBean) {
                        UserProfileBean.DressPackWallBean.DataBean data = null;
                        if (isColorNick) {
                            // The matching wall object is dereferenced directly; only a null data
                            // inside it is tolerated.
                            data = profileBean.dressWallColourNick.getData();
                        } else {
                            data = profileBean.dressWallBadge.getData();
                        }

                        if (data != null) {
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> dressBeans = data.getDressBeans();
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> specialBeans = data.getSpecialBeans();
                            List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> goodsBeans = new ArrayList<>();
                            // A missing owned list is treated as empty, so every dress item then
                            // counts as not owned.
                            if (specialBeans == null) {
                                specialBeans = new ArrayList<>();
                            }
                            if (dressBeans != null && dressBeans.size() > 0) {
                                //去掉已经拥有的
                                for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean dressBean : dressBeans) {
                                    // Ownership is tested with List.contains, so it depends on the
                                    // bean's equals method.
                                    if (!specialBeans.contains(dressBean)) {
                                        goodsBeans.add(dressBean);
                                    }
                                }
                            }
                            // When data is null neither list is updated, and both adapters keep
                            // their previous contents.
                            setAlreadyData(specialBeans);
                            setGoodsData(goodsBeans);
                        }
                    }

                    // Request failures are ignored, so both lists stay as they were with no
                    // message to the user.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nameplate_wall_items_goods;
    }

}
