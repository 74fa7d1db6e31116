/*
 * Lists regions for the user and applies the one they pick. A pick is sent with
 * UserRequest.updateRegion; on success it updates the local user state, posts an EventBus string,
 * routes to the main screen and finishes. Regions come from StaticResourceManager's cache, or from
 * a static-resource fetch when the cache is empty. showRegions filters the list and marks the
 * user's current region.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.RegionItemBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.common.StaticResourceModel;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectRegionActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private RegionAdapter adapter;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {


        // initView must come first, because showRegions writes to the adapter it creates.
        initView();
        loadData();
    }


    @Override
    protected void toolBarSetting(BaseToolBar toolbar) {
        super.toolBarSetting(toolbar);
        toolbar.setBackIcon(R.drawable.icon_title_bar_back);
        toolbar.setTitle(R.string.region);
        toolbar.setBackgroundToolbar(R.color.transparent);
    }

    @Override
    public int getLayoutId() {
        return 2131559213;
    }

    private void initView() {
        recyclerView = findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RegionAdapter(2131559050);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectRegion((RegionItemBean) adapter.getData().get(position));
            }
        });
    }

    //切换region
    private void selectRegion(final RegionItemBean model) {


        // The loading dialog stays up until one of the two callbacks dismisses it. On error, a
        // failure toast is shown and the screen stays open.
        LoadingDialog.getInstance(this).show();
        long regionId = model.getId();

        UserRequest.updateRegion(regionId, new RequestCallback<Long>() {
            @Override
            public void onError(ApiException apiException) {

                LoadingDialog.getInstance(SelectRegionActivity.this).dismiss();

                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onSuccess(Long body) {


                LoadingDialog.getInstance(SelectRegionActivity.this).dismiss();

                //刷新本地UserManager的Region
                UserManager.getInstance().getUserBean().setRegion(model.getId());
                // The new region is written both into the user bean and through setSelfRegion.
                UserManager.getInstance().setSelfRegion(model.getId());

                //刷新本地选中
                adapter.setSelectedId(model.getId());
                // Subscribers listen for this exact string to react to the region change.
                EventBus.getDefault().post("CHANGE_APP_REGIOIN");

                DidoRouter.getInstance().build("main")
                        .withInt("IndexPageSource", 4)
                        .navigation(SelectRegionActivity.this);
                finish();
            }
        });
    }

    private void loadData() {
        List<RegionItemBean> regionBeans = StaticResourceManager.getInstance().getRegionData();


        // A null or empty cache triggers a fetch. Fetch errors are ignored, which leaves the list
        // empty.
        if (regionBeans == null || regionBeans.size() == 0) {

            new StaticResourceModel().getStaticResource(125, new RequestCallback<StaticResourceBean>() {
                @Override
                public void onError(ApiException apiException) {

                }

                @Override
                public void onSuccess(StaticResourceBean staticResourceBean) {
                    if (staticResourceBean != null && staticResourceBean.region != null) {
                        showRegions(staticResourceBean.region.getData());
                    }
                }
            });
            return;
        }

        showRegions(regionBeans);

    }

    private void showRegions(List<RegionItemBean> regionBeans) {

        // The region with id 990 is hidden when the stored int equals 261. Because 261 is also the
        // default, a missing key hides it too.
        boolean isHideIranCode = SPUtils.getInstance().getInt("is_hide_iran_code", 261) == 261;
        LogUtils.i("IRON==" + SPUtils.getInstance().getInt("is_hide_iran_code", 261));

        List<RegionItemBean> targetRegionBeans = new ArrayList<>();
        for (RegionItemBean regionBean : regionBeans) {
            if (isHideIranCode && regionBean.getId() == 990) {
                continue;
            }
            targetRegionBeans.add(regionBean);
        }
        adapter.setNewData(targetRegionBeans);

        //设置当前用户的region
        for (RegionItemBean regionBean : targetRegionBeans) {
            // Only a region whose id equals the user's region is marked. If none match, the
            // adapter's selection stays as it was.
            if (UserManager.getInstance().getUserBean().getRegion() == regionBean.getId()) {

                adapter.setSelectedId(regionBean.getId());
            }
        }
    }

    /**
     * Holds a single selected region id, and rows are drawn against it.
     */
    static class RegionAdapter extends BaseQuickAdapter<RegionItemBean, BaseViewHolder> {
        private long selectedRegionId;

        public RegionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegionItemBean item) {
            helper.setText(R.id.txt_name, item.getRegion());
            ImageView photo = helper.getView(R.id.imageView_portrait);
            photo.setVisibility(View.GONE);
            // BaseViewHolder.setGone shows the view when the flag is true, so only the selected
            // row shows its check mark.
            helper.setGone(R.id.imageView_selected, selectedRegionId == item.getId());
        }

        public void setSelectedId(Long id) {
            // A null id is ignored and leaves the current selection unchanged. Any other id
            // redraws every row so the check mark moves.
            if (id == null) {
                return;
            }
            selectedRegionId = id;
            notifyDataSetChanged();
        }
    }
}
