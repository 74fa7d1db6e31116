/*
 * Lists the user's room background themes in a two-column grid. Tapping the image opens a preview
 * dialog, and tapping use asks the view model to apply the theme. After jumpLiveData fires, the
 * next non-empty list asks the user whether to use the first theme. A successful use sets the room
 * background and closes the activity. Observers are registered in processLogic, on the view
 * lifecycle.
 */
package com.fenmelor.room.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.view.LookBackgroundDialog;
import com.fenmelor.room.viewmodel.RoomBackgroundViewModel;
import com.lee.module_base.api.bean.user.MeThemeBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.List;

public class MeThemeFragment extends BaseMVVMFragment<RoomBackgroundViewModel> {

    private RecyclerView mRclView;
    private MyAdapter myAdapter;
    private LookBackgroundDialog lookBackgroundDialog;

    /**
     * Set by jumpLiveData and used up by the next non-empty theme list, so the prompt shows at
     * most once for each jump.
     */
    private boolean isShowUserDialog = false;

    /**
     * Binds one owned theme: a remaining-time label, use state and preview image.
     */
    static class MyAdapter extends BaseQuickAdapter<MeThemeBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MeThemeBean item) {
            int validityDay = item.getValidityDay();
            // With no start or end time the label comes from validityDay, and 0 or over 5000 shows
            // as permanent. Otherwise the remaining whole days are endTime minus now, rounded
            // down. For example, 2.5 days left shows 2.
            if (item.getStartTime() == 0 && item.getEndTime() == 0) {
                helper.setText(R.id.tv_desc, validityDay == 0 || validityDay > 5000 ? mContext.getString(R.string.permanent) : ResourceHelper.format(ResourceHelper.getString(R.string.days), String.valueOf(validityDay)));
            } else {
                long nowTime = item.getEndTime() - System.currentTimeMillis();
                long day = nowTime / (1000 * 60 * 60 * 24);
                helper.setText(R.id.tv_desc, day > 5000 ? mContext.getString(R.string.permanent) : ResourceHelper.format(ResourceHelper.getString(R.string.days), day + ""));
            }
            // The badge background always follows validityDay, even when the label came from
            // endTime. State 1 shows "use"; the tag shows only for state 2.
            helper.setBackgroundRes(R.id.tv_desc, validityDay == 0 || validityDay > 5000 ? R.drawable.shape_theme_time_bg : R.drawable.shape_theme_time_bg1)
                    .addOnClickListener(R.id.light)
                    .setVisible(R.id.civ_tag, item.getState() == 2)
                    .addOnClickListener(R.id.iv_icon)
                    .setText(R.id.tv_use, item.getState() == 1 ? R.string.use : R.string.used)
                    .setTextColor(R.id.tv_use, Color.parseColor(item.getState() == 1 ? "#27C2BF" : "#E067E3"))
                    .addOnClickListener(R.id.tv_use);

            ImageView imageView = helper.getView(R.id.iv_icon);
            String resourceUrl = item.getResourceUrl();
            String staticResource = item.getStaticResource();
            // The static resource is preferred for the thumbnail, and resourceUrl is used only
            // when it is empty.
            if (!TextUtils.isEmpty(staticResource)) {
                ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(staticResource));
            } else {
                ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(resourceUrl));
            }
        }
    }

    private void initView(View view) {
        mRclView = (RecyclerView) view.findViewById(R.id.rcl_view);
        mRclView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        myAdapter = new MyAdapter(R.layout.item_me_themes);
        mRclView.setAdapter(myAdapter);

        myAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Guards against a position beyond the current data, for example after the list was
            // replaced.
            if (myAdapter.getData().size() > position) {
                MeThemeBean bean = myAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }

                switch (view1.getId()) {
                    case R.id.iv_icon:
                    case R.id.light:
                        if (getContext() == null) {
                            return;
                        }
                        if (lookBackgroundDialog == null) {
                            lookBackgroundDialog = new LookBackgroundDialog(getContext());
                        }
                        lookBackgroundDialog.lookBg(bean.getStaticResource(), bean.getResourceUrl(), bean.getPagResource());
                        lookBackgroundDialog.show();
                        break;

                    case R.id.tv_use:
                        mViewModel.use(bean);
                        break;
                }
            }
        });
    }

    public static MeThemeFragment newInstance() {
        Bundle args = new Bundle();
        MeThemeFragment fragment = new MeThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_themes_layout;
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    protected void processLogic() {
        // Without an activity no observers are registered and nothing is loaded.
        if (getActivity() == null)
            return;

        //我的背景
        mViewModel.meThemesLiveData.observe(getViewLifecycleOwner(), meThemeBeans -> {
            // Tapping sure applies the first theme in the list.
            if (meThemeBeans.size() > 0 && isShowUserDialog) {
                isShowUserDialog = false;
                new TwoButtonDialog(getActivity())
                        .setContent(getActivity().getString(R.string.are_you_use_background))
                        .setSure(R.string.sure, () -> {
                            mViewModel.use(meThemeBeans.get(0));
                        }).setCancel(R.string.cancel, null).show();
            }

            myAdapter.setNewData(meThemeBeans);
        });
        mViewModel.loadMeResource();

        mViewModel.jumpLiveData.observe(getViewLifecycleOwner(), integer -> {
            isShowUserDialog = true;
        });

        mViewModel.errorLiveData.observe(getViewLifecycleOwner(), integer -> {
            // Error 70001 offers a recharge dialog that opens the wallet; any other error shows a
            // short failure toast.
            if (70001 == integer) {
                if (getContext() == null)
                    return;
                new TwoButtonDialog(getContext())
                        .setTitleRes(R.string.balance_less)
                        .setContent(getString(R.string.balance_less))
                        .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                DidoRouter.getInstance().build("my_wallet").navigation(MeThemeFragment.this.getContext());
                            }
                        }).setCancel(R.string.cancel, null).show();
            } else {
                ToastUtils.showShort(R.string.request_fail);
            }
        });

        mViewModel.useBgLiveData.observe(getViewLifecycleOwner(), bean -> {
            // Passes the applied theme's resources to the room, then closes the hosting activity.
            AudioRoomManager.getInstance().setRoomBg(bean.getResourceUrl(), bean.getPagResource());

            if (getActivity() != null)
                getActivity().finish();
        });

        mViewModel.loadState.observe(getViewLifecycleOwner(), loadState -> {
            if (getActivity() == null)
                return;
            // 1 shows the shared loading dialog; any other value dismisses it.
            if (loadState == 1) {
                LoadingDialog.getInstance(getActivity())
                        .show();
            } else {
                LoadingDialog.getInstance(getActivity())
                        .dismiss();
            }
        });
    }
}
